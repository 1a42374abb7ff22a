package com.lanlador.balad;

import static com.lanlador.balad.AccountScreensTest.clickAndWaitToast;
import static com.lanlador.balad.AccountScreensTest.firstRow;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Adding a business type, the owner codes of unowned businesses and a business's cover. */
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
    public void unownedBusinessesAreListedWithTheirOwnerCodes() throws Exception {
        Backend.insert("clients", new JSONObject().put("username", "owner").put("mob", "0944444444"));
        Backend.insert("businesses", new JSONObject().put("trade_name", "مخبز الأمل").put("client_id", 1)
                .put("is_owned", 0).put("owner_code", 73915));
        Backend.insert("businesses", new JSONObject().put("trade_name", "صيدلية").put("client_id", 1)
                .put("is_owned", 1).put("owner_code", 11111));
        GetBusinessCodeActivity a = Robolectric.buildActivity(GetBusinessCodeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_business_codes);
        waitUntil("the list", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = firstRow(list);
        assertEquals("مخبز الأمل", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("73915", ((TextView) row.findViewById(R.id.tvOwnedCode)).getText().toString());
        assertEquals("0944444444", ((TextView) row.findViewById(R.id.tvMob)).getText().toString());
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
