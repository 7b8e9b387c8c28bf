/*
 * Sets up the toolbar as the action bar titled "Settings" and puts a new SettingsFragment in the
 * container.
 */
package com.jalrerio.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jalrerio.R;
import com.jalrerio.visual_search.SettingsFragment;

/**
 * Holds SettingsFragment (language, how to use, credits) under a toolbar with back.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A literal rather than a string resource, so this title reads the same in every locale.
        setTitle("Settings");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // replace() drops whatever fragment the container already holds before adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsFragment()).commit();
    }
}
