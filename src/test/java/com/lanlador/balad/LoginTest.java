/*
 * Robolectric tests cover sign-in. They check that SplashActivity routes a stored session, and
 * that Login_Activity checks credentials against the Backend, shows its error toasts, asks for the
 * SMS activation code, logs out a deleted account on start, hands claimed businesses on to
 * ownership checks and opens external links. Each test starts from a fresh backend and a
 * SessionManager over the application context; tearDown lets the screens finish. client() seeds
 * the account row and typeAndLogin() fills in the form and taps the button. Results are read from
 * the session and from the next started activity, which nextStarted() waits for when the screen
 * reacts to an asynchronous reply.
 */
package com.lanlador.balad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Built over the application context, it reads the login that the screens store; that is how
     * the tests check session state after a login.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    /** A client row as registration leaves it, activated or not. */
    static JSONObject client(String username, int activation, boolean deleted) throws Exception {
        // activation 0 is the account that gets the SMS-code dialog, and is_deleted true is the
        // account that gets logged out on start. The returned row carries the id assigned by
        // Backend.insert, which the tests compare against.
        return Backend.insert("clients", new JSONObject().put("username", username).put("password", "pw1")
                .put("f_name", "سامر").put("m_name", "يوسف").put("l_name", "حداد").put("mob", "0911111111").put("tel", "011222333")
                .put("account_type", "0").put("activation", activation).put("sms_code", "4321")
                .put("is_deleted", deleted));
    }

    static Intent nextStarted(android.app.Activity a) {
        // peekNextStartedActivity polls without consuming the intent, and getNextStartedActivity
        // then consumes it. A later call therefore sees only intents started after this one.
        TestSupport.waitUntil("an activity to start", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fills in both fields and taps the button on the given screen, then returns that screen so a
     * test can log in again on it.
     */
    private Login_Activity typeAndLogin(Login_Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void storedLoginStartsOnTheMainScreen() {
        session.saveLogin("samer", "pw1", 1, 7, "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash holds for a while before routing; 1.5 seconds of main-looper time is enough
        // for it to start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Posts_MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen, built from the splash's own intent, stays open instead of sending the
        // user back out.
        assertFalse(Robolectric.buildActivity(Posts_MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        int id = client("samer", 1, false).getInt("id");
        Login_Activity login = typeAndLogin(Robolectric.buildActivity(Login_Activity.class).setup().get(), "samer", "pw1");
        assertEquals(Posts_MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals(id, session.getUserId());
        assertEquals("samer", session.getUsername());
    }

    @Test
    public void unknownUserAndWrongPasswordAreRefusedWithTheirMessages() throws Exception {
        client("samer", 1, false);
        Login_Activity login = typeAndLogin(Robolectric.buildActivity(Login_Activity.class).setup().get(), "nobody", "pw1");
        // The unknown name and the wrong password give different toasts; the second is the wording
        // from the server's reply.
        TestSupport.waitUntil("user-not-found toast", () -> "المستخدم غير موجود".equals(ShadowToast.getTextOfLatestToast()));
        typeAndLogin(login, "samer", "wrong");
        TestSupport.waitUntil("server message", () ->
                "اسم المستخدم أو كلمة المرور غير صحيحة".equals(ShadowToast.getTextOfLatestToast()));
        // After both failed attempts no screen has started, and no session has been stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        client("samer", 1, false);
        // A password of a single space counts as empty, so the input is trimmed before the check.
        Login_Activity login = typeAndLogin(Robolectric.buildActivity(Login_Activity.class).setup().get(), "samer", " ");
        assertEquals("أدخل اسم المستخدم وكلمة المرور", ShadowToast.getTextOfLatestToast());
        // a request sent would stay in the screen's queue until its answer is delivered on the (idle) main looper
        java.lang.reflect.Field queue = Login_Activity.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        boolean[] sent = {false};
        ((com.android.volley.RequestQueue) queue.get(login)).cancelAll(r -> sent[0] = true);
        assertFalse(sent[0]);
        // The empty-input toast is the only toast, so no server error followed it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void notActivatedAccountAsksForTheSmsCode() throws Exception {
        client("samer", 0, false);
        Login_Activity login = typeAndLogin(Robolectric.buildActivity(Login_Activity.class).setup().get(), "samer", "pw1");
        TestSupport.waitUntil("the code dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty field shows a prompt for the code; idling the looper lets that
        // click's work run.
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("يرجى إدخال الرمز", ShadowToast.getTextOfLatestToast());

        typeAndLogin(login, "samer", "pw1");
        // The second login opens a new dialog, checked by identity against the first.
        TestSupport.waitUntil("the code dialog again", () -> ShadowAlertDialog.getLatestAlertDialog() != empty);
        // 4321 is the sms_code that client() stored on the row.
        enterCode("4321");
        assertEquals(Posts_MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A verified account is remembered in MyPrefs under verified_user_ followed by the
        // username.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0)
                .getBoolean("verified_user_samer", false));
    }

    static void enterCode(String code) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disabledAccountIsLoggedOutOnStart() throws Exception {
        int id = client("samer", 1, true).getInt("id");
        // The stored session points at the deleted row's id, so the check on start finds that
        // account disabled.
        session.saveLogin("samer", "pw1", 1, id, "0");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        Intent again = nextStarted(login);
        // The login screen restarts itself and finishes its current instance, and the session is
        // cleared.
        assertEquals(Login_Activity.class.getName(), again.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void claimedBusinessGoesOnToOwnershipCheckWithTheUser() throws Exception {
        int id = client("samer", 1, false).getInt("id");
        // Arriving from the business visitor screen with a business id makes a successful login
        // continue to the ownership check.
        Intent fromBusiness = new Intent(RuntimeEnvironment.getApplication(), Login_Activity.class)
                .putExtra("src", "Business_Main_Visitor_Activity").putExtra("business_id", 5);
        Login_Activity login = typeAndLogin(Robolectric.buildActivity(Login_Activity.class, fromBusiness).setup().get(),
                "samer", "pw1");
        Intent verify = nextStarted(login);
        assertEquals(VerifyOwnershipActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(id, verify.getIntExtra("currentUserId", -1));
        assertEquals(5, verify.getIntExtra("business_id", -1));
    }

    @Test
    public void privacyAndSocialLinksOpenTheBrowser() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // Both buttons fire ACTION_VIEW intents with fixed web addresses, for the browser to open.
        login.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
        login.findViewById(R.id.btn_facebook).performClick();
        Intent social = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://social.example/share/page/", social.getDataString());
    }
}
