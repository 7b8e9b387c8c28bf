/*
 * Serves as a parent activity that applies the saved language before any view is built. It sends
 * the user to SplashActivity and finishes when the stored login flag is false or Firebase reports
 * no signed-in user. It also keeps one lazily created progress dialog that subclasses show and
 * hide, and that dialog is dismissed whenever the activity stops.
 */
package com.jalrerio.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.jalrerio.R;
import com.jalrerio.utils.LocaleHelper;
import com.jalrerio.utils.StaticDataHelper;

public class BaseActivity extends AppCompatActivity {


    public ProgressDialog mProgressDialog;
    Context oContext = BaseActivity.this;

    protected void attachBaseContext(Context base) {
        // set language
        String savedLanguage = LocaleHelper.getLanguage(base);
        super.attachBaseContext(LocaleHelper.setLocale(base, savedLanguage));
    }

    /**
     * The dialog is built on the first call only, so repeated calls reuse one instance instead of
     * stacking several dialogs.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not stop this method's caller, so a subclass's onCreate still runs its own
        // setup after returning from here, even when a redirect happened.
        if (StaticDataHelper.getBooleanFromPreferences(this, StaticDataHelper.isUserLogin))
        {
            if (FirebaseAuth.getInstance().getCurrentUser()==null) {
                startActivity(new Intent(oContext, SplashActivity.class));
                finish();
            }

        } else {
            startActivity(new Intent(BaseActivity.this, SplashActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding here keeps a dialog from staying attached to a window that is no longer visible.
        hideProgressDialog();
    }

}
