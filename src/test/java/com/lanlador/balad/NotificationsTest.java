/*
 * Robolectric tests cover push messages in MyFirebaseMessagingService, MyService's foreground and
 * result notifications, the approve broadcast, the device check in CheckSysActivity and
 * UpdateChecker's trial dialog. Every test starts from a fresh backend. The shared app and manager
 * fields come from the Robolectric application, so shadowOf(manager) sees every notification that
 * the services post. titles() joins each notification's title and text into "title|text" lines,
 * which makes them easy to compare.
 */
package com.lanlador.balad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    @Test
    public void pushMessageShowsANotificationOnTheAdminChannel() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle notification = new Bundle();
        // The gcm.n.* keys form a notification payload, while the later bundles carry title and
        // body only as data.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "طلب جديد");
        notification.putString("gcm.n.body", "عميل جديد بانتظار الموافقة");
        service.onMessageReceived(new RemoteMessage(notification));
        // a later push: its notification id is the clock's time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bundle data = new Bundle();
        data.putString("title", "تحديث");
        data.putString("body", "نسخة جديدة");
        service.onMessageReceived(new RemoteMessage(data));
        Bundle titleOnly = new Bundle();
        titleOnly.putString("title", "بلا نص");
        // A message with a title but no body posts nothing, so the three messages give only two
        // notifications.
        service.onMessageReceived(new RemoteMessage(titleOnly));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            assertEquals("ADMIN_CHANNEL", n.getChannelId());
            // Every notification uses the admin channel, and that channel is created before it is
            // posted.
            assertNotNull("the channel exists", manager.getNotificationChannel(n.getChannelId()));
        }
        assertTrue(titles(shown).contains("طلب جديد|عميل جديد بانتظار الموافقة"));
        assertTrue(titles(shown).contains("تحديث|نسخة جديدة"));
    }

    @Test
    public void newTokenIsSavedOnlyForALoggedInUser() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // With no one logged in, this token must not reach the tokens table; after the login, the
        // second token must be stored.
        service.onNewToken("token-guest");
        new SessionManager(app).saveLogin("sami", "pw", 1, 7, "0");
        service.onNewToken("token-sami");

        TestSupport.waitUntil("the token stored", () -> Backend.find("tokens", "token", "token-sami") != null);
        // Exactly one row exists, so the guest token was never saved.
        assertEquals(1, Backend.rows("tokens").size());
    }

    @Test
    public void serviceShowsProcessingThenTheAdminOrWelcomeNotification() {
        // The user logged in with account type "3" gets the admin notification; the later login
        // with type "0" gets the welcome one.
        new SessionManager(app).saveLogin("admin", "pw", 1, 1, "3");
        MyService service = Robolectric.buildService(MyService.class, newClient()).create().startCommand(0, 1).get();
        // While working, the service runs in the foreground under the processing title.
        assertEquals(app.getString(R.string.notification_processing_title),
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        Notification admin = shadowOf(manager).getNotification(1001);
        assertEquals("ADMIN_CHANNEL", admin.getChannelId());
        // The text is the new client's name and mobile from the intent. trim drops the newline
        // that titles() appends.
        assertEquals(app.getString(R.string.new_client_title) + "|سامي - 0912345678", titles(List.of(admin)).trim());
        assertEquals(2, admin.actions.length);
        // The second action sends an SMS to the client's mobile, with the template filled in with
        // the client's name.
        Intent sms = shadowOf(admin.actions[1].actionIntent).getSavedIntent();
        assertEquals("smsto:0912345678", sms.getDataString());
        assertEquals(app.getString(R.string.sms_template, "سامي"), sms.getStringExtra("sms_body"));
        // The service stops itself after posting, and its notification stays shown after the
        // service is gone.
        assertTrue("its work done, the service stops", shadowOf(service).isStoppedBySelf());
        assertFalse("its notification outlives it", shadowOf(service).isLastForegroundNotificationAttached());

        new SessionManager(app).saveLogin("sami", "pw", 1, 2, "0");
        Robolectric.buildService(MyService.class, newClient()).create().startCommand(0, 2);
        // Id 1001 is reused, so the welcome notification replaces the admin one instead of adding
        // a second.
        Notification welcome = shadowOf(manager).getNotification(1001);
        assertEquals(app.getString(R.string.welcome_title) + "|" + app.getString(R.string.welcome_message, "سامي"),
                titles(List.of(welcome)).trim());
        assertNull(welcome.actions);

        MyService restarted = Robolectric.buildService(MyService.class).create().get();
        // A null intent, as when the system restarts the service, makes it stop itself without
        // doing any work.
        restarted.onStartCommand(null, 0, 3);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void approveBroadcastMakesTheUserAnAdmin() {
        // The receiver takes the user id from the extra, writes admin permissions to that user's
        // document and confirms with a toast.
        app.sendBroadcast(new Intent("APPROVE_ACTION").putExtra("user_id", "u42"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admin", FirebaseFirestore.getInstance().collection("users").document("u42").value("permissions"));
        assertEquals("تمت الموافقة على المستخدم", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceCheckIsRefused() {
        // With this device id set, the check screen refuses entry.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Robolectric.buildActivity(CheckSysActivity.class).setup();
        TestSupport.waitUntil("the refusal", () -> ShadowToast.showedToast("غير مصرح لك بالدخول"));
    }

    @Test
    public void trialDialogOffersLaterOnlyBeforeDayTen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A day is 24 × 60 × 60 × 1000 = 86,400,000 ms. The first run is placed 9.5 days back and
        // later 10.5 days back, on either side of day ten.
        long day = 24L * 60 * 60 * 1000;
        prefs.edit().putLong("first_run_time", System.currentTimeMillis() - 9 * day - day / 2).commit();
        UpdateChecker.checkTrial(activity);
        // At 9.5 days the dialog offers an update and a visible button to postpone it.
        AlertDialog early = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("تحديث", early.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("لاحقًا", early.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.VISIBLE, early.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        early.dismiss();

        prefs.edit().putLong("first_run_time", System.currentTimeMillis() - 10 * day - day / 2).commit();
        UpdateChecker.checkTrial(activity);
        AlertDialog late = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, late.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // At 10.5 days the postpone button is hidden and the dialog can't be cancelled, so
        // updating is the only way on.
        assertEquals(View.GONE, late.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(late).isCancelable());
    }

    private Intent newClient() {
        // These extras describe a new client with account type "0"; MyService's notifications show
        // the name and mobile.
        return new Intent(app, MyService.class).putExtra("account_type", "0")
                .putExtra("client_name", "سامي").putExtra("client_mobile", "0912345678");
    }

    /**
     * Each notification becomes one "title|text" line ended by a newline; a missing field shows as
     * null.
     */
    private static String titles(List<Notification> shown) {
        StringBuilder s = new StringBuilder();
        for (Notification n : shown) {
            s.append(n.extras.getString(Notification.EXTRA_TITLE)).append('|')
                    .append(n.extras.getString(Notification.EXTRA_TEXT)).append('\n');
        }
        return s.toString();
    }
}
