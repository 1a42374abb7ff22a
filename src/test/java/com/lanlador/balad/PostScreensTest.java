/*
 * Checks four screens against the backend: the quiz, a post's detail page, the QR screen, and the
 * picture upload screen. IMAGE holds a real PNG read once, when the class loads; PostEditTest
 * reuses it through the static upload() helper. upload() feeds IMAGE to the upload screen through
 * its picker result, then waits until the screen closes. setUp resets the backend, and tearDown
 * waits for the screens' pending requests before the next test.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The quiz, a post's page, the QR screen and picture uploads, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {

    /**
     * Read once in the class's static initializer and shared by every upload, including those run
     * from PostEditTest.
     */
    static final byte[] IMAGE = image();

    /** A real picture to pick: the app's own QR placeholder. */
    static byte[] image() {
        try {
            // Paths.get resolves against the process's working directory, so this relative path
            // assumes the tests run from the module directory.
            return Files.readAllBytes(Paths.get("src/main/res/drawable/qr_parcode.png"));
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so a missing file fails class
            // initialization with an unchecked one.
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quizShowsTheQuestionAndTheServersVerdict() throws Exception {
        // The question's correct_option is 2, so rb2 holds the right answer and rb3 a wrong one.
        Backend.insert("questions", new JSONObject().put("question", "ما عاصمة سوريا؟").put("option1", "حلب")
                .put("option2", "دمشق").put("option3", "حمص").put("option4", "حماة").put("correct_option", 2));
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("salem", "p", 1, 5, "0");
        QuizActivity a = Robolectric.buildActivity(QuizActivity.class).setup().get();
        waitUntil("the question", () -> text(a, R.id.tvQuestion).equals("ما عاصمة سوريا؟"));
        assertEquals("دمشق", text(a, R.id.rb2));

        a.findViewById(R.id.btnSubmit).performClick();
        // Submitting with nothing checked is refused locally with a toast.
        assertEquals("يرجى اختيار إجابة", ShadowToast.getTextOfLatestToast());
        ((RadioButton) a.findViewById(R.id.rb3)).setChecked(true);
        // rb3 is a wrong answer, so the server's verdict dialog must open with the wrong-answer
        // message.
        a.findViewById(R.id.btnSubmit).performClick();
        // The verdict arrives asynchronously from the server, so the test waits for the dialog.
        waitUntil("the verdict", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog verdict = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(verdict).getMessage().toString().startsWith("إجابة خاطئة"));
    }

    @Test
    public void postDetailShowsThePost() throws Exception {
        // Inserted without an id. The test relies on the first row of the emptied table getting id
        // 1, the id it opens.
        Backend.insert("posts", new JSONObject().put("title", "افتتاح فرع جديد").put("post_text", "أهلاً بكم")
                .put("classification", "أخبار").put("img_scr", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("Sharing_posts_btn", 1);
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        waitUntil("the post", () -> text(a, R.id.tvTitle).equals("افتتاح فرع جديد"));
        assertEquals("أهلاً بكم", text(a, R.id.tvContent));

        // The same intent is reused with an id that has no row, which must produce the not-found
        // toast.
        intent.putExtra("Sharing_posts_btn", 9);
        Robolectric.buildActivity(PostDetailActivity.class, intent).setup();
        waitUntil("not found", () -> "المنشور غير موجود".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qrScreenShowsTheCodeAndTheDownloadLink() {
        QR_Activity a = Robolectric.buildActivity(QR_Activity.class).setup().get();
        assertNotNull(((ImageView) a.findViewById(R.id.imageView)).getDrawable());
        // The QR screen shows the code image and a text holding the app's download link.
        assertTrue(text(a, R.id.tv_link).contains("https://downloads.example/app/app.apk"));
    }

    /** Picks the image through the screen's picker, uploads it and waits for the screen to close. */
    static Photos_Posts_Upload_Img_Activity upload(Intent intent) throws Exception {
        Photos_Posts_Upload_Img_Activity a =
                Robolectric.buildActivity(Photos_Posts_Upload_Img_Activity.class, intent).setup().get();
        a.findViewById(R.id.select_image).performClick();
        // The select button starts an activity for a result. Its intent is kept so the result can
        // be delivered back to that same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.lanlador.balad.gallery/picked.jpg");
        // The content URI is registered before the result arrives, so the picked image is readable
        // whenever the screen opens the stream.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(IMAGE));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        a.findViewById(R.id.upload_btn).performClick();
        // The screen closes only after the upload's answer, so waiting for it means the file has
        // reached the backend.
        waitUntil("the upload", a::isFinishing);
        return a;
    }

    @Test
    public void profilePictureIsKeptWhereTheProfileLoadsIt() throws Exception {
        Backend.insert("clients", new JSONObject().put("username", "salem"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photos_Posts_Upload_Img_Activity.class)
                .putExtra("username", "salem").putExtra("src", "Add_Client_Activity");
        upload(intent);
        // With src Add_Client_Activity, the picture is stored as that client's profile file, byte
        // for byte unchanged.
        assertArrayEquals(IMAGE, Backend.file("profile_upload/client_salem.jpg"));
    }
}
