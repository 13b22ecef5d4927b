/*
 * Exercises WithdrawActivity and WithdrawListActivity, each built straight from an intent.
 * openWithdraw returns only once the amount grid, the rules list and the balance text all have
 * content. The amount cells are TextViews in rows of three inside moneyItemList, and cell() maps a
 * flat index onto them. The history helpers wait for the page counter to pass 1, and
 * openShortHistory sizes the list so that a later page is loaded only by scrolling.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.security.ApiConfig;

/** Withdraw and its history, started by intents against the stand-in server. */
public class WithdrawTest extends AppTest {
    private static WithdrawActivity openWithdraw() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup().get();
        LinearLayout grid = activity.findViewById(R.id.moneyItemList);
        // All three views must be filled before a test acts, so that no assertion reads a
        // half-loaded screen.
        waitFor(() -> grid.getChildCount() > 0 && ((LinearLayout) activity.findViewById(R.id.container)).getChildCount() > 0
                && text(activity, R.id.amount).length() > 0);
        return activity;
    }

    private static String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextView cell(WithdrawActivity activity, int index) {
        LinearLayout grid = activity.findViewById(R.id.moneyItemList);
        // index / 3 picks the row and index % 3 the column, e.g. index 3 is row 1, column 0.
        return (TextView) ((ViewGroup) grid.getChildAt(index / 3)).getChildAt(index % 3);
    }

    private static WithdrawListActivity openHistory(Intent intent) {
        WithdrawListActivity history = Robolectric.buildActivity(WithdrawListActivity.class, intent).setup().get();
        // The counter passing 1 marks the first page as handled, including when it comes back
        // empty.
        waitFor(() -> history.page > 1);
        return history;
    }

    @Test
    public void withdrawalIsMadeAndAppearsInTheHistory() {
        WithdrawActivity activity = openWithdraw();
        LinearLayout rules = activity.findViewById(R.id.container);
        assertEquals(3, rules.getChildCount());
        assertEquals("2. 提现需人工审核", ((TextView) rules.getChildAt(1)).getText().toString());
        assertEquals("可提现积分：1200", text(activity, R.id.amount));
        assertEquals("张三", text(activity, R.id.alipay_name));
        assertEquals("zhangsan@example.com", text(activity, R.id.alipay_account));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.moneyItemList)).getChildCount());
        // The selected cell is red and the others black; cell 0 starts selected, and picking cell
        // 1 sets payId to "2".
        assertEquals(Color.RED, cell(activity, 0).getCurrentTextColor());
        cell(activity, 1).performClick();
        assertEquals("2", activity.payId);
        assertEquals(Color.RED, cell(activity, 1).getCurrentTextColor());
        assertEquals(Color.BLACK, cell(activity, 0).getCurrentTextColor());

        activity.findViewById(R.id.submit).performClick();
        // The balance drops from 1200 to 700, so cell 1 withdraws 500, the amount the history row
        // shows.
        waitFor(() -> text(activity, R.id.amount).equals("可提现积分：700"));
        assertEquals("申请成功，等待审核", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tixianlistlayout).performClick();
        WithdrawListActivity history = openHistory(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, history.adapter.getItemCount());
        history.recyclerView.measure(0, 0);
        history.recyclerView.layout(0, 0, 1080, 1920);
        View row = history.recyclerView.getChildAt(0);
        assertEquals("支付宝", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("500", ((TextView) row.findViewById(R.id.ad_ecpm)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.wd_status)).getText().toString());
        history.findViewById(R.id.btn_back).performClick();
        assertTrue(history.isFinishing());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void visibleFieldsAreCheckedAndSubmittedForEachPayoutType() {
        WithdrawActivity activity = openWithdraw();
        // The wx radio sets payoutsType "3" and shows zfb_info_layout; with the link field empty,
        // submit only toasts.
        activity.findViewById(R.id.radio_button_wx).performClick();
        assertEquals("3", activity.payoutsType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zfb_info_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myWeChatLayout).getVisibility());
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.link_text)).setText("https://pay.example/abc");
        activity.findViewById(R.id.submit).performClick();
        // Submitting with the default cell drops the balance from 1200 to 1100.
        waitFor(() -> text(activity, R.id.amount).equals("可提现积分：1100"));

        // The zfb radio sets payoutsType "0". A name of one space is refused like an empty one,
        // and so is an empty account.
        activity.findViewById(R.id.radio_button_zfb).performClick();
        assertEquals("0", activity.payoutsType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myWeChatLayout).getVisibility());
        ((EditText) activity.findViewById(R.id.alipay_name)).setText(" ");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.alipay_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.alipay_account)).setText("");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        // Only the first submission reached the server, so the list holds one entry, the 微信 one.
        assertTrue(post("/app/payouts/withdraw_list", "{\"page\":1}").contains("\"count\":1"));
        assertTrue(post("/app/payouts/withdraw_list", "{\"page\":1}").contains("微信"));
    }

    @Test
    public void refusalToastsTheServersMessage() {
        WithdrawActivity activity = openWithdraw();
        // Cell 3, the first cell of the second row, costs more than the balance; the server's
        // message is toasted and the balance stays at 1200.
        cell(activity, 3).performClick();
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> "可提现积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现积分：1200", text(activity, R.id.amount));
    }

    @Test
    public void historyShowsTheEmptyState() {
        WithdrawListActivity history = openHistory(new Intent(RuntimeEnvironment.getApplication(), WithdrawListActivity.class));
        assertEquals(View.VISIBLE, history.findViewById(R.id.norecharge_state).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.nomoredata).getVisibility());
        assertEquals(0, history.adapter.getItemCount());
    }

    /** Seven withdrawals in a list shorter than the first page, so that only a scroll reaches its bottom. */
    private static WithdrawListActivity openShortHistory() {
        // Seven withdrawals give a first page of five and a second of two.
        for (int i = 0; i < 7; i++) {
            post("/app/user/withdraw", "{\"pay_id\":\"1\"}");
        }
        ActivityController<WithdrawListActivity> controller = Robolectric.buildActivity(WithdrawListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawListActivity.class)).create();
        WithdrawListActivity history = controller.get();
        // The 100 px height is set after create but before the list is started, so the first
        // layout already gives a list shorter than its contents.
        history.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(1080, 100));
        controller.start().resume().visible();
        waitFor(() -> history.page > 1);
        assertEquals(5, history.adapter.getItemCount());
        // Exact measure specs keep the list 100 px tall, so scrollBy can move it to the bottom.
        history.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        history.recyclerView.layout(0, 0, 1080, 100);
        return history;
    }

    @Test
    public void scrollingToTheBottomLoadsPagesUntilTheEnd() {
        WithdrawListActivity history = openShortHistory();
        // The first scroll to the bottom shows the spinner and loads the last two rows; the second
        // finds nothing more, sets noMoreData and shows the end marker.
        history.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, history.loadingView.getVisibility());
        waitFor(() -> history.adapter.getItemCount() == 7);
        history.recyclerView.scrollBy(0, 10000);
        waitFor(() -> history.noMoreData);
        assertEquals(7, history.adapter.getItemCount());
        assertEquals(View.GONE, history.loadingView.getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.nomoredata).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.norecharge_state).getVisibility());
    }

    @Test
    public void aFailedPageHidesTheSpinnerAndTheNextScrollAsksAgain() {
        WithdrawListActivity history = openShortHistory();
        // With requests failing, the spinner shows and then hides once the request fails.
        ApiConfig.BASE_URL = "http://127.0.0.1:1";
        history.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, history.loadingView.getVisibility());
        waitFor(() -> history.loadingView.getVisibility() == View.GONE);
        ApiConfig.BASE_URL = server.baseUrl();
        // The list is already at the bottom, so it scrolls up first; the next scroll to the bottom
        // then asks for the page again, this time with working requests.
        history.recyclerView.scrollBy(0, -10000);
        history.recyclerView.scrollBy(0, 10000);
        waitFor(() -> history.adapter.getItemCount() == 7);
    }
}
