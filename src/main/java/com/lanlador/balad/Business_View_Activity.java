/*
 * Shows one business record for adding, viewing or editing. With no business_id extra the form
 * starts empty for a new entry; with an id the fields are locked and the record is fetched from
 * the backend and written into them. Server JSON goes through Obtain_Business into a Business
 * object and then into the views through populateBusinessData. On the way back, field text, radio
 * buttons, the delivery-radius spinner and the coordinate TextViews are read and sent, as JSON by
 * insertBusiness or as form fields by update_business. The location button fills the coordinates
 * from the fused location client, and typing in the trade name asks the backend for name
 * suggestions shown in a RecyclerView.
 */
package com.lanlador.balad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that keeps every form view in a field. isEditMode and isViewOnly are set in onCreate
 * and decide what the send button, the menu and the suggestion list do.
 */
public class Business_View_Activity extends AppCompatActivity {

    Toolbar toolbar;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    private Button btnSendLocation;
    private FusedLocationProviderClient fusedLocationClient;
    private EditText et_business_location;
    private Geocoder geocoder;
    /**
     * True once a business_id was passed, and the send button and save menu then call
     * update_business instead of insertBusiness. It is set before the fetch starts, so
     * Obtain_Business sees true when the reply arrives and fills the form.
     */
    private boolean isEditMode = false;
    /**
     * Set only by OnlyView. While it is true, onPrepareOptionsMenu hides save, delete and
     * add-photos, and searchBusinessNames keeps the suggestion list hidden.
     */
    private boolean isViewOnly = false;
    /**
     * Cleared and refilled by Obtain_Business, which adds at most one Business: the first element
     * of the reply's data array.
     */
    private List<Business> businessList;
    private EditText business_saturday_hours, business_sunday_hours, business_monday_hours, business_tuesday_hours,
            business_wednesday_hours, business_thursday_hours, business_friday_hours,delivery_radius_ed;
    private RadioButton business_accepts_appointments_yes, business_accepts_appointments_no,rb_business_delivery_available_no,rb_business_delivery_available_yes;
    private EditText business_address, business_description, business_mob,
            business_tel, business_email, business_boss_name, business_payment_method;
    /**
     * business_trade_name and et_trade_name are looked up from the same view id, so both refer to
     * one widget. One is read and disabled as a form field; the other carries the suggestion
     * watcher.
     */
    private AutoCompleteTextView business_trade_name;
    private MaterialAutoCompleteTextView et_trade_name;
    RecyclerView recyclerSuggestions;
    private List<String> suggestionsList;
    SuggestionAdapter suggestionAdapter;
    SharedPreferences prefs;
    /**
     * These two TextViews are the only source of coordinates for insert and update. updateUI and
     * populateBusinessData write the numbers as text, and the save paths parse that text back with
     * Double.parseDouble.
     */
    TextView business_longitude,business_latitude;
    String user_id_str;
    private CheckBox ch_cash,ch_Visa_Card,ch_electronic_wallet,ch_Bank_transfer;
    private Button btn_insert,business_send,btn_selectPhoto;
    private ImageView iv_business;
    /**
     * selectedRadius holds the spinner's current label text exactly as shown, including the prompt
     * at position 0, and it is sent unchanged as delivery_radius.
     */
    String selectedRadius,coverUrl;
    Spinner spinnerDeliveryRadius;
    /**
     * User id from SessionManager. It is sent as client_id and reg_clientID on insert and handed
     * to MyBusiness_Activity after a successful insert.
     */
    int userid;
    /**
     * Business_Type_ID and Upload_src come from the launching intent, as the extras
     * Business_Type_ID and src. Business_SRC comes from the BusinessSRC extra and can switch the
     * screen to view-only mode.
     */
    String Business_Type_ID,Business_SRC,Upload_src;
    /**
     * Id of the record shown, or -1 when the intent had no business_id extra, which means add
     * mode.
     */
    int businessId;
    String user_name_str;


    /**
     * Reads the intent, then builds the screen; the setup order matters. setupToolbar must run
     * before OnlyView, which calls getSupportActionBar. setupViews must run before OnlyView and
     * setupButtons, which use the fields it assigns. The id branch at the end runs last, after
     * every view it touches exists.
     */
    @SuppressLint("MissingInflatedId")
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -1 is the default when the extra is missing and selects add mode further down.
        businessId = getIntent().getIntExtra("business_id",-1);
        Log.d("BusinessID", "businessId=" + businessId);
        String trade_name=getIntent().getStringExtra("trade_name");

