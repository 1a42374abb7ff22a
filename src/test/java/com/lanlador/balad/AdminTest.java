/*
 * Covers the admin's screens reached from AdminMainActivity: listing, adding, viewing, saving and
 * deleting clients, setting an account type, sending registration codes by SMS and sending
 * business ownership codes by WhatsApp. Fixtures are written straight into Backend rows. The
 * JSONObjects that Backend.insert returns reflect later writes, so assertions read them to see
 * what the screens changed. The open helper chains the screens by clicking a view, checking which
 * activity was requested and building it from that same intent. List rows are read only after
 * listOf forces a layout, and toasts and backend changes are awaited with waitUntil.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.choose;
import static com.lanlador.balad.TestSupport.openMenu;
import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The admin's jobs, each reached from AdminMainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    /**
     * Inserts a complete, activated, undeleted client whose password is "pw-" plus the username;
     * ids follow insertion order, so the second one gets "2". Publishing "1" is what puts a client
     * on the publishers list.
     */
    private static JSONObject client(String username, String mob, String publishing) throws Exception {
        return Backend.insert("clients", new JSONObject().put("username", username).put("password", "pw-" + username)
                .put("f_name", "اسم-" + username).put("m_name", "أب").put("l_name", "كنية").put("mob", mob)
                .put("email", username + "@mail.example").put("address", "الساحة").put("account_type", "0")
                .put("joining_date", "2026-01-05 10:00:00").put("pic_path", "profile_upload/client_" + username + ".jpg")
                .put("enable_publishing", publishing).put("activation", 1).put("is_deleted", false));
    }

    /** Clicks a view of the screen and starts the screen it asked for. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View clicked, Class<T> screen) {
        clicked.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Each call builds a new AdminMainActivity, so a test can reopen a screen fresh, as the last
     * test does.
     */
    private static <T extends Activity> ActivityController<T> fromAdmin(int button, Class<T> screen) {
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        return open(admin, admin.findViewById(button), screen);
    }

    /**
     * RecyclerView creates child views only during layout, so once the adapter count is reached
     * the list is measured and laid out at 1080×8000 px, tall enough that getChildAt(i) is the
     * i-th row for the few rows used here.
     */
    private static RecyclerView listOf(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Works on any view, so it can fill fields inside list rows and decor views, not only
     * activities.
     */
    private static void type(View parent, int id, String value) {
        ((EditText) parent.findViewById(id)).setText(value);
    }

    private static void waitToast(String expected) {
        waitUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sends a down at +0, an up at +50, a down at +150 and an up at +200 ms; the second pair
     * carries its own down time, t+150. The 100 ms between the first up and the second down is
     * short enough to count as a double tap.
     */
    private static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long[] at = {0, 50, 150, 200};
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t + (i < 2 ? 0 : 150), t + at[i], actions[i], 5, 5, 0));
        }
    }

    /** Registers through the app's own form (Client_Add_Activity), as a new client does. */
    private static JSONObject register(Client_Add_Activity form, String username, String mob) {
        // The decor view lets the local type helper find the form's fields; email is left empty.
        // The row is returned once it exists, because the form inserts it asynchronously.
        View f = form.getWindow().getDecorView();
        type(f, R.id.custom_client_f_name, "سامر");
        type(f, R.id.custom_client_m_name, "علي");
        type(f, R.id.custom_client_l_name, "حداد");
        type(f, R.id.custom_client_username, username);
        type(f, R.id.custom_client_password, "pw-" + username);
        type(f, R.id.custom_client_mob, mob);
        form.findViewById(R.id.btn_send).performClick();
        waitUntil("the registration", () -> Backend.find("clients", "username", username) != null);
        return Backend.find("clients", "username", username);
    }

    /**
     * Starts a login and returns at once; callers wait for the toast, the session or the next
     * activity themselves.
     */
    private static Login_Activity logIn(String username, String password) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.et_username, username);
        type(login.getWindow().getDecorView(), R.id.et_password, password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void clientsListShowsEveryClientAddsOneAndOpensOne() throws Exception {
        client("huda", "0911111111", "0");
        client("omar", "0922222222", "1");
        ActivityController<Clients_View_For_Amin_Activity> screen = fromAdmin(R.id.Clients_btn, Clients_View_For_Amin_Activity.class);
        Clients_View_For_Amin_Activity clients = screen.get();
        // Rows follow insertion order, so child 1 is the second client; account type, joining date
        // and picture path are shown exactly as stored.
        View row = listOf(clients, R.id.recyclerView_client, 2).getChildAt(1);
        assertEquals("omar", text(row, R.id.custom_client_username));
        assertEquals("0922222222", text(row, R.id.custom_client_mob));
        assertEquals("0", text(row, R.id.custom_client_account_type));
        assertEquals("2026-01-05 10:00:00", text(row, R.id.custom_client_Joining_date));
        assertEquals("profile_upload/client_omar.jpg", text(row, R.id.custom_client_pic_path));

        // The add button opens the same registration form that clients use; the new client shows
        // as a third row only after pause and resume reload the list.
        register(open(clients, clients.findViewById(R.id.addNewClient_fab), Client_Add_Activity.class).get(),
                "samer", "0933333333");
        screen.pause().resume();
        assertEquals("samer", text(listOf(clients, R.id.recyclerView_client, 3).getChildAt(2), R.id.custom_client_username));

        RecyclerView list = clients.findViewById(R.id.recyclerView_client);
        Client_ViewActivity one = open(clients, list.getChildAt(1), Client_ViewActivity.class).get();
        // The detail screen receives the client id as a string extra.
        assertEquals("2", one.getIntent().getStringExtra("client_id"));
    }

    @Test
    public void oneClientIsShownSavedDeletedAndThenRefusedAtLogin() throws Exception {
        client("huda", "0911111111", "0");
        // Columns the detail form does not show are set so the save below can be shown to keep
        // them.
        client("omar", "0922222222", "1").put("educational_level", "جامعي").put("interests", "الرياضة")
                .put("account_type", "1");
        ActivityController<Clients_View_For_Amin_Activity> screen = fromAdmin(R.id.Clients_btn, Clients_View_For_Amin_Activity.class);
        Clients_View_For_Amin_Activity clients = screen.get();
        View row = listOf(clients, R.id.recyclerView_client, 2).getChildAt(1);
        Client_ViewActivity one = open(clients, row, Client_ViewActivity.class).get();
        View form = one.getWindow().getDecorView();
        waitUntil("the client's fields", () -> "omar".equals(text(form, R.id.ed_client_user_name)));
        assertEquals("اسم-omar", text(form, R.id.custom_client_f_name));
        assertEquals("0922222222", text(form, R.id.custom_client_mob));
        assertEquals("omar@mail.example", text(form, R.id.custom_client_email));

        // A double tap on the email starts a SENDTO mail intent, and one on the mobile starts a
        // tel intent, both built from the displayed values.
        doubleTap(one.findViewById(R.id.custom_client_email));
        Intent mail = shadowOf(one).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:omar@mail.example", mail.getDataString());
        doubleTap(one.findViewById(R.id.custom_client_mob));
        assertEquals("tel:0922222222", shadowOf(one).getNextStartedActivity().getDataString());

        type(form, R.id.custom_client_address, "الشارع الجديد");
        // Saving from the menu with only the address changed must leave the other columns as they
        // were.
        shadowOf(one).clickMenuItem(R.id.save);
        waitToast("تم تحديث البيانات بنجاح");
        // Pausing and resuming the list screen makes it reload, so the new address reaches row 1.
        screen.pause().resume();
        JSONObject saved = Backend.find("clients", "username", "omar");
        assertEquals("جامعي", saved.getString("educational_level"));
        assertEquals("الرياضة", saved.getString("interests"));
        assertEquals("1", saved.getString("account_type"));
        waitUntil("the saved address in the list", () -> "الشارع الجديد".equals(text(
                listOf(clients, R.id.recyclerView_client, 2).getChildAt(1), R.id.custom_client_address)));

        // Deleting asks for confirmation in an androidx dialog; after the success toast the screen
        // goes to Client_Main_Activity, which lists only the remaining client, and a later login
        // with the deleted client's password is refused.
        shadowOf(one).clickMenuItem(R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        waitToast(one.getString(R.string.deleted_successfully));
        Intent after = shadowOf(one).getNextStartedActivity();
        assertEquals(Client_Main_Activity.class.getName(), after.getComponent().getClassName());
        Client_Main_Activity list = Robolectric.buildActivity(Client_Main_Activity.class, after).setup().get();
        assertEquals("huda", text(listOf(list, R.id.recyclerView_client, 1).getChildAt(0), R.id.custom_client_username));

        logIn("omar", "pw-omar");
        waitToast("تم حذف هذا الحساب");
    }

    @Test
    public void savingAClientKeepsATypeTheRadioDoesNotOffer() throws Exception {
        // Account type 4 is not one of the radio's choices, yet saving without changes must store
        // 4 again rather than a radio default.
        JSONObject omar = client("omar", "0922222222", "1").put("account_type", "4");
        Client_ViewActivity one = Robolectric.buildActivity(Client_ViewActivity.class, new Intent()
                .putExtra("client_id", String.valueOf(omar.getInt("id")))).setup().get();
        waitUntil("the client's fields", () -> "omar".equals(text(one.getWindow().getDecorView(), R.id.ed_client_user_name)));
        shadowOf(one).clickMenuItem(R.id.save);
        waitToast("تم تحديث البيانات بنجاح");
        assertEquals("4", Backend.find("clients", "username", "omar").getString("account_type"));
    }

    @Test
    public void accountTypeSetByTheAdminDecidesWhatTheUserSees() throws Exception {
        client("huda", "0911111111", "0");
        JSONObject omar = client("omar", "0922222222", "1");
        Client_Main_Activity publishers = fromAdmin(R.id.Client_Main_Admin_Activity_btn, Client_Main_Activity.class).get();
        // Only the client with publishing enabled is listed, so row 0 is the second client.
        View row = listOf(publishers, R.id.recyclerView_client, 1).getChildAt(0);
        assertEquals("omar", text(row, R.id.custom_client_username));

        Admin_User_Management_Activity manage = open(publishers, row, Admin_User_Management_Activity.class).get();
        waitUntil("the account", () -> "omar".equals(text(manage.getWindow().getDecorView(), R.id.ed_client_user_name)));
        ((Spinner) manage.findViewById(R.id.spinner_account_type)).setSelection(2); // مدير
        manage.findViewById(R.id.btn_Activate_account).performClick();
        // The fixture's object is the stored row itself, so this wait sees the update without
        // another lookup.
        waitUntil("the saved type", () -> "3".equals(omar.optString("account_type")));

        Login_Activity login = logIn("omar", "pw-omar");
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Posts_MainActivity main = Robolectric.buildActivity(Posts_MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The admin entry of the navigation menu becomes visible after the account type is known,
        // and choosing it opens AdminMainActivity.
        waitUntil("the admin entry", () -> openMenu(main).findItem(R.id.nav_admin).isVisible());
        choose(main, R.id.nav_admin);
        assertEquals(AdminMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newClientGetsItsCodeBySmsAndThenLogsInWithoutTheCodeDialog() {
        Client_Add_Activity form = Robolectric.buildActivity(Client_Add_Activity.class).setup().get();
        JSONObject samer = register(form, "samer", "0933333333");
        String code = samer.optString("sms_code");

        // A client registered through the form appears here with first and last name, mobile and
        // "code: " label before its code.
        ClientsNewRegestActivity codes = fromAdmin(R.id.btn_sms_code, ClientsNewRegestActivity.class).get();
        View row = listOf(codes, R.id.recyclerClients, 1).getChildAt(0);
        assertEquals("سامر حداد", text(row, R.id.clientName));
        assertEquals("0933333333", text(row, R.id.clientMob));
        assertEquals("كود: " + code, text(row, R.id.clientCode));

        // Sending starts an sms: intent whose body ends with the code and activates the client,
        // which the toast confirms.
        row.findViewById(R.id.btnSendSMS).performClick();
        Intent sms = shadowOf(codes).getNextStartedActivity();
        assertEquals("sms:0933333333", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("رمز التحقق الخاص بك هو: " + code));
        waitToast("تم تفعيل العميل");

        // Reset so the null check proves that the login showed no dialog at all, in particular no
        // code prompt, for the activated client.
        ShadowDialog.reset();
        logIn("samer", "pw-samer");
        waitUntil("the session", () -> new SessionManager(codes).isLoggedIn());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownershipCodesAreSentByWhatsAppAndOwnersMobilesUpdated() throws Exception {
        JSONObject owner = client("huda", "0911111111", "1");
        // Three businesses: one unowned with the owner's mobile, one already owned, and one
        // unowned with an empty mobile and client 99, which has no row. Only the two unowned ones
        // are listed.
        Backend.insert("businesses", new JSONObject().put("trade_name", "مخبز الساحة").put("client_id", owner.getInt("id"))
                .put("is_owned", 0).put("owner_code", "5521"));
        Backend.insert("businesses", new JSONObject().put("trade_name", "مملوك").put("client_id", owner.getInt("id"))
                .put("is_owned", 1).put("owner_code", "1000"));
        Backend.insert("businesses", new JSONObject().put("trade_name", "بلا هاتف").put("client_id", 99)
                .put("is_owned", 0).put("owner_code", "7007").put("mob", ""));
        GetBusinessCodeActivity codes = fromAdmin(R.id.get_Business_code, GetBusinessCodeActivity.class).get();
        RecyclerView list = listOf(codes, R.id.rv_business_codes, 2);
        View bakery = list.getChildAt(0);
        View noPhone = list.getChildAt(1);
        assertEquals("مخبز الساحة", text(bakery, R.id.tvName));
        assertEquals("5521", text(bakery, R.id.tvOwnedCode));
        assertEquals("0911111111", text(bakery, R.id.tvMob));
        // Without a number the row shows a placeholder, and its send button refuses with a toast
        // instead of starting an intent.
        assertEquals("لا يوجد رقم", text(noPhone, R.id.tvMob));
        noPhone.findViewById(R.id.btnSend).performClick();
        waitToast("لا يوجد رقم هاتف");

        // The new mobile must start with 09 and have ten digits; 0812345678 is refused, while
        // 0955555555 updates the owner's client row and the row's text.
        type(bakery, R.id.tvNewMob, "0812345678");
        bakery.findViewById(R.id.btnUpdat_mob).performClick();
        waitToast("يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام");
        type(bakery, R.id.tvNewMob, "0955555555");
        bakery.findViewById(R.id.btnUpdat_mob).performClick();
        waitToast("تم تحديث رقم الجوال");
        assertEquals("0955555555", owner.optString("mob"));
        assertEquals("0955555555", text(bakery, R.id.tvMob));

        // Sending opens WhatsApp with the code in the text parameter and the updated number in the
        // link. It also removes the row from the list at once and marks the business owned, so a
        // fresh screen lists only the one left.
        bakery.findViewById(R.id.btnSend).performClick();
        Intent whatsApp = shadowOf(codes).getNextStartedActivity();
        assertTrue(whatsApp.getDataString().startsWith("https://wa.me/963955555555?text="));
        assertTrue(whatsApp.getData().getQueryParameter("text").contains("كود التملك: 5521"));
        assertEquals(1, list.getAdapter().getItemCount());
        waitUntil("the code marked sent", () -> Backend.find("businesses", "owner_code", "5521").optInt("is_owned") == 1);
        listOf(fromAdmin(R.id.get_Business_code, GetBusinessCodeActivity.class).get(), R.id.rv_business_codes, 1);
    }
}
