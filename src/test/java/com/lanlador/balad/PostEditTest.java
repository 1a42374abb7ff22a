/*
 * Exercises Post_Add_View_Activity in each mode the tests use: adding a post (an intent with
 * BusinessID), editing one (post_id), and a read-only view opened from a web or app link. It also
 * covers adding a photo through PostScreensTest.upload and deleting after a confirm dialog. menu()
 * reads the screen's toolbar menu. tap() presses a menu item only after checking that the item is
 * visible. edit() opens a post for editing and returns only once the form holds the loaded post.
 * Every test then checks the backend rows, and the screen opened next, after a save or delete.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.TestSupport.type;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs 8, 9 and 10 of issue 6: add a post, edit it, add its photo, delete it, view it from a link. */
@RunWith(RobolectricTestRunner.class)
public class PostEditTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        MyPostsTest.business(1, 7, "مخبز الأمل");
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("ali", "pw", 1, 7, "0");
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    private static Menu menu(Post_Add_View_Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.add_toolbar)).getMenu();
    }

    private static void tap(Post_Add_View_Activity screen, int item) {
        // A menu item can be performed in code even when the screen hides it. The visibility check
        // makes a tap fail where a user could not reach the item.
        assertTrue(menu(screen).findItem(item).isVisible());
        menu(screen).performIdentifierAction(item, 0);
    }

    private static Post_Add_View_Activity edit(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Post_Add_View_Activity.class);
        intent.putExtra("post_id", postId).putExtra("trade_name", "مخبز الأمل");
        Post_Add_View_Activity screen = Robolectric.buildActivity(Post_Add_View_Activity.class, intent).setup().get();
        // The post arrives asynchronously. Waiting until the title is filled means later typing
        // goes onto the loaded form instead of racing the load.
        waitUntil("the post loaded", () -> !text(screen.getWindow().getDecorView(), R.id.et_post_title).isEmpty());
        return screen;
    }

    @Test
    public void aPostAddedFromMyActivitiesShowsInMyPostsAndAnEmptyTitleIsRefused() {
        Intent add = MyPostsTest.tapOnMyBusiness(R.id.add_post_ptn);
        // The add intent from the business carries that business's id, 1, under BusinessID.
        assertEquals(1, add.getIntExtra("BusinessID", -1));
        Post_Add_View_Activity screen = Robolectric.buildActivity(Post_Add_View_Activity.class, add).setup().get();
        // A new post has nothing to delete, so the delete item is hidden.
        assertFalse(menu(screen).findItem(R.id.delete).isVisible());

        type(screen, R.id.et_post_text, "خبز طازج كل صباح");
        tap(screen, R.id.save);
        // String.valueOf turns a missing toast into "null", which fails startsWith until a toast
        // with the error prefix appears.
        waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("خطأ: "));
        assertTrue(Backend.rows("posts").isEmpty());
        // Without a title, nothing is stored and the screen stays open for the user to correct the
        // form.
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_post_title, "خبز");
        AutoCompleteTextView classification = screen.findViewById(R.id.autoCompleteTextView);
        classification.requestFocus(); // its list drops down
        // Running the main looper lets the dropdown that the focus change posted appear before an
        // entry is selected.
        shadowOf(Looper.getMainLooper()).idle();
        // setListSelection(1) followed by performCompletion picks the list's second entry, as a
        // user's tap would.
        classification.setListSelection(1);
        classification.performCompletion();
        tap(screen, R.id.save);
        waitUntil("the post added", screen::isFinishing);
        JSONObject stored = Backend.rows("posts").get(0);
        assertEquals(1, stored.optInt("business_id"));
        // The picked entry is stored exactly as listed, with the spaces around it kept.
        assertEquals(" عروض ", stored.optString("classification"));

        // After saving, the screen starts MyPostsActivity. Building that activity from the same
        // intent shows the new post's title in its decorated form.
        Intent mine = shadowOf(screen).getNextStartedActivity();
        MyPostsActivity list = Robolectric.buildActivity(MyPostsActivity.class, mine).setup().get();
        assertEquals("◉ خبز :", text(MyPostsTest.posts(list, 1).findViewHolderForAdapterPosition(0).itemView,
                R.id.custom_post_title_tv));
    }

    @Test
    public void aClassificationTypedWithoutPickingIsSavedWithTheNewPost() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), Post_Add_View_Activity.class)
                .putExtra("BusinessID", 1).putExtra("trade_name", "مخبز الأمل");
        Post_Add_View_Activity screen = Robolectric.buildActivity(Post_Add_View_Activity.class, add).setup().get();
        type(screen, R.id.et_post_title, "خبز");
        type(screen, R.id.et_post_text, "خبز طازج كل صباح");
        // Text typed into the classification box without picking from the list is saved as typed.
        type(screen, R.id.autoCompleteTextView, "توصيل مجاني");
        tap(screen, R.id.save);
        waitUntil("the post added", screen::isFinishing);
        assertEquals("توصيل مجاني", Backend.rows("posts").get(0).optString("classification"));
    }

    @Test
    public void aPostIsEditedGivenItsPhotoAndDeleted() throws Exception {
        FeedTest.post(5, "خبز");
        Post_Add_View_Activity screen = edit(5);
        // The edit form shows the post's stored classification in the same field that takes a new
        // one.
        assertEquals("عروض", ((TextView) screen.findViewById(R.id.autoCompleteTextView)).getText().toString());
        type(screen, R.id.et_post_title, "خبز بالسمسم");
        type(screen, R.id.autoCompleteTextView, "عرض خاص");
        tap(screen, R.id.save);
        waitUntil("the post updated", screen::isFinishing);
        assertEquals("خبز بالسمسم", Backend.find("posts", "id", 5).optString("title"));
        assertEquals("عرض خاص", Backend.find("posts", "id", 5).optString("classification"));
        // A successful update finishes the screen and opens the user's post list.
        assertEquals(MyPostsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Post_Add_View_Activity again = edit(5);
        type(again, R.id.et_post_text, "نص جديد");
        // Adding a photo also saves the text typed just before, which is why the backend text is
        // awaited after the tap.
        tap(again, R.id.add_photos);
        Intent upload = shadowOf(again).getNextStartedActivity();
        assertEquals(Photos_Posts_Upload_Img_Activity.class.getName(), upload.getComponent().getClassName());
        assertEquals(5, upload.getIntExtra("post_id", -1));
        // The src extra tells the upload screen which flow it came from, and post_id names the
        // post that gets the picture.
        assertEquals("Add_Post_Activity", upload.getStringExtra("src"));
        waitUntil("the text kept", () -> "نص جديد".equals(Backend.find("posts", "id", 5).optString("post_text")));
        // Saving the text on the way to the photo leaves the classification from the earlier edit
        // unchanged.
        assertEquals("عرض خاص", Backend.find("posts", "id", 5).optString("classification"));
        // After the upload, the upload screen itself starts MyPostsActivity.
        Intent mine = shadowOf(PostScreensTest.upload(upload)).getNextStartedActivity();
        assertEquals(MyPostsActivity.class.getName(), mine.getComponent().getClassName());
        Post_Add_View_Activity last = edit(5);
        ImageView photo = last.findViewById(R.id.post_img);
        // Reopening the post shows the uploaded picture once it has loaded.
        waitUntil("the photo", () -> FeedTest.showsPhoto(photo));
        tap(last, R.id.delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        FeedStartTest.tap(confirm, DialogInterface.BUTTON_POSITIVE);
        // The screen finishes as soon as the deletion is confirmed, before the server answers. The
        // row's removal and the success toast are awaited afterwards.
        assertTrue(last.isFinishing());
        waitUntil("the post deleted", () -> Backend.find("posts", "id", 5) == null);
        waitUntil("the toast", () -> last.getString(R.string.deleted_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLinkOpensThePostReadOnly() {
        FeedTest.post(8, "كعك العيد");
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://posts-api.example/service/post_detail.php?id=8"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("baladapp://post/8"));
        // Both the https detail link and the custom-scheme link resolve to Post_Add_View_Activity
        // through the app's declared intent filters.
        for (Intent each : new Intent[]{web, link}) {
            assertEquals(Post_Add_View_Activity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(each, 0).activityInfo.name);
        }
        // The web link carries the post id in its query, and the screen loads post 8 from it.
        Post_Add_View_Activity fromWeb = Robolectric.buildActivity(Post_Add_View_Activity.class, web).setup().get();
        waitUntil("the post shown", () -> "كعك العيد".equals(text(fromWeb.getWindow().getDecorView(), R.id.et_post_title)));

        Post_Add_View_Activity screen = Robolectric.buildActivity(Post_Add_View_Activity.class, link).setup().get();
        waitUntil("the post shown", () -> "كعك العيد".equals(text(screen.getWindow().getDecorView(), R.id.et_post_title)));
        // Opened from a link, the screen has the view-post title, disabled fields, and no save,
        // delete or photo items.
        assertEquals("عرض المنشور", screen.getSupportActionBar().getTitle().toString());
        assertFalse(screen.findViewById(R.id.et_post_title).isEnabled());
        assertFalse(screen.findViewById(R.id.et_post_text).isEnabled());
        for (int item : new int[]{R.id.save, R.id.delete, R.id.add_photos}) {
            assertFalse(menu(screen).findItem(item).isVisible());
        }
        // The test shows no toast at all, so loading the post by link reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