        Log.d("activity_business","Business_View_Activity");
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_business);
        initializeVariables();
        setupToolbar();
        setupLocationButton();
        checkNotificationPermission();
        setupViews();
        setupSpinners();
        setupRadioGroups();
        setupButtons();
        suggestionsList = new ArrayList<>();
        recyclerSuggestions= findViewById(R.id.recyclerSuggestions);
        // Tapping a suggestion copies it into the trade name field, and that setText fires the
        // watcher below, so one more search runs for the chosen name. et_trade_name is assigned a
        // few lines later; that works because the lambda reads the field when the tap happens, not
        // when the lambda is created.
        suggestionAdapter = new SuggestionAdapter(suggestionsList, item -> {
            et_trade_name.setText(item);
        });

        recyclerSuggestions.setLayoutManager(new LinearLayoutManager(this));
        recyclerSuggestions.setAdapter(suggestionAdapter);

        SessionManager session = new SessionManager(this);
            user_id_str= String.valueOf(session.getUserId());

            et_trade_name = findViewById(R.id.et_business_trade_name);
        et_trade_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Searches once the trimmed text has at least two characters and hides the list below
            // that: typing "a" hides it, "ab" sends a request. Every change at length two or more
            // sends its own request. Programmatic setText calls from populateBusinessData and from
            // suggestion taps trigger it too.
            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                if (query.length() >= 2) {
                    searchBusinessNames(query);
                }
                if (query.length() < 2) {
                    recyclerSuggestions.setVisibility(View.GONE);
                }
            }
        });
        // The list starts hidden; searchBusinessNames shows it only when a reply has suggestions
        // and the screen is editable.
        recyclerSuggestions.setVisibility(View.GONE);


        Business_Type_ID = getIntent().getStringExtra("Business_Type_ID");
        Upload_src=getIntent().getStringExtra("src");
        Log.d("cover_url","Upload_src: " + Upload_src);
            if (Business_Type_ID != null) {
                Log.d("BusinessID_Received", "ID: " + businessId + ", Type: " + Business_Type_ID);
            }


        Business_SRC= getIntent().getStringExtra("BusinessSRC");
        // Opened from Main_Business_Activity, the form is read-only even without an id. The null
        // test comes first, so a missing extra simply skips this.
        if (Business_SRC != null && Business_SRC.equals("Main_Business_Activity")) {
            OnlyView();
        }
        iv_business=findViewById(R.id.iv_business);

        Log.d("businessId", "businessId=" + businessId);
        // No id gives an empty form for a new business with the default image. With an id,
        // OnlyView locks the form, isEditMode is set and the record is fetched; the fields are
        // filled later, when the reply arrives.
        if (businessId == -1) {
            isEditMode = false;
            toolbar.setTitle("إضافة النشاط التجاري");
            iv_business.setImageResource(R.drawable.balad_main_ic);
        } else {
            recyclerSuggestions.setVisibility(View.GONE);
            OnlyView();
            isEditMode = true;

            get_businessByID(businessId);
        }
    }
    /**
     * If fine or coarse permission is already granted, this goes straight to getCurrentLocation.
     * Only when both are missing is fine location requested, with request code 101, which
     * onRequestPermissionsResult matches.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        } else {
            getCurrentLocation();
        }
    }

    /**
     * Handles only code 101, and grantResults[0] is the answer for fine location, the single
     * permission requested. An empty result array, which the platform gives when a request is
     * interrupted, counts as a denial. The notification request with code 102 gets no handling
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            } else {
                Toast.makeText(this, "يجب منح إذن الموقع.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Locks the form. Text fields and radio buttons are disabled, so they still show their values,
     * while the location field, coordinates, action buttons and payment checkboxes are hidden.
     * invalidateOptionsMenu at the end makes onPrepareOptionsMenu run again, so the menu items
     * disappear as well.
     */
    private void OnlyView() {
        isViewOnly = true;
        // تعطيل حقول الإدخال
        getSupportActionBar().setTitle("عرض النشاط التجاري");

        business_trade_name.setEnabled(false);
        business_address.setEnabled(false);
        business_description.setEnabled(false);
        business_mob.setEnabled(false);
        business_tel.setEnabled(false);
        business_email.setEnabled(false);
        business_boss_name.setEnabled(false);
        business_saturday_hours.setEnabled(false);
        business_sunday_hours.setEnabled(false);
        business_monday_hours.setEnabled(false);
        business_tuesday_hours.setEnabled(false);
        business_wednesday_hours.setEnabled(false);
        business_thursday_hours.setEnabled(false);
        business_friday_hours.setEnabled(false);
        et_business_location.setVisibility(View.GONE);
        business_payment_method.setEnabled(false);
        business_latitude.setVisibility(View.GONE);
        business_longitude.setVisibility(View.GONE);
        btnSendLocation.setVisibility(View.GONE);
        business_send.setVisibility(View.GONE);
        btn_insert.setVisibility(View.GONE);
        btn_selectPhoto.setVisibility(View.GONE);

        ch_cash.setVisibility(View.GONE);
        ch_Visa_Card.setVisibility(View.GONE);
        ch_electronic_wallet.setVisibility(View.GONE);
        ch_Bank_transfer.setVisibility(View.GONE);


        business_accepts_appointments_yes.setEnabled(false);
        business_accepts_appointments_no.setEnabled(false);
        rb_business_delivery_available_no.setEnabled(false);
        rb_business_delivery_available_yes.setEnabled(false);
        business_accepts_appointments_yes.setEnabled(false);
        business_accepts_appointments_yes.setEnabled(false);
        business_accepts_appointments_yes.setEnabled(false);
        business_accepts_appointments_yes.setEnabled(false);
        spinnerDeliveryRadius.setEnabled(false);

        // Hiding the grid also hides every child inside it, on top of the checkboxes hidden one by
        // one above.
        GridLayout paymentMethodsLayout = findViewById(R.id.check_group_Payment_methods);
        paymentMethodsLayout.setVisibility(View.GONE); // إخفاء جميع العناصر داخل GridLayout
        invalidateOptionsMenu();

    }


    /**
     * Creates the Geocoder and the fused location client that the location methods use, so it must
     * run before any location call.
     */
    private void initializeVariables() {
        businessList = new ArrayList<>();
        SessionManager sessionManager = new SessionManager(this);
        userid=sessionManager.getUserId();
        geocoder = new Geocoder(this, Locale.getDefault());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.main_client_toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Disables the button for 1500 ms after each tap so quick repeated taps do not queue several
     * permission prompts or location lookups. The timer turns the button back on whether or not a
     * location has arrived.
     */
    private void setupLocationButton() {
        btnSendLocation = findViewById(R.id.btn_business_send_location);
        btnSendLocation.setOnClickListener(v -> {
            btnSendLocation.setEnabled(false);
            checkLocationPermission();
            new Handler().postDelayed(() -> btnSendLocation.setEnabled(true), 1500);
        });
    }

    /**
     * Asks for notification permission only on Android 13 and later, and only when it is not yet
     * granted. Its reply code, 102, is ignored by onRequestPermissionsResult.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 102);
            }
        }
    }

    /**
     * Binds every form view to its field. It must run before OnlyView, setupButtons and
     * populateBusinessData, which all use these references.
     */
    private void setupViews() {
        business_trade_name = findViewById(R.id.et_business_trade_name);
        business_address = findViewById(R.id.et_business_address);
        et_business_location = findViewById(R.id.et_business_location);
        business_description = findViewById(R.id.et_business_description);
        business_mob = findViewById(R.id.et_business_mob);
        business_tel = findViewById(R.id.et_business_tel);
        business_email = findViewById(R.id.et_business_email);
        business_boss_name = findViewById(R.id.et_business_boss_name);
        business_payment_method = findViewById(R.id.et_business_payment_method);
        business_saturday_hours = findViewById(R.id.et_business_saturday_hours);
        business_sunday_hours = findViewById(R.id.et_business_sunday_hours);
        business_monday_hours = findViewById(R.id.et_business_monday_hours);
        business_tuesday_hours = findViewById(R.id.et_business_tuesday_hours);
        business_wednesday_hours = findViewById(R.id.et_business_wednesday_hours);
        business_thursday_hours = findViewById(R.id.et_business_thursday_hours);
        business_friday_hours = findViewById(R.id.et_business_friday_hours);
        delivery_radius_ed=findViewById(R.id.et_delivery_radius);
        business_latitude=findViewById(R.id.tv_business_latitude);
        business_longitude=findViewById(R.id.tv_business_longitude);

        business_accepts_appointments_yes = findViewById(R.id.rb_business_accepts_appointments_yes);
        business_accepts_appointments_no = findViewById(R.id.rb_business_accepts_appointments_no);
        rb_business_delivery_available_no = findViewById(R.id.rb_business_delivery_available_no);
        rb_business_delivery_available_yes = findViewById(R.id.rb_business_delivery_available_yes);
        ch_cash = findViewById(R.id.ch_cash);
        ch_Visa_Card = findViewById(R.id.ch_Visa_Card);
        ch_electronic_wallet = findViewById(R.id.ch_electronic_wallet);
        ch_Bank_transfer = findViewById(R.id.ch_Bank_transfer);
        btn_insert=findViewById(R.id.btn_insert);
        business_send=findViewById(R.id.btn_business_send);
        btn_selectPhoto=findViewById(R.id.btn_select_photo);
        // Opens the photo upload screen for the current record. In add mode businessId is still -1
        // and is passed as it is.
        btn_selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Business_View_Activity.this, Photos_Posts_Upload_Img_Activity.class);
                intent.putExtra("business_id", businessId);  // Pass the business ID
                intent.putExtra("src", "Business_View_Activity");  // Pass the source
                intent.putExtra("Business_Type_ID", Business_Type_ID);  // Pass the business type
                intent.putExtra("src", "Business_View_Activity");  // Pass the source
                startActivity(intent);
            }
        });


    }

    /**
     * Fills the delivery-radius spinner with six fixed labels, the first being a prompt.
     * populateBusinessData later finds a saved radius by exact text match against these labels, so
     * renaming a label stops older records from being preselected.
     */
    private void setupSpinners() {

        List<String> options = Arrays.asList("اختر نصف قطر التوصيل",
                "ضمن البلدة(2 km)",
                "البلدة والأحياء المجاورة(4 km)",
                "مع القرى المجاورة(10 km)",
                "غير محدود"," بناءا على اتصال مسبق");


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                options);


        spinnerDeliveryRadius = findViewById(R.id.spinner_delivery_radius);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinnerDeliveryRadius.setAdapter(adapter);


        // Stores the label at any position, including the prompt at 0. A Spinner reports its
        // initial selection after layout, so selectedRadius becomes the prompt text even if the
        // user never touches it.
        spinnerDeliveryRadius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedRadius = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setupBusinessTypeSpinner();
    }

    private void setupBusinessTypeSpinner() {
    }

    private void setupRadioGroups() {
        // Delivery Radio Group
        RadioGroup rg_business_delivery_available = findViewById(R.id.rg_business_delivery_available);
        AtomicBoolean deliveryAvailable = new AtomicBoolean(false);

        rg_business_delivery_available.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_business_delivery_available_yes) {
                deliveryAvailable.set(true);
            } else if (checkedId == R.id.rb_business_delivery_available_no) {
                deliveryAvailable.set(false);
            }
        });


        RadioGroup business_accepts_appointments = findViewById(R.id.rg_business_accepts_appointments);
        AtomicBoolean acceptsAppointments = new AtomicBoolean(false);

        business_accepts_appointments.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_business_accepts_appointments_yes) {
                acceptsAppointments.set(true);
            } else if (checkedId == R.id.rb_business_accepts_appointments_no) {
                acceptsAppointments.set(false);
            }
        });

    }

    /**
     * Wires two buttons. The send button inserts in add mode and updates in edit mode. The payment
     * button turns the checked payment boxes into the text of the payment field.
     */
    private void setupButtons() {
        business_send.setOnClickListener(view -> {
            // Add mode hands everything to insertBusiness, which reads and validates the fields
            // itself.
            if (!isEditMode) {
                insertBusiness();

            }else if (isEditMode){

                String str_trade_name,str_Business_Type,str_business_payment_method,str_address,str_mob,str_tel,str_email,str_boss_name,
                str_saturday_hours,str_sunday_hours,str_monday_hours,str_tuesday_hours,str_wednesday_hours,str_thursday_hours,str_friday_hours,str_location,
                str_description,str_delivery_radius;
                double longitude,latitude;

                str_trade_name=business_trade_name.getText().toString().trim();
                str_Business_Type=Business_Type_ID;
                String valueToPrint = (Business_Type_ID != null) ? Business_Type_ID : "null";
                Log.d("TAG", valueToPrint);
                str_business_payment_method=business_payment_method.getText().toString().trim();
                str_address=business_address.getText().toString().trim();
                // Both coordinate texts must already hold a number, from populateBusinessData or
                // from the location button; parseDouble throws on empty text.
                longitude = Double.parseDouble(business_longitude.getText().toString().trim());
                latitude = Double.parseDouble(business_latitude.getText().toString().trim());
                str_description=business_description.getText().toString().trim();
                str_mob=business_mob.getText().toString().trim();
                str_tel=business_tel.getText().toString().trim();
                str_email=business_email.getText().toString().trim();
                str_boss_name=business_boss_name.getText().toString().trim();
                str_saturday_hours=business_saturday_hours.getText().toString().trim();
                str_sunday_hours=business_sunday_hours.getText().toString().trim();
                str_monday_hours=business_monday_hours.getText().toString().trim();
                str_tuesday_hours=business_tuesday_hours.getText().toString().trim();
                str_wednesday_hours=business_wednesday_hours.getText().toString().trim();
                str_thursday_hours=business_thursday_hours.getText().toString().trim();
                str_friday_hours=business_friday_hours.getText().toString().trim();
                str_location=et_business_location.getText().toString().trim();
                // This is whatever label the spinner last reported, which may be the prompt at
                // position 0.
                str_delivery_radius=selectedRadius;

                // التحقق من رقم الموبايل
                if (!validateMobile(str_mob)) {
                    business_mob.setError("يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام");
                    business_mob.requestFocus();
                    return;
                }

                // Fixed reference point for the distance check. distanceBetween writes the
                // distance in metres between the two points into results[0].
                double targetLat = 33.3589961;
                double targetLng = 36.2368993;
                double currentLat = latitude;  // خط العرض الحالي
                double currentLng = longitude; // خط الطول الحالي

                // استخدام Location.distanceBetween لحساب المسافة بين نقطتين
                float[] results = new float[1];
                Location.distanceBetween(currentLat, currentLng, targetLat, targetLng, results);

                float distanceInMeters = results[0];
                int delivery_available,accepts_appointments;

                // Radio state is read straight from the buttons at send time. Anything other than
                // yes being checked, including neither button checked, maps to 0.
                if (rb_business_delivery_available_yes.isChecked()) {
                    delivery_available=1;
                } else {
                    delivery_available=0;
                }
                if (business_accepts_appointments_yes.isChecked()) {
                    accepts_appointments=1;
                } else {
                    accepts_appointments=0;
                }

                // This is only a warning: a point 20 km away (20000 > 10000) shows the toast and
                // the update still goes ahead.
                if (distanceInMeters > 10000) {
                    // في حالة وجود الموقع خارج المنطقة
                    Toast.makeText(this, "تم تسجيل الموقع من خارج منطقة الكسوة ، سوف نتايع التسجيل والتحقق ", Toast.LENGTH_SHORT).show();
                }
                update_business(str_trade_name,str_Business_Type,str_business_payment_method,str_address,str_description,str_mob,str_tel,
                        str_email,str_boss_name,str_saturday_hours,str_sunday_hours,str_monday_hours,str_tuesday_hours,str_wednesday_hours,str_thursday_hours,
                        str_friday_hours, str_delivery_radius,accepts_appointments,delivery_available,str_location,longitude,latitude,businessId);

            }
        });
        // Each checked box appends its label followed by ", ", and the last two characters are
        // then cut off. With cash and bank transfer checked, " الدفع عند الاستلام, تحويل بنكي, "
        // becomes " الدفع عند الاستلام, تحويل بنكي". With nothing checked the builder stays empty
        // and the field is cleared.
        btn_insert.setOnClickListener(view -> {
            StringBuilder paymentMethods = new StringBuilder();

            if (ch_cash.isChecked()) {
                paymentMethods.append(" الدفع عند الاستلام, ");
            }
            if (ch_Visa_Card.isChecked()) {
                paymentMethods.append(" بطاقة ائتمانية, ");
            }
            if (ch_electronic_wallet.isChecked()) {
                paymentMethods.append("محفظة إلكترونية, ");
            }
            if (ch_Bank_transfer.isChecked()) {
                paymentMethods.append("تحويل بنكي, ");
            }

            // إزالة الفاصلة الزائدة في النهاية
            if (paymentMethods.length() > 0) {
                paymentMethods.setLength(paymentMethods.length() - 2); // إزالة ", " الأخيرة
            }

            // The field text is what gets saved. populateBusinessData ticks each box again by
            // searching this text for the same labels, so the labels here and there must stay in
            // step.
            business_payment_method.setText(paymentMethods.toString());

        });


    }

    /**
     * onPrepareOptionsMenu later looks up save, add_photos and delete in this menu and sets their
     * visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_section_menu, menu);
        return true;
    }

    /**
     * Reads and checks the whole form before looking at which item was chosen. Because of that, an
     * invalid mobile returns true early for save, add photos and delete alike. Save inserts in add
     * mode. In edit mode it updates, unless the screen was opened with src set to the photo upload
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        String str_trade_name,str_Business_Type,str_business_payment_method,str_address,str_mob,str_tel,str_email,str_boss_name,
                str_saturday_hours,str_sunday_hours,str_monday_hours,str_tuesday_hours,str_wednesday_hours,str_thursday_hours,str_friday_hours,str_location,
                str_description,str_delivery_radius;
        double longitude,latitude;

        str_trade_name=business_trade_name.getText().toString().trim();
        str_Business_Type=Business_Type_ID;
        str_business_payment_method=business_payment_method.getText().toString().trim();
        str_address=business_address.getText().toString().trim();
        str_description=business_description.getText().toString().trim();
        // no location yet in add mode: the insert sends none, and there is nothing to check
        boolean hasLocation = !business_latitude.getText().toString().trim().isEmpty();
        longitude = hasLocation ? Double.parseDouble(business_longitude.getText().toString().trim()) : 0;
        latitude = hasLocation ? Double.parseDouble(business_latitude.getText().toString().trim()) : 0;

        str_mob=business_mob.getText().toString().trim();
        str_tel=business_tel.getText().toString().trim();
        str_email=business_email.getText().toString().trim();
        str_boss_name=business_boss_name.getText().toString().trim();
        str_saturday_hours=business_saturday_hours.getText().toString().trim();
        str_sunday_hours=business_sunday_hours.getText().toString().trim();
        str_monday_hours=business_monday_hours.getText().toString().trim();
        str_tuesday_hours=business_tuesday_hours.getText().toString().trim();
        str_wednesday_hours=business_wednesday_hours.getText().toString().trim();
        str_thursday_hours=business_thursday_hours.getText().toString().trim();
        str_friday_hours=business_friday_hours.getText().toString().trim();
        str_location=et_business_location.getText().toString().trim();

        str_delivery_radius=selectedRadius;
        // التحقق من رقم الموبايل
        if (!validateMobile(str_mob)) {
            business_mob.setError("يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام");
            business_mob.requestFocus();
            return true;
        }

        // Same fixed point and 10000 m warning radius as the send button. When there is no
        // location yet, hasLocation skips the warning below.
        double targetLat = 33.3589961;
        double targetLng = 36.2368993;
        double currentLat = latitude;  // خط العرض الحالي
        double currentLng = longitude; // خط الطول الحالي

        // استخدام Location.distanceBetween لحساب المسافة بين نقطتين
        float[] results = new float[1];
        Location.distanceBetween(currentLat, currentLng, targetLat, targetLng, results);

        float distanceInMeters = results[0];
        int delivery_available, accepts_appointments;

        if (rb_business_delivery_available_yes.isChecked()) {
            delivery_available = 1;
        } else {
            delivery_available = 0;
        }
        if (business_accepts_appointments_yes.isChecked()) {
            accepts_appointments = 1;
        } else {
            accepts_appointments = 0;
        }


        if (hasLocation && distanceInMeters > 10000) {

            Toast.makeText(this, "تم تسجيل الموقع من خارج منطقة الكسوة ، سوف نتابع التسجيل والتحقق", Toast.LENGTH_SHORT).show();
        }



        // In add mode insertBusiness reads the fields again itself; the values gathered above only
        // feed update_business.
        if (itemId == R.id.save) {
            if (!isEditMode){
                insertBusiness();
            }
            else if (isEditMode && !"Photos_Posts_Upload_Img_Activity".equals(Upload_src)) {
                update_business(str_trade_name,str_Business_Type,str_business_payment_method,str_address,str_description,str_mob,str_tel,
                        str_email,str_boss_name,str_saturday_hours,str_sunday_hours,str_monday_hours,str_tuesday_hours,str_wednesday_hours,str_thursday_hours,
                        str_friday_hours, str_delivery_radius,accepts_appointments,delivery_available,str_location,longitude,latitude,businessId);

            }
            return true;
        }
        else if (itemId == R.id.add_photos){

            // Unlike the photo button in setupViews, this passes no Business_Type_ID, and it
            // closes the current screen.
            Intent intent = new Intent(Business_View_Activity.this, Photos_Posts_Upload_Img_Activity.class);
            intent.putExtra("business_id", businessId);  // Pass the business ID
            intent.putExtra("src", "Business_View_Activity");  // Pass the source
            startActivity(intent);
            finish();  // Finish the current activity
            return true;
        } else if (itemId == R.id.delete) {
            // Asks for confirmation first. On yes the delete request is queued and the screen
            // closes at once, without waiting, so the server's answer shows only as a toast after
            // the screen is gone.
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("تأكيد الحذف")
                    .setMessage("تحذير")
                    .setPositiveButton("نعم", (dialog, which) -> {
                        deleteBusiness(String.valueOf(businessId));

                                finish(); // إغلاق النشاط بعد الحذف

                            }
                    )
                    .setNegativeButton("لا", null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after invalidateOptionsMenu, and all three items follow isViewOnly. Only deleteItem is
     * null-checked, so the code relies on the three ids living in the same menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem deleteItem = menu.findItem(R.id.delete);
        MenuItem saveItem = menu.findItem(R.id.save);
        MenuItem add_photosItem = menu.findItem(R.id.add_photos);

        if (deleteItem != null) {
            deleteItem.setVisible(!isViewOnly);
            saveItem.setVisible(!isViewOnly);
            add_photosItem.setVisible(!isViewOnly);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * Accepts exactly ten digits starting with 09: 0912345678 passes, 0812345678 fails on the
     * prefix, and 091234567 fails with nine digits. matches needs the whole string to fit, so
     * spaces or an international prefix are rejected.
     */
    private boolean validateMobile(String mobile) {
        String regex = "^09[0-9]{8}$"; // يجب أن يبدأ بـ 09 ويحتوي على 10 أرقام فقط
        return mobile.matches(regex);
    }


    private boolean validateEmail(String email, EditText emailField) {
        if (email == null || email.isEmpty()) {
            emailField.setError(null); // إزالة أي رسالة خطأ سابقة
            return true; // السماح بأن يكون البريد الإلكتروني فارغًا
        }

        String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@"
                + "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]"
                + "{2,7}$";

        boolean isValid = Pattern.matches(emailRegex, email);

        if (!isValid) {
            emailField.setError("يجب إدخال بريد إلكتروني صحيح (مثال: user@example.com)");
        } else {
            emailField.setError(null); // إزالة أي رسالة خطأ سابقة
        }

        return isValid;
    }

    private PendingIntent createCallIntent(Context context, String phoneNumber, int requestCode) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return PendingIntent.getActivity(context, requestCode, callIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createSmsIntent(Context context, String phoneNumber, String clientName, int requestCode) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber))
                .putExtra("sms_body", "مرحباً " + clientName);
        return PendingIntent.getActivity(context, requestCode, smsIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private int createUniqueNotificationId() {
        return (int) System.currentTimeMillis();
    }

    private void setupSpinner() {
        Spinner spinnerDeliveryRadius = findViewById(R.id.spinner_delivery_radius);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.spinner_carpentry_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDeliveryRadius.setAdapter(adapter);

        spinnerDeliveryRadius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedRadius = parent.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Tries the cached last location first, which answers without waiting. A null result, which
     * happens when the device has no recent fix, falls back to one fresh request. Callers reach
     * this only after a location permission check.
     */
    private void getCurrentLocation() {
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                updateUI(location);
            } else {
                requestNewLocation(); // طلب تحديث إذا لم يكن هناك موقع أخير
            }
        });
    }

    /**
     * High-accuracy request with a 2000 ms interval, a 1000 ms minimum and at most one update; the
     * callback also removes itself on its first result. Results are delivered on the main looper,
     * so updateUI can change views directly.
     */
    private void requestNewLocation() {
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
                .setMinUpdateIntervalMillis(1000)
                .setMaxUpdates(1)
                .build();

        fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                fusedLocationClient.removeLocationUpdates(this); // إيقاف التحديثات بعد الحصول على الموقع

                Location location = locationResult.getLastLocation();
                if (location != null) {
                    updateUI(location);
                } else {
                    Toast.makeText(getApplicationContext(), "تعذر الحصول على الموقع", Toast.LENGTH_SHORT).show();
                }
            }
        }, Looper.getMainLooper());
    }

    /**
     * Writes the coordinates as String.valueOf text; for example 33.51 becomes "33.51". The save
     * paths parse this text back, so these TextViews should hold only a plain number or nothing.
     */
    private void updateUI(Location location) {
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        business_latitude.setText(lat);
        business_longitude.setText(lng);

        Log.d("LOCATION_OK", "Lat: " + lat + " , Lng: " + lng);

    }

    private void getAddressFromLocation(final double latitude, final double longitude) {
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(Business_View_Activity.this, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                runOnUiThread(() -> {
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        StringBuilder fullLocation = new StringBuilder();

                        // بناء العنوان الكامل من مكوناته
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            fullLocation.append(address.getAddressLine(i));
                            if (i < address.getMaxAddressLineIndex()) fullLocation.append(", ");
                        }

                        Log.d("LOCATIONLOCATION", fullLocation.toString());
                        if (address.getCountryName() != null && address.getCountryName().contains("سوريا")){
                            et_business_location.setText(fullLocation.toString());
                            Toast.makeText(this, "IN SYRIA", Toast.LENGTH_SHORT).show();
                        }else {
                            et_business_location.setText("لم يتم تسجيل الموقع");
                            Toast.makeText(this, "NOT SYRIA", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        et_business_location.setText("لم يتم العثور على عنوان لهذه الإحداثيات");
                        Toast.makeText(this, "قائمة العناوين فارغة", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                runOnUiThread(() -> et_business_location.setText("تم تحديد الموقع  تسجيله"));
                e.printStackTrace();
            }
        }).start();
    }
    private String getTodayDate() {
        // الحصول على التاريخ الحالي
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }
    /**
     * Parses the select reply. Only element 0 of the data array is used, and an empty array leaves
     * the form untouched. trade_name, delivery_radius and client_id are read with getString or
     * getInt and throw when missing, which lands in the catch; every other field uses an opt
     * default.
     */
    private void Obtain_Business(String response) {
        try {
            businessList.clear(); // مسح القائمة القديمة

            JSONObject jsonResponse = new JSONObject(response);

            JSONArray result = jsonResponse.getJSONArray("data");
            Log.d("JSON_RESPONSE", response);

            if (result.length() > 0) {
                JSONObject businessData = result.getJSONObject(0);

                // This local shadows the selectedRadius field, so the field keeps the spinner's
                // value and the text goes only into delivery_radius_ed.
                String selectedRadius = businessData.getString("delivery_radius");
                delivery_radius_ed.setText(selectedRadius);

                int client_id = businessData.getInt("client_id");
                String str_trade_name = businessData.getString("trade_name");

                // average_rating may arrive as text; anything that does not parse is logged and
                // left at 0.0.
                double average_rating = 0.0;
                try {
                    average_rating = Double.parseDouble(businessData.optString("average_rating", "0"));
                } catch (NumberFormatException e) {
                    Log.e("ParseError", "average_rating غير صالح: " + businessData.optString("average_rating"));
                }

                // A non-empty cover_url wins; otherwise a URL is built from the cover file name.
                String imageUrl = businessData.optString("cover_url", ""); // يستخرج URL الصورة
                Log.d("KEY_BUSINESS_COVER_URL", imageUrl);
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.check) // الصورة المؤقتة أثناء التحميل
                            .error(R.drawable.balad_main_ic) // الصورة الافتراضية عند فشل التحميل
                            .into(iv_business); // تعيين الصورة إلى ImageView
                }
                else {
                    // The ts parameter changes on every load, so a copy cached under an earlier
                    // URL is not reused and a freshly uploaded cover shows up.
                    String defaultUrl = "https://app-backend.example/api/business_upload/" + businessData.optString("cover", "") + "?ts=" + System.currentTimeMillis();
                    Log.d("Business_default_url", defaultUrl);
                    Picasso.get()
                            .load(defaultUrl)
                            .placeholder(R.drawable.check) // الصورة المؤقتة أثناء التحميل
                            .error(R.drawable.balad_main_ic) // الصورة الافتراضية عند فشل التحميل
                            .into(iv_business); // تعيين الصورة إلى ImageView
                }

                // إنشاء كائن Business من بيانات JSON
                Business newBusiness = new Business(
                        client_id,
                        str_trade_name,
                        businessData.optString("business_type_ID", "0"),
                        businessData.optString("payment",""),
                        businessData.optString("business_address",""),
                        businessData.optDouble("longitude",0.0),
                        businessData.optDouble("latitude",0.0),
                        businessData.optString("description",""),
                        businessData.optString("mob",""),
                        businessData.optString("tel",""),
                        businessData.optString("email",""),
                        businessData.optString("boss_name",""),
                        businessData.optString("saturday_hours",""),
                        businessData.optString("sunday_hours",""),
                        businessData.optString("monday_hours",""),
                        businessData.optString("tuesday_hours",""),
                        businessData.optString("wednesday_hours",""),
                        businessData.optString("thursday",""),
                        businessData.optString("friday_hours",""),
                        businessData.optInt("accepts_appointments", 0)== 1,
                        businessData.optInt("views_count", 0),
                        businessData.optInt("details_view", 0),
                        average_rating,
                        businessData.optString("business_location",""),
                        businessData.optInt("delivery_available", 0) == 1,
                        businessData.optString("delivery_radius",""),
                        new Date(),  // تخزين الوقت الحالي لتاريخ التحديث
                        businessData.optInt("is_verified", 0)== 1,
                        businessData.optInt("is_owned", 0),
                        new Date(),   // تخزين الوقت الحالي لتاريخ الإضافة
                        businessData.optString("cover","")
                );
                // إضافة الكائن إلى القائمة
                businessList.add(newBusiness);
                // isEditMode was set before the fetch, so it is true for every record that reaches
                // this point. Volley already calls this listener on the main thread, so
                // runOnUiThread runs the fill immediately.
                if (isEditMode) {
                    // عرض البيانات في الواجهة
                    runOnUiThread(() -> populateBusinessData(newBusiness));
                }
            }

        } catch (JSONException e) {
            // JSONException covers a body that is not JSON, a missing data array and the three
            // required keys above.
            e.printStackTrace();
            Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches one record by id with a GET and hands the raw text to Obtain_Business. A network
     * failure only shows a toast, and the form stays empty. Each call builds its own request
     * queue.
     */
    private void get_businessByID(int business_id) {
        String url = "https://app-backend.example/api/select_business.php?id=" + business_id;

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // معالجة الرد مرة واحدة
                        Obtain_Business(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Business_View_Activity.this, "URL_SELECT_BUSINESS-onErrorResponse: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Copies a Business into the views; the null guard returns early when there is no record.
     * setText on the trade name fires the suggestion watcher. Checking one radio button unchecks
     * its partner through their RadioGroup.
     */
    private void populateBusinessData(Business business) {
        if (business == null) {
            return;
        }
        business_trade_name.setText(business.getTrade_name());
        business_address.setText(business.getBusinessAddress());
        et_business_location.setText(business.getBusiness_location());
        business_description.setText(business.getDescription());
        business_mob.setText(business.getMob());
        business_tel.setText(business.getTel());
        business_email.setText(business.getEmail());
        business_boss_name.setText(business.getBossName());
        business_payment_method.setText(business.getPayment());
        business_saturday_hours.setText(business.getSaturdayHours());
        business_sunday_hours.setText(business.getSundayHours());
        business_monday_hours.setText(business.getMondayHours());
        business_tuesday_hours.setText(business.getTuesdayHours());
        business_wednesday_hours.setText(business.getWednesdayHours());
        business_thursday_hours.setText(business.getThursdayHours());
        business_friday_hours.setText(business.getFridayHours());
        // Doubles are written back as text so the send path can parse them. A record without
        // coordinates shows 0.0, from the optDouble default.
        business_latitude.setText(String.valueOf(business.getLatitude()));
        business_longitude.setText(String.valueOf(business.getLongitude()));

    if (business.isAcceptsAppointments()) {
                business_accepts_appointments_yes.setChecked(true);
    } else {
        business_accepts_appointments_no.setChecked(true);
    }

    if (business.isDeliveryAvailable()) {
                rb_business_delivery_available_yes.setChecked(true);
    } else {
        rb_business_delivery_available_no.setChecked(true);
    }

        // تحديد العنصر بناءً على القيمة
        Spinner spinnerDeliveryRadius = findViewById(R.id.spinner_delivery_radius);
        // getPosition compares with equals against the six labels from setupSpinners. A saved
        // value that matches none gives -1, and the spinner keeps its current item. A successful
        // setSelection also reaches the listener, so selectedRadius follows the loaded value.
        ArrayAdapter adapter = (ArrayAdapter) spinnerDeliveryRadius.getAdapter();

        // تحديد العنصر بناءً على القيمة
        int position = adapter.getPosition(business.getDeliveryRadius());
        if (position >= 0) {
            spinnerDeliveryRadius.setSelection(position);
        }

        // إعداد CheckBox بناءً على القيم
        String payment = business.getPayment();
        // Each box is ticked when its label appears anywhere in the saved text, matching the
        // strings btn_insert writes.
        if (payment != null) {
            ch_cash.setChecked(payment.contains("الدفع عند الاستلام"));
            ch_Visa_Card.setChecked(payment.contains("بطاقة ائتمانية"));
            ch_electronic_wallet.setChecked(payment.contains("محفظة إلكترونية"));
            ch_Bank_transfer.setChecked(payment.contains("تحويل بنكي"));
        }


    }

    // دالة تحليل الاستجابة
    private void set_Business(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);  // تحويل الاستجابة إلى JSONObject
            JSONArray result = jsonResponse.getJSONArray("result");  // الحصول على بيانات النشاط

            if (result.length() > 0) {
                JSONObject businessData = result.getJSONObject(0);  // الحصول على بيانات النشاط من الـ JSON

                // عرض البيانات في الـ EditText
                business_trade_name.setText(businessData.getString("trade_name"));
                business_address.setText(businessData.getString("business_address"));
                et_business_location.setText(businessData.getString("business_location"));
                business_description.setText(businessData.getString("description"));

                business_mob.setText(businessData.getString("mob"));
                business_tel.setText(businessData.getString("tel"));
                business_email.setText(businessData.getString("email"));
                business_boss_name.setText(businessData.getString("boss_name"));
                business_boss_name.setText(businessData.getString("boss_name"));
                business_saturday_hours.setText(businessData.getString("saturday_hours"));
                business_sunday_hours.setText(businessData.getString("sunday_hours"));
                business_monday_hours.setText(businessData.getString("monday_hours"));
                business_tuesday_hours.setText(businessData.getString("tuesday_hours"));

                business_wednesday_hours.setText(businessData.getString("wednesday_hours"));
                business_thursday_hours.setText(businessData.getString("thursday"));
                business_friday_hours.setText(businessData.getString("friday_hours"));

                business_latitude.setText(businessData.getString("latitude"));
                business_longitude.setText(businessData.getString("longitude"));
                business_payment_method.setText(businessData.getString("payment"));

                int delivery_available = businessData.optInt("delivery_available", 0);
                if (delivery_available == 1) {
                    rb_business_delivery_available_yes.setChecked(true);
                } else if (delivery_available == 0) {
                    rb_business_delivery_available_no.setChecked(true);
                }

                String acceptsAppointmentsValue = businessData.getString("accepts_appointments");

                if (acceptsAppointmentsValue.equals("1")) {
                    business_accepts_appointments_yes.setChecked(true);
                } else if (acceptsAppointmentsValue.equals("0")) {
                    business_accepts_appointments_no.setChecked(true);
                }

            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the edited record as form fields in a POST, and business_id selects the row. On
     * success the screen closes only when the intent carried no src extra. A reply that is not
     * JSON, or that lacks success, ends in the generic parse-error toast.
     */
    private void update_business(
            String trade_name, String business_type_ID, String payment,
            String business_address, String description, String mob, String tel,
            String email, String boss_name, String saturday_hours, String sunday_hours,
            String monday_hours, String tuesday_hours, String wednesday_hours,
            String thursday_hours, String friday_hours, String delivery_radius,
            int accepts_appointments, int delivery_available, String business_location,
            double longitude, double latitude, int business_id) {

        // The retry policy set after construction gives the first attempt 10000 ms and allows one
        // retry. With backoff 1.0 Volley doubles the timeout to 20000 ms for the retry, about 30 s
        // in all before the error listener runs.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://app-backend.example/api/update_business.php",
                response -> { // معالجة الاستجابة عند النجاح
                    try {
                        // طباعة الرسالة (لغرض التحقق فقط)
                        Log.e("UpdateBusiness", "Response: " + response);

                        // تحويل الاستجابة
                        JSONObject jsonResponse = new JSONObject(response);

                        // توجيه الرسائل للواجهة
                        if (jsonResponse.getBoolean("success")) {
                            Toast.makeText(this, getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();

                            // إغلاق النشاط إذا لم يكن src موجودًا
                            String src = getIntent().getStringExtra("src");
                            // src is the same extra that onCreate stored in Upload_src; when it is
                            // null or empty, the screen closes after the toast.
                            if (src == null || src.isEmpty()) {
                                finish();
                            }
                        } else {
                            // تحليل رسالة الخطأ من JSON الراجع
                            String errorMsg = jsonResponse.getString("message");
                            // On failure the reply must carry message; without it, getString
                            // throws and the catch shows the generic toast instead.
                            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        Toast.makeText(this, "خطأ في معالجة الاستجابة", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> { // معالجة الخطأ عند الفشل
                    // A Volley error can carry no message, so the fallback text is used in that
                    // case.
                    String errorMessage = (error.getMessage() == null) ? "خطأ غير معروف" : error.getMessage();
                    Toast.makeText(this, "خطأ في الاتصال: " + errorMessage, Toast.LENGTH_SHORT).show();
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("business_id", String.valueOf(business_id));
                params.put("trade_name", trade_name);
                params.put("business_type_ID", business_type_ID);
                params.put("payment", payment);
                params.put("business_address", business_address);
                params.put("description", description);
                params.put("mob", mob);
                params.put("tel", tel);
                params.put("email", email);
                params.put("boss_name", boss_name);
                params.put("saturday_hours", saturday_hours);
                params.put("sunday_hours", sunday_hours);
                params.put("monday_hours", monday_hours);
                params.put("tuesday_hours", tuesday_hours);
                params.put("wednesday_hours", wednesday_hours);
                params.put("thursday_hours", thursday_hours);
                params.put("friday_hours", friday_hours);
                params.put("accepts_appointments", String.valueOf(accepts_appointments));
                params.put("delivery_available", String.valueOf(delivery_available));
                params.put("delivery_radius", delivery_radius);
                params.put("business_location", business_location);
                params.put("longitude", String.valueOf(longitude));
                params.put("latitude", String.valueOf(latitude));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // تعيين سياسة إعادة الاتصال
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000, // مهلة الاتصال: 10 ثوانٍ
                        1, // عدد المحاولات
                        1.0f // معامل المضاعفة
                )
        );

        // طباعة التفاصيل للتأكد
        Log.d("UPDATE_DEBUG", "ID: " + business_id + " - Name: " + trade_name);

        // إضافة الطلب إلى الـ Volley Request Queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Deletes by id with a GET, with the numeric id placed in the query string. The result is
     * reported only by toast, and a body that is not JSON is only printed as a stack trace.
     */
    private void deleteBusiness(String id) {
        String url = "https://app-backend.example/api/delete_business.php?id=" + id;

        Log.d("URL_DELETE_BUSINESS", url);
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.getBoolean("success")) {
                            Toast.makeText(Business_View_Activity.this, "تم الحذف بنجاح", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(Business_View_Activity.this, "خطأ في الاتصال", Toast.LENGTH_SHORT).show());

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Validates in order the trade name, then the coordinates, then the mobile, returning with a
     * toast at the first failure, and then posts all fields as one JSON object. Unlike
     * update_business it sends a JSON body and adds fixed starting values for views, rating,
     * verification and cover. On success it opens MyBusiness_Activity and closes this screen.
     */
    private void insertBusiness() {
        Map<String, Object> params = new HashMap<>();

        // التحقق من حقل الاسم التجاري
        String tradeName = business_trade_name.getText().toString().trim();
        if (tradeName.isEmpty()) {
            Toast.makeText(this, "الرجاء إدخال الاسم التجاري", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("trade_name", tradeName);

        params.put("business_type_ID", Business_Type_ID);
        Log.d("BUSINESS_TYPE_ID2", "Value: " + Business_Type_ID);
        params.put("payment", business_payment_method.getText().toString().trim());
        params.put("business_address", business_address.getText().toString().trim());
        params.put("business_location", et_business_location.getText().toString().trim());

        // معالجة الموقع الجغرافي
        String latStr = business_latitude.getText().toString().trim();
        String lonStr = business_longitude.getText().toString().trim();

        // Coordinates go in as numbers only when both texts are present and parse. If either is
        // empty, both are sent as JSON null; text that does not parse stops the insert.
        if (!latStr.isEmpty() && !lonStr.isEmpty()) {
            try {
                double latitude = Double.parseDouble(latStr);
                double longitude = Double.parseDouble(lonStr);
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "إحداثيات غير صالحة", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            params.put("latitude", JSONObject.NULL);
            params.put("longitude", JSONObject.NULL);
        }

        params.put("description", business_description.getText().toString().trim());

        // معالجة الموبايل
        String mob = business_mob.getText().toString().trim();
        if (mob.isEmpty()) {
            Toast.makeText(this, "الرجاء إدخال رقم الجوال", Toast.LENGTH_SHORT).show();
            return;
        } else if (!mob.matches("^0\\d{9}$")) {
            Toast.makeText(this, "رقم الجوال يجب أن يبدأ بصفر ويتكون من 10 أرقام", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("mob", mob);
        params.put("tel", business_tel.getText().toString().trim());
        params.put("email", business_email.getText().toString().trim());
        params.put("boss_name", business_boss_name.getText().toString().trim());
        params.put("saturday_hours", business_saturday_hours.getText().toString().trim());
        params.put("sunday_hours", business_sunday_hours.getText().toString().trim());
        params.put("monday_hours", business_monday_hours.getText().toString().trim());
        params.put("tuesday_hours", business_tuesday_hours.getText().toString().trim());
        params.put("wednesday_hours", business_wednesday_hours.getText().toString().trim());
        params.put("thursday_hours", business_thursday_hours.getText().toString().trim());
        params.put("friday_hours", business_friday_hours.getText().toString().trim());

        // معالجة حالة التوصيل
        params.put("delivery_radius", selectedRadius);
        params.put("accepts_appointments", business_accepts_appointments_yes.isChecked() ? 1 : 0);
        params.put("delivery_available", rb_business_delivery_available_yes.isChecked() ? 1 : 0);
        // Fixed starting values for a new record; client_id and reg_clientID are both the session
        // user.
        params.put("views_count", 0);
        params.put("average_rating", "0.00");
        params.put("is_verified", 0);
        params.put("cover", "");
        params.put("client_id", userid);
        params.put("reg_clientID",userid);


        // Debug mobile
        Log.d("mob","" +mob);
        // إنشاء الطلب
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                "https://app-backend.example/api/insert_Business_B.php",
                new JSONObject(params),
                response -> {
                    Log.d("URL_INSERT_BUSINESS_B", String.valueOf(response));
                    try {
                        if (response.getBoolean("success")) {
                            // The toast shows the cached session count plus one for this insert,
                            // so a cached 2 shows 3. The cache itself is not changed here.
                            int cachedCount=getSavedBusinessCount();
                            Toast.makeText(this, "تم التسجيل بنجاحلديك  " + (cachedCount + 1) + " نشاط مسجل حتى الان", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(this, MyBusiness_Activity.class);
                            // MyBusiness_Activity receives the user id under the extra named bb.
                            intent.putExtra("bb", userid);
                            startActivity(intent);
                            finish();
                        } else {
                            // optString falls back to a generic failure text when the reply has no
                            // message.
                            String msg = response.optString("message", "فشلت العملية");
                            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Log.e("JSON_ERROR", "Invalid JSON response", e);
                        Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    String errorMsg = "خطأ في الاتصال";
                    // Volley's NoConnectionError is a NetworkError, so a missing connection gets
                    // the no-internet text. A timeout gets its own text, and any other error gets
                    // the generic one.
                    if (error instanceof NetworkError) {
                        errorMsg = "لا يوجد اتصال بالإنترنت";
                    } else if (error instanceof TimeoutError) {
                        errorMsg = "انتهى وقت الانتظار، حاول مرة أخرى";
                    }
                    Log.e("VolleyError", "Error: " + error.toString());
                    Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                }
        );

        // طباعة البيانات المرسلة
        Log.d("DEBUG_JSON", new JSONObject(params).toString());
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Reads the business count cached in the session; it is used only for the success toast.
     */
    private int getSavedBusinessCount() {
        SessionManager sessionManager = new SessionManager(this);
        return sessionManager.getBusinessCount();
    }

    /**
     * Sends the query URL-encoded as UTF-8, so "ab c" becomes ab+c, and fills the suggestion list
     * from the reply's data array of strings. It uses the application-wide request queue from
     * MyApplication, unlike the other requests in this activity.
     */
    private void searchBusinessNames(String query) {
        try {
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            String url = "https://app-backend.example/api/search_business4Add.php?name=" + encodedQuery;

            Log.d("Searching_TEST122", "url: " + url);

            StringRequest request = new StringRequest(Request.Method.GET, url,
                    response -> {
                        Log.d("Searching_TEST122", "Response: " + response);
                        try {
                            // استخراج البيانات بأمان
                            JSONObject obj = new JSONObject(response);
                            // A reply without data returns early and keeps the previous
                            // suggestions and visibility.
                            if (!obj.has("data")) return;

                            JSONArray arr = obj.getJSONArray("data");

                            // The adapter holds this same list, so it is cleared and refilled in
                            // place, and notifyDataSetChanged then redraws it.
                            suggestionsList.clear(); // مسح البيانات السابقة
                            for (int i = 0; i < arr.length(); i++) {
                                suggestionsList.add(arr.getString(i));
                            }

                            Log.d("suggestionsList_SIZE",suggestionsList.size()+"SIZE");
                            suggestionAdapter.notifyDataSetChanged();
                            // The list is shown first, then hidden again when the reply is empty
                            // or the screen is view-only. In view-only mode populateBusinessData's
                            // setText still starts a search, and this keeps its results out of
                            // sight.
                            recyclerSuggestions.setVisibility(View.VISIBLE);
                            if (suggestionsList.size()>0){
                                if (isViewOnly) {
                                    recyclerSuggestions.setVisibility(View.GONE);
                                }
                            }else {
                                recyclerSuggestions.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            Log.e("JSON_ERROR", "Exception: " + e.getMessage());
                        }
                    }, error -> {
                Log.e("VOLLEY_ERROR", error.toString()); // طباعة الخطأ بالكامل

                // طباعة تفاصيل الخطأ الخاصة بـ Volley
                if (error.networkResponse != null) {
                    Log.e("VOLLEY_ERROR_CODE", "Code: " + error.networkResponse.statusCode);
                }
            });

            MyApplication.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
