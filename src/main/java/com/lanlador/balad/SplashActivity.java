/*
 * Shows the splash layout, then after 1.5 seconds reads a login flag from the private "MyPrefs"
 * preferences and opens either the posts screen or the login screen. Both branches call finish(),
 * so Back does not return to the splash. The delayed task is posted on a Handler held by the
 * activity, and onDestroy clears that Handler's queue.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);


        // The flag is read when the delay ends, not in onCreate, so a value written during the
        // 1500 ms wait still counts.
        handler.postDelayed(() -> {
            boolean isLoggedIn = sharedPreferences.getBoolean("is_logged_in", false);

            if (isLoggedIn) {
                goToMain();
            } else {
                Intent intent = new Intent(SplashActivity.this, Login_Activity.class);
                startActivity(intent);
                finish();
            }

        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // left before the wait ends: open no next screen
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Forwards the saved user to the posts screen as extras. Missing keys fall back to null for
     * the username and -1 for the id, so a true flag with no stored "userid" sends -1.
     */
    private void goToMain() {
        String savedUsername = sharedPreferences.getString("username", null);
        int id = sharedPreferences.getInt("userid", -1);
        Log.d("sharedPreferences_id", String.valueOf(id));

        Intent intent = new Intent(SplashActivity.this, Posts_MainActivity.class);
        intent.putExtra("userid", id);
        intent.putExtra("username", savedUsername);
        startActivity(intent);
        finish();
    }
}
