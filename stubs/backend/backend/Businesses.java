/*
 * STAND-IN area of the backend: businesses, categories, professions, follows, recommendations,
 * ownership, trade names and account-type checks (see Backend.java).
 */
package backend;

import org.json.JSONObject;

final class Businesses {

    private Businesses() {}

    static void register() {
        Backend.register("update_owned.php", Businesses::updateOwned);
    }

    /** GET id: the business's owner code has been sent, so it leaves the list of unowned ones. */
    static Object updateOwned(Backend.Request r) {
        JSONObject business = Backend.find("businesses", "id", r.getInt("id", -1));
        if (business == null) return Backend.fail("النشاط غير موجود");
        Backend.put(business, "is_owned", 1);
        return Backend.ok("تم التحديث");
    }
}
