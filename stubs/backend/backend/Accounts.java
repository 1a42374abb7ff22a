/*
 * STAND-IN area of the backend: clients, users, tokens and the password flows (see Backend.java):
 * registration, login with the SMS activation code, profile read and update, soft delete.
 * Table "clients" keeps the names select_clients_B answers,
 * plus activation (number), sms_code (the code issued at registration) and is_deleted (boolean).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Maps script names to handlers in Backend's shared registry (Backend.start calls register before
 * serving), and each handler reads its fields through Request.get, finds rows in Backend's
 * in-memory "clients", "users" or "tokens" tables, changes those row objects in place and answers
 * with ok or fail JSON. Calls depend on one another through that row state: insertClient stores a
 * four-digit sms_code that login demands until activation is 1, and adminUpdateClient or
 * updateClientActivation can set activation directly. The reset flow runs in order:
 * sendVerificationCode stores a six-digit reset_code, verifyCode compares it, and resetPassword
 * compares it again and removes it.
 */
final class Accounts {

    /** Text columns of a client as select_clients_B answers them; the app's form names map onto them. */
    private static final String[] COLUMNS = {"f_name", "m_name", "l_name", "mother_name", "additional_description",
            "client_gender", "birth_date", "username", "password", "mob", "mob2", "tel", "email", "address",
            "educational_level", "university_major", "profession", "interests", "account_type", "joining_date",
            "account_statement", "pic_path", "enable_publishing", "households_code"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {}

    static void register() {
        Backend.register("check_activation.php", Accounts::checkActivation);
        Backend.register("login_B.php", Accounts::login);
        Backend.register("check_account_status.php", Accounts::accountStatus);
        Backend.register("insertNewClient_B.php", Accounts::insertClient);
        Backend.register("select_clients_B.php", Accounts::selectClients);
        Backend.register("update_client.php", Accounts::updateClient);
        Backend.register("clientIsDeleted.php", Accounts::deleteClient);
        Backend.register("send_verification_code.php", Accounts::sendVerificationCode);
        Backend.register("verify_code.php", Accounts::verifyCode);
        Backend.register("reset_password.php", Accounts::resetPassword);
        Backend.register("change_password.php", Accounts::changePassword);
        Backend.register("Admin_Update_Client.php", Accounts::adminUpdateClient);
        Backend.register("get_new_clients.php", Accounts::newClients);
        Backend.register("insert_user.php", Accounts::insertUser);
        Backend.register("select_user_details.php", Accounts::users);
        Backend.register("add_profile_img.php", Accounts::uploadProfileImage);
        Backend.register("update_client_activation.php", Accounts::updateClientActivation);
        Backend.register("update_client_mob.php", Accounts::updateClientMob);
        Backend.register("save_token", Accounts::saveToken);
    }

    /** Form token: a device's push token, kept once (the app sends no user with it). */
    static Object saveToken(Backend.Request r) {
        String token = r.get("token", "");
        if (token.isEmpty()) return Backend.fail("لا يوجد رمز");
        if (Backend.find("tokens", "token", token) == null) {
            Backend.insert("tokens", Backend.put(new JSONObject(), "token", token));
        }
        return Backend.ok("تم حفظ الرمز");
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
                && !x.optBoolean("is_deleted") && (!publishingOnly || "1".equals(x.optString("enable_publishing"))))) {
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

    /** Form email_or_username: issues a fresh reset code to the account (sent to its mobile). */
    static Object sendVerificationCode(Backend.Request r) throws Exception {
        String key = r.get("email_or_username", "").trim();
        JSONObject client = key.isEmpty() ? null : Backend.find("clients", "username", key);
        if (client == null && !key.isEmpty()) client = Backend.find("clients", "email", key);
        if (client == null) return Backend.fail("لا يوجد حساب بهذا الاسم أو البريد");
        Backend.put(client, "reset_code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        return Backend.put(Backend.ok("تم إرسال رمز التحقق إلى هاتفك"), "username", client.optString("username"));
    }

    /** Form username, code: the code issued last for that account. */
    static Object verifyCode(Backend.Request r) throws Exception {
        return resetCodeHolds(r) ? Backend.ok("تم التحقق من الرمز") : Backend.fail("رمز التحقق غير صحيح");
    }

    /** Form username, code, new_password: the code still has to hold; it is used up. */
    static Object resetPassword(Backend.Request r) throws Exception {
        if (!resetCodeHolds(r)) return Backend.fail("رمز التحقق غير صحيح");
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        Backend.put(client, "password", r.get("new_password", ""));
        client.remove("reset_code");
        return Backend.ok("تم تغيير كلمة المرور بنجاح");
    }

    private static boolean resetCodeHolds(Backend.Request r) {
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        String code = client == null ? "" : client.optString("reset_code");
        return !code.isEmpty() && code.equals(r.get("code", "").trim());
    }

    /** Form username, old_password, new_password. */
    static Object changePassword(Backend.Request r) throws Exception {
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        if (client == null) return Backend.fail("المستخدم غير موجود");
        if (!client.optString("password").equals(r.get("old_password"))) {
            return Backend.fail("كلمة المرور الحالية غير صحيحة");
        }
        Backend.put(client, "password", r.get("new_password", ""));
        return Backend.ok("تم تغيير كلمة المرور بنجاح");
    }

    /** Form id, account_type, activation: the admin's choice for one account. */
    static Object adminUpdateClient(Backend.Request r) throws Exception {
        JSONObject client = Backend.find("clients", "id", r.getInt("id", -1));
        if (client == null) return Backend.fail("العميل غير موجود");
        Backend.put(client, "account_type", r.get("account_type", client.optString("account_type")));
        Backend.put(client, "activation", r.getInt("activation", client.optInt("activation")));
        return Backend.ok("تم تحديث الحساب");
    }

    /** GET: {"result":[{id, f_name, l_name, mob, sms_code}]} of the clients not yet activated. */
    static Object newClients(Backend.Request r) throws Exception {
        JSONObject out = new JSONObject().put("result", new JSONArray());
        for (JSONObject c : Backend.select("clients", c -> c.optInt("activation") == 0)) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "f_name", "l_name", "mob", "sms_code"}) row.put(key, c.opt(key));
            out.getJSONArray("result").put(row);
        }
        return out;
    }

    /** JSON {username, user_partition, mob, user_code, sys_unit_code, client_id}. */
    static Object insertUser(Backend.Request r) throws Exception {
        JSONObject user = new JSONObject();
        for (String key : new String[]{"username", "user_partition", "mob", "user_code", "sys_unit_code"}) {
            user.put(key, r.get(key, ""));
        }
        user.put("client_id", r.getInt("client_id", 0));
        Backend.insert("users", user);
        return Backend.put(Backend.ok("تمت إضافة المستخدم"), "id", user.getInt("id"));
    }

    /** GET: {"result":[user rows]}. */
    static Object users(Backend.Request r) throws Exception {
        return new JSONObject().put("result", Backend.array(Backend.rows("users")));
    }

    /** Multipart image + username: kept where the app loads it, profile_upload/client_<username>.jpg. */
    static Object uploadProfileImage(Backend.Request r) throws Exception {
        String path = "profile_upload/client_" + r.get("username") + ".jpg";
        return Backend.keepImage(r, Backend.find("clients", "username", r.get("username")), path, "pic_path", path);
    }

    /** JSON {id}: the admin has sent the client its code, so the client is active from now on. */
    static Object updateClientActivation(Backend.Request r) {
        JSONObject client = Backend.find("clients", "id", r.getInt("id", -1));
        if (client == null) return Backend.fail("العميل غير موجود");
        Backend.put(client, "activation", 1);
        return Backend.ok("تم تفعيل العميل");
    }

    /** Form id, mob: a client's new mobile number. */
    static Object updateClientMob(Backend.Request r) {
        JSONObject client = Backend.find("clients", "id", r.getInt("id", -1));
        if (client == null) return Backend.fail("فشل التحديث");
        Backend.put(client, "mob", r.get("mob", ""));
        return Backend.ok("تم تحديث رقم الجوال");
    }
}
