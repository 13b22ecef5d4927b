/*
 * Drives the "my" tab of MainActivity under Robolectric. Each test launches the app, switches the
 * bottom navigation to the notifications item, then clicks the fragment's views and reads its
 * binding and fields. The reward tests step the main looper by whole seconds to move the countdown
 * texts on. The earnings and user-info tests take the next started intent from the activity's
 * shadow and build the target activity from it. The activity field is assigned only inside
 * launchMy, so every test calls launchMy before it uses the shadow.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.www.databinding.FragmentNotificationsBinding;
import com.meldalia.www.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.security.ApiConfig;

/** The "my" tab (NotificationsFragment) from the launcher, and the screens it opens. */
public class MyTest extends AppTest {
    private MainActivity activity;

    /**
     * Selecting the notifications item does not have to swap the fragment at once, so the cast
     * happens only after shown(activity) has become a NotificationsFragment.
     */
    private NotificationsFragment launchMy() {
        activity = launch();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_notifications);
        waitFor(() -> shown(activity) instanceof NotificationsFragment);
        return (NotificationsFragment) shown(activity);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void myPageShowsTheCachedUserAndABanner() {
        NotificationsFragment my = launchMy();
        FragmentNotificationsBinding binding = my.binding;
        assertEquals("答题达人", text(binding.eighthTextView));
        assertEquals("ID：10001", text(binding.fourthTextView));
        assertEquals("应用ID：15", text(binding.fifthTextView));
        assertEquals("2026-12-01 09:00:00", text(binding.time));
        assertEquals("1200", text(binding.seventhTextView));
        assertEquals(1, my.bannerContainer.getChildCount());
        // The banner container takes the full width, and the ad inside it keeps a 6.4:1 ratio with
        // truncation, e.g. a 1080 px wide screen gives 1080 / 6.4 = 168.75, so the height is 168.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, my.bannerView.getLayoutParams().width);
        View ad = my.bannerView.getChildAt(0);
        int width = my.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, ad.getLayoutParams().width);
        assertEquals((int) (width / 6.4f), ad.getLayoutParams().height);
    }

    @Test
    public void rewardButtonOpensTheRewardLayerAndTheResultLayerAfterIt() {
        NotificationsFragment my = launchMy();
        my.binding.rewardButton.performClick();
        // The loading layer is visible straight after the click, before any reply; once the reward
        // layer appears it must be gone again.
        assertEquals(View.VISIBLE, my.loadingLayer.getVisibility());
        waitFor(() -> my.rewardLayer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.loadingLayer.getVisibility());
        assertEquals("恭喜获得奖励", text(my.binding.sixthTextView));
        assertEquals("观看视频即可领取", text(my.binding.subtitleTextView));
        assertEquals("看完视频积分自动到账", text(my.binding.text));
        // While counting, the label ends in "S后可观看"; five seconds of main-looper time bring it to
        // "立即观看".
        assertTrue(text(my.rewardTextView).endsWith("S后可观看"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("立即观看", text(my.rewardTextView));

        // Tapping secondTextView hides the reward layer at once, and the result layer only appears
        // after a further two seconds.
        my.binding.secondTextView.performClick();
        assertEquals(View.GONE, my.rewardLayer.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, my.resultLayer.getVisibility());
        assertTrue(text(my.closeTextView).endsWith("S后可关闭"));
        // A tap during the close countdown is ignored, so the layer stays; after three more
        // seconds the label reads "关闭" and the same tap hides it.
        my.binding.thirdTextView.performClick();
        assertEquals(View.VISIBLE, my.resultLayer.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("关闭", text(my.closeTextView));
        my.binding.thirdTextView.performClick();
        assertEquals(View.GONE, my.resultLayer.getVisibility());

        // A second run of the flow is then dismissed with firstImage, which hides the reward layer
        // without opening the result layer.
        my.binding.rewardButton.performClick();
        waitFor(() -> my.rewardLayer.getVisibility() == View.VISIBLE);
        my.binding.firstImage.performClick();
        assertEquals(View.GONE, my.rewardLayer.getVisibility());
    }

    @Test
    public void failedRewardInfoLeavesThePageUsable() {
        NotificationsFragment my = launchMy();
        // Points the API base at an address where requests fail; the loading layer must still
        // clear, the reward layer must stay hidden, and the earnings row must still open its
        // activity.
        ApiConfig.BASE_URL = "http://127.0.0.1:1";
        my.binding.rewardButton.performClick();
        waitFor(() -> my.loadingLayer.getVisibility() == View.GONE);
        assertEquals(View.GONE, my.rewardLayer.getVisibility());
        my.binding.firstLinearLayout.performClick();
        assertEquals(EarningsListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void earningsListShowsCreditsAndWithdrawalsNewestFirst() {
        NotificationsFragment my = launchMy();
        // One credit and one withdrawal are posted before the list opens, so it holds exactly two
        // rows, and the withdrawal, posted last, comes first.
        post("/app/user/income", "{\"trans_id\":\"t1\"}");
        post("/app/user/withdraw", "{\"pay_id\":\"1\",\"payouts_type\":\"0\",\"pay_name\":\"a\",\"pay_code\":\"b\"}");
        my.binding.firstLinearLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        EarningsListActivity earnings = Robolectric.buildActivity(EarningsListActivity.class, intent).setup().get();
        waitFor(() -> earnings.adapter.getItemCount() == 2);
        RecyclerView list = earnings.recyclerView;
        // A RecyclerView creates no child views until it is measured and laid out; a 1080x1920
        // layout makes both rows children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View out = list.getChildAt(0);
        assertEquals("提现", text(out.findViewById(R.id.type)));
        assertEquals("支付宝", text(out.findViewById(R.id.source)));
        assertEquals("E000002", text(out.findViewById(R.id.order)));
        assertEquals("-100", text(out.findViewById(R.id.ad_ecpm)));
        // The withdrawal shows as "-100" in grey, while the credit in row 1 is signed "+50".
        assertEquals(Color.parseColor("#FF7B7B7B"), ((TextView) out.findViewById(R.id.ad_ecpm)).getCurrentTextColor());
        assertEquals("+50", text(list.getChildAt(1).findViewById(R.id.ad_ecpm)));
        earnings.findViewById(R.id.btn_back).performClick();
        assertTrue(earnings.isFinishing());
    }

    @Test
    public void avatarOpensTheUserInfo() {
        NotificationsFragment my = launchMy();
        my.binding.roundedImage.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building UserInfoActivity from the captured intent gives it whatever the fragment put
        // into that intent.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        assertEquals("答题达人", text(info.findViewById(R.id.nickname)));
        assertEquals("ID：10001", text(info.findViewById(R.id.user_id)));
        assertEquals("13800000001", text(info.findViewById(R.id.tel)));
        info.findViewById(R.id.btn_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aSecondRewardFlowDuringTheCountdownsCountsDownAgain() {
        NotificationsFragment my = launchMy();
        my.binding.rewardButton.performClick();
        waitFor(() -> my.rewardLayer.getVisibility() == View.VISIBLE);
        my.binding.firstImage.performClick();
        my.binding.rewardButton.performClick();
        waitFor(() -> my.rewardLayer.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("立即观看", text(my.rewardTextView));

        // Opening the flow again during the countdowns restarts them: one second after the first
        // tap the flow is reopened, and the result layer still needs two seconds from the second
        // tap and the close label another three.
        my.binding.secondTextView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        my.binding.rewardButton.performClick();
        waitFor(() -> my.rewardLayer.getVisibility() == View.VISIBLE);
        my.binding.secondTextView.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, my.resultLayer.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("关闭", text(my.closeTextView));
        my.binding.thirdTextView.performClick();
        assertEquals(View.GONE, my.resultLayer.getVisibility());
    }
}
