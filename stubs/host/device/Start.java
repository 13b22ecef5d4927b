// Glue that plays the device for Robolectric (see README): it starts the stand-in API server,
// points the app at it through the api.base_url setting, launches the manifest's MAIN/LAUNCHER
// activity (Robolectric creates the APP application first), lets the start-up requests finish and
// prints the texts that the first screen shows.
package device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

public class Start {
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(0).start();
        System.setProperty("api.base_url", server.baseUrl());
        Result result = new JUnitCore().run(Device.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void launch() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // The start-up requests are done once the screen has stayed the same for a second.
            String shown = "";
            int still = 0;
            for (long end = System.currentTimeMillis() + 20000; still < 20 && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                String now = texts(activity.getWindow().getDecorView());
                still = now.equals(shown) ? still + 1 : 0;
                shown = now;
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.print(shown);
        }

        private static String texts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return "";
            }
            StringBuilder out = new StringBuilder();
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return out.toString();
        }
    }
}
