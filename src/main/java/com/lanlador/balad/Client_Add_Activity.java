/*
 * Shows a client profile form that either registers a new client or edits an existing one, and
 * onCreate picks the mode from the launching intent's mode and userID extras. Both paths read the
 * form, check the mobile and e-mail with validateMobile and validateEmail, and POST form
 * parameters to a server script through Volley; the reply is handled on the main thread in the
 * response lambda. In edit mode getClientInfo first fills the form from the server, and the send
 * button or the edit menu item then calls update_client. In add mode they call insert_client,
 * which on success stores the account in SessionManager, posts a notification and opens the login
 * screen. The fields gender_type, int_account_type, isEditMode and user_ID are written by
 * onCreate, the radio listeners and getClientInfo, and read when a request is built.
 */
package com.lanlador.balad;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form views, the values picked in the radio groups and the mode flags; every network
 * callback writes its results back into these views and fields.
 */
public class Client_Add_Activity extends AppCompatActivity {
    private EditText interests;
    Button btn_interests,btn_send;
    int int_publishing;
    String imageUrl;
    private EditText txtF_Name, txtM_name, txtL_name, txt_username, txt_password, txt_mob, txt_mob2, txt_tel, txt_email, txt_address,
            txt_university_major, txt_profession, txt_additional_description,
            txt_birth_date, pic_path, txt_Joining_date, txt_Educational_level;
    String profile_Url;
    /**
     * Sent by update_client as account_type. The radio listener stores 0 or 1, while getClientInfo
     * may store any integer the server returns.
     */
    int int_account_type;
    /**
     * Set only in onCreate, when the intent asks for edit mode and carries a real id. It decides
     * whether the send button and the edit menu item call update_client or insert_client.
     */
    private boolean isEditMode = false;
    private List<Client_B> clientList;
    /**
     * saved_userName comes from SessionManager and forms the profile image file name loaded in
     * onCreate and onResume. username_get is the intent's username extra, which is passed on to
     * the upload screen.
     */
    String username_get,saved_userName;
    MaterialAutoCompleteTextView educationalLevel;
    /**
     * gender_type is sent as client_gender: 1 after the male radio is picked and 0 after the
     * female one. It starts at 1 in onCreate and is overwritten when getClientInfo checks a radio
     * button.
     */
    int gender_type;GridLayout grid_checkboxes;
    SharedPreferences prefs;
    /**
     * A value of -1 means no client id came with the intent, and edit mode is entered only when
     * the extra differs from -1. This is the id that update_client and deleteClient send.
     */
    int user_ID=-1;
    ImageView profile_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add);
        // The session's stored username, not the intent's username extra, names the profile image
        // loaded below and in onResume.
        SessionManager sessionManager = new SessionManager(this);

        // الحصول على اسم المستخدم المحفوظ
        saved_userName = sessionManager.getUsername();
        clientList = new ArrayList<>();
        // تحقق من إذن الإشعارات (لأجهزة أندرويد 13 وأعلى)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only Android 13 and later need the runtime POST_NOTIFICATIONS grant. Without it,
            // areNotificationsEnabled in sendAdminNotification reports false and the new-client
            // notification is only logged. The request is asynchronous, so onCreate goes on
            // without waiting for the user's answer.
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
        // Initialize the Toolbar from the XML layout
        Toolbar toolbar = findViewById(R.id.add_toolbar);
        setSupportActionBar(toolbar);

        // Every view is looked up once here; the listeners, request builders and response
        // callbacks below reach the views through these fields.
        profile_img = findViewById(R.id.profile_img);
        txtF_Name = findViewById(R.id.custom_client_f_name);
        grid_checkboxes = findViewById(R.id.grid_checkboxes);
        txtM_name = findViewById(R.id.custom_client_m_name);
        txtL_name = findViewById(R.id.custom_client_l_name);
        txt_additional_description=findViewById(R.id.custom_client_additional_description);
        educationalLevel=findViewById(R.id.custom_client_educational_level);
        TextView tv_interests=findViewById(R.id.tv_interests);
        txt_mob = findViewById(R.id.custom_client_mob);
        txt_mob2=findViewById(R.id.custom_client_mob2);
        txt_tel=findViewById(R.id.custom_client_tel);
        txt_email=findViewById(R.id.custom_client_email);
        txt_address=findViewById(R.id.custom_client_address);
        txt_university_major=findViewById(R.id.custom_client_university_major);
        txt_profession=findViewById(R.id.custom_client_profession);
        txt_birth_date=findViewById(R.id.custom_client_birth_date);
        pic_path=findViewById(R.id.custom_client_pic_path);
        txt_Joining_date=findViewById(R.id.custom_client_Joining_date);
        txt_password=findViewById(R.id.custom_client_password);
        btn_interests=findViewById(R.id.btn_interests);
        btn_send=findViewById(R.id.btn_send);

        txt_username=findViewById(R.id.custom_client_username);

        // The image name is built from saved_userName by string concatenation, so if the session
        // returns null the name contains the text null.
        String imageUrl = "http://server.example/balad/profile_upload/client_" + saved_userName + ".jpg";
        Log.d("onView_image", imageUrl);

        // Picasso loads asynchronously. onResume runs right after onCreate and starts the same
        // load again with a different placeholder, so the later request for this ImageView takes
        // over from this one.
        Picasso.get()
                .load(imageUrl + "?t=" + System.currentTimeMillis())  // timestamp avoids a cached image
                .placeholder(R.drawable.check)
                .error(R.drawable.check)
                .transform(new CropCircleTransformation())
                .into(profile_img);
        Intent intent = getIntent();
        username_get=intent.getStringExtra("username");
        profile_Url = intent.getStringExtra("profile_Url");
        // A missing userID extra yields -1, which keeps the screen in add mode even when mode says
        // edit.
        user_ID=intent.getIntExtra("userID", -1);
        Log.d("user_ID","" + user_ID);
        Log.d("USERNAME_DEBUG1", "User ID sent to server: " + user_ID);
        String mode = intent.getStringExtra("mode");
        interests = findViewById(R.id.custom_client_interests);
        // Calling equals on the literal means a null mode extra simply selects add mode, and
        // user_ID must also differ from -1 for the edit branch to run.
        if ("edit".equals(mode)&&user_ID!=-1) {
            // Change UI for editing
            toolbar.setTitle("  تعديل الملف الشخصي");
            // Username and mobile are locked and the password field is hidden in edit mode.
            // update_client sends neither username nor password, but it still validates the mobile
            // read from the locked field.
            txt_username.setEnabled(false);
            isEditMode = true;
            btn_send=findViewById(R.id.btn_send);
            txt_password.setVisibility(View.GONE); // إخفاء
            btn_send.setText("تعديل");
            profile_img.setVisibility(View.VISIBLE);
            txt_mob.setEnabled(false);
            Drawable icon = ContextCompat.getDrawable(this, R.drawable.password);
            txt_mob.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            txt_mob.setCompoundDrawablePadding(22); // مسافة بين النص والأيقونة
            Log.d("user_ID", String.valueOf(user_ID));
            // The request is asynchronous, so the form stays empty until the response fills it. A
            // send pressed before then would validate the empty fields.
            getClientInfo(user_ID);  // Fetch client information for editing
        }else {
            // The profile image is GONE in add mode, so the click handler that opens the upload
            // screen can only be reached in edit mode.
            profile_img.setVisibility(View.GONE);
            // New mode: set title to "إضافة  طلب"
            toolbar.setTitle("إضافة  طلب");
        }

        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image upload screen with the intent's username and a src tag, then
                // finish() closes this form, so values typed here are not kept by this instance.
                Intent intent = new Intent(Client_Add_Activity.this, Photos_Posts_Upload_Img_Activity.class);
                intent.putExtra("username", username_get);
                intent.putExtra("src", "Add_Client_Activity");
                startActivity(intent);
                finish();
            }
        });


        RadioGroup genderGroup = findViewById(R.id.RadioGroup);
        // Starts at 1 because the listener fires only when the checked button changes; a form sent
        // without touching the group sends gender 1.
        gender_type=1;
        genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButton_male) {
                gender_type = 1; // Store "male" as 1
            } else if (checkedId == R.id.radioButton_female) {
                gender_type = 0; // Store "female" as 0
            }
        });

        RadioGroup rg_type_account = findViewById(R.id.rg_type_account);
        // Starts at 0 for the same reason. Only update_client reads this value, because
        // insert_client sends account_type 0 whatever the group shows.
        int_account_type=0;

