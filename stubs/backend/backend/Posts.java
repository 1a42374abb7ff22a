/*
 * STAND-IN backend area: posts (the feed, likes, opens, my posts, add/edit/delete, post detail, post
 * covers), ads, app versions, the daily quiz and the account type the feed reads. Written from the app's callers; tables "posts", "likes",
 * "ads" (name), "versions", and "clients"/"businesses" read by name.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class Posts {

    private Posts() {}

    static void register() {
        Backend.register("post_detail.php", Posts::postDetail);
        Backend.register("upload_posts_cover.php", Posts::uploadPostCover);
        Backend.register("get_question.php", Posts::question);
        Backend.register("send_answer.php", Posts::answer);
        Backend.register("get_posts.php", Posts::getPosts);
        Backend.register("increment_open_count3.php", Posts::incrementOpenCount);
        Backend.register("get_ads.php", r -> {
            JSONArray names = new JSONArray();
            for (JSONObject ad : Backend.rows("ads")) names.put(ad.getString("name"));
            return names;
        });
        Backend.register("check_version.php", Posts::checkVersion);
        Backend.register("admin_vary_account_type.php", Posts::accountType);
        Backend.register("add_like.php", r -> like(r, true));
        Backend.register("remove_like.php", r -> like(r, false));
        Backend.register("select_posts_by_TradeName.php", Posts::byTradeName);
        Backend.register("insert_post.php", Posts::insertPost);
        Backend.register("select_post_ID.php", r -> {
            JSONObject post = Backend.find("posts", "id", r.getInt("id", -1));
            return put(new JSONObject(), "result", post == null ? new JSONArray() : new JSONArray().put(full(post)));
        });
        Backend.register("update_post2.php", Posts::updatePost);
        Backend.register("delete_post.php", r -> {
            int id = r.getInt("id", -1);
            Backend.delete("likes", l -> l.optInt("post_id") == id);
            return Backend.delete("posts", p -> p.optInt("id") == id) ? ok("تم حذف المنشور") : fail("المنشور غير موجود");
        });
    }

    /** Visible posts, newest first, one page (offset, limit), with whether user_id likes each. */
    private static Object getPosts(Backend.Request r) {
        int userId = r.getInt("user_id", -1);
        int offset = Math.max(0, r.getInt("offset", 0));
        int limit = r.getInt("limit", 10);
        List<JSONObject> visible = Backend.select("posts", p -> p.optInt("visible", 1) == 1);
        visible.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        JSONArray data = new JSONArray();
        for (int i = offset; i < Math.min(visible.size(), offset + limit); i++) {
            JSONObject post = full(visible.get(i));
            int id = post.optInt("id");
            put(post, "is_liked", !Backend.select("likes", l -> l.optInt("post_id") == id && l.optInt("user_id") == userId).isEmpty());
            data.put(post);
        }
        return put(put(new JSONObject(), "success", true), "data", data);
    }

    private static Object incrementOpenCount(Backend.Request r) {
        synchronized (Backend.class) {
            JSONObject post = Backend.find("posts", "id", r.getInt("post_id", -1));
            if (post == null) return fail("المنشور غير موجود");
            put(post, "open_business_count", post.optInt("open_business_count") + 1);
            return put(ok("تم"), "new_count", post.optInt("open_business_count"));
        }
    }

    /** The newest version stored (highest version_code). */
    private static Object checkVersion(Backend.Request r) {
        JSONObject latest = null;
        for (JSONObject v : Backend.rows("versions")) {
            if (latest == null || v.optInt("version_code") > latest.optInt("version_code")) latest = v;
        }
        if (latest == null) return fail("لا توجد إصدارات");
        return put(ok("تم"), "data", latest);
    }

    private static Object accountType(Backend.Request r) {
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        if (client == null) return fail("المستخدم غير موجود");
        return put(ok("تم"), "account_type", client.optString("account_type", "0"));
    }

    /** A like by user_id on post_id, added or removed once, kept in the post's likes_Count. */
    private static Object like(Backend.Request r, boolean add) {
        int userId = r.getInt("user_id", -1);
        int postId = r.getInt("post_id", -1);
        synchronized (Backend.class) {
            JSONObject post = Backend.find("posts", "id", postId);
            if (post == null) return fail("المنشور غير موجود");
            boolean changed;
            if (add) {
                changed = Backend.select("likes", l -> l.optInt("post_id") == postId && l.optInt("user_id") == userId).isEmpty();
                if (changed) Backend.insert("likes", put(put(new JSONObject(), "user_id", userId), "post_id", postId));
            } else {
                changed = Backend.delete("likes", l -> l.optInt("post_id") == postId && l.optInt("user_id") == userId);
            }
            if (changed) put(post, "likes_Count", Math.max(0, post.optInt("likes_Count") + (add ? 1 : -1)));
            return put(ok(add ? "تم الإعجاب" : "تم إلغاء الإعجاب"), "likes_Count", post.optInt("likes_Count"));
        }
    }

    private static Object byTradeName(Backend.Request r) {
        String tradeName = r.get("trade_name", "");
        JSONArray result = new JSONArray();
        List<JSONObject> posts = Backend.select("posts", p -> tradeName.equals(tradeName(p)));
        posts.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        for (JSONObject p : posts) result.put(full(p));
        return put(new JSONObject(), "result", result);
    }

    private static Object insertPost(Backend.Request r) {
        String title = r.get("title", "").trim();
        String text = r.get("post_text", "").trim();
        if (title.isEmpty() || text.isEmpty()) return fail("العنوان ونص المنشور مطلوبان");
        JSONObject post = new JSONObject();
        put(post, "business_id", r.getInt("business_id", -1));
        put(post, "title", title);
        put(post, "post_text", text);
        put(post, "classification", r.get("classification", ""));
        put(post, "post_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        put(post, "img_scr", r.get("img_scr", ""));
        put(post, "open_business_count", r.getInt("open_business_count", 0));
        put(post, "likes_Count", r.getInt("likes_Count", 0));
        put(post, "visible", r.getInt("visible", 1));
        put(post, "importance_level", (int) Double.parseDouble(r.get("importance_level", "0")));
        put(post, "lock_post", r.getInt("lock_post", 0));
        return put(ok("تمت إضافة المنشور"), "id", Backend.insert("posts", post).optInt("id"));
    }

    /** Sets title and post_text, and classification only when sent. */
    private static Object updatePost(Backend.Request r) {
        synchronized (Backend.class) {
            JSONObject post = Backend.find("posts", "id", r.getInt("id", -1));
            if (post == null) return fail("المنشور غير موجود");
            for (String key : new String[]{"title", "post_text", "classification"}) {
                if (r.get(key) != null) put(post, key, r.get(key));
            }
            return ok("تم تعديل المنشور");
        }
    }

    /** A post row with every key the app reads, and its business's trade_name. */
    private static JSONObject full(JSONObject post) {
        JSONObject out = new JSONObject();
        for (Iterator<String> k = post.keys(); k.hasNext(); ) {
            String key = k.next();
            put(out, key, post.opt(key));
        }
        for (String key : new String[]{"title", "post_text", "classification", "post_date", "img_scr"}) {
            if (!out.has(key)) put(out, key, "");
        }
        for (String key : new String[]{"business_id", "open_business_count", "likes_Count", "importance_level", "lock_post"}) {
            if (!out.has(key)) put(out, key, 0);
        }
        if (!out.has("visible")) put(out, "visible", 1);
        put(out, "trade_name", tradeName(post));
        return out;
    }

    private static String tradeName(JSONObject post) {
        JSONObject business = Backend.find("businesses", "id", post.optInt("business_id"));
        return business == null ? "" : business.optString("trade_name", "");
    }

    /** GET id: {"success", "post":{the post's row}}. */
    static Object postDetail(Backend.Request r) throws Exception {
        JSONObject post = Backend.find("posts", "id", r.getInt("id", -1));
        if (post == null) return Backend.fail("المنشور غير موجود");
        return Backend.ok("").put("post", post);
    }

    /** Multipart image + post_id: the post's img_scr becomes post_<id>.jpg, kept under post_upload/. */
    static Object uploadPostCover(Backend.Request r) throws Exception {
        String name = "post_" + r.getInt("post_id", -1) + ".jpg";
        return Backend.keepImage(r, Backend.find("posts", "id", r.getInt("post_id", -1)), "post_upload/" + name, "img_scr", name);
    }

    /** GET: the latest question, {"success", "id", "question", "option1".."option4"}; no answer kept in it. */
    static Object question(Backend.Request r) throws Exception {
        List<JSONObject> questions = Backend.rows("questions");
        if (questions.isEmpty()) return Backend.fail("لا توجد مسابقة اليوم");
        JSONObject q = questions.get(questions.size() - 1);
        JSONObject out = Backend.ok("").put("id", q.getInt("id")).put("question", q.getString("question"));
        for (int i = 1; i <= 4; i++) out.put("option" + i, q.optString("option" + i));
        return out;
    }

    /** Form question_id, answer (option number 1..4), user_id: judged against correct_option. */
    static Object answer(Backend.Request r) throws Exception {
        JSONObject q = Backend.find("questions", "id", r.getInt("question_id", -1));
        if (q == null) return Backend.fail("السؤال غير موجود");
        boolean correct = q.getInt("correct_option") == r.getInt("answer", 0);
        return Backend.ok(correct ? "إجابة صحيحة، أحسنت! 🎉" : "إجابة خاطئة، حظًا أوفر في المرة القادمة").put("correct", correct);
    }
}
