/*
 * STAND-IN area of the backend: clients, users, tokens and the password flows (see Backend.java).
 */
package backend;

import org.json.JSONObject;

import java.security.SecureRandom;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {}

    static void register() {
        Backend.register("send_verification_code.php", Accounts::sendVerificationCode);
        Backend.register("verify_code.php", Accounts::verifyCode);
        Backend.register("reset_password.php", Accounts::resetPassword);
        Backend.register("change_password.php", Accounts::changePassword);
        Backend.register("select_clients_B.php", Accounts::selectClients);
        Backend.register("Admin_Update_Client.php", Accounts::adminUpdateClient);
        Backend.register("get_new_clients.php", Accounts::newClients);
        Backend.register("insert_user.php", Accounts::insertUser);
        Backend.register("select_user_details.php", Accounts::users);
        Backend.register("add_profile_img.php", Accounts::uploadProfileImage);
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

    /** GET [id]: {"result":[client rows]}. */
    static Object selectClients(Backend.Request r) throws Exception {
        String id = r.get("id");
        return new JSONObject().put("result", Backend.array(Backend.select("clients",
                c -> id == null || id.equals(c.optString("id")))));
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
        JSONObject out = new JSONObject().put("result", new org.json.JSONArray());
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
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        if (client == null || r.files.get("image") == null) return Backend.fail("فشل رفع الصورة");
        String path = "profile_upload/client_" + client.optString("username") + ".jpg";
        Backend.putFile(path, r.files.get("image"));
        Backend.put(client, "pic_path", path);
        return Backend.ok("تم رفع الصورة بنجاح");
    }
}