// Set up listener for RadioGroup
        rg_type_account.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButton_Free) {
                int_account_type = 0;  // Store as 0 when "مجاني" (Free) is selected
                Log.d("ACCOUNT_TYPE", "Free account selected (0)");
            } else if (checkedId == R.id.radioButton_full) {
                int_account_type = 1;  // Store as 1 when "كامل" (Full) is selected
                Log.d("ACCOUNT_TYPE", "Full account selected (0)");
            }
        });


        // Each text field below gets the same pair of actions: its hint is cleared while it has
        // focus, and its label text is set back as the hint when focus leaves. The label given
        // here replaces whatever hint the view had once focus first moves away.
        txtF_Name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtF_Name.setHint("");
                } else {
                    txtF_Name.setHint("الاسم الاول");
                }
            }
        });

        txtM_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtM_name.setHint("");
                } else {
                    txtM_name.setHint("اسم الاب");
                }
            }
        });

        txtL_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtL_name.setHint("");
                } else {
                    txtL_name.setHint("الكنية");
                }
            }
        });


        txt_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_username.setHint("");
                } else {
                    txt_username.setHint("اسم المستخدم");
                }
            }
        });
        txt_mob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_mob.setHint("");
                } else {
                    txt_mob.setHint("الجوال");
                }
            }
        });
        // The second mobile field restores the same label as the first mobile field.
        txt_mob2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_mob2.setHint("");
                } else {
                    txt_mob2.setHint("الجوال");
                }
            }
        });
        txt_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_tel.setHint("");
                } else {
                    txt_tel.setHint("الهاتف");
                }
            }
        });
        txt_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_email.setHint("");
                } else {
                    txt_email.setHint("البريد الالكتروني");
                }
            }
        });
        txt_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_address.setHint("");
                } else {
                    txt_address.setHint("العنوان");
                }
            }
        });
        txt_university_major.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_university_major.setHint("");
                } else {
                    txt_university_major.setHint("التعليم العالي");
                }
            }
        });
        txt_profession.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_profession.setHint("");
                } else {
                    txt_profession.setHint("العمل الحالي");
                }
            }
        });

        interests.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    interests.setHint("");
                } else {
                    interests.setHint("الاهتمامات");
                }
            }
        });
        pic_path.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pic_path.setHint("");
                } else {
                    pic_path.setHint("الصورة");
                }
            }
        });
        txt_Joining_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txt_Joining_date.setHint("");
                } else {
                    txt_Joining_date.setHint("تاريخ الانضمام");
                }
            }
        });

        // hasWindowFocus tests the activity window, not this field. So while the window is
        // focused, every touch event passed to the listener, including moves and the final up,
        // clears the hint and opens the dropdown again.
        educationalLevel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hasWindowFocus()) {
                    // If the window has focus, show the dropdown and clear the hint
                    educationalLevel.setHint("");
                    educationalLevel.showDropDown();
                } else {
                    // Otherwise restore the hint
                    educationalLevel.setHint("المستوى التعليمي");
                }
                return false;  // Returning false allows further event processing (clicking behavior)
            }
        });

        // The dialog opens on today's date. DatePickerDialog gives a zero-based month, so one is
        // added, and no part is zero-padded: for month index 2 and day 5 the text ends in -3-5.
        // This text is sent unchanged as birth_date.
        txt_birth_date.setOnClickListener(v -> {
            // احصل على التاريخ الحالي
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH);
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

            // إنشاء الـ DatePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, selectedYear, selectedMonth, selectedDay) -> {
                // تحويل التاريخ إلى نص
                String selectedDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

                // عرض التاريخ في حقل تاريخ الميلاد
                txt_birth_date.setText(selectedDate);
            }, year, month, day); // يفتح تقويم يبدأ من التاريخ الحالي

            // إظهار الـ DatePickerDialog
            datePickerDialog.show();
        });

        // Defining the educational level options
        String[] levels = {"ابتدائي", "إعدادي", "ثانوي", "جامعي", "ماجستير", "دكتوراه"};

        // Creating an array adapter to hold the options
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, levels);

        // Set the adapter to the MaterialAutoCompleteTextView
        educationalLevel.setAdapter(adapter);

        // The nine checkboxes are looked up once here and captured by the button's listener; the
        // order of the checks below sets the order of the labels in the interests text.
        CheckBox checkPoliticalNews = findViewById(R.id.check_Political_News);
        CheckBox checkMoneyBusiness = findViewById(R.id.check_Money_business);
        CheckBox checkLocalNews = findViewById(R.id.check_Local_news);
        CheckBox checkCommunityService = findViewById(R.id.check_community_service);
        CheckBox checkBuySell = findViewById(R.id.check_Buy_sell);
        CheckBox checkLocalPublicAffairs = findViewById(R.id.check_Local_Public_Affairs);
        CheckBox checkHealthBeauty = findViewById(R.id.check_Health_Beauty);
        CheckBox checkSports = findViewById(R.id.check_Sports);
        CheckBox checkFollowUps = findViewById(R.id.check_Follow_ups);
        btn_interests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local builder is also named interests and hides the EditText field of that
                // name inside the listener, which is why the field is fetched again with
                // findViewById below.
                StringBuilder interests = new StringBuilder();

                if (checkPoliticalNews.isChecked()) {
                    interests.append("أخبار سياسية, ");
                }
                if (checkMoneyBusiness.isChecked()) {
                    interests.append("مال وأعمال, ");
                }
                if (checkLocalNews.isChecked()) {
                    interests.append("أخبار محلية, ");
                }
                if (checkCommunityService.isChecked()) {
                    interests.append("خدمات مجتمعية, ");
                }
                if (checkBuySell.isChecked()) {
                    interests.append("بيع وشراء, ");
                }
                if (checkLocalPublicAffairs.isChecked()) {
                    interests.append("شؤون عامة محلية, ");
                }
                if (checkHealthBeauty.isChecked()) {
                    interests.append("الصحة والجمال, ");
                }
                if (checkSports.isChecked()) {
                    interests.append("الرياضة, ");
                }
                if (checkFollowUps.isChecked()) {
                    interests.append("متابعات, ");
                }

                // Remove the trailing comma and space, if there are any checked items
                if (interests.length() > 0) {
                    // Every label is appended with a trailing comma and space, so two characters
                    // are cut. With the political news and sports boxes checked, the text becomes
                    // those two labels joined by one comma and space. With nothing checked the
                    // builder stays empty, and setText clears the field, because pressing the
                    // button always overwrites what the field held.
                    interests.setLength(interests.length() - 2);
                }

                // Set the interests to the EditText
                EditText interestsEditText = findViewById(R.id.custom_client_interests);
                interestsEditText.setText(interests.toString());
            }
        });

        // Tapping the interests field shows a hint toast and reveals the checkbox grid and its
        // title; the text itself is then produced by btn_interests.
        interests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Client_Add_Activity.this, "التعبئة من الخيارات", Toast.LENGTH_SHORT).show();
                grid_checkboxes.setVisibility(View.VISIBLE);
                tv_interests.setVisibility(View.VISIBLE);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditMode is fixed in onCreate, so one screen instance always calls the same
                // save method; the edit menu item repeats this branch.
                if (isEditMode) {
                    Log.d("update_client_NAME", "" + user_ID);
                    update_client(user_ID); // Pass the client ID
                } else {
                    // Creating a new client
                    Log.d("getItemId", "getItemId");
                    insert_client();
                }
            }

        });
    }
    /**
     * The inflated menu supplies the edit and delete items that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        getMenuInflater().inflate(R.menu.client_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item saves exactly like the send button. The delete item is not limited to edit
        // mode: in add mode user_ID is still -1, and that is the id deleteClient sends after
        // confirmation.
        if (item.getItemId() == R.id.edit) {

            if (isEditMode) {
                Log.d("update_client_NAME_isEditMode", ""+user_ID);

                update_client(user_ID); // Pass the client ID
            } else {
                // Creating a new client
                Log.d("getItemId", "getItemId");
                insert_client();
            }
        } else if (item.getItemId() == R.id.delete) {
            // Handle delete action
            deleteClient(user_ID);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts a JSON body of fixed literal values, not the form's contents, to the insert script as
     * a JsonObjectRequest. The reply must carry success and message, otherwise the exception toast
     * is shown, and insert_id is shown as -1 when it is absent.
     */
    private void registerClient() {
        String url = "http://server.example/balad/insertNewClient_B.php";

        // بيانات الإرسال
        JSONObject postData = new JSONObject();
        try {
            postData.put("f_name", "Sami");
            postData.put("m_name", "Sami");
            postData.put("l_name", "Sami");
            postData.put("username", "sami123");
            postData.put("password", "123456");
            postData.put("email", "sami@example.com");
            postData.put("mob", "0900000000");
            postData.put("address", "Damascus - Syria");
            postData.put("account_type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, postData,
                response -> {
                    try {
                        boolean success = response.getBoolean("success");
                        String message = response.getString("message");

                        if (success) {
                            int insertId = response.optInt("insert_id", -1);
                            Toast.makeText(this,
                                    "تم التسجيل بنجاح ID=" + insertId,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this,
                                    "خطأ: " + message,
                                    Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this,
                                "استثناء: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this,
                            "فشل الاتصال بالخادم",
                            Toast.LENGTH_LONG).show();
                });

        Volley.newRequestQueue(this).add(request);
    }


    // لإضافة عميل جديد
    private void insert_client() {
        // All values are read and trimmed before validation and then captured by the lambdas and
        // getParams below, so the request sends what the form held when the button was pressed,
        // not later edits.
        String str_f_name = txtF_Name.getText().toString().trim();
        String str_m_name = txtM_name.getText().toString().trim();
        String str_l_name = txtL_name.getText().toString().trim();
        // mother_name is sent as this fixed text, because the form has no field for it.
        String str_mother_name = "mother_name";
        String str_additional_description = txt_additional_description.getText().toString().trim();
        String str_gender = String.valueOf(gender_type);
        // account_type is sent as 0 here, and the same value is stored in the session, whatever
        // the account radio group shows.
        String str_account_type="0";
        String str_birth_date= txt_birth_date.getText().toString().trim();
        String str_mob= txt_mob.getText().toString().trim();
        String str_mob2=txt_mob2.getText().toString().trim();
        String str_tel=txt_tel.getText().toString().trim();
        String str_email=txt_email.getText().toString().trim();
        String str_address=txt_address.getText().toString().trim();
        String str_Educational_level=educationalLevel.getText().toString().trim();
        String str_university_major=txt_university_major.getText().toString().trim();
        String str_profession=txt_profession.getText().toString().trim();
        String str_interests=interests.getText().toString().trim();
        String str_pic_path=pic_path.getText().toString().trim();
        String str_username=txt_username.getText().toString().trim();
        String str_password=txt_password.getText().toString().trim();
        // Checks run in this order and stop at the first failure: mobile, then e-mail, then the
        // required fields. An empty form therefore reports the mobile first, because an empty
        // string fails the mobile pattern.
        if (!validateMobile(str_mob)) {
            txt_mob.setError("يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام");
            txt_mob.requestFocus();
            return;
        }
        // validateEmail sets its own error text on the field, and the message set on the next line
        // replaces it.
        if (!validateEmail(str_email,txt_email)) {
            txt_email.setError("صيغة البريد الإلكتروني غير صحيحة، ضع بريد حقيقي أو احذفه");
            txt_email.requestFocus();
            return;
        }
        // In add mode the first, father and last names, the username and the password must be
        // non-empty. The mobile has already been checked, and the e-mail may be left empty.
        if (!isEditMode&&(str_f_name.isEmpty() || str_m_name.isEmpty() || str_l_name.isEmpty()|| str_username.isEmpty() || str_password.isEmpty() )) {
            Toast.makeText(this, "يرجى تعبئة جميع الحقول المطلوبة", Toast.LENGTH_LONG).show();
            return;
        }

        // تحديد أي زر مفعّل
        RadioGroup rg_enable_publishing = findViewById(R.id.rg_enable_publishing);
        // Publishing is 1 only when the yes button is checked; no selection, or any other button,
        // gives 0.
        int checkedId = rg_enable_publishing.getCheckedRadioButtonId();
        int int_publishing = 0;
        if (checkedId == R.id.rb_enable_publishing_yes) {
            int_publishing = 1;
        }

        // The join time comes from the device clock at send time. It is formatted with the English
        // locale so the digits stay ASCII whatever the device language, and the Joining_date field
        // on the form is not read.
        String str_Joining_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(Calendar.getInstance().getTime());

        String url = "https://server.example/balad/insertNewClient_B.php";

        // int_publishing is assigned twice, so it is not effectively final and cannot be captured
        // by getParams in the anonymous class; this final copy can be captured.
        int finalInt_publishing = int_publishing;
        // With the retry policy set below (15000 ms, one retry, multiplier 1), Volley waits 15 s,
        // then retries once with the timeout grown to 30 s before the error lambda runs.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("SERVER_RESPONSE", response);  // Log the raw response
                    try {
                        // The reply must be a JSON object with success, message and id. The id is
                        // read before success is tested, so a reply without an id ends in the
                        // parse-error toast even when it carries a failure message.
                        JSONObject json = new JSONObject(response);
                        boolean success = json.getBoolean("success");
                        String message = json.getString("message");
                        int client_id = json.getInt("id");

                        if (success) {
                            Toast.makeText(this, "تم التسجيل بنجاح!", Toast.LENGTH_LONG).show();
                            SessionManager sessionManager = new SessionManager(this);
                            // Stores the new account in the session with type 0 and the entered
                            // credentials. getUserId is then read back from the session and sent
                            // to the login screen as saved_id.
                            sessionManager.saveAccountData(str_account_type, str_username, str_password,client_id);
                            String clientName = str_f_name + " " + str_l_name;
                            // The notification shows the first and last name and the mobile.
                            // Failures inside it are caught and logged, so they never stop the
                            // switch to the login screen.
                            sendAdminNotification(this, clientName, str_mob);

                            // The login screen gets the src tag, the username and the password.
                            // This activity is not finished, so it stays in the back stack beneath
                            // the login screen.
                            Intent intent = new Intent(this, Login_Activity.class);

                            intent.putExtra("src", "Request_Add_Client_Activity");  // تحديد الحالة
                            intent.putExtra("username",str_username) ;// بيانات المستخدم
                            intent.putExtra("password",str_password) ;
                            int savedId = sessionManager.getUserId();
                            intent.putExtra("saved_id", savedId);
                            Log.d("PARAMETER_initIntentData_Client_Add", "src="+"Request_Add_Client_Activity"
                                    +", username="+str_username + "client_id"+savedId);
                            startActivity(intent);

                        } else {
                            Toast.makeText(this, "خطأ: " + message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this, "فشل الاتصال بالخادم من StringRequest", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body and form-encodes the pairs. Every
                // key here, including the fixed households_code and activation values, is what the
                // insert script receives.
                Map<String, String> params = new HashMap<>();

                // الحقول الأساسية
                params.put("f_name", str_f_name);
                params.put("m_name", str_m_name);
                params.put("l_name", str_l_name);
                params.put("mother_name", str_mother_name);
                params.put("additional_description", str_additional_description);
                params.put("client_gender", str_gender);
                params.put("birth_date", str_birth_date);
                params.put("username", str_username);
                params.put("password", str_password);
                params.put("mob", str_mob);
                params.put("mob2", str_mob2);
                params.put("tel", str_tel);
                params.put("email", str_email);
                params.put("address", str_address);
                params.put("Educational_level", str_Educational_level);
                params.put("university_major", str_university_major);
                params.put("profession", str_profession);
                params.put("interests", str_interests);
                params.put("account_type", str_account_type);
                params.put("Joining_date", str_Joining_date);
                params.put("pic_path", str_pic_path);
                params.put("enable_publishing", String.valueOf(finalInt_publishing));
                params.put("households_code", "غير مدرج");
                params.put("activation", "0");

                return params;
            }
        };

        // ---- مهلة ----
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 ثانية
                1,
                1f
        ));

        // A new request queue, with its own worker threads, is created on every call rather than
        // shared.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }


    /**
     * Sends the edited profile for client_id. Username, password, picture path and joining date
     * are not part of the update.
     */
    private void update_client(int client_id) {
        Log.d("ClientUpdate", "ID: " + client_id);
        String str_f_name = txtF_Name.getText().toString().trim();
        String str_m_name = txtM_name.getText().toString().trim();
        String str_l_name = txtL_name.getText().toString().trim();
        String str_additional_description = txt_additional_description.getText().toString().trim();
        String str_gender = String.valueOf(gender_type);
        // int_account_type may hold the stored value set by getClientInfo, so it is sent back
        // unchanged unless the account radio is touched.
        String str_account_type = String.valueOf(int_account_type);
        String str_birth_date = txt_birth_date.getText().toString().trim();
        String str_mob = txt_mob.getText().toString().trim();
        // Here the mobile is checked before the other fields are read, then the e-mail, then the
        // three names. The mobile field is locked in edit mode, so the number loaded by
        // getClientInfo must itself match the pattern for any update to go through.
        if (!validateMobile(str_mob)) {
            txt_mob.setError("يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام");
            txt_mob.requestFocus();
            return;
        }
        String str_mob2 = txt_mob2.getText().toString().trim();
        String str_tel = txt_tel.getText().toString().trim();
        String str_email = txt_email.getText().toString().trim();
        if (!validateEmail(str_email,txt_email)) {
            txt_email.setError("صيغة البريد الإلكتروني غير صحيحة"); // show error if invalid
            txt_email.requestFocus();
            return;
        }
        String addressText = txt_address.getText().toString().trim();
        String str_edu_level = educationalLevel.getText().toString().trim();
        String str_major = txt_university_major.getText().toString().trim();
        String str_profession = txt_profession.getText().toString().trim();
        String str_interests = interests.getText().toString().trim();
        // Ensure fields are filled correctly
        if (str_f_name.isEmpty() || str_m_name.isEmpty() || str_l_name.isEmpty()) {
            Toast.makeText(this, "يرجى تعبئة الاسم الكامل", Toast.LENGTH_LONG).show();
            return;
        }

        String url = "https://server.example/balad/update_client.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // A reply that is not JSON, or that lacks success or message, shows the
                    // format-error toast. Otherwise the server's message is shown in both cases,
                    // and the screen closes only on success.
                    try {
                        // Log the raw response for debugging
                        Log.d("JSON_RESPONSE_UPDATE", response);

                        // Parse the response as JSON
                        JSONObject obj = new JSONObject(response);
                        boolean success = obj.getBoolean("success");
                        String msg = obj.getString("message");

                        // Show the message to the user
                        Toast.makeText(Client_Add_Activity.this, msg, Toast.LENGTH_LONG).show();

                        // Finish activity if the update was successful
                        if (success) {
                            finish();
                        }
                    } catch (JSONException e) {
                        // Catch and handle JSON parsing exceptions
                        Log.e("JSONError", "Parsing error: " + e.getMessage());
                        Toast.makeText(Client_Add_Activity.this, "حدث خطأ في تنسيق البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // Catch network errors or other issues not related to the server response
                    String errorMsg = (error.getMessage() != null) ? error.getMessage() : "Unknown error";
                    Toast.makeText(Client_Add_Activity.this, "فشل الاتصال بالخادم: " + errorMsg, Toast.LENGTH_LONG).show();
                    Log.e("NetworkError", errorMsg); // Log network errors
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // id names the row to change; the other keys follow the names used by
                // insert_client.
                params.put("id", String.valueOf(client_id));
                params.put("f_name", str_f_name);
                params.put("m_name", str_m_name);
                params.put("l_name", str_l_name);
                params.put("additional_description", str_additional_description);
                params.put("client_gender", str_gender);
                params.put("birth_date", str_birth_date);
                params.put("mob", str_mob);
                params.put("mob2", str_mob2);
                params.put("tel", str_tel);
                params.put("email", str_email);
                params.put("address", addressText);
                params.put("Educational_level", str_edu_level);
                params.put("university_major", str_major);
                params.put("profession", str_profession);
                params.put("interests",  str_interests);
                params.put("account_type", str_account_type);
                return params;
            }

            // Form-encoded content type for the server
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sets the content type header to form encoding, matching the body that Volley
                // builds from getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // The same policy shape as insert_client with a 10 s start: one retry with a 20 s timeout
        // before the error lambda runs.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // مهلة 10 ثواني
                1,
                1f
        ));
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }
    /**
     * String.matches needs the whole text to match. So 0912345678 passes, while nine digits, a
     * leading plus sign, spaces or an empty string fail. Both callers pass trimmed EditText text,
     * which is never null.
     */
    private boolean validateMobile(String mobile) {
        // Pattern: starts with 09, then 8 digits => total 10 digits
        String regex = "^09[0-9]{8}$";
        return mobile.matches(regex);
    }

    /**
     * An empty or null address counts as valid and clears the field's error, which makes the
     * e-mail optional. Otherwise the local part is letters, digits and _+&*- with single dots
     * between runs, and the domain needs at least one dot and a final label of 2 to 7 letters. An
     * address with no dot after the @, or with a one-letter ending, fails.
     */
    private boolean validateEmail(String email, EditText emailField) {
        if (email == null || email.isEmpty()) {
            emailField.setError(null); // no error, optional
            return true;
        }

        String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
        boolean isValid = Pattern.matches(emailRegex, email);

        if (!isValid) {
            emailField.setError("يجب إدخال بريد إلكتروني صحيح (مثال: user@example.com)");
        } else {
            emailField.setError(null);
        }

        return isValid;
    }

    // وظائف مساعدة
    private void sendAdminNotification(Context context, String clientName, String clientMobile) {
        try {

            SessionManager sessionManager = new SessionManager(this);
            // The title and the call action depend on whether the session's account type is the
            // string 3; any other value gets the greeting title and only the SMS action.
            String accountType = sessionManager.getAccountType();
            String channelId = "ADMIN_CHANNEL";
            Intent detailsIntent = new Intent(context, ClientDetailsActivity.class)
                    .putExtra("Str_mob", clientMobile)
                    .putExtra("f_name", clientName);

            // Request code 0 and the same target class are used for every notification, so the
            // system treats them as one PendingIntent, and FLAG_UPDATE_CURRENT rewrites its extras
            // with the newest client. A mutability flag such as FLAG_IMMUTABLE is required from
            // Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, detailsIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(accountType.equals("3") ? "عميل جديد" : "مرحبا")
                    .setContentText(clientName + " - " + clientMobile)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // أزرار الإجراء
            PendingIntent smsPendingIntent = createSmsIntent(context, clientMobile, clientName, 2);
            // The SMS action uses request code 2 and the call action uses 1, so neither replaces
            // the content intent with code 0.
            builder.addAction(R.drawable.mail, "رسالة", smsPendingIntent);

            if (accountType.equals("3")) {
                PendingIntent callPendingIntent = createCallIntent(context, clientMobile, 1);
                builder.addAction(R.drawable.tel_icon, "اتصال", callPendingIntent);
            }

            // إرسال الإشعار
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // When notifications are off, which includes a permission not granted on Android 13,
            // nothing is shown and only a warning is logged.
            if (notificationManager.areNotificationsEnabled()) {
                // Each call gets a new id from the clock, so notifications stack instead of
                // replacing one another.
                notificationManager.notify(createUniqueNotificationId(), builder.build());
            } else {
                Log.w("NOTIFICATION", "Notifications are disabled");
            }

        } catch (Exception e) {
            Log.e("NOTIFICATION_ERROR", "Error in sendAdminNotification", e);
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is involved.
     */
    private PendingIntent createCallIntent(Context context, String phoneNumber, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createSmsIntent(Context context, String phoneNumber,
                                          String clientName, int requestCode) {
        // smsto opens a messaging app addressed to the number, and the sms_body extra pre-fills a
        // greeting with the client's name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber))
                .putExtra("sms_body", "مرحباً " + clientName);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Casting the millisecond clock to int keeps its low 32 bits, so the id can be negative. Two
     * calls in the same millisecond get the same id, and the second notification then replaces the
     * first.
     */
    private int createUniqueNotificationId() {
        return (int) System.currentTimeMillis();
    }

    /**
     * GETs the client row by id, takes the first element of the result array and copies its values
     * into the form. Missing keys become empty strings or 0, so absent data leaves fields blank
     * instead of failing.
     */
    private void getClientInfo(int client_id) {
        String url = "https://server.example/balad/select_clients_B.php?id=" + client_id;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // Fetch the "result" array from the response
                        JSONArray dataArray = response.getJSONArray("result");

                        // An empty result array leaves the form blank and shows a not-found toast;
                        // a reply without a result array goes to the parse-error toast instead.
                        if (dataArray.length() > 0) {
                            JSONObject clientData = dataArray.getJSONObject(0);

                            // Fetch values from the client data, defaulting to empty strings
                            String str_f_name = clientData.optString("f_name", "");
                            String str_m_name = clientData.optString("m_name", "");
                            String str_l_name = clientData.optString("l_name", "");
                            String str_mother_name = clientData.optString("mother_name", "");
                            String str_birthDate = clientData.optString("birth_date", "");
                            String str_username = clientData.optString("username", "");
                            String str_password = clientData.optString("password", "");
                            String str_gender = clientData.optString("client_gender", "");
                            String str_phone = clientData.optString("phone_number", "");
                            String str_email = clientData.optString("email", "");
                            String str_picPath = clientData.optString("pic_path", "");
                            String str_joiningDate = clientData.optString("joining_date", "");
                            String str_additionalDescription = clientData.optString("additional_description", "");
                            String str_mob = clientData.optString("mob", "");
                            String str_mob2 = clientData.optString("mob2", "");
                            String str_tel = clientData.optString("tel", "");
                            String str_address = clientData.optString("address", "");
                            String str_educationalLevel = clientData.optString("educational_level", "");
                            String str_universityMajor = clientData.optString("university_major", "");
                            String str_profession = clientData.optString("profession", "");

                            // Set the text values in the respective fields
                            txtF_Name.setText(str_f_name);
                            txtM_name.setText(str_m_name);
                            txtL_name.setText(str_l_name);
                            txt_username.setText(str_username);
                            txt_additional_description.setText(str_additionalDescription);
                            txt_birth_date.setText(str_birthDate);
                            txt_mob.setText(str_mob);
                            txt_mob2.setText(str_mob2);
                            txt_tel.setText(str_tel);
                            txt_email.setText(str_email);
                            txt_address.setText(str_address);
                            educationalLevel.setText(str_educationalLevel, false); // false prevents dropdown from opening
                            txt_university_major.setText(str_universityMajor);
                            txt_profession.setText(str_profession);
                            txt_Joining_date.setText(str_joiningDate);
                            interests.setText(clientData.optString("interests", ""));
                            RadioGroup genderGroup = findViewById(R.id.RadioGroup);
                            // check() fires the group's change listener, which sets gender_type to
                            // match. Any value other than the string 0, including an empty one,
                            // selects male.
                            genderGroup.check("0".equals(str_gender) ? R.id.radioButton_female : R.id.radioButton_male);
                            // the radio offers Free/Full only: the stored type is kept as it is
                            int account_type = clientData.optInt("account_type", 0);
                            RadioGroup rg_type_account = findViewById(R.id.rg_type_account);
                            // check() also fires the account listener, which would store 0 or 1.
                            // The assignment right after it restores the exact stored value, so
                            // these two steps must stay in this order.
                            rg_type_account.check(account_type == 0 ? R.id.radioButton_Free : R.id.radioButton_full);
                            int_account_type = account_type;
                            // Load the profile image if a path is given
                            if (str_picPath != null && !str_picPath.isEmpty()) {
                                String imageUrl = "http://server.example/balad/" + str_picPath;
                                Glide.with(this).load(imageUrl).into(profile_img);
                            }

                        } else {
                            Toast.makeText(this, "لم يتم العثور على بيانات العميل", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "خطأ في تحليل البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Toast.makeText(this, "فشل الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                });

        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so a photo uploaded on another
        // screen shows here. The timestamp query makes each load skip the cached copy, and the
        // camera placeholder is shown while it runs.
        super.onResume();

// Reload image each time this activity shows
        String imageUrl = "http://server.example/balad/profile_upload/client_" + saved_userName + ".jpg";
        Log.d("onView_image", imageUrl);

        Picasso.get()
                .load(imageUrl + "?t=" + System.currentTimeMillis())  // timestamp avoids a cached image
                .placeholder(R.drawable.ic_camera)
                .error(R.drawable.ic_camera)
                .transform(new CropCircleTransformation())
                .into(profile_img);

    }

    /**
     * Nothing is sent until the user confirms in the first dialog. The request, its result dialogs
     * and the return to the login screen all run from that button's callback.
     */
    private void deleteClient(int clientId) {
        // 1️⃣ نافذة تأكيد
        new AlertDialog.Builder(this)
                .setTitle("تحذير ⚠️")
                .setMessage("أنت على وشك حذف حسابك نهائيًا. هل تريد المتابعة؟")
                .setPositiveButton("نعم", (dialog, which) -> {

                    // 2️⃣ إرسال طلب الحذف للخادم
                    String url = "https://server.example/balad/clientIsDeleted.php";
                    JSONObject jsonBody = new JSONObject();
                    // JSONObject.put declares JSONException, so the call is wrapped; the body
                    // carries only the id.
                    try {
                        jsonBody.put("id", clientId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                            response -> {
                                try {
                                    // success and message are both required. A reply missing
                                    // either shows the read-error toast, and the session is left
                                    // as it was.
                                    boolean success = response.getBoolean("success");
                                    String message = response.getString("message");

                                    if (success) {
                                        // 3️⃣ رسالة نجاح الحذف
                                        new AlertDialog.Builder(this)
                                                .setTitle("تم الحذف ✅")
                                                .setMessage(message)
                                                .setPositiveButton("موافق", (d, w) -> {
                                                    // The session is cleared, and the login screen
                                                    // opened, only from this acknowledgement button's
                                                    // callback.
                                                    SessionManager sessionManager = new SessionManager(this);
                                                    sessionManager.clearLogin();


                                                    // 4️⃣ ارجاع المستخدم لشاشة تسجيل الدخول
                                                    Intent intent = new Intent(this, Login_Activity.class);
                                                    startActivity(intent);
                                                    // finish() removes this form so that back from the
                                                    // login screen does not return to it.
                                                    finish();
                                                })
                                                .show();
                                    } else {
                                        // رسالة خطأ من الخادم
                                        new AlertDialog.Builder(this)
                                                .setTitle("خطأ ⚠️")
                                                .setMessage(message)
                                                .setPositiveButton("حسناً", null)
                                                .show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(this, "خطأ في قراءة الرد من الخادم", Toast.LENGTH_SHORT).show();
                                }
                            },
                            error -> {
                                // error.getMessage() can be null, and string concatenation shows
                                // that as the text null.
                                Toast.makeText(this, "خطأ في الاتصال بالخادم: " + error.getMessage(), Toast.LENGTH_LONG).show();
                            }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<>();
                            // Marks the body as JSON, matching the JSONObject that
                            // JsonObjectRequest sends.
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            return headers;
                        }
                    };

                    Volley.newRequestQueue(this).add(request);
                })
                .setNegativeButton("لا", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
