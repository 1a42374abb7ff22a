/*
 * Drives the account screens end to end under Robolectric, against the Backend that
 * TestSupport.freshBackend resets before each test. The flows covered are registration (the
 * consent dialog on Login_Activity, then Client_Add_Activity), the first login with the issued
 * code, editing one's own profile from the Posts_MainActivity menu, deleting the account, and
 * logging out. Each test builds real activities and clicks their views. It follows the screens by
 * reading back the intents they started from the shadow of the starting activity. Asynchronous
 * work is advanced either by idling the main looper or by polling a condition with
 * TestSupport.waitUntil.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.choose;
import static com.lanlador.balad.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Built on the application context, so it sees the login the screens save; tests both seed it
     * with saveLogin and check it afterwards.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        // Registers Picasso's content provider so the screens that load profile pictures through
        // Picasso can start it under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // The registration test reads the notification posted after signing up, so the permission
        // to post it is granted before any screen runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Chooses a navigation item on the main screen and returns the intent it started, or null when
     * the item only opens a dialog, as logout does.
     */
    private static Intent pick(Posts_MainActivity main, int item) {
        choose(main, item);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fills the six fields that the first test shows are enough for a successful registration,
     * leaving email empty; the error test then spoils one field at a time.
     */
    private Client_Add_Activity fillRegistration(Intent intent) {
        Client_Add_Activity form = Robolectric.buildActivity(Client_Add_Activity.class, intent).setup().get();
        type(form, R.id.custom_client_f_name, "سامر");
        type(form, R.id.custom_client_m_name, "يوسف");
        type(form, R.id.custom_client_l_name, "حداد");
        type(form, R.id.custom_client_username, "samer");
        type(form, R.id.custom_client_password, "pw1");
        type(form, R.id.custom_client_mob, "0912345678");
        return form;
    }

    @Test
    public void registersAndLogsInWithTheIssuedCode() throws Exception {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // Registration starts from the login screen's link and must pass a consent dialog; its
        // positive button starts the form and finishes the login screen.
        login.findViewById(R.id.tv_Registration).performClick();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(login).getNextStartedActivity();
        assertEquals(Client_Add_Activity.class.getName(), add.getComponent().getClassName());
        assertTrue(login.isFinishing());

        Client_Add_Activity form = fillRegistration(add);
        // Ticking a checkbox and then pressing btn_interests sets the interests; the stored row
        // later holds that checkbox's label.
        form.findViewById(R.id.check_Sports).performClick();
        form.findViewById(R.id.btn_interests).performClick();
        form.findViewById(R.id.btn_send).performClick();
        // nextStarted waits for the form's asynchronous insert to finish and start the automatic
        // login.
        Intent autoLogin = LoginTest.nextStarted(form);
        JSONObject row = Backend.find("clients", "username", "samer");
        assertEquals("الرياضة", row.getString("interests"));
        // A new client starts with activation 0, yet the session already holds its id before
        // activation.
        assertEquals(0, row.getInt("activation"));
        assertEquals(row.getInt("id"), session.getUserId());

        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first notification carries a PendingIntent for ClientDetailsActivity; its saved
        // intent is opened to check the greeting, built from first and last name followed by the
        // mobile.
        Notification note = shadowOf(nm).getAllNotifications().get(0);
        Intent details = shadowOf(note.contentIntent).getSavedIntent();
        ClientDetailsActivity shown = Robolectric.buildActivity(ClientDetailsActivity.class, details).setup().get();
        assertEquals("أهلاً سامر حداد\nسيتم إرسال كود التفعيل على الهاتف 0912345678", text(shown, R.id.tv_details));

        // the automatic login asks for the code; cancelled, the screen's own button takes it up again
        login = Robolectric.buildActivity(Login_Activity.class, autoLogin).setup().get();
        // 600 ms of looper time lets the automatic login's delayed attempt run; the code dialog
        // then appears asynchronously and is told apart from the consent dialog by reference.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.waitUntil("the code dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != consent);
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must not end the flow: the login button asks for the code again, and the new
        // dialog is recognised by not being the cancelled one.
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.waitUntil("the code dialog again", () -> ShadowAlertDialog.getLatestAlertDialog() != cancelled);
        // The code stored on the row is the one the dialog accepts; entering it opens the main
        // screen, keeps the session logged in and turns activation to 1.
        LoginTest.enterCode(row.getString("sms_code"));
        assertEquals(Posts_MainActivity.class.getName(), LoginTest.nextStarted(login).getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals(1, Backend.find("clients", "username", "samer").getInt("activation"));
    }

    @Test
    public void registrationStopsOnFormErrors() throws Exception {
        // One existing client makes the last assertion meaningful: the table must still hold
        // exactly one row, so no refused attempt inserted anything.
        LoginTest.client("samer", 1, false);
        Client_Add_Activity form = fillRegistration(new Intent(RuntimeEnvironment.getApplication(), Client_Add_Activity.class));
        // Nine digits instead of ten: the click is refused with an error set on the mobile field.
        type(form, R.id.custom_client_mob, "091234567");
        form.findViewById(R.id.btn_send).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.custom_client_mob)).getError());
        type(form, R.id.custom_client_mob, "0912345678");
        // An email with nothing after the @ is refused the same way, on the email field.
        type(form, R.id.custom_client_email, "samer@");
        form.findViewById(R.id.btn_send).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.custom_client_email)).getError());
        // With email cleared again, only the emptied last name remains wrong, and that case gives
        // a required-fields toast rather than a field error.
        type(form, R.id.custom_client_email, "");
        type(form, R.id.custom_client_l_name, "");
        form.findViewById(R.id.btn_send).performClick();
        assertEquals("يرجى تعبئة جميع الحقول المطلوبة", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(1, Backend.rows("clients").size());
    }

    @Test
    public void editsOwnProfileFromTheMainMenu() throws Exception {
        // Columns the form never edits are given values so the end of the test can show that the
        // save keeps them.
        JSONObject client = LoginTest.client("samer", 1, false).put("client_gender", "0")
                .put("interests", "الرياضة, متابعات").put("account_type", "7");
        int id = client.getInt("id");
        // The session's user id is what the profile item of the main menu passes on to the form.
        session.saveLogin("samer", "pw1", 1, id, "7");
        // A 40×40 JPEG is stored at the picture path built from the username; the wait on an
        // intrinsic width of 40 proves the form showed this very file.
        BufferedImage picture = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        Backend.putFile("profile_upload/client_samer.jpg", jpeg.toByteArray());

        Posts_MainActivity main = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        Intent edit = pick(main, R.id.nav_profile);
        assertEquals("edit", edit.getStringExtra("mode"));
        Client_Add_Activity form = Robolectric.buildActivity(Client_Add_Activity.class, edit).setup().get();
        TestSupport.waitUntil("the form filled", () -> text(form, R.id.custom_client_f_name).equals("سامر"));
        // tel is not typed by this test: it comes from the row LoginTest.client created and is
        // loaded when the form opens in edit mode.
        assertEquals("011222333", text(form, R.id.custom_client_tel));
        ImageView picView = form.findViewById(R.id.profile_img);
        TestSupport.waitUntil("the profile picture", () ->
                picView.getDrawable() != null && picView.getDrawable().getIntrinsicWidth() == 40);

        // An invalid email keeps the form open, so validation also runs in edit mode.
        type(form, R.id.custom_client_email, "samer@");
        form.findViewById(R.id.btn_send).performClick();
        assertFalse(form.isFinishing());
        type(form, R.id.custom_client_email, "samer@mail.example");
        type(form, R.id.custom_client_profession, "مهندس");
        form.findViewById(R.id.btn_send).performClick();
        // Saving is asynchronous; the form finishes only after the update has been answered.
        TestSupport.waitUntil("saved", form::isFinishing);
        JSONObject row = Backend.find("clients", "id", id);
        assertEquals("مهندس", row.getString("profession"));
        // tel was never retyped, so the form must send back the value it loaded.
        assertEquals("011222333", row.getString("tel"));
        // what the form does not change stays as it was
        assertEquals("0", row.getString("client_gender"));
        assertEquals("الرياضة, متابعات", row.getString("interests"));
        assertEquals("7", row.getString("account_type"));
    }

    @Test
    public void deletesOwnAccountWhichThenCannotLogIn() throws Exception {
        int id = LoginTest.client("samer", 1, false).getInt("id");
        session.saveLogin("samer", "pw1", 1, id, "0");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Client_Add_Activity.class)
                .putExtra("username", "samer").putExtra("userID", id).putExtra("mode", "edit");
        Client_Add_Activity form = Robolectric.buildActivity(Client_Add_Activity.class, edit).setup().get();
        // Deleting from the options menu first asks for confirmation, then shows a second dialog
        // once the server has answered; that dialog's OK opens the login screen and clears the
        // session.
        shadowOf(form).clickMenuItem(R.id.delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both dialogs are AlertDialogs, so the second is recognised by not being the
        // confirmation.
        TestSupport.waitUntil("the deleted dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Login_Activity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session.isLoggedIn());

        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // Logging in again with the same credentials must be refused with a toast and must start
        // no screen.
        type(login, R.id.et_username, "samer");
        type(login, R.id.et_password, "pw1");
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.waitUntil("refusal", () -> "تم حذف هذا الحساب".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logsOutAndTheNextStartAsksToLogIn() {
        session.saveLogin("samer", "pw1", 1, 7, "0");
        Posts_MainActivity main = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        // Logout starts no activity by itself; it opens an androidx AlertDialog, which is found
        // through ShadowDialog rather than ShadowAlertDialog.
        assertNull(pick(main, R.id.nav_logout));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Login_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session.isLoggedIn());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms of looper time covers the splash screen's wait; with no saved login it goes to
        // Login_Activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Login_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
