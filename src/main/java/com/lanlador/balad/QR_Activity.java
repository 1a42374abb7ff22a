package com.lanlador.balad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The app's QR code and its download link, for sharing the app face to face. */
public class QR_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_or);
    }
}
