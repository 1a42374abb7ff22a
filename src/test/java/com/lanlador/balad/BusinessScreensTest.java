package com.lanlador.balad;

import static com.lanlador.balad.AccountScreensTest.clickAndWaitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Adding a business type and a business's cover. */
@RunWith(RobolectricTestRunner.class)
public class BusinessScreensTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @Test
    public void newBusinessTypeIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Business_Type_Add_Activity.class)
                .putExtra("Business_Type_ID", "تصليح دراجات");
        Business_Type_Add_Activity a = Robolectric.buildActivity(Business_Type_Add_Activity.class, intent).setup().get();
        assertEquals("تصليح دراجات", ((TextView) a.findViewById(R.id.et_unlisted_name)).getText().toString());
        clickAndWaitToast(a, R.id.insert_btn, "يرجى إدخال اسم التصنيف واختيار التصنيف الرئيسي");

        ((TextView) a.findViewById(R.id.autoCompleteTextView)).setText("غير مدرج"); // not a classification
        clickAndWaitToast(a, R.id.insert_btn, "يرجى إدخال اسم التصنيف واختيار التصنيف الرئيسي");
        ((TextView) a.findViewById(R.id.autoCompleteTextView)).setText("صيانة");
        ((TextView) a.findViewById(R.id.et_businesses_name)).setText("ورش");
        clickAndWaitToast(a, R.id.insert_btn, "تمت إضافة التصنيف بنجاح");
        JSONObject type = Backend.rows("business_types").get(0);
        assertEquals("تصليح دراجات", type.optString("unlisted_name"));
        assertEquals("صيانة", type.optString("businesses_classification"));
        assertEquals("ورش", type.optString("businesses_name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void businessCoverIsKeptAndTheBusinessReopens() throws Exception {
        Backend.insert("businesses", new JSONObject().put("trade_name", "مخبز الأمل").put("cover", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photos_Posts_Upload_Img_Activity.class)
                .putExtra("business_id", 1).putExtra("src", "Business_View_Activity").putExtra("Business_Type_ID", "مخبز");
        Photos_Posts_Upload_Img_Activity a = PostScreensTest.upload(intent);
        String cover = Backend.find("businesses", "id", 1).getString("cover");
        assertArrayEquals(PostScreensTest.IMAGE, Backend.file("business_upload/" + cover));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Business_View_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("business_id", -1));
        assertEquals("Photos_Posts_Upload_Img_Activity", next.getStringExtra("src"));
    }
}
