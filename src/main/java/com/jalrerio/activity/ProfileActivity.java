/*
 * Sets up the toolbar as the action bar with the my_profile title and fills the container with a
 * new ViewProfileFragment.
 */
package com.jalrerio.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jalrerio.R;
import com.jalrerio.fragments.ViewProfileFragment;

/**
 * Holds ViewProfileFragment under a toolbar with back.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.my_profile));
        // The toolbar's navigation icon does the same as system back.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // replace() drops whatever fragment the container already holds before adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ViewProfileFragment.newInstance()).commit();
    }
}
