/*
 * Robolectric tests for the small screens, helpers and list adapters: the fingerprint and web
 * activities, AesDecryptor, LocationPermissionHelper's permission and GPS flow,
 * ClickableTextHelper spans, and the binding of each adapter's first row. The location tests share
 * the calls list through one LocationCallback field; JUnit builds a new test object for each
 * method, so calls starts empty in every test. bind() drives an adapter as a RecyclerView would
 * for row 0, and text() reads one TextView of that row.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.www.adapter.AdListAdapter;
import com.meldalia.www.adapter.CustomAdapter;
import com.meldalia.www.adapter.LoginPackageAdapter;
import com.meldalia.www.adapter.TeamItemAdapter;
import com.meldalia.www.adapter.WithdrawAdapter;
import com.meldalia.www.data.AccessItemData;
import com.meldalia.www.data.ItemData;
import com.meldalia.www.data.PackageItemData;
import com.meldalia.www.data.TeamItemData;
import com.meldalia.www.data.WidthdrawItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.security.AesDecryptor;
import app.security.ClickableTextHelper;
import app.security.LocationPermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void freshShowsTheDeviceFingerprint() {
        // setup() runs the activity through create, start and resume, so the layout exists before
        // any view is looked up.
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        TextView fingerprint = activity.findViewById(R.id.fingerprint_data);
        // The fingerprint is empty until the refresh button is clicked, and then shows 64
        // lowercase hex characters.
        assertEquals("", fingerprint.getText().toString());
        activity.findViewById(R.id.fresh).performClick();
        assertTrue(fingerprint.getText().toString().matches("[0-9a-f]{64}"));
    }

    @Test
    public void webActivityShowsItsLayout() {
        webActivity activity = Robolectric.buildActivity(webActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the type of the layout root is checked.
        assertTrue(content.getChildAt(0) instanceof ConstraintLayout);
    }

    @Test
    public void aesDecryptsWhatWasEncryptedAndGivesNullOnFailure() throws Exception {
        String key = "0123456789abcdef";
        // The ciphertext is made with the platform cipher in AES/ECB/PKCS5Padding with Base64
        // DEFAULT encoding, so AesDecryptor must accept that format, including non-ASCII UTF-8
        // text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        String encrypted = Base64.encodeToString(cipher.doFinal("答题赚 secret".getBytes("UTF-8")), Base64.DEFAULT);
        assertEquals("答题赚 secret", AesDecryptor.decrypt(encrypted, key));
        // Decrypting with another key of the same length, or input that is not Base64, gives null
        // instead of throwing.
        assertNull(AesDecryptor.decrypt(encrypted, "fedcba9876543210"));
        assertNull(AesDecryptor.decrypt("not base64 !!", key));
    }

    /**
     * The callback below fills this list, one entry per call, in call order.
     */
    private final List<String> calls = new ArrayList<>();
    private final LocationPermissionHelper.LocationCallback callback = new LocationPermissionHelper.LocationCallback() {
        @Override
        public void onLocationEnabled() {
            calls.add("enabled");
        }

        @Override
        public void onPermissionDenied(boolean isPermanentlyDenied) {
            calls.add("denied " + isPermanentlyDenied);
        }

        @Override
        public void onGpsDisabled() {
            calls.add("gps off");
        }
    };

    /**
     * Turns location on or off through the shadow of the activity's LocationManager.
     */
    private static void setLocation(Activity activity, boolean on) {
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    @Test
    public void locationRequestRunsThroughPermissionAndGpsChecks() {
        Activity activity = Robolectric.buildActivity(webActivity.class).setup().get();
        setLocation(activity, true);
        // With location on but no permission, requestLocation asks for fine location and calls no
        // callback yet.
        LocationPermissionHelper.requestLocation(activity, callback);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("[]", calls.toString());
        // These result methods take no activity or callback, so the helper must keep both from
        // requestLocation; the request code must match the one the helper used.
        LocationPermissionHelper.onRequestPermissionsResult(10001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // With the default of no rationale to show, the denial arrives as denied true.
        assertEquals("[denied true]", calls.toString());

        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationPermissionHelper.onRequestPermissionsResult(10001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result, with location on, gives enabled.
        assertEquals("[denied true, enabled]", calls.toString());

        setLocation(activity, false);
        // Now the permission is held but location is off: gps off is reported at once, and a
        // dialog offers the settings screen.
        LocationPermissionHelper.requestLocation(activity, callback);
        assertEquals("[denied true, enabled, gps off]", calls.toString());
        AlertDialog gpsDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        gpsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts a settings activity; only the prefix of its action is
        // checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getAction().startsWith("android.settings"));
        setLocation(activity, true);
        // Returning from settings with location back on reports enabled again through the stored
        // callback.
        LocationPermissionHelper.onActivityResult(10002, Activity.RESULT_OK);
        assertEquals("[denied true, enabled, gps off, enabled]", calls.toString());
    }

    @Test
    public void rationaleDialogAsksAgainOrReportsTheDenial() {
        Activity activity = Robolectric.buildActivity(webActivity.class).setup().get();
        // When a rationale is due, requestLocation shows a dialog first and does not request the
        // permission yet.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        LocationPermissionHelper.requestLocation(activity, callback);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the rationale reports denied false.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[denied false]", calls.toString());
        // A second request shows the rationale again, and accepting it finally requests fine
        // location.
        LocationPermissionHelper.requestLocation(activity, callback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void clickableSpansAreColouredAndRunTheirActions() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        Map<String, Runnable> actions = new LinkedHashMap<>();
        actions.put("用户协议", () -> calls.add("agreement"));
        actions.put("隐私政策", () -> calls.add("privacy"));
        // This phrase does not occur in the text, so it gets no span and its action never runs.
        actions.put("不存在", () -> calls.add("missing"));
        ClickableTextHelper.setClickableSpans(view, "请阅读用户协议和隐私政策", actions);
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The link colour comes from an app colour resource given by its raw id.
        assertEquals(RuntimeEnvironment.getApplication().getColor(0x7F060037), colour.getForegroundColor());
        // The first phrase starts after the three leading characters, at index 3.
        assertEquals(3, text.getSpanStart(spans[0]));
        for (ClickableSpan span : spans) {
            // Calling onClick directly runs each phrase's action without a layout or a touch
            // event.
            span.onClick(view);
        }
        assertEquals("[agreement, privacy]", calls.toString());
    }

    /**
     * Builds a row as a RecyclerView would, with a holder of view type 0 under a fresh
     * RecyclerView parent, bound to position 0; each adapter below holds exactly one item, so
     * position 0 is that item.
     */
    private static View bind(RecyclerView.Adapter adapter) {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    /**
     * Returns the text of the view with the given id in the row; the cast fails if that view is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void adaptersBindEveryFieldIntoTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        AdListAdapter ads = new AdListAdapter(context, new ArrayList<>());
        // AccessItemData takes the value shown in ad_ecpm first and the time second, while the row
        // is read time first, so the expected string shows them swapped.
        ads.appendItems(Collections.singletonList(new AccessItemData("12.5", "2026-12-01")));
        View row = bind(ads);
        assertEquals("2026-12-01 12.5", text(row, R.id.ad_created_time) + " " + text(row, R.id.ad_ecpm));

        CustomAdapter earnings = new CustomAdapter(context, new ArrayList<>());
        // The last two ItemData arguments are the amount and its sign, and ad_ecpm shows them
        // joined as sign then amount.
        earnings.appendItems(Collections.singletonList(new ItemData("E1", "奖励", "视频", "2026-12-02", "50", "+")));
        row = bind(earnings);
        assertEquals("E1 奖励 视频 2026-12-02 +50", text(row, R.id.order) + " " + text(row, R.id.type) + " "
                + text(row, R.id.source) + " " + text(row, R.id.ad_created_time) + " " + text(row, R.id.ad_ecpm));

        LoginPackageAdapter packages = new LoginPackageAdapter(context,
                Collections.singletonList(new PackageItemData("答题赚", new ColorDrawable(Color.RED))));
        row = bind(packages);
        assertEquals("答题赚", text(row, R.id.app_name));
        ImageView icon = row.findViewById(R.id.app_icon);
        // The icon may arrive after binding, so the test idles the main looper until a drawable
        // appears.
        AppTest.waitFor(() -> icon.getDrawable() != null);

        TeamItemAdapter team = new TeamItemAdapter(context, new ArrayList<>());
        // Even with an empty avatar string, the avatar slot still holds an ImageView.
        team.appendItems(Collections.singletonList(new TeamItemData("", "小明", "30", "2026-12-03", 1)));
        row = bind(team);
        assertEquals("小明 30 2026-12-03", text(row, R.id.nickname) + " " + text(row, R.id.ad_ecpm) + " "
                + text(row, R.id.ad_created_time));
        assertTrue(row.findViewById(R.id.avatar) instanceof ImageView);

        WithdrawAdapter withdrawals = new WithdrawAdapter(context, new ArrayList<>());
        // WidthdrawItemData takes the status first, but the row is read as type, amount, time and
        // status.
        withdrawals.appendItems(Collections.singletonList(new WidthdrawItemData("审核中", "微信", "100", "2026-12-04", 2)));
        row = bind(withdrawals);
        assertEquals("微信 100 2026-12-04 审核中", text(row, R.id.type) + " " + text(row, R.id.ad_ecpm) + " "
                + text(row, R.id.ad_created_time) + " " + text(row, R.id.wd_status));
        // appendItems added exactly one item to the empty list.
        assertEquals(1, withdrawals.getItemCount());
    }
}
