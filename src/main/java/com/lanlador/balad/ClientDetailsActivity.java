/*
 * Greets the user by the f_name extra and names the phone number from the Str_mob extra in a
 * single TextView.
 */
package com.lanlador.balad;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ClientDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_details);


        String f_name = getIntent().getStringExtra("f_name");
        String Str_mob = getIntent().getStringExtra("Str_mob");

        TextView tv_details=findViewById(R.id.tv_details);

        // String.format prints a missing extra as the text "null".
        tv_details.setText(String.format("أهلاً %s\nسيتم إرسال كود التفعيل على الهاتف %s",f_name, Str_mob));

    }
}
