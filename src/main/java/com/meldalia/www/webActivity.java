/*
 * Activity that only inflates the activity_web layout, with no code of its own behind it.
 */
package com.meldalia.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class webActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }
    
}
