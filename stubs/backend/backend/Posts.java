/*
 * STAND-IN area of the backend: posts, likes, the feed, post covers and the daily quiz (see Backend.java).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class Posts {

    private Posts() {}

    static void register() {
        Backend.register("post_detail.php", Posts::postDetail);
        Backend.register("upload_posts_cover.php", Posts::uploadPostCover);
        Backend.register("get_question.php", Posts::question);
        Backend.register("send_answer.php", Posts::answer);
        Backend.register("get_ads.php", r -> {
            JSONArray names = new JSONArray();
            for (JSONObject ad : Backend.rows("ads")) names.put(ad.getString("name"));
            return names;
        });
        Backend.register("admin_vary_account_type.php", Posts::accountType);
    }

    /** GET id: {"success", "post":{the post's row}}. */
    static Object postDetail(Backend.Request r) throws Exception {
        JSONObject post = Backend.find("posts", "id", r.getInt("id", -1));
        if (post == null) return Backend.fail("المنشور غير موجود");
        return Backend.ok("").put("post", post);
    }

    /** Multipart image + post_id: the post's img_scr becomes post_<id>.jpg, kept under post_upload/. */
    static Object uploadPostCover(Backend.Request r) throws Exception {
        JSONObject post = Backend.find("posts", "id", r.getInt("post_id", -1));
        if (post == null || r.files.get("image") == null) return Backend.fail("فشل رفع الصورة");
        String name = "post_" + post.getInt("id") + ".jpg";
        Backend.putFile("post_upload/" + name, r.files.get("image"));
        post.put("img_scr", name);
        return Backend.ok("تم رفع الصورة بنجاح");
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

    /** Form question_id, answer (option number 1..4), user_id: kept, and judged against correct_option. */
    static Object answer(Backend.Request r) throws Exception {
        JSONObject q = Backend.find("questions", "id", r.getInt("question_id", -1));
        if (q == null) return Backend.fail("السؤال غير موجود");
        boolean correct = q.getInt("correct_option") == r.getInt("answer", 0);
        Backend.insert("answers", new JSONObject().put("question_id", q.getInt("id"))
                .put("user_id", r.getInt("user_id", -1)).put("answer", r.getInt("answer", 0)).put("correct", correct));
        return Backend.ok(correct ? "إجابة صحيحة، أحسنت! 🎉" : "إجابة خاطئة، حظًا أوفر في المرة القادمة").put("correct", correct);
    }

    private static Object accountType(Backend.Request r) {
        JSONObject client = Backend.find("clients", "username", r.get("username"));
        if (client == null) return Backend.fail("المستخدم غير موجود");
        return Backend.put(Backend.ok("تم"), "account_type", client.optString("account_type", "0"));
    }
}
