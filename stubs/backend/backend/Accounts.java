/*
 * STAND-IN area of the backend: clients, users, tokens and the password flows (see Backend.java).
 */
package backend;

import org.json.JSONObject;

final class Accounts {

    private Accounts() {}

    static void register() {
        Backend.register("update_client_activation.php", Accounts::updateClientActivation);
        Backend.register("update_client_mob.php", Accounts::updateClientMob);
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
