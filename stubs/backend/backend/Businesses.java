/*
 * STAND-IN area of the backend: businesses, categories, professions, follows, recommendations,
 * ownership, trade names and account-type checks (see Backend.java).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class Businesses {

    private Businesses() {}

    static void register() {
        Backend.register("insert_business_type.php", Businesses::insertBusinessType);
        Backend.register("upload_business_cover.php", Businesses::uploadBusinessCover);
        Backend.register("get_business_code.php", Businesses::unownedBusinesses);
        Backend.register("update_owned.php", Businesses::updateOwned);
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
        JSONObject business = Backend.find("businesses", "id", r.getInt("business_id", -1));
        if (business == null || r.files.get("image") == null) return Backend.fail("فشل رفع الصورة");
        String name = "business_" + business.getInt("id") + ".jpg";
        Backend.putFile("business_upload/" + name, r.files.get("image"));
        business.put("cover", name);
        return Backend.ok("تم رفع الصورة بنجاح");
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
}
