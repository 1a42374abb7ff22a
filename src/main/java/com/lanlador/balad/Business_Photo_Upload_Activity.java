/*
 * Lets the user pick one image from the device gallery and post it to the server as a multipart
 * form, tagged with the client id and source passed in the launching intent. The select button
 * checks the read permission and opens the picker, either directly or after the permission
 * callback. onActivityResult turns the picked content URI into a file path and stores it in
 * selectedImagePath. That shared field is the only link between picking and sending: both upload
 * buttons call uploadSingleImage only once it is non-null. The upload runs on OkHttp's background
 * thread, and its callbacks return to the UI thread to unlock the buttons and close the screen on
 * success.
 */
package com.lanlador.balad;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Business_Photo_Upload_Activity  extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * Request codes that come back to onRequestPermissionsResult and onActivityResult; each
     * callback ignores any code other than its own.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    private Button select_image, upload_btn,reuploadButton;
    /**
     * File path from the last pick; null until a pick resolves, and set back to null when a later
     * pick cannot be resolved.
     */
    private String selectedImagePath;
    private String user_id, activity_src, business_trade_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_photo_upload);
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        activity_src = intent.getStringExtra("src");
        business_trade_name = intent.getStringExtra("business_trade_name");

        // client_id is required. When the extra is absent (default -1), onCreate stops here, so
        // the layout shows but no button gets a listener. When it is present, its string form
        // replaces the user_id extra: for example, client_id 42 makes user_id "42" in the upload
        // URL.
        int clientId = getIntent().getIntExtra("client_id", -1);
        if (clientId == -1) {
            return;
        }
        user_id = String.valueOf(clientId);

          progressBar = findViewById(R.id.progress_bar);
        reuploadButton = findViewById(R.id.button2);
        // The reupload button takes the same path as the upload button. It sends the last picked
        // path again without opening the picker.
        reuploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedImagePath != null) {
                    uploadSingleImage(selectedImagePath);
                } else {
                    Toast.makeText(getBaseContext(), "الرجاء اختيار صورة أولاً", Toast.LENGTH_SHORT).show();
                }
            }
        });


        select_image = findViewById(R.id.select_image);
        upload_btn = findViewById(R.id.upload_btn);
        // معالج زر اختيار الصور (select_image)
        select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("PhotoUpload", "Button clicked");
                checkPermissionAndSelectImages(); // استدعاء الدالة التي تطلب الأذونات وتفتح منتقي الصور
            }
        });

// معالج زر رفع الصور (upload_btn)
        upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getBaseContext(), "  صورة ", Toast.LENGTH_SHORT).show();
                if (selectedImagePath != null) { // إذا تم اختيار مسار صورة بنجاح من قبل
                    uploadSingleImage(selectedImagePath); // قم برفع هذه الصورة
                } else {
                    // إذا لم يتم اختيار صورة، أظهر رسالة للمستخدم
                    Toast.makeText(getBaseContext(), "الرجاء اختيار صورة أولاً", Toast.LENGTH_SHORT).show();
                }
            }
        });


        upload_btn.setOnClickListener(v -> {
            Toast.makeText(this, "شغال", Toast.LENGTH_SHORT).show();
            if (selectedImagePath != null) {
                uploadSingleImage(selectedImagePath);
            } else {
                Toast.makeText(this, "الرجاء اختيار صورة أولاً", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void checkPermissionAndSelectImages() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // requestPermissions returns at once; the picker opens later from
            // onRequestPermissionsResult if the user grants access, not from this branch.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION);
            Toast.makeText(this, "لا يوجد اذن", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "تم الطلب ", Toast.LENGTH_SHORT).show();
            openImagePicker();
        }
    }

    private void openImagePicker() {
        // ACTION_PICK over the external images collection; the chosen item returns to
        // onActivityResult under REQUEST_PICK_IMAGE.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults array means the request was interrupted, so it is treated the
            // same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(this, "يجب منح الإذن للوصول إلى الصور", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a one-part multipart form and POSTs it asynchronously. The picking and upload buttons
     * stay disabled until the server answers or the call fails.
     */
    private void uploadSingleImage(String imagePath) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (imagePath != null) {
            File file = new File(imagePath);
            // The part is named "image" and uses the file's own name. Its type is declared as
            // image/jpeg whatever the file holds. OkHttp reads the file only while sending, so a
            // file that cannot be read at that point ends up in onFailure.
            requestBodyBuilder.addFormDataPart("image",
                    file.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), file));

            RequestBody requestBody = requestBodyBuilder.build();
            // user_id and activity_src are appended to the query string as they are, with no
            // encoding; a null activity_src becomes the text "null".
            String url = "https://app-server.example/balad/upload_image_details.php?user_id=" + user_id+ "&activity_src="+activity_src ;
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            // Callers run on the main thread, so this executes immediately. Disabling the buttons
            // blocks a second pick or upload while this one is in flight.
            runOnUiThread(() -> {
                progressBar.setVisibility(View.VISIBLE);
                upload_btn.setEnabled(false);
                select_image.setEnabled(false);
            });

            // enqueue runs the call on an OkHttp worker thread. Each callback must hop back
            // through runOnUiThread before touching views.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        upload_btn.setEnabled(true);
                        select_image.setEnabled(true);
                        // Network-level failures (no connection, timeout, unreadable file) show
                        // the exception message after the localized failure text.
                        Toast.makeText(Business_Photo_Upload_Activity.this,
                                getString(R.string.upload_failed) + ": " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close(); // only the status is read
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        upload_btn.setEnabled(true);
                        select_image.setEnabled(true);

                        // isSuccessful means a 2xx status. Success closes this screen. Any other
                        // status keeps it open with the server's reason phrase, so the user can
                        // retry with the same path.
                        if (response.isSuccessful()) {
                            Toast.makeText(Business_Photo_Upload_Activity.this,
                                    R.string.upload_successful,
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Business_Photo_Upload_Activity.this,
                                    getString(R.string.upload_failed) + ": " + response.message(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            Toast.makeText(this, "لم يتم تحديد صورة", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, leaves selectedImagePath
        // unchanged.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    // The field is overwritten even when resolution fails. A failed pick therefore
                    // clears an earlier good one, and the upload buttons then refuse to send.
                    selectedImagePath = getRealPathFromURI(selectedImageUri);
                    if (selectedImagePath != null) {
                        upload_btn.setEnabled(true);
                        Toast.makeText(this, "تم اختيار الصورة", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "تعذر تحميل الصورة", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("PhotoUpload", "Error: " + e.getMessage());
                    Toast.makeText( this, "حدث خطأ أثناء معالجة الصورة", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Resolves a content URI to a file path by asking the content resolver for the picked row's
     * DATA column. Any exception is logged and turned into null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            // With no cursor, for example for a URI that is not backed by a provider, the URI's
            // own path component is used as the file path.
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // If the cursor has no row, getString throws. The outer catch then returns
                    // null instead of a path.
                    cursor.moveToFirst();
                    return cursor.getString(column_index);
                } finally {
                    // The cursor is closed whether the read succeeds or throws.
                    cursor.close();
                }
            }
            return contentUri.getPath();
        } catch (Exception e) {
            Log.e("PhotoUpload", "Error getting path: " + e.getMessage());
            return null;
        }
    }
}
