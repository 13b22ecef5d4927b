/*
 * Test screen that reads the device identifier from DeviceFingerprint when the fresh button is
 * tapped and shows it in a text view.
 */
package com.meldalia.www;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.security.DeviceFingerprint;

public class testActivity extends AppCompatActivity implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.fresh){
            TextView fingerprint = findViewById(R.id.fingerprint_data);
            String deviceId = DeviceFingerprint.getDeviceId(testActivity.this);
            fingerprint.setText(deviceId);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EdgeToEdge.enable runs before setContentView so the layout is drawn behind the system
        // bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_test);
        Button fresh = findViewById(R.id.fresh);
        fresh.setOnClickListener(this);
    }
}
