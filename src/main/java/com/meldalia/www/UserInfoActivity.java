/*
 * Shows the user cached by LocalStore without making a network request. The stored JSON is parsed
 * with Gson into UserInfo and copied into the views, and Glide loads the avatar into its ImageView
 * asynchronously. The back button closes the screen.
 */
package com.meldalia.www;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meldalia.www.model.UserInfo;

import data.LocalStore;

/**
 * The cached user's nickname, id, phone and avatar.
 */
public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Reads whatever the last LocalStore.load() cached; this screen never refreshes it.
        UserInfo userInfo = new Gson().fromJson(new LocalStore(this).getUserJson(), UserInfo.class);
        ((TextView) findViewById(R.id.nickname)).setText(userInfo.getNickname());
        ((TextView) findViewById(R.id.user_id)).setText(userInfo.getIdTxt());
        ((TextView) findViewById(R.id.tel)).setText(userInfo.getTel());
        Glide.with(this).load(userInfo.getAvatar()).into((ImageView) findViewById(R.id.avatar));
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
