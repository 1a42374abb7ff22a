/*
 * Shows a grid of business-category buttons and lets the user pick a sub-category to open a new
 * business of that type. Tapping most buttons sends a GET for that main category's sub-category
 * names and lists them in a dialog. Picking a name starts Business_View_Activity with it. The
 * dialog's add button posts a new name and then re-fetches, which reopens the list. Two buttons
 * first POST the session user id to check the account type and fetch only if it is accepted.
 * Separately, onCreate starts a load of all classifications into buttonCategories, keyed by button
 * id, which popup menus read.
 */
package com.lanlador.balad;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*BusinessType_Pic_Activity  استدعاء الشاشة المتضمنة  تصنيفات الأنشطة*/

public class BusinessType_Pic_Activity extends AppCompatActivity {
    /**
     * Keyed by button view id; loadCategories gives every id in buttonIds a fresh list on a
     * successful reply, and setupButtons skips ids whose list is still null.
     */
    private Map<Integer, List<Business_Type>> buttonCategories = new HashMap<>();
    /**
     * Receives the name chosen in showBusinessMenu; it is assigned in onCreate after
     * setContentView, so it is non-null by the time any menu can be clicked.
     */
    private TextView txtSelected;
    /**
     * Nineteen ids, the same set that getButtonIdByClassification can return, so every id it
     * yields already has a list after the reset in loadCategories.
     */
    private int[] buttonIds = {
            R.id.btn_medicine, R.id.btn_trade, R.id.btn_Restaurant,
            R.id.btn_Clothes, R.id.btn_Furniture, R.id.btn_Repair,
            R.id.btn_vegetables_fruits, R.id.btn_sweets, R.id.btn_jewelry,
            R.id.btn_water, R.id.btn_Professions, R.id.btn_Building,
            R.id.btn_cars, R.id.btn_Teaching, R.id.btn_Official_facilities,
            R.id.btn_agriculture, R.id.btn_transport, R.id.btn_Money,
            R.id.btn_Other
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById below; without the layout set, the lookups return null
        // and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_business_type_pic);
        txtSelected = findViewById(R.id.txtSelected);

        // ربط الأزرار
        Button btnMedicine = findViewById(R.id.btn_medicine);
        Button btnTrade = findViewById(R.id.btn_trade);
        Button btnRestaurant = findViewById(R.id.btn_Restaurant);
        Button btnClothes = findViewById(R.id.btn_Clothes);
        Button btnFurniture = findViewById(R.id.btn_Furniture);
        Button btnRepair = findViewById(R.id.btn_Repair);
        Button btnVegetables_fruits = findViewById(R.id.btn_vegetables_fruits);
        Button btnSweets = findViewById(R.id.btn_sweets);

        Button btnJewelry = findViewById(R.id.btn_jewelry);
        Button btnWater = findViewById(R.id.btn_water);
        Button btnProfessions = findViewById(R.id.btn_Professions);
        Button btnBuilding = findViewById(R.id.btn_Building);
        Button btnCars = findViewById(R.id.btn_cars);
        Button btnTeaching = findViewById(R.id.btn_Teaching);

        Button btnOfficial_facilities = findViewById(R.id.btn_Official_facilities);
        Button btnAgriculture = findViewById(R.id.btn_agriculture);
        Button btnTransport = findViewById(R.id.btn_transport);
        Button btnMoney = findViewById(R.id.btn_Money);
        Button btnOther = findViewById(R.id.btn_Other);
        // عند الضغط على زر يتم جلب التصنيفات الفرعية
        btnMedicine.setOnClickListener(v -> fetchSubCategories("طبابة"));
        // As with the medicine button above, each of these seventeen listeners sends a fixed label
        // that must match the server's main-category text exactly, since it goes into the query
        // string unchanged apart from URL encoding.
        btnTrade.setOnClickListener(v -> fetchSubCategories("تسوق"));
        btnRestaurant.setOnClickListener(v -> fetchSubCategories("مطاعم وصالات"));
        btnClothes.setOnClickListener(v -> fetchSubCategories("ملابس"));
        btnFurniture.setOnClickListener(v -> fetchSubCategories("أثاث"));
        btnRepair.setOnClickListener(v -> fetchSubCategories("صيانة"));
        btnVegetables_fruits.setOnClickListener(v -> fetchSubCategories("خضار وفواكه"));
        btnSweets.setOnClickListener(v -> fetchSubCategories("حلويات"));
        btnJewelry.setOnClickListener(v -> fetchSubCategories("مجوهرات"));
        btnWater.setOnClickListener(v -> fetchSubCategories("مياه"));
        btnProfessions.setOnClickListener(v -> fetchSubCategories("حرف"));
        btnBuilding.setOnClickListener(v -> fetchSubCategories("أعمال البناء"));
        btnCars.setOnClickListener(v -> fetchSubCategories("مهن السيارات"));
        btnTeaching.setOnClickListener(v -> fetchSubCategories("التعليم"));
        btnAgriculture.setOnClickListener(v -> fetchSubCategories("زراعة"));
        btnTransport.setOnClickListener(v -> fetchSubCategories("النقل والسفر"));
        btnMoney.setOnClickListener(v -> fetchSubCategories("أموال"));
        // This button and the one below do not fetch directly: the fetch happens only inside the
        // account-type callback, and only for accepted types.
        btnOfficial_facilities.setOnClickListener(v -> {
            checkOfficialPermission();
        });

       btnOther.setOnClickListener(v -> {
            checkCommunity_OrgPermission(); // 🔥 استدعاء الدالة
        });

        // Runs after the listeners are attached; the request is asynchronous, so buttonCategories
        // stays empty until the reply is parsed.
        loadCategories();
    }
    /**
     * Expects a JSON reply shaped like {success, data:[{classification, types:[names]}]}; each
     * type name becomes a Business_Type with an empty third argument and is appended to the list
     * of the button that matches its classification.
     */
    private void loadCategories() {
        String url = "https://app-server.example/app/get_business_categories.php";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {

                    Log.d("URL_GET_CATEGORIES", (response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-boolean success field throws JSONException, which is
                        // caught below and leaves the map as it was.
                        boolean success = jsonObject.getBoolean("success");

                        if (success) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");

                            // تهيئة القوائم لكل زر
                            for (int btnId : buttonIds) {
                                // Resetting every list first means a repeated load replaces
                                // earlier results instead of appending duplicates.
                                buttonCategories.put(btnId, new ArrayList<>());
                            }

                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                String classification = obj.getString("classification");
                                JSONArray typesArray = obj.getJSONArray("types");

                                for (int j = 0; j < typesArray.length(); j++) {
                                    String typeName = typesArray.getString(j);
                                    Business_Type type = new Business_Type(classification, typeName, "");

                                    // A classification with no matching case returns 0 and its
                                    // types are dropped; e.g. an unknown classification with types
                                    // ["a","b"] adds nothing to any list.
                                    int btnId = getButtonIdByClassification(classification);
                                    if (btnId != 0) {
                                        // get cannot return null here because a nonzero id always
                                        // comes from buttonIds, each of which received a list at
                                        // the reset above.
                                        buttonCategories.get(btnId).add(type);
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A malformed entry stops parsing there; lists filled from earlier entries
                        // keep what they already received.
                        e.printStackTrace();
                    }
                },
                error -> Log.e("Volley", error.toString())
        );

        MyApplication.getInstance().addToRequestQueue(request);
   }

    /**
     * Exact string match, so any difference in spacing or letter forms from the server's text
     * falls through to 0, which no valid resource id uses.
     */
    private int getButtonIdByClassification(String classification) {
        switch (classification) {
            case "طبابة": return R.id.btn_medicine;
            case "تسوق": return R.id.btn_trade;
            case "مطاعم وصالات": return R.id.btn_Restaurant;
            case "ملابس": return R.id.btn_Clothes;
            case "أثاث": return R.id.btn_Furniture;
            case "صيانة": return R.id.btn_Repair;
            case "خضار وفواكه": return R.id.btn_vegetables_fruits;
            case "حلويات": return R.id.btn_sweets;
            case "مجوهرات": return R.id.btn_jewelry;
            case "مياه": return R.id.btn_water;
            case "حرف": return R.id.btn_Professions;
            case "أعمال البناء": return R.id.btn_Building;
            case "مهن السيارات": return R.id.btn_cars;
            case "التعليم": return R.id.btn_Teaching;
            case "مرافق عامة": return R.id.btn_Official_facilities;
            case "زراعة": return R.id.btn_agriculture;
            case "النقل والسفر": return R.id.btn_transport;
            case "أموال": return R.id.btn_Money;
            case "جمعيات أهلية": return R.id.btn_Other;
            default: return 0;
        }
    }

    /**
     * Gives each button a listener that opens its popup menu, replacing the listener set in
     * onCreate; a button whose list is still null keeps its old listener.
     */
    private void setupButtons() {
        for (int btnId : buttonIds) {
            Button btn = findViewById(btnId);
            List<Business_Type> types = buttonCategories.get(btnId);
            if (btn != null && types != null) {
                btn.setOnClickListener(v -> showBusinessMenu(v, types));
            }
        }
    }
    // 🔹 عرض القائمة المنسدلة:
    private void showBusinessMenu(View anchor, List<Business_Type> items) {
        // An empty list shows nothing and gives the user no feedback.
        if (items.isEmpty()) return;
        PopupMenu menu = new PopupMenu(this, anchor, Gravity.END);

        for (int i = 0; i < items.size(); i++) {
            Business_Type type = items.get(i);
            // Item id and order are both set to the list index, so the click handler maps back by
            // position; e.g. the third type gets id 2, and items.get(2) returns it.
            menu.getMenu().add(Menu.NONE, i, i, type.getBusinesses_name());
        }

        menu.setOnMenuItemClickListener(item -> {
            int index = item.getItemId();
            // The lambda holds the list passed in; a later loadCategories puts new lists in the
            // map rather than changing this one, so the index stays valid.
            Business_Type selectedType = items.get(index);

            // update UI
            txtSelected.setText(selectedType.getBusinesses_name());
            return true;
        });

        menu.show();
    }
    /**
     * Uri.encode percent-encodes the Arabic label as UTF-8 so it stays intact in the query. The
     * reply must hold success and an unlisted_names array of strings; when success is false, the
     * server's message is shown instead.
     */
    private void fetchSubCategories(String mainCategory) {
        String url = "https://app-server.example/app/get_business_categories.php" + "?main_category=" + Uri.encode(mainCategory);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        if (response.getBoolean("success")) {
                            JSONArray arr = response.getJSONArray("unlisted_names");
                            List<String> subCategories = new ArrayList<>();
                            for (int i = 0; i < arr.length(); i++) {
                                subCategories.add(arr.getString(i));
                            }
                            // An empty array still opens the dialog, which then offers only the
                            // add and cancel buttons, so the first name can be added.
                            showSubCategoryDialog(subCategories,mainCategory);
                        } else {
                            // A reply with success false but no message field throws here and is
                            // caught below without any toast.
                            Toast.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show()
        );

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Shows the names as a tappable list; mainCategory is kept only so the add button can post the
     * new name under the same category and re-fetch it.
     */
    private void showSubCategoryDialog(List<String> subCategories,String mainCategory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
             builder.setTitle("اختر التصنيف");
        builder.setItems(subCategories.toArray(new String[0]), (dialog, which) -> {
            // which is the index in the array built from this same list in the same order, so it
            // selects the tapped name.
            String selected = subCategories.get(which);
            Toast.makeText(this, "جارٍ الانتقال التلقائي لاضافة نشاط جديد من النوع :"+selected, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BusinessType_Pic_Activity.this, Business_View_Activity.class);
            // The same name is stored under three keys, plus a source tag, so a reader of any one
            // of these keys receives it.
            intent.putExtra("Business_Type_ID", selected);
            intent.putExtra("businessId", selected);
            intent.putExtra("BusinessID", selected);
            intent.putExtra("BusinessSRC", "activity_business_type");
            startActivity(intent);

        });

        // AlertDialog closes itself when a button is pressed, so the list is gone before the add
        // dialog opens.
        builder.setPositiveButton("➕ إضافة تصنيف", (dialog, which) -> {
            // إذا ضغط المستخدم على زر الإضافة
            showAddProfessionDialog(mainCategory);

        });

        builder.setNegativeButton("إلغاء", null);
        builder.show();
    }

    private void showAddProfessionDialog(String mainCategory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("إضافة مهنة جديدة");

        final EditText input = new EditText(this);
        input.setHint("اكتب اسم المهنة");
        builder.setView(input);

        builder.setPositiveButton("حفظ", (dialog, which) -> {
            // Trimming makes input made only of spaces count as empty, which shows the toast
            // instead of posting.
            String newProfession = input.getText().toString().trim();
            if (!newProfession.isEmpty()) {
                addNewProfession(mainCategory, newProfession);
            } else {
                Toast.makeText(this, "الرجاء إدخال اسم المهنة", Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton("إلغاء", null);
        builder.show();
    }


    /**
     * Posts the new name as form parameters. On success it shows the server's message, thanks the
     * session user by name and calls fetchSubCategories, which opens a fresh list that should
     * include the new name. The empty check repeats the dialog's check for any other caller.
     */
    private void addNewProfession(String mainCategory, String professionName) {
        // 🔹 رابط الـ API
        String url = "https://app-server.example/app/add_profession.php";

        // 🔹 تحقق من صحة الإدخال
        if (professionName.trim().isEmpty()) {
            Toast.makeText(this, "الرجاء إدخال اسم المهنة", Toast.LENGTH_SHORT).show();
            return;
        }

        // 🔹 إنشاء طلب POST باستخدام Volley
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        // الرد من السيرفر يجب أن يكون بصيغة JSON
                        JSONObject obj = new JSONObject(response);
                        // Both fields are required; if either is missing, parsing throws and the
                        // parse-error toast is shown instead of the server message.
                        boolean success = obj.getBoolean("success");
                        String message = obj.getString("message");

                        // ✅ إظهار رسالة تأكيد أو خطأ
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                        // ✅ إذا نجحت الإضافة → إعادة تحميل المهن في نفس التصنيف
                        if (success) {
                            SessionManager session = new SessionManager(this);
                            String username = session.getUsername();
                            Toast.makeText(this, "عزيزي : "+username+" شكرا لإضافة المهنة الجديدة بواسطتك : ", Toast.LENGTH_LONG).show();

                            // Re-fetching opens a new sub-category dialog rather than updating the
                            // one that was closed.
                            fetchSubCategories(mainCategory);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // في حالة مشكلة في الاتصال بالخادم
                    Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                    Log.e("Volley", error.toString());
                }
        ) {
            // ✅ إرسال البيانات إلى السيرفر
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so the user id is read
                // from the session at send time, not when the request is created.
                SessionManager session = new SessionManager(BusinessType_Pic_Activity.this);
                int userId = session.getUserId();
                session.getUsername();
                Log.d("SessionManager", "user_id=" + userId);

                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(userId));
                // These keys must match the names the server reads; the value is the main-category
                // label passed in.
                params.put("businesses_classification", mainCategory); // التصنيف الأساسي (مثل "صيانة")
                params.put("unlisted_name", professionName);           // اسم المهنة الجديدة
                return params;
            }
        };

        // 🔹 تنفيذ الطلب
        MyApplication.getInstance().addToRequestQueue(request);
    }

    // دالة تتحقق من أن المستخدم مسموح له بإضافة أنشطة رسمية
    private void checkOfficialPermission() {
        // Reads the user id now and sends it as the only POST field. The reply must contain
        // success and account_type; only the strings "3" or "7" go on to fetch the
        // official-facilities sub-categories, and any other value shows a refusal toast.
        String url = "https://app-server.example/app/check_account_type.php"; // رابط الـ API

        SessionManager session = new SessionManager(this);
        int userId = session.getUserId();

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // When success is false, nothing is shown and the tap appears to do
                        // nothing.
                        if (obj.getBoolean("success")) {
                            String accountType = obj.getString("account_type");

                            if (accountType.equals("3") ||
                                    accountType.equals("7")) {
                                // مسموح بمتابعة عملية إضافة نشاط
                                fetchSubCategories("مرافق عامة"); // استدعاء العملية الأصلية
                            } else {
                                // غير مسموح
                                Toast.makeText(this, "غير مسموح لك بإضافة مرافق رسمية", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "خطأ في الاتصال", Toast.LENGTH_SHORT).show()
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(userId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Same flow and endpoint as checkOfficialPermission, but it accepts the account-type strings
     * "5" or "7" and fetches the other label; success false is silent here as well.
     */
    private void checkCommunity_OrgPermission() {
        String url = "https://app-server.example/app/check_account_type.php"; // رابط الـ API

        SessionManager session = new SessionManager(this);
        int userId = session.getUserId();

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            String accountType = obj.getString("account_type");

                            // The comparison is on strings, so the exact text returned for
                            // account_type must be "5" or "7".
                            if (accountType.equals("5") ||
                                    accountType.equals("7")) {
                                // مسموح بمتابعة عملية إضافة نشاط
                                fetchSubCategories("جمعيات أهلية"); // استدعاء العملية الأصلية
                            } else {
                                // غير مسموح
                                Toast.makeText(this, "غير مسموح لك بإضافة جمعيات أهلية", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "خطأ في الاتصال", Toast.LENGTH_SHORT).show()
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(userId));
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }



}
