/*
 * Minimal activity that only inflates the social-login layout, with no behavior attached.
 */
package com.jalrerio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrerio.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
    }
}
