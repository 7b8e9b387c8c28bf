package com.jalrerio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.activity.reseller.TambolaActivity;

/**
 * Opens the screen a banner link names in its query, with the same keys as the deep links:
 * type=catalog_detail&catalog_id=..., or type=offers&keyword=...&keyword_extra=...; type=tambola
 * opens the Tambola ticket screen.
 */
public class NavigationHandler {

    /**
     * A missing or unknown type does nothing. The context must be an Activity, since no
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public void handleUrlNavigation(String url, Context context) {
        Uri uri = Uri.parse(url);
        String type = uri.getQueryParameter("type");
        if (Constants.LINK_TYPE_CATALOG.equals(type)) {
            // catalog_id passes through as the query string; it is null when absent.
            context.startActivity(new Intent(context, CatalogDetailActivity.class)
                    .putExtra("catalog_id", uri.getQueryParameter("catalog_id")));
        } else if (Constants.LINK_TYPE_OFFERS.equals(type)) {
            // keyword and keyword_extra are null when absent from the query.
            context.startActivity(new Intent(context, NewCatalogsActivity.class)
                    .putExtra("keyword", uri.getQueryParameter("keyword"))
                    .putExtra("keyword_extra", uri.getQueryParameter("keyword_extra"))
                    .putExtra("type", 4));
        } else if (Constants.LINK_TYPE_TAMBOLA.equals(type)) {
            context.startActivity(new Intent(context, TambolaActivity.class));
        }
    }
}
