/*
 * STAND-IN backend area: client accounts (registration, login with the SMS activation code,
 * profile read and update, soft delete). Table "clients" keeps the names select_clients_B answers,
 * plus activation (number), sms_code (the code issued at registration) and is_deleted (boolean).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

final class Accounts {

    /** Text columns of a client as select_clients_B answers them; the app's form names map onto them. */
    private static final String[] COLUMNS = {"f_name", "m_name", "l_name", "mother_name", "additional_description",
            "client_gender", "birth_date", "username", "password", "mob", "mob2", "tel", "email", "address",
            "educational_level", "university_major", "profession", "interests", "account_type", "joining_date",
            "account_statement", "pic_path", "enable_publishing", "households_code"};
    private static final Random RANDOM = new Random();

    private Accounts() {}

    static void register() {
        Backend.register("check_activation.php", Accounts::checkActivation);
        Backend.register("login_B.php", Accounts::login);
        Backend.register("check_account_status.php", Accounts::accountStatus);
        Backend.register("insertNewClient_B.php", Accounts::insertClient);
        Backend.register("select_clients_B.php", Accounts::selectClients);
        Backend.register("update_client.php", Accounts::updateClient);
        Backend.register("clientIsDeleted.php", Accounts::deleteClient);
    }

    /** The app sends two columns under other names. */
    private static String sent(Backend.Request r, String column) {
        if (column.equals("educational_level")) return r.get("Educational_level", r.get(column));
        if (column.equals("joining_date")) return r.get("Joining_date", r.get(column));
        return r.get(column);
    }

    private static Object checkActivation(Backend.Request r) throws Exception {
        JSONObject c = find("clients", "username", r.get("username", ""));
        if (c == null) return fail("المستخدم غير موجود");
        return put(ok(""), "data", put(new JSONObject(), "activation", c.optInt("activation")));
    }

    private static Object login(Backend.Request r) throws Exception {
        JSONObject c = find("clients", "username", r.get("username", ""));
        if (c == null || !c.optString("password").equals(r.get("password"))) {
            return fail("اسم المستخدم أو كلمة المرور غير صحيحة");
        }
        if (c.optBoolean("is_deleted")) return fail("تم حذف هذا الحساب");
        if (c.optInt("activation") != 1) {
            String code = r.get("sms_code", "");
            if (code.isEmpty()) return fail("الحساب غير مفعل، أدخل رمز التحقق المرسل إليك");
            if (!code.equals(c.optString("sms_code"))) return fail("رمز التحقق غير صحيح");
            put(c, "activation", 1);
        }
        JSONObject data = new JSONObject();
        put(data, "id", c.optInt("id"));
        put(data, "username", c.optString("username"));
        put(data, "activation", c.optInt("activation"));
        put(data, "account_type", c.optString("account_type"));
        return put(ok("تم تسجيل الدخول"), "data", data);
    }

    private static Object accountStatus(Backend.Request r) throws Exception {
        JSONObject c = find("clients", "id", r.getInt("id", 0));
        return put(ok(""), "deleted", c != null && c.optBoolean("is_deleted"));
    }

    private static Object insertClient(Backend.Request r) throws Exception {
        String username = r.get("username", "");
        if (username.isEmpty() || r.get("password", "").isEmpty()) return put(fail("البيانات ناقصة"), "id", 0);
        if (find("clients", "username", username) != null) return put(fail("اسم المستخدم مستخدم من قبل"), "id", 0);
        JSONObject c = new JSONObject();
        for (String column : COLUMNS) put(c, column, sent(r, column) == null ? "" : sent(r, column));
        put(c, "activation", r.getInt("activation", 0));
        put(c, "sms_code", String.valueOf(1000 + RANDOM.nextInt(9000)));
        put(c, "is_deleted", false);
        Backend.insert("clients", c);
        return put(ok("تم التسجيل بنجاح"), "id", c.optInt("id"));
    }

    private static Object selectClients(Backend.Request r) throws Exception {
        String id = r.get("id");
        boolean publishingOnly = "1".equals(r.get("enable_publishing"));
        JSONObject answer = new JSONObject();
        JSONArray result = new JSONArray();
        for (JSONObject c : Backend.select("clients", x -> (id == null || id.equals(x.optString("id")))
                && (!publishingOnly || "1".equals(x.optString("enable_publishing"))))) {
            JSONObject row = put(new JSONObject(), "id", c.optInt("id"));
            for (String column : COLUMNS) put(row, column, c.optString(column));
            result.put(row);
        }
        return put(answer, "result", result);
    }

    private static Object updateClient(Backend.Request r) throws Exception {
        JSONObject c = find("clients", "id", r.getInt("id", 0));
        if (c == null) return fail("العميل غير موجود");
        for (String column : COLUMNS) {
            if (!column.equals("username") && !column.equals("password") && sent(r, column) != null) {
                put(c, column, sent(r, column));
            }
        }
        return ok("تم تحديث البيانات بنجاح");
    }

    private static Object deleteClient(Backend.Request r) throws Exception {
        JSONObject c = find("clients", "id", r.getInt("id", 0));
        if (c == null) return fail("الحساب غير موجود");
        put(c, "is_deleted", true);
        return ok("تم حذف الحساب");
    }
}
