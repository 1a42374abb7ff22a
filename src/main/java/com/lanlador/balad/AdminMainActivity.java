/*
 * Serves as the admin's menu. Each button starts one other screen with a new intent, and nothing
 * is shared between those screens or returned here. The only extra passed anywhere is the "src"
 * value on the client list button.
 */
package com.lanlador.balad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The admin's hub: one button per admin screen. */
public class AdminMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_admin);

        findViewById(R.id.Clients_btn).setOnClickListener(v ->
                startActivity(new Intent(this, Clients_View_For_Amin_Activity.class)));
        findViewById(R.id.Client_Main_Admin_Activity_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, Client_Main_Activity.class);
            intent.putExtra("src", "MainActivity"); // only the clients who publish
            startActivity(intent);
        });
        findViewById(R.id.Business_Type_btn).setOnClickListener(v ->
                startActivity(new Intent(this, Business_Type_Activity.class)));
        // The button with the admin id opens MainActivity, the system-unit users list, rather than
        // any launcher screen.
        findViewById(R.id.btn_ADMIN).setOnClickListener(v ->
                startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.btn_sms_code).setOnClickListener(v ->
                startActivity(new Intent(this, ClientsNewRegestActivity.class)));
        findViewById(R.id.get_Business_code).setOnClickListener(v ->
                startActivity(new Intent(this, GetBusinessCodeActivity.class)));
    }
}
