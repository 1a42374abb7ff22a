package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.TestSupport.type;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Password recovery and change, and the admin's account screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        Backend.insert("clients", new JSONObject().put("username", "salem").put("password", "old-pass")
                .put("email", "salem@mail.example").put("f_name", "سالم").put("m_name", "أحمد")
                .put("l_name", "الخطيب").put("mob", "0912345678").put("account_type", "0")
                .put("activation", 0).put("sms_code", "4821"));
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    static void clickAndWaitToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String password() {
        return Backend.find("clients", "username", "salem").optString("password");
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheAccount() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        clickAndWaitToast(a, R.id.btn_send_code, "أدخل اسم المستخدم أو البريد الإلكتروني");
        type(a, R.id.et_email_or_username, "nobody");
        clickAndWaitToast(a, R.id.btn_send_code, "لا يوجد حساب بهذا الاسم أو البريد");
        type(a, R.id.et_email_or_username, "salem");
        a.findViewById(R.id.btn_other_method).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals("https://wa.me/963000000000", help.getDataString().substring(0, help.getDataString().indexOf('?')));
        assertTrue(help.getData().getQueryParameter("text").contains("*salem*"));
        a.findViewById(R.id.btn_send_code).performClick();
        waitUntil("the code step", () -> a.findViewById(R.id.btn_verify) != null);
        String code = Backend.find("clients", "username", "salem").optString("reset_code");
        type(a, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        clickAndWaitToast(a, R.id.btn_verify, "رمز التحقق غير صحيح");
        type(a, R.id.et_verification_code, code);
        a.findViewById(R.id.btn_verify).performClick();
        waitUntil("the new-password step", () -> a.findViewById(R.id.btn_submit_new_password) != null);

        type(a, R.id.et_new_password, "new-pass");
        type(a, R.id.et_confirm_password, "other");
        clickAndWaitToast(a, R.id.btn_submit_new_password, "كلمتا المرور غير متطابقتين");
        assertEquals("old-pass", password());
        type(a, R.id.et_confirm_password, "new-pass");
        clickAndWaitToast(a, R.id.btn_submit_new_password, "تم تغيير كلمة المرور بنجاح");
        assertTrue(a.isFinishing());
        assertEquals("new-pass", password());
    }

    @Test
    public void changePasswordNeedsTheOldOneAndAMatchingConfirmation() {
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("salem", "old-pass", 1, 1, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("username", "salem");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        type(a, R.id.etOldPassword, "old-pass");
        type(a, R.id.etNewPassword, "new-pass");
        clickAndWaitToast(a, R.id.btnChangePassword, "يرجى تعبئة جميع الحقول");
        type(a, R.id.etConfirmNewPassword, "new-pazz");
        clickAndWaitToast(a, R.id.btnChangePassword, "كلمتا المرور غير متطابقتين");
        type(a, R.id.etOldPassword, "wrong");
        type(a, R.id.etConfirmNewPassword, "new-pass");
        clickAndWaitToast(a, R.id.btnChangePassword, "كلمة المرور الحالية غير صحيحة");
        assertEquals("old-pass", password());

        type(a, R.id.etOldPassword, "old-pass");
        clickAndWaitToast(a, R.id.btnChangePassword, "تم تغيير كلمة المرور بنجاح");
        assertEquals("new-pass", password());
        assertTrue(a.isFinishing());
        assertEquals("new-pass", new SessionManager(a).getPassword()); // the stored login still logs in
    }

    @Test
    public void systemUnitUsersAreAddedAndListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAddNew).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(User_Add_Activity.class.getName(), add.getComponent().getClassName());

        User_Add_Activity form = Robolectric.buildActivity(User_Add_Activity.class, add).setup().get();
        type(form, R.id.et_username, "unit-user");
        type(form, R.id.et_user_partition, "القسم الأول");
        type(form, R.id.et_mob, "0933333333");
        type(form, R.id.et_user_code, "U7");
        type(form, R.id.et_sys_unit_code, "S9");
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil("back to the users", form::isFinishing);
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        waitUntil("the users", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("unit-user", ((TextView) row.findViewById(R.id.custom_username)).getText().toString());
        assertEquals("S9", ((TextView) row.findViewById(R.id.custom_sys_unit_code)).getText().toString());
    }

    @Test
    public void adminHubOpensTheBusinessTypesAndTheSystemUsers() {
        AdminMainActivity hub = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        int[] buttons = {R.id.Business_Type_btn, R.id.btn_ADMIN};
        Class<?>[] screens = {Business_Type_Activity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.isFinishing());
    }
}
