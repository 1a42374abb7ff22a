/*
 * Robolectric tests for the posts feed's start-up checks and its navigation drawer. Before each
 * test the backend holds only client 7, named ali, together with a matching login; client replaces
 * that row to change the account type. Dialogs are found among Robolectric's shown dialogs by
 * their message text, and tap presses a button and then idles the main looper so its listener
 * runs. Each test then reads the next started intent from the feed's shadow.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.choose;
import static com.lanlador.balad.TestSupport.openMenu;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs 2 and 3 of issue 6: the feed's start-up checks and its navigation menu. */
@RunWith(RobolectricTestRunner.class)
public class FeedStartTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        // Account type 0 is a plain user, so by default no admin item is expected.
        client("0");
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("ali", "pw", 1, 7, "0");
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    private static void client(String accountType) {
        // Removes every client first, so the feed always finds exactly one row with id 7.
        Backend.delete("clients", c -> true);
        JSONObject c = Backend.put(Backend.put(new JSONObject(), "id", 7), "username", "ali");
        Backend.insert("clients", Backend.put(c, "account_type", accountType));
    }

    private static Posts_MainActivity feed() {
        return Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
    }

    /** The shown dialog whose message holds the text, or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            // Skips dialogs that are dismissed or have no standard message view, and returns the
            // first one whose message contains the text.
            if (d.isShowing() && message != null && message.getText().toString().contains(text)) return d;
        }
        return null;
    }

    /** Taps a dialog's button; its listener runs from the main looper. */
    static void tap(Dialog d, int which) {
        button(d, which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button button(Dialog d, int which) {
        // Handles both the AppCompat and the platform AlertDialog, since each has its own
        // getButton.
        return d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdateDialogAndTheMenuAlwaysShowsIt() {
        // Version 2 is newer than the installed one and marked forced, which should give the
        // non-cancelable update dialog.
        JSONObject v = Backend.put(Backend.put(new JSONObject(), "version_code", 2), "version_name", "2.0");
        Backend.put(Backend.put(v, "download_url", "https://example.org/balad.apk"), "force_update", 1);
        Backend.insert("versions", Backend.put(v, "message", "إصلاحات"));
        Posts_MainActivity feed = feed();
        // The dialog names the version as name and code, here 2.0 with code 2.
        waitUntil("the update dialog", () -> dialog("آخر إصدار متوفر: 2.0 (2)") != null);
        Dialog update = dialog("إصلاحات");
        assertFalse(shadowOf(update).isCancelable());
        // A forced update hides the negative button, so the only way out is to download.
        assertEquals(View.GONE, button(update, DialogInterface.BUTTON_NEGATIVE).getVisibility());
        tap(update, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the download URL as a view intent.
        Intent download = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/balad.apk", download.getDataString());

        // the installed version is the newest: the menu's download item still shows the dialog
        Backend.put(Backend.put(Backend.put(v, "version_code", 1), "version_name", "1.0"), "force_update", 0);
        Posts_MainActivity upToDate = feed();
        choose(upToDate, R.id.nav_download);
        waitUntil("the version dialog", () -> dialog("التطبيق لديك محدث") != null);
        // When the app is up to date, the dialog opened from the menu can be dismissed.
        assertTrue(shadowOf(dialog("التطبيق لديك محدث")).isCancelable());
    }

    @Test
    public void aDeletedAccountIsSentToLogin() {
        // Marks the logged-in client as deleted before the feed starts its checks.
        Backend.put(Backend.find("clients", "id", 7), "is_deleted", true);
        Posts_MainActivity feed = feed();
        waitUntil("the account refused", feed::isFinishing);
        assertEquals(Login_Activity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("تم تعطيل حسابك"));
        // A user id of -1 shows that the stored login was cleared.
        assertEquals(-1, new SessionManager(feed).getUserId());
    }

    @Test
    public void noBusinessAsksToAddOne() {
        Posts_MainActivity feed = feed();
        // Client 7 owns no business, so the feed offers to add one.
        waitUntil("the add dialog", () -> dialog("لا توجد لديك نشاطات مسجلة حالياً") != null);
        tap(dialog("لا توجد لديك نشاطات مسجلة حالياً"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BusinessType_Pic_Activity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInviteAndQuizDialogsShowOnceInTwoDays() {
        // One business owned by user 7 replaces the add dialog with the quiz and invite dialogs.
        MyPostsTest.business(1, 7, "مخبز الأمل");
        Posts_MainActivity feed = feed();
        // The quiz dialog is looked up with no wait, so it is expected to be showing as soon as
        // setup returns.
        Dialog quiz = dialog("هل ترغب بالمشاركة في مسابقة اليوم");
        tap(quiz, DialogInterface.BUTTON_POSITIVE);
        assertEquals(QuizActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        waitUntil("the invite dialog", () -> dialog("لديك 1 نشاطات مسجلة باسمك") != null);
        tap(dialog("لديك 1 نشاطات مسجلة باسمك"), DialogInterface.BUTTON_NEGATIVE);
        // Dismissing the invite still leaves the session's business count at 1.
        assertEquals(1, new SessionManager(feed).getBusinessCount());

        // A second feed in the same test falls within the two-day window, so no quiz is offered.
        feed();
        assertNull(dialog("هل ترغب بالمشاركة في مسابقة اليوم"));
    }

    @Test
    public void theOtherFeedOffersTheQuizWhenTwoDaysHavePassed() {
        // Posts_Main_java is checked on its own, with no earlier showing recorded in this test.
        Robolectric.buildActivity(Posts_Main_java.class).setup();
        assertNotNull(dialog("هل ترغب بالمشاركة في مسابقة اليوم"));
    }

    @Test
    public void theAdminItemShowsForAnAdminTypeOnly() {
        // Account type 3 is an admin type, so the admin item must become visible.
        client("3");
        Posts_MainActivity feed = feed();
        waitUntil("nav_admin for type 3", () -> openMenu(feed).findItem(R.id.nav_admin).isVisible());
        // The post gives each non-admin feed something to wait for, so the hidden item is checked
        // after loading, not before it could appear.
        FeedTest.post(1, "عنوان");
        for (String notAdmin : new String[]{"0", "4"}) { // a plain user, a statistics user
            client(notAdmin);
            Posts_MainActivity plain = feed();
            FeedTest.posts(plain, 1);
            assertFalse(openMenu(plain).findItem(R.id.nav_admin).isVisible());
        }
    }

    @Test
    public void eachMenuItemOpensItsScreenWithTheExtrasTheCodeGives() {
        // Type 5 also shows the admin item, which this test needs for the admin row of the table.
        client("5");
        Posts_MainActivity feed = feed();
        waitUntil("nav_admin", () -> openMenu(feed).findItem(R.id.nav_admin).isVisible());
        // Each row pairs a menu item with the screen it should start; null marks the item that
        // opens an external link instead.
        Object[][] items = {
                {R.id.nav_business, Business_Main_Activity.class},
                {R.id.nav_profile, Client_Add_Activity.class},
                {R.id.nav_Add_Friend_Business, BusinessType_Pic_Activity.class},
                {R.id.nav_my_activities, MyBusiness_Activity.class},
                {R.id.nav_OR_Activity, QR_Activity.class},
                {R.id.nav_change_pass, ChangePasswordActivity.class},
                {R.id.nav_admin, AdminMainActivity.class},
                {R.id.nav_user_guide, User_Guide_Activity.class},
                {R.id.nav_Facebook, null},
        };
        for (Object[] item : items) {
            // Cleared before each pick so the intent read next belongs to this item alone.
            shadowOf(feed).clearNextStartedActivities();
            choose(feed, (Integer) item[0]);
            Intent started = shadowOf(feed).getNextStartedActivity();
            if (item[1] == null) {
                assertEquals("https://www.facebook.com/share/EXAMPLE/", started.getDataString());
                continue;
            }
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            // Only the profile item also passes the user id and edit mode.
            if ((Integer) item[0] == R.id.nav_profile) {
                assertEquals(7, started.getIntExtra("userID", -1));
                assertEquals("edit", started.getStringExtra("mode"));
            }
            // Profile, password change and admin each pass the logged-in username.
            if ((Integer) item[0] == R.id.nav_profile || (Integer) item[0] == R.id.nav_change_pass
                    || (Integer) item[0] == R.id.nav_admin) {
                assertEquals("ali", started.getStringExtra("username"));
            }
        }
    }
}
