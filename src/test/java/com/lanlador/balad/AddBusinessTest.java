/*
 * Exercises adding businesses and business types. The tests cover the category grid of
 * BusinessType_Pic_Activity, with its sub-category dialogs and account-type refusals, and the
 * Business_View_Activity add form, with name suggestions, location, payment, radius and
 * validation. They also cover the admin's Business_Type_Activity search, which opens a known type
 * or adds a new one. BusinessFixtures seeds the backend (login, category, business) and opens
 * screens, and started reads back the intent a screen launched. TestSupport.waitUntil polls until
 * the asynchronous requests have answered.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.type;
import static com.lanlador.balad.BusinessFixtures.business;
import static com.lanlador.balad.BusinessFixtures.category;
import static com.lanlador.balad.BusinessFixtures.login;
import static com.lanlador.balad.BusinessFixtures.open;
import static com.lanlador.balad.BusinessFixtures.press;
import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.BusinessFixtures.started;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddBusinessTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    /**
     * Advances the main looper by 200 ms so that posted or delayed UI work, such as reactions to
     * spinner and radio changes, is done before the next step.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The category screen's sub-category dialog, once the server's names are in it. */
    private static AlertDialog subCategories(BusinessType_Pic_Activity screen, int button, String... names) {
        // Clearing the recorded dialogs makes the wait below see the dialog this click creates,
        // not one left from an earlier step.
        ShadowAlertDialog.reset();
        screen.findViewById(button).performClick();
        waitUntil("the sub-categories", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("اختر التصنيف", shadowOf(dialog).getTitle().toString());
        // The items must match the names exactly and in order, so the dialog lists what the
        // backend holds for that category.
        assertArrayEquals(names, shadowOf(dialog).getItems());
        return dialog;
    }

    /**
     * Opens the add form directly with the same two extras the category screen sends: the type
     * name and the source tag.
     */
    private static Business_View_Activity addForm(String type) {
        Intent intent = new Intent(BusinessFixtures.app(), Business_View_Activity.class);
        intent.putExtra("Business_Type_ID", type);
        intent.putExtra("BusinessSRC", "activity_business_type");
        return open(Business_View_Activity.class, intent);
    }

    @Test
    public void aBusinessIsAddedFromItsCategoryAndListedInMyBusinesses() throws Exception {
        login(7);
        category("مطاعم وصالات", "مطعم");
        business("مطعم الشام", "مطعم", "0911111111", 1);
        Intent intent = BusinessFixtures.fromPostsMenu(R.id.nav_Add_Friend_Business);
        BusinessType_Pic_Activity types = open(BusinessType_Pic_Activity.class, intent);
        // The categories load asynchronously; waiting until this private map is filled keeps the
        // button click below from racing that load.
        java.lang.reflect.Field byButton = BusinessType_Pic_Activity.class.getDeclaredField("buttonCategories");
        byButton.setAccessible(true); // the categories' own answer fills it: nothing else shows it
        waitUntil("the categories", () -> {
            try {
                return !((java.util.Map<?, ?>) byButton.get(types)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // Choosing the only item starts the add form with that sub-category's name as
        // Business_Type_ID.
        shadowOf(subCategories(types, R.id.btn_Restaurant, "مطعم")).clickOnItem(0);
        Intent add = started(types);
        assertEquals("مطعم", add.getStringExtra("Business_Type_ID"));
        Business_View_Activity form = open(Business_View_Activity.class, add);
        assertEquals("إضافة النشاط التجاري", form.getSupportActionBar().getTitle().toString());

        // Counts Volley request queues before typing; after two edits of the name the count may
        // grow by at most one, so searches do not each create a queue.
        long queues = TestSupport.volleyQueues();
        type(form, R.id.et_business_trade_name, "مطعم الش");
        RecyclerView suggestions = form.findViewById(R.id.recyclerSuggestions);
        // Typing a prefix of the seeded business name shows exactly one suggestion, and clicking
        // it puts the full name in the field.
        waitUntil("the suggestions", () -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.getAdapter().getItemCount() == 1);
        row(suggestions, 0).performClick();
        assertEquals("مطعم الشام", ((TextView) form.findViewById(R.id.et_business_trade_name)).getText().toString());
        // The name is then replaced, so the stored business is a new one and not the suggested
        // one.
        type(form, R.id.et_business_trade_name, "مطعم الياسمين");
        assertTrue("a request queue per search", TestSupport.volleyQueues() <= queues + 1);

        // locate hands the form a position; the send-location button copies its latitude into the
        // text view, awaited as the string 33.3601.
        BusinessFixtures.locate(form, 33.3601, 36.2402);
        form.findViewById(R.id.btn_business_send_location).performClick();
        waitUntil("the location", () -> ((TextView) form.findViewById(R.id.tv_business_latitude)).getText().toString().equals("33.3601"));
        ((CheckBox) form.findViewById(R.id.ch_cash)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.ch_Bank_transfer)).setChecked(true);
        // With both payment boxes ticked, the stored payment later holds both labels joined by a
        // comma and a space, cash first.
        form.findViewById(R.id.btn_insert).performClick();
        ((Spinner) form.findViewById(R.id.spinner_delivery_radius)).setSelection(2);
        ((RadioButton) form.findViewById(R.id.rb_business_delivery_available_no)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_business_accepts_appointments_yes)).setChecked(true);
        type(form, R.id.et_business_mob, "0912345678");
        type(form, R.id.et_business_thursday_hours, "9-17");
        // Lets the spinner and radio changes reach the form before sending; radius position 2 is
        // stored as the label ending in 4 km.
        settle();
        form.findViewById(R.id.btn_business_send).performClick();
        // A successful send leads to MyBusiness_Activity, whose intent is opened afterwards to
        // list the new business.
        Intent mineIntent = started(form, MyBusiness_Activity.class);

        JSONObject stored = Backend.find("businesses", "trade_name", "مطعم الياسمين");
        assertEquals("مطعم", stored.getString("business_type_ID"));
        assertEquals("الدفع عند الاستلام, تحويل بنكي", stored.getString("payment"));
        assertEquals("البلدة والأحياء المجاورة(4 km)", stored.getString("delivery_radius"));
        assertEquals("9-17", stored.getString("thursday"));
        // Radios are stored as integers: the delivery 'no' radio gives 0 and the appointments
        // 'yes' radio gives 1.
        assertEquals(0, stored.getInt("delivery_available"));
        assertEquals(1, stored.getInt("accepts_appointments"));
        assertEquals(33.3601, stored.getDouble("latitude"), 1e-9);
        // client_id is the id that login(7) put in the session.
        assertEquals(7, stored.getInt("client_id"));
        MyBusiness_Activity mine = open(MyBusiness_Activity.class, mineIntent);
        RecyclerView list = mine.findViewById(R.id.recyclerView_client);
        waitUntil("my new business", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("مطعم الياسمين", ((TextView) row(list, 0).findViewById(R.id.custom_business_trade_name)).getText().toString());
    }

    @Test
    public void theFormRefusesWhatItChecksAndSavesFromItsMenuWithoutALocation() throws Exception {
        login(7);
        Business_View_Activity form = addForm("مطعم");
        // Checks run in order: an empty trade name is reported first, then a mobile that is not
        // ten digits starting with zero; each refusal is only a toast.
        form.findViewById(R.id.btn_business_send).performClick();
        assertEquals("الرجاء إدخال الاسم التجاري", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_business_trade_name, "مطعم الياسمين");
        type(form, R.id.et_business_mob, "12345");
        form.findViewById(R.id.btn_business_send).performClick();
        assertEquals("رقم الجوال يجب أن يبدأ بصفر ويتكون من 10 أرقام", ShadowToast.getTextOfLatestToast());
        // Settling first ensures no late request went through before the table is checked to be
        // empty.
        settle();
        assertTrue(Backend.rows("businesses").isEmpty());

        type(form, R.id.et_business_mob, "0912345678");
        // Saving from the menu needs no location: the row is inserted with latitude null or 0, and
        // the outside-area toast is not shown for a missing position.
        shadowOf(form).clickMenuItem(R.id.save);
        waitUntil("the insert", () -> !Backend.rows("businesses").isEmpty());
        assertFalse(ShadowToast.showedToast("تم تسجيل الموقع من خارج منطقة الكسوة ، سوف نتابع التسجيل والتحقق"));
        assertTrue(Backend.rows("businesses").get(0).isNull("latitude") || Backend.rows("businesses").get(0).getDouble("latitude") == 0);
    }

    @Test
    public void theNotificationPromptsAnswerIsNotTakenForTheLocations() {
        login(7);
        Business_View_Activity form = addForm("مطعم");
        // Opening the form first requests the notification permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Denying that request must not be taken for a denied location permission, so the location
        // toast stays unshown.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowToast.showedToast("يجب منح إذن الموقع."));
    }

    @Test
    public void onlyALocationFarFromKiswahIsToldOf() throws Exception {
        login(7);
        String outside = "تم تسجيل الموقع من خارج منطقة الكسوة ، سوف نتابع التسجيل والتحقق";
        // Two passes: latitude 33.3601 gives no outside-area toast and 36.2021 does, so for these
        // cases the toast appears exactly when the latitude exceeds 34.
        for (double[] place : new double[][]{{33.3601, 36.2402}, {36.2021, 37.1343}}) {
            // Reset so each pass only sees its own toasts.
            ShadowToast.reset();
            Business_View_Activity form = addForm("مطعم");
            type(form, R.id.et_business_trade_name, "مطعم " + place[0]);
            type(form, R.id.et_business_mob, "0912345678");
            BusinessFixtures.locate(form, place[0], place[1]);
            form.findViewById(R.id.btn_business_send_location).performClick();
            waitUntil("the location", () -> !((TextView) form.findViewById(R.id.tv_business_latitude)).getText().toString().isEmpty());
            shadowOf(form).clickMenuItem(R.id.save);
            assertEquals(place[0] > 34, ShadowToast.showedToast(outside));
        }
        // The warning does not stop the save: both businesses end up inserted.
        waitUntil("both inserts", () -> Backend.rows("businesses").size() == 2);
    }

    @Test
    public void aProfessionIsAddedToItsCategory() {
        login(7);
        // Professions differ from the other categories: the dialog's positive button opens an add
        // dialog whose view is a single EditText.
        category("حرف", "نجار");
        BusinessType_Pic_Activity types = Robolectric.buildActivity(BusinessType_Pic_Activity.class).setup().get();
        AlertDialog dialog = subCategories(types, R.id.btn_Professions, "نجار");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("إضافة مهنة جديدة", shadowOf(add).getTitle().toString());
        ((EditText) shadowOf(add).getView()).setText("حداد");
        // Reset before confirming so the wait catches the category dialog shown again, with the
        // new name listed after the existing one.
        ShadowAlertDialog.reset();
        press(add, AlertDialog.BUTTON_POSITIVE);
        waitUntil("the category again", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertArrayEquals(new CharSequence[]{"نجار", "حداد"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        assertTrue(ShadowToast.showedToast("تمت إضافة المهنة"));
        // The new type is stored under unlisted_name, together with the id of the logged-in user
        // who added it.
        assertEquals(7, Backend.find("business_types", "unlisted_name", "حداد").optInt("user_id"));
    }

    @Test
    public void officialFacilitiesAndCommunityOrganisationsAskForTheirAccountTypes() {
        login(7);
        // Only this row's account_type changes between the two halves, and the same screen then
        // answers differently, so the check follows the stored value on each click.
        JSONObject client = Backend.insert("clients", Backend.put(Backend.put(new JSONObject(), "id", 7), "account_type", "3"));
        category("مرافق عامة", "بلدية");
        category("جمعيات أهلية", "جمعية خيرية");
        BusinessType_Pic_Activity types = Robolectric.buildActivity(BusinessType_Pic_Activity.class).setup().get();

        // Account type 3 may open official facilities but is refused community organisations: a
        // toast and no dialog.
        subCategories(types, R.id.btn_Official_facilities, "بلدية");
        ShadowAlertDialog.reset();
        types.findViewById(R.id.btn_Other).performClick();
        waitUntil("the refusal", () -> ShadowToast.showedToast("غير مسموح لك بإضافة جمعيات أهلية"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With account type 5 the permissions swap: organisations open and official facilities are
        // refused.
        Backend.put(client, "account_type", "5");
        subCategories(types, R.id.btn_Other, "جمعية خيرية");
        ShadowAlertDialog.reset();
        types.findViewById(R.id.btn_Official_facilities).performClick();
        waitUntil("the refusal", () -> ShadowToast.showedToast("غير مسموح لك بإضافة مرافق رسمية"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theAdminsTypeSearchOpensAKnownTypeOrAddsANewOne() {
        category("مطاعم وصالات", "مطعم");
        category("مرافق عامة", "مرافق رسمية");
        Business_Type_Activity search = Robolectric.buildActivity(Business_Type_Activity.class).setup().get();
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        // The adapter holds every known type name, two here.
        waitUntil("the names", () -> field.getAdapter() != null && field.getAdapter().getCount() == 2);

        // Typing the restricted official-facilities name is rejected at once with a toast, and the
        // field is cleared.
        field.setText("مرافق رسمية");
        assertEquals("هذا الخيار غير متاح من هذه القائمة", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        // An unknown name makes add_btn start Business_Type_Add_Activity with the typed text.
        field.setText("حلاق");
        search.findViewById(R.id.add_btn).performClick();
        Intent add = started(search);
        assertEquals(Business_Type_Add_Activity.class.getName(), add.getComponent().getClassName());
        assertEquals("حلاق", add.getStringExtra("Business_Type_ID"));

        Business_Type_Activity again = Robolectric.buildActivity(Business_Type_Activity.class).setup().get();
        AutoCompleteTextView field2 = again.findViewById(R.id.autoCompleteTextView);
        waitUntil("the names", () -> field2.getAdapter() != null && field2.getAdapter().getCount() == 2);
        // A fresh screen is used because the first one has already started an activity; the prefix
        // opens the dropdown, and completing with its first entry opens the known type's form
        // instead of adding one.
        field2.setText("مط");
        waitUntil("the list", field2::isPopupShowing);
        field2.setListSelection(0);
        field2.performCompletion();
        Intent open = started(again);
        assertEquals(Business_View_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("مطعم", open.getStringExtra("Business_Type_ID"));
    }

    @Test
    public void aNewTypeMayBeginWithAKnownOne() {
        category("مطاعم وصالات", "مطعم");
        Business_Type_Activity search = Robolectric.buildActivity(Business_Type_Activity.class).setup().get();
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        waitUntil("the names", () -> field.getAdapter() != null && field.getAdapter().getCount() == 1);
        // An exact match followed by more text must not start anything by itself; add_btn then
        // sends the whole extended text as a new type.
        field.setText("مطعم");
        field.append(" شعبي");
        assertNull(shadowOf(search).peekNextStartedActivity());
        search.findViewById(R.id.add_btn).performClick();
        Intent add = started(search);
        assertEquals(Business_Type_Add_Activity.class.getName(), add.getComponent().getClassName());
        assertEquals("مطعم شعبي", add.getStringExtra("Business_Type_ID"));
    }
}
