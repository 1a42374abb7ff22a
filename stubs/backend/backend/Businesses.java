/*
 * STAND-IN area of the backend: businesses, categories, professions, follows, recommendations,
 * ownership, trade names and account-type checks (see Backend.java).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Businesses {

    private Businesses() {}

    static void register() {
        Backend.register("insert_business_type.php", Businesses::insertBusinessType);
        Backend.register("upload_business_cover.php", Businesses::uploadBusinessCover);
        Backend.register("get_business_code.php", Businesses::unownedBusinesses);
        Backend.register("update_owned.php", Businesses::updateOwned);
        Backend.register("select_business.php", Businesses::selectBusiness);
        Backend.register("select_business_BYclient.php", Businesses::selectByClient);
        Backend.register("count_business_by_client.php", Businesses::countByClient);
        Backend.register("insert_Business_B.php", Businesses::insertBusiness);
        Backend.register("search_business4Add.php", Businesses::searchForAdd);
        Backend.register("get_trade_name.php", Businesses::getTradeName);
        Backend.register("toggle_recommendation.php", Businesses::toggleRecommendation);
        Backend.register("toggle_follow.php", Businesses::toggleFollow);
        Backend.register("get_business_categories.php", Businesses::categories);
        Backend.register("get_unlisted_names.php", Businesses::unlistedNames);
        Backend.register("add_profession.php", Businesses::addProfession);
        Backend.register("check_account_type.php", Businesses::checkAccountType);
        Backend.register("verify_business_ownership.php", Businesses::verifyOwnership);
        Backend.register("update_business_ownership.php", Businesses::updateOwnership);
    }

    /** Form businesses_classification, businesses_name, unlisted_name: a new business type. */
    static Object insertBusinessType(Backend.Request r) throws Exception {
        String name = r.get("unlisted_name", "").trim();
        if (name.isEmpty()) return Backend.fail("اسم التصنيف مطلوب");
        Backend.insert("business_types", new JSONObject()
                .put("businesses_classification", r.get("businesses_classification", ""))
                .put("businesses_name", r.get("businesses_name", ""))
                .put("unlisted_name", name));
        return Backend.ok("تمت إضافة التصنيف بنجاح");
    }

    /** Multipart image + business_id: the cover becomes business_<id>.jpg, kept under business_upload/. */
    static Object uploadBusinessCover(Backend.Request r) throws Exception {
        String name = "business_" + r.getInt("business_id", -1) + ".jpg";
        return Backend.keepImage(r, Backend.find("businesses", "id", r.getInt("business_id", -1)), "business_upload/" + name, "cover", name);
    }

    /** GET: {"result":[{id, trade_name, client_id, mob, is_owned, owner_code}]} of the unowned businesses. */
    static Object unownedBusinesses(Backend.Request r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject b : Backend.select("businesses", b -> b.optInt("is_owned") == 0)) {
            JSONObject owner = Backend.find("clients", "id", b.optInt("client_id"));
            out.put(new JSONObject().put("id", b.getInt("id")).put("trade_name", b.optString("trade_name"))
                    .put("client_id", b.optInt("client_id"))
                    .put("mob", owner != null ? owner.optString("mob") : b.optString("mob"))
                    .put("is_owned", 0).put("owner_code", b.optString("owner_code")));
        }
        return new JSONObject().put("result", out);
    }

    /** GET id: the business's owner code has been sent, so it leaves the list of unowned ones. */
    static Object updateOwned(Backend.Request r) {
        JSONObject business = Backend.find("businesses", "id", r.getInt("id", -1));
        if (business == null) return Backend.fail("النشاط غير موجود");
        Backend.put(business, "is_owned", 1);
        return Backend.ok("تم التحديث");
    }

    private static JSONObject list(List<JSONObject> rows) {
        return Backend.put(Backend.ok(""), "data", Backend.array(rows));
    }

    /** GET id: one business (a failure when none has that id), or every business when id is empty. */
    static Object selectBusiness(Backend.Request r) {
        String id = r.get("id", "");
        List<JSONObject> rows = id.isEmpty() ? Backend.rows("businesses") : Backend.select("businesses", b -> id.equals(b.optString("id")));
        return !id.isEmpty() && rows.isEmpty() ? Backend.fail("النشاط غير موجود") : list(rows);
    }

    /** GET client_id: the businesses the client owns. */
    static Object selectByClient(Backend.Request r) {
        int client = r.getInt("client_id", -1);
        return list(Backend.select("businesses", b -> b.optInt("client_id") == client));
    }

    /** POST reg_clientID: how many businesses the client has registered. */
    static Object countByClient(Backend.Request r) {
        int client = r.getInt("reg_clientID", -1);
        return Backend.put(Backend.ok(""), "count", Backend.select("businesses", b -> b.optInt("reg_clientID") == client).size());
    }

    /** JSON body: a new business, registered by client_id; it gets an owner code for its claim. */
    static Object insertBusiness(Backend.Request r) {
        if (r.get("trade_name", "").trim().isEmpty()) return Backend.fail("الاسم التجاري مطلوب");
        JSONObject row = new JSONObject();
        for (String key : new String[]{"trade_name", "business_type_ID", "payment", "business_address",
                "business_location", "description", "mob", "tel", "email", "boss_name", "saturday_hours",
                "sunday_hours", "monday_hours", "tuesday_hours", "wednesday_hours", "friday_hours",
                "delivery_radius", "cover"}) {
            Backend.put(row, key, r.get(key, ""));
        }
        Backend.put(row, "thursday", r.get("thursday_hours", ""));
        for (String key : new String[]{"latitude", "longitude", "average_rating"}) {
            String value = r.get(key, "");
            Backend.put(row, key, value.matches("-?[0-9.]+") ? Double.parseDouble(value) : 0.0);
        }
        for (String key : new String[]{"accepts_appointments", "delivery_available", "views_count",
                "is_verified", "client_id", "reg_clientID"}) {
            Backend.put(row, key, r.getInt(key, 0));
        }
        Backend.put(row, "details_view", 0);
        Backend.put(row, "is_owned", 0);
        Backend.put(row, "owner_code", 1000 + new Random().nextInt(9000));
        Backend.insert("businesses", row);
        return Backend.put(Backend.ok("تم تسجيل النشاط"), "id", row.optInt("id"));
    }

    /** GET name: trade names already registered that contain it, for the add form's suggestions. */
    static Object searchForAdd(Backend.Request r) {
        String name = r.get("name", "").trim().toLowerCase();
        JSONArray names = new JSONArray();
        for (JSONObject b : Backend.rows("businesses")) {
            if (b.optString("trade_name").toLowerCase().contains(name)) names.put(b.optString("trade_name"));
        }
        return Backend.put(Backend.ok(""), "data", names);
    }

    /** POST businessId: answers with "error" rather than "success", as the app reads it. */
    static Object getTradeName(Backend.Request r) {
        JSONObject b = Backend.find("businesses", "id", r.getInt("businessId", -1));
        JSONObject out = new JSONObject();
        Backend.put(out, "error", b == null);
        return b == null ? Backend.put(out, "message", "النشاط غير موجود") : Backend.put(out, "trade_name", b.optString("trade_name"));
    }

    /** Adds the (user_id, business_id) pair to the table, or takes it away; true when added. */
    private static boolean toggle(String table, Backend.Request r) {
        int user = r.getInt("user_id", -1);
        int business = r.getInt("business_id", -1);
        if (Backend.delete(table, row -> row.optInt("user_id") == user && row.optInt("business_id") == business)) return false;
        Backend.insert(table, Backend.put(Backend.put(new JSONObject(), "user_id", user), "business_id", business));
        return true;
    }

    /** GET user_id, business_id: the business's recommendation count is kept in views_count. */
    static Object toggleRecommendation(Backend.Request r) {
        JSONObject b = Backend.find("businesses", "id", r.getInt("business_id", -1));
        if (b == null) return Backend.fail("النشاط غير موجود");
        boolean added = toggle("recommendations", r);
        Backend.put(b, "views_count", Math.max(0, b.optInt("views_count") + (added ? 1 : -1)));
        return Backend.put(Backend.ok(added ? "تمت التوصية" : "تم إلغاء التوصية"), "action", added ? "added" : "removed");
    }

    /** GET user_id, business_id. */
    static Object toggleFollow(Backend.Request r) {
        if (Backend.find("businesses", "id", r.getInt("business_id", -1)) == null) return Backend.fail("النشاط غير موجود");
        boolean followed = toggle("follows", r);
        return Backend.put(Backend.ok(followed ? "تمت المتابعة" : "تم إلغاء المتابعة"), "action", followed ? "followed" : "unfollowed");
    }

    /** GET: every classification with its types; with main_category, that one's names alone. */
    static Object categories(Backend.Request r) {
        String main = r.get("main_category");
        if (main != null) {
            JSONArray names = new JSONArray();
            for (JSONObject c : Backend.select("business_types", c -> main.equals(c.optString("businesses_classification")))) {
                names.put(c.optString("unlisted_name"));
            }
            return Backend.put(Backend.ok(""), "unlisted_names", names);
        }
        Map<String, JSONArray> byClass = new LinkedHashMap<>();
        for (JSONObject c : Backend.rows("business_types")) {
            byClass.computeIfAbsent(c.optString("businesses_classification"), k -> new JSONArray()).put(c.optString("unlisted_name"));
        }
        JSONArray data = new JSONArray();
        byClass.forEach((k, types) -> data.put(Backend.put(Backend.put(new JSONObject(), "classification", k), "types", types)));
        return Backend.put(Backend.ok(""), "data", data);
    }

    /** GET: every type name. */
    static Object unlistedNames(Backend.Request r) {
        JSONArray names = new JSONArray();
        for (JSONObject c : Backend.rows("business_types")) names.put(c.optString("unlisted_name"));
        return Backend.put(Backend.ok(""), "unlisted_names", names);
    }

    /** POST user_id, businesses_classification, unlisted_name: a new profession in a category. */
    static Object addProfession(Backend.Request r) {
        String main = r.get("businesses_classification", "");
        String name = r.get("unlisted_name", "").trim();
        if (main.isEmpty() || name.isEmpty()) return Backend.fail("البيانات ناقصة");
        if (!Backend.select("business_types", c -> main.equals(c.optString("businesses_classification"))
                && name.equals(c.optString("unlisted_name"))).isEmpty()) {
            return Backend.fail("هذه المهنة موجودة مسبقاً");
        }
        JSONObject row = Backend.put(Backend.put(new JSONObject(), "businesses_classification", main), "unlisted_name", name);
        Backend.insert("business_types", Backend.put(row, "user_id", r.getInt("user_id", -1)));
        return Backend.ok("تمت إضافة المهنة");
    }

    /** POST user_id: the client's account type. */
    static Object checkAccountType(Backend.Request r) {
        JSONObject client = Backend.find("clients", "id", r.getInt("user_id", -1));
        if (client == null) return Backend.fail("المستخدم غير موجود");
        return Backend.put(Backend.ok(""), "account_type", client.optString("account_type", "0"));
    }

    /** POST business_id, owner_code: right code → the business's current client id in data. */
    static Object verifyOwnership(Backend.Request r) {
        JSONObject b = Backend.find("businesses", "id", r.getInt("business_id", -1));
        if (b == null || !b.optString("owner_code").equals(r.get("owner_code", "").trim())) {
            return Backend.fail("كود الملكية غير صحيح");
        }
        return Backend.put(Backend.ok("تم التحقق"), "data", b.optInt("client_id"));
    }

    /** POST business_id, client_id: the business now belongs to the client. */
    static Object updateOwnership(Backend.Request r) {
        JSONObject b = Backend.find("businesses", "id", r.getInt("business_id", -1));
        if (b == null) return Backend.fail("النشاط غير موجود");
        Backend.put(b, "client_id", r.getInt("client_id", -1));
        Backend.put(b, "is_owned", 1);
        return Backend.ok("تم ربط النشاط");
    }
}
