/*
 * Drives the quiz tab, the HomeFragment that the launcher shows first, by tapping options, sending
 * touch events to the main container, and advancing the main looper by set durations so delayed UI
 * steps run. The tests read the fragment's fields (level, score, currentItem, gameItems,
 * pageLoading, teamItem and the layers) directly. They read server.events and server.adLogs to see
 * what the app reported. Some tests act while holding the server object's monitor and expect the
 * page or the reward to appear only after the block ends.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldalia.www.databinding.FragmentHomeBinding;
import com.meldalia.www.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.security.ApiConfig;

/** The quiz tab (HomeFragment) from the launcher, against the API and ad stand-ins. */
public class QuizTest extends AppTest {
    private HomeFragment launchQuiz() {
        return (HomeFragment) shown(launch());
    }

    /**
     * Finds the bottom option whose text matches; an AssertionError names the missing text so a
     * failed lookup reads clearly.
     */
    private static TextView option(FragmentHomeBinding binding, String text) {
        for (TextView option : new TextView[]{binding.bottomOptionOne, binding.bottomOptionTwo,
                binding.bottomOptionThree, binding.bottomOptionFour}) {
            if (option.getText().toString().equals(text)) {
                return option;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Taps the right option and lets the next item's options and the bar's animation come. */
    private static void answerRight(HomeFragment home) {
        // 1100 ms is enough for the next item's options and the bar's progress to appear; the
        // first test shows that the correct layer is still visible at that point and gone by 1600
        // ms.
        option(home.binding, home.currentItem.getAnswer()).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    private static void press(View view) {
        // Sends a single ACTION_DOWN at (12, 34) with zero times and no matching UP, so whatever
        // the press starts must start on the down event alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12f, 34f, 0));
    }

    /**
     * Counts the recorded events whose type and call_type both match, e.g. calls("1", "4") is the
     * number of type "1" events with call_type "4".
     */
    private static long calls(String type, String callType) {
        return server.events.stream().filter(e -> e.get("type").getAsString().equals(type)
                && e.get("call_type").getAsString().equals(callType)).count();
    }

    @Test
    public void rightAnswerMovesToTheNextItemAndLevel() {
        HomeFragment home = launchQuiz();
        // "意" is the answer to the first item; the level texts change at once, while the next
        // item's options only show after the delay.
        option(home.binding, "意").performClick();
        assertEquals(View.VISIBLE, home.correctLayer.getVisibility());
        assertEquals("第2关", home.binding.correctLevelText.getText().toString());
        assertEquals("第2关", home.binding.textTwo.getText().toString());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("三心二", top(home));
        assertEquals("衣意医依", "" + home.binding.bottomOptionOne.getText() + home.binding.bottomOptionTwo.getText()
                + home.binding.bottomOptionThree.getText() + home.binding.bottomOptionFour.getText());
        // Each right answer adds 20 to the score and the bar, so one answer gives 20.
        assertEquals(20, home.score);
        assertEquals(20, home.progressBar.getProgress());
        assertEquals("20", home.binding.textThree.getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, home.correctLayer.getVisibility());
    }

    @Test
    public void wrongAnswerShowsTheWrongLayerAndKeepsTheItem() {
        HomeFragment home = launchQuiz();
        option(home.binding, "义").performClick();
        assertEquals(View.VISIBLE, home.wrongLayer.getVisibility());
        assertEquals(1, home.level);
        assertEquals(0, home.score);
        assertEquals("意", home.currentItem.getAnswer());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, home.wrongLayer.getVisibility());
    }

    @Test
    public void fullBarOpensTheCardLayerAndTextSixClosesIt() {
        HomeFragment home = launchQuiz();
        // Four right answers give a score of 80 with the card still hidden; the fifth reaches 100
        // and opens the card layer.
        for (int i = 0; i < 4; i++) {
            answerRight(home);
        }
        assertEquals(View.GONE, home.cardLayer.getVisibility());
        answerRight(home);
        assertEquals(100, home.score);
        assertEquals(View.VISIBLE, home.cardLayer.getVisibility());
        // textSix resets the score and the bar to 0 and hides the card within 300 ms.
        home.binding.textSix.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, home.score);
        assertEquals(0, home.progressBar.getProgress());
        assertEquals(View.GONE, home.cardLayer.getVisibility());
    }

    @Test
    public void scoreIsCappedAndTheNextPageIsFetchedBeforeTheItemsRunOut() {
        HomeFragment home = launchQuiz();
        // The first page holds five items. Answering the fourth leaves the player on the fifth,
        // the last one, and by then the next page has arrived, so the list holds 10.
        assertEquals(5, home.gameItems.size());
        for (int i = 0; i < 4; i++) {
            answerRight(home);
        }
        waitFor(() -> home.gameItems.size() == 10);
        for (int i = 0; i < 2; i++) {
            answerRight(home);
        }
        // Six right answers move the level from 1 to 7, while 6 × 20 = 120 is capped at 100.
        assertEquals(7, home.level);
        assertEquals("井底之", top(home));
        assertEquals(100, home.score);
    }

    @Test
    public void pressPlaysTheRewardVideoCreditsItAndTheClaimPlaysAFullScreenAd() {
        HomeFragment home = launchQuiz();
        answerRight(home);
        press(home.binding.getRoot().findViewById(R.id.mainContainer));
        // The press clears the earned 20 points at once, before any ad has loaded.
        assertEquals(0, home.score);
        waitFor(() -> home.teamItem != null && server.adLogs.size() == 1);
        assertEquals("5001001", server.adLogs.get(0).get("app_id").getAsString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.bonusLayer.getVisibility());
        assertEquals(View.GONE, home.cardLayer.getVisibility());
        assertEquals(View.GONE, home.adContainer.getVisibility());
        // At launch textFour reads 1200, so 1250 is a credit of 50, which textOne shows three
        // seconds later.
        assertEquals("1250", home.binding.textFour.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("50", home.binding.textOne.getText().toString());
        // The reward video reports type "1" with call types "1", "4" and "3" once each, and the
        // show event carries the slot and user ids.
        waitFor(() -> calls("1", "1") == 1 && calls("1", "4") == 1 && calls("1", "3") == 1);
        JsonObject show = server.events.stream().filter(e -> e.get("call_type").getAsString().equals("1")).findFirst().get();
        assertEquals("reward-slot-1", show.get("slot_id").getAsString());
        assertEquals("10001", show.get("user_id").getAsString());

        // The claim hides the bonus layer at once and, after the full-screen ad, reports type "2"
        // with call types "1" and "3".
        home.claimButton.performClick();
        assertEquals(View.GONE, home.bonusLayer.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> calls("2", "1") == 1 && calls("2", "3") == 1);
    }

    @Test
    public void feedAdIsPlacedInTheFeedContainer() {
        HomeFragment home = launchQuiz();
        // The feed ad is placed as a single TextView child of the feed container.
        assertEquals(1, home.feedContainer.getChildCount());
        assertEquals("广告", ((TextView) home.feedContainer.getChildAt(0)).getText().toString());
    }

    @Test
    public void riskFlagsStopTheGateBeforeAnythingIsSent() {
        HomeFragment home = launchQuiz();
        answerRight(home);
        // With accessibility enabled but no services listed, the press toasts "is_accessibility";
        // once one service is listed, the toast changes to the user-facing message.
        AccessibilityManager manager = (AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabled(true);
        press(home.binding.getRoot().findViewById(R.id.mainContainer));
        assertEquals("is_accessibility", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setEnabledAccessibilityServiceList(Collections.singletonList(new AccessibilityServiceInfo()));
        press(home.binding.getRoot().findViewById(R.id.mainContainer));
        assertEquals("请勿开启无障碍功能", ShadowToast.getTextOfLatestToast());
        // Neither press cleared the 20 points, the check endpoint still answers "1", and no ad was
        // logged, so the gate stopped before any request.
        assertEquals(20, home.score);
        assertTrue(post("/app/ad/check", "{}").contains("\"1\""));
        assertEquals(0, server.adLogs.size());
    }

    @Test
    public void checkAnswerOtherThanOneOnlyShowsTheAdContainer() {
        HomeFragment home = launchQuiz();
        // Ten credits are posted before the press. After it only the ad container shows and stays
        // shown: no team item is set and no event is sent, even four seconds later.
        for (int i = 0; i < 10; i++) {
            post("/app/user/income", "{\"trans_id\":\"t" + i + "\"}");
        }
        press(home.binding.getRoot().findViewById(R.id.mainContainer));
        waitFor(() -> home.adContainer.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());
        assertEquals(null, home.teamItem);
        assertEquals(0, server.events.size());
    }

    @Test
    public void rewardLoadErrorHidesTheLayersToastsAndReportsIt() {
        HomeFragment home = launchQuiz();
        // An empty reward id makes the reward load fail; the test expects the toast, both layers
        // hidden and one type "1" event with call_type "6".
        home.configModel.setReward_id("");
        home.cardLayer.setVisibility(View.VISIBLE);
        press(home.binding.getRoot().findViewById(R.id.mainContainer));
        waitFor(() -> "拉取广告失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.adContainer.getVisibility());
        assertEquals(View.GONE, home.cardLayer.getVisibility());
        waitFor(() -> calls("1", "6") == 1);
    }

    private static String top(HomeFragment home) {
        return "" + home.binding.topOptionOne.getText() + home.binding.topOptionTwo.getText()
                + home.binding.topOptionThree.getText();
    }

    @Test
    public void aFailedOrLateNextPageKeepsTheLastItemUntilItArrives() {
        HomeFragment home = launchQuiz();
        // With requests failing, the page fetch started by four answers ends with pageLoading
        // false. The fifth answer, on item 5, the last, keeps level 5 and the same item while a
        // new fetch brings the list to 10.
        ApiConfig.BASE_URL = "http://127.0.0.1:1";
        for (int i = 0; i < 4; i++) {
            answerRight(home);
        }
        waitFor(() -> !home.pageLoading);
        ApiConfig.BASE_URL = server.baseUrl();
        answerRight(home);
        assertEquals(5, home.level);
        assertEquals("亡羊补", top(home));
        waitFor(() -> home.gameItems.size() == 10);
        answerRight(home);
        assertEquals("对牛弹", top(home));

        // While the server's monitor is held, five answers move the level 6→7→8→9→10, and the
        // fifth stays at 10 because item 10 is the last loaded. Once the two-item page arrives,
        // one more answer reaches level 11.
        synchronized (server) {
            for (int i = 0; i < 5; i++) {
                answerRight(home);
            }
            assertEquals(10, home.level);
        }
        waitFor(() -> home.gameItems.size() == 12);
        answerRight(home);
        assertEquals(11, home.level);
        assertEquals("叶公好", top(home));
        assertEquals(12, home.gameItems.size());
    }

    @Test
    public void aRewardCreditedAfterTheVideoClosedIsShownOnceAndNotAgainLater() {
        HomeFragment home = launchQuiz();
        // While the monitor is held, the video ends without a bonus layer; the credit shows only
        // after release, and textOne and textFour show 50 and 1250.
        synchronized (server) {
            home.loadRewardVideo(home.getActivity());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(View.GONE, home.bonusLayer.getVisibility());
        }
        waitFor(() -> home.bonusLayer.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("50", home.binding.textOne.getText().toString());
        assertEquals("1250", home.binding.textFour.getText().toString());

        home.claimButton.performClick();
        // After the claim, a second video whose requests fail must not bring back the earlier
        // bonus layer.
        ApiConfig.BASE_URL = "http://127.0.0.1:1";
        home.loadRewardVideo(home.getActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.bonusLayer.getVisibility());
    }

    @Test
    public void leavingTheQuizTabRightAfterAnAnswerDropsItsPendingOptionRefresh() {
        MainActivity activity = launch();
        HomeFragment home = (HomeFragment) shown(activity);
        // Switching tabs before the 1100 ms option refresh runs must leave the notifications tab
        // shown once that delay has passed.
        option(home.binding, home.currentItem.getAnswer()).performClick();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_notifications);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(shown(activity) instanceof com.meldalia.www.ui.notifications.NotificationsFragment);
    }
}
