/*
 * Checks start-up and the server's own replies. The first test reads the quiz tab's views at
 * launch and switches tabs both ways. The second builds MainActivity with requests failing and
 * expects an error toast and no fragment. The third posts straight to the endpoints and compares
 * their "ok:" or "error:" replies. The fourth switches tabs while a reward request is outstanding
 * and expects no uncaught exception on any thread.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldalia.www.databinding.FragmentHomeBinding;
import com.meldalia.www.ui.home.HomeFragment;
import com.meldalia.www.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.security.ApiConfig;

public class StartTest extends AppTest {
    @Test
    public void launcherShowsTheQuizTabAndSwitchesToMy() {
        MainActivity activity = launch();
        FragmentHomeBinding home = ((HomeFragment) shown(activity)).binding;
        assertEquals(0x7F0A0596, home.progressBar.getId());
        assertEquals("一心一", "" + home.topOptionOne.getText() + home.topOptionTwo.getText() + home.topOptionThree.getText());
        assertEquals("意义议亿", "" + home.bottomOptionOne.getText() + home.bottomOptionTwo.getText()
                + home.bottomOptionThree.getText() + home.bottomOptionFour.getText());
        assertEquals("欢迎来答题，答对越多奖励越多！", home.announcementText.getText().toString());
        assertEquals("答题赚", home.appNameText.getText().toString());
        assertEquals("100", home.maxScoreText.getText().toString());
        // textFour shows the cached points; MyTest sees the same 1200 on the "my" page.
        assertEquals("1200", home.textFour.getText().toString());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_notifications);
        waitFor(() -> shown(activity) instanceof NotificationsFragment);
        assertEquals("答题达人", ((NotificationsFragment) shown(activity)).binding.eighthTextView.getText().toString());
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        waitFor(() -> shown(activity) instanceof HomeFragment);
    }

    @Test
    public void serverDownShowsTheErrorWithoutACrash() {
        // The API base is set to an address where requests fail before the activity is built, so
        // the start-up requests fail; the toast begins with "网络错误" and no fragment is shown.
        ApiConfig.BASE_URL = "http://127.0.0.1:1";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
        assertEquals(null, shown(activity));
    }

    @Test
    public void serverRefusesRepeatsOverdraftsAndUnknownConfig() {
        // A repeated trans_id is refused, and so is a missing one.
        assertTrue(post("/app/user/income", "{\"trans_id\":\"t1\"}").startsWith("ok:"));
        assertEquals("error:该奖励已发放", post("/app/user/income", "{\"trans_id\":\"t1\"}"));
        assertEquals("error:缺少交易号", post("/app/user/income", "{}"));
        // pay_id "3" succeeds once and then fails for lack of points, while pay_id "4" fails even
        // on the full balance.
        assertEquals("error:可提现积分不足", post("/app/user/withdraw", "{\"pay_id\":\"4\"}"));
        assertTrue(post("/app/user/withdraw", "{\"pay_id\":\"3\"}").startsWith("ok:"));
        assertEquals("error:可提现积分不足", post("/app/user/withdraw", "{\"pay_id\":\"3\"}"));
        assertEquals("error:未知配置：nope", post("/app/config", "{\"iden\":\"nope\"}"));
    }

    @Test
    public void leavingATabBeforeItsRepliesArriveDoesNotCrash() throws InterruptedException {
        MainActivity activity = launch();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_notifications);
        waitFor(() -> shown(activity) instanceof NotificationsFragment);
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Records exceptions that reach the default handler from any thread; the previous handler
        // is restored in finally so that later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The tabs are switched away and back while the server's monitor is held. A second of
            // real time then lets background replies land, and idling the looper runs any
            // callbacks they posted to the destroyed views.
            synchronized (server) {
                ((NotificationsFragment) shown(activity)).binding.rewardButton.performClick();
                activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                ShadowLooper.idleMainLooper();
                activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_notifications);
                ShadowLooper.idleMainLooper();
            }
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
