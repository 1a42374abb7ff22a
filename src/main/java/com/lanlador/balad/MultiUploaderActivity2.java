/*
 * Lets the user pick gallery images and sends the first one to the server as a business cover.
 * Tapping select checks the image-read permission for the running Android release, then opens a
 * multi-select picker. onActivityResult copies each returned image on a worker thread into a
 * quality-60 JPEG in the cache directory. It then publishes the paths into selectedImagePaths on
 * the UI thread, which enables upload. Upload posts the first path with the business_id extra as a
 * multipart form through OkHttp, locks the buttons during the call and closes the screen on a 2xx
 * reply.
 */
package com.lanlador.balad;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MultiUploaderActivity2 extends AppCompatActivity {

    /**
     * Request codes that route onRequestPermissionsResult and onActivityResult back to the calls
     * that started them; the two values must stay distinct.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_PICK_IMAGES = 2;

    private Button selectButton, uploadButton;
    private TextView selectedImagesTextView;
    /**
     * Absolute paths of the re-encoded JPEG copies in the cache directory. It is changed only on
     * the UI thread: cleared in onActivityResult and filled in its runOnUiThread block. The upload
     * button reads only its first entry.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    private ProgressBar progressBar;

    /**
     * Taken from the starting Intent's "chan_id" and "src" extras; each is null when its extra is
     * absent.
     */
    private String chan_id, activity_src;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_uploader2);

        selectButton = findViewById(R.id.select_button);
        uploadButton = findViewById(R.id.upload_button);
        selectedImagesTextView = findViewById(R.id.selected_images_text_view);
        progressBar = findViewById(R.id.progress_bar);
        // Stays disabled until at least one picked image has been copied, so the upload click
        // normally finds a first path to send.
        uploadButton.setEnabled(false);
        // استلام المعرف من الـ Intent
        Intent intent = getIntent();
        chan_id = intent.getStringExtra("chan_id");

        activity_src = intent.getStringExtra("src");

        // Read once here and captured by the click listener, so every upload from this screen
        // carries the same id; for example, id 42 gives the name "business_42.jpg".
        String businessId = getIntent().getStringExtra("business_id");
        String imageName = "business_" + businessId + ".jpg";

        selectButton.setOnClickListener(v -> checkPermissionAndSelectImages());
        // رفع أول صورة مختارة
        uploadButton.setOnClickListener(v -> uploadBusiness_Image(businessId,
                !selectedImagePaths.isEmpty() && selectedImagePaths.get(0) != null
                        ? selectedImagePaths.get(0) : imageName));
    }

    /**
     * From API 33 (TIRAMISU) on, gallery reads need READ_MEDIA_IMAGES; older releases ask for
     * READ_EXTERNAL_STORAGE. When the permission is already granted the picker opens at once,
     * otherwise it opens later from onRequestPermissionsResult.
     */
    private void checkPermissionAndSelectImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        REQUEST_PERMISSION);
            } else {
                openImagePicker();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION);
            } else {
                openImagePicker();
            }
        }
    }

    /**
     * ACTION_PICK on the external image collection, with EXTRA_ALLOW_MULTIPLE so a picker that
     * honours it returns several items in ClipData. The chooser lets the user choose the handling
     * app, and the result comes back to onActivityResult under REQUEST_PICK_IMAGES.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Images"), REQUEST_PICK_IMAGES);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked because a single permission is requested. A
        // denial, or an empty array from an interrupted request, shows the toast and opens no
        // picker.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            // A new pick replaces the earlier selection rather than adding to it, and the button
            // stays off until the background copy finishes.
            selectedImagePaths.clear();
            uploadButton.setEnabled(false);

            // decoding and compressing full-size pictures is kept off the main thread
            new Thread(() -> {
                List<String> paths = new ArrayList<>();
                // Multiple selections come back in ClipData, while a single one may come only
                // through getData(), so both are read with ClipData first. Images that fail to
                // copy are dropped; for example, picking 3 where one fails leaves 2 paths.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        String imagePath = saveImageTemp(imageUri);
                        if (imagePath != null) paths.add(imagePath);
                    }
                } else if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    String imagePath = saveImageTemp(imageUri);
                    if (imagePath != null) paths.add(imagePath);
                }

                // Results are merged on the UI thread, so the worker thread only ever touches its
                // local list and never the field or the views.
                runOnUiThread(() -> {
                    selectedImagePaths.addAll(paths);
                    updateSelectedImagesTextView();
                    uploadButton.setEnabled(!selectedImagePaths.isEmpty());
                });
            }).start();
        }
    }

    /**
     * Decodes the full image and writes it as JPEG quality 60 to a uniquely named img_*.jpg file
     * in the cache directory. It returns the file's absolute path, or null when reading or writing
     * throws IOException, and it runs on the worker thread.
     */
    private String saveImageTemp(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            File tempFile = File.createTempFile("img_", ".jpg", getCacheDir());
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            }
            return tempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateSelectedImagesTextView() {
    }

    // دالة لرفع صور النشاط
    private void uploadImages() {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (String path : selectedImagePaths) {
            if (path != null) {
                File file = new File(path);
                builder.addFormDataPart("images[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
        }

        RequestBody requestBody = builder.build();
        String url = "https://app-backend.example/api/upload_image_details.php?chan_id="+chan_id+"&activity_src="+activity_src;

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        runOnUiThread(() -> {
                    progressBar.setVisibility(View.VISIBLE);
                    uploadButton.setEnabled(false);
                    selectButton.setEnabled(false);
                }
        );
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    uploadButton.setEnabled(true);
                    selectButton.setEnabled(true);
                    Toast.makeText(MultiUploaderActivity2.this,
                            getString(R.string.upload_failed) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close(); // only the status is read
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    uploadButton.setEnabled(true);
                    selectButton.setEnabled(true);

                    if (response.isSuccessful()) {
                        Toast.makeText(MultiUploaderActivity2.this, R.string.upload_successful,
                                Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(MultiUploaderActivity2.this,
                                getString(R.string.upload_failed) +
                                        ": " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    // دالة لرفع صورة النشاط
    private void uploadBusiness_Image(String businessId, String imagePath) {
        // Posts one multipart form to the cover endpoint: an "image" part with the file's bytes,
        // renamed to business_<id>.jpg whatever its cache name, plus a "business_id" text field.
        // OkHttp calls back on its own thread, so every UI change below goes through
        // runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        File file = new File(imagePath);
        String fileName = "business_" + businessId + ".jpg";

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("image", fileName,
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        builder.addFormDataPart("business_id", businessId);

        RequestBody requestBody = builder.build();
        String url = "https://app-backend.example/api/upload_business_cover.php";

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // Buttons are locked and the progress bar is shown so that no second upload or new pick
        // can start while this call is in flight.
        runOnUiThread(() -> {
                    progressBar.setVisibility(View.VISIBLE);
                    uploadButton.setEnabled(false);
                    selectButton.setEnabled(false);
                }
        );
        // enqueue returns at once; exactly one of onFailure or onResponse runs later on an OkHttp
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and unreadable files end here; the controls are
                // unlocked so the same selection can be sent again.
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    uploadButton.setEnabled(true);
                    selectButton.setEnabled(true);
                    Toast.makeText(MultiUploaderActivity2.this, "\u0641\u0634\u0644 \u0627\u0644\u0631\u0641\u0639: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing before switching threads is harmless because isSuccessful() and
                // message() read only the status line, which stays available after close.
                response.close(); // only the status is read
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    uploadButton.setEnabled(true);
                    selectButton.setEnabled(true);

                    // Any 2xx status closes the screen. Other codes leave it open with the buttons
                    // re-enabled above, so the user can retry with the same selection.
                    if (response.isSuccessful()) {
                        Toast.makeText(MultiUploaderActivity2.this, "\u062a\u0645 \u0631\u0641\u0639 \u0627\u0644\u0635\u0648\u0631\u0629 \u0628\u0646\u062c\u0627\u062d", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(MultiUploaderActivity2.this, "\u0641\u0634\u0644 \u0627\u0644\u0631\u0641\u0639: " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
