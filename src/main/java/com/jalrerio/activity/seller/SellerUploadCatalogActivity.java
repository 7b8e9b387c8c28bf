/*
 * Displays the seller catalog upload layout and adds no behaviour beyond what BaseActivity
 * provides.
 */
package com.jalrerio.activity.seller;

import android.os.Bundle;

import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;

public class SellerUploadCatalogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_upload_catalog);
    }
}
