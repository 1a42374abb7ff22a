/*
 * Robolectric tests for two business screens: the form that adds a business type, and the uploader
 * that stores a business's cover picture. Each test starts on a fresh backend and seeds rows
 * directly. It then drives the screen through its views and intents and checks the stored rows,
 * the stored files and the next screen started. The upload steps come from PostScreensTest, and
 * CoverUploader subclasses the uploader to record which thread reaches the cache folder.
 */
package com.lanlador.balad;

import static com.lanlador.balad.AccountScreensTest.clickAndWaitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;

import backend.Backend;

/** Adding a business type and a business's cover. */
@RunWith(RobolectricTestRunner.class)
public class BusinessScreensTest {

    @Before
    public void setUp() {
        // Each test begins with empty tables, which is why rows can be read back by index 0 or by
        // id 1.
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        // Lets screens left open by a test finish before the next test starts.
        TestSupport.letScreensFinish();
    }

    @Test
    public void newBusinessTypeIsSaved() {
        // The extra pre-fills the unlisted-name field, as the first assertion checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Business_Type_Add_Activity.class)
                .putExtra("Business_Type_ID", "تصليح دراجات");
        Business_Type_Add_Activity a = Robolectric.buildActivity(Business_Type_Add_Activity.class, intent).setup().get();
        assertEquals("تصليح دراجات", ((TextView) a.findViewById(R.id.et_unlisted_name)).getText().toString());
        // With only that prefilled field set, the insert is refused with the validation toast.
        clickAndWaitToast(a, R.id.insert_btn, "يرجى إدخال اسم التصنيف واختيار التصنيف الرئيسي");

        ((TextView) a.findViewById(R.id.autoCompleteTextView)).setText("غير مدرج"); // not a classification
        // A main classification that is not one of the offered choices is refused with the same
        // toast.
        clickAndWaitToast(a, R.id.insert_btn, "يرجى إدخال اسم التصنيف واختيار التصنيف الرئيسي");
        ((TextView) a.findViewById(R.id.autoCompleteTextView)).setText("صيانة");
        ((TextView) a.findViewById(R.id.et_businesses_name)).setText("ورش");
        clickAndWaitToast(a, R.id.insert_btn, "تمت إضافة التصنيف بنجاح");
        // The table was empty, so the saved type is the only row.
        JSONObject type = Backend.rows("business_types").get(0);
        assertEquals("تصليح دراجات", type.optString("unlisted_name"));
        assertEquals("صيانة", type.optString("businesses_classification"));
        assertEquals("ورش", type.optString("businesses_name"));
        // After a successful insert the screen closes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void businessCoverIsKeptAndTheBusinessReopens() throws Exception {
        // On the fresh table this first business is the one later found with id 1.
        Backend.insert("businesses", new JSONObject().put("trade_name", "مخبز الأمل").put("cover", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photos_Posts_Upload_Img_Activity.class)
                .putExtra("business_id", 1).putExtra("src", "Business_View_Activity").putExtra("Business_Type_ID", "مخبز");
        Photos_Posts_Upload_Img_Activity a = PostScreensTest.upload(intent);
        // The cover column holds only a file name; the bytes live under business_upload and must
        // equal the uploaded image.
        String cover = Backend.find("businesses", "id", 1).getString("cover");
        assertArrayEquals(PostScreensTest.IMAGE, Backend.file("business_upload/" + cover));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Business_View_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("business_id", -1));
        // The reopened business screen is told it came from the uploader.
        assertEquals("Photos_Posts_Upload_Img_Activity", next.getStringExtra("src"));
    }

    /** The cover uploader, noting the thread that saves a picked picture into the cache folder. */
    public static class CoverUploader extends MultiUploaderActivity2 {
        /**
         * Volatile because it is written on whichever thread saves the picture and read on the
         * test thread.
         */
        volatile Thread savedOn;

        @Override
        public File getCacheDir() {
            // Records the calling thread before delegating, so the path returned is unchanged.
            savedOn = Thread.currentThread();
            return super.getCacheDir();
        }
    }

    @Test
    public void picturesPickedForACoverAreSavedOffTheMainThreadAndUploaded() throws Exception {
        Backend.insert("businesses", new JSONObject().put("trade_name", "مخبز الأمل").put("cover", ""));
        // The image permission is granted up front so the select button opens the picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Here business_id is passed as a string, unlike the int extra used by the other uploader
        // test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverUploader.class).putExtra("business_id", "1");
        CoverUploader a = Robolectric.buildActivity(CoverUploader.class, intent).setup().get();
        a.findViewById(R.id.select_button).performClick();
        // The picker intent is kept so its result can be delivered back to the same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.lanlador.balad.gallery/picked.jpg");
        // The content-resolver shadow serves the test image bytes for the picked Uri.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(PostScreensTest.IMAGE));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload button is enabled only after the picked picture has been saved, so this waits
        // for the background save.
        TestSupport.waitUntil("the picture", () -> a.findViewById(R.id.upload_button).isEnabled());
        assertNotNull(a.savedOn);
        // The save must not run on the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), a.savedOn);
        a.findViewById(R.id.upload_button).performClick();
        TestSupport.waitUntil("the upload", a::isFinishing);
        // The stored file name is built from the business id, so business id 1 gives
        // business_1.jpg.
        assertNotNull(Backend.file("business_upload/business_1.jpg"));
    }
}
