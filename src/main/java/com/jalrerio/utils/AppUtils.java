/*
 * Static helpers shared across screens. They cover rendering prices, discounts and HTML into
 * TextViews, checking user input such as email, phone, name and address, and small conversions for
 * dates, request bodies and email masking. Each method works only from its arguments, except
 * isUserSupplier, which also reads a stored preference; no method keeps state between calls.
 * Several methods return early or fall back to a default on null or unparseable input instead of
 * throwing.
 */
package com.jalrerio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppUtils {

    /**
     * The Indian rupee sign followed by a space, so an amount can be appended directly.
     */
    public static final String CurrencySymbol = "\u20b9 ";

    public static final String PCKG_WHATSAPP = "com.whatsapp";
    public static final String PCKG_WHATSAPP_BUSINESS = "com.whatsapp.w4b";
    public static final String PCKG_FB = "com.facebook.katana";
    public static final String PCKG_MESSENGER = "com.facebook.orca";


    public static int SHARE_ON_WHATSAPP;
    public static int SHARE_STATUS;

    public static int COD = 1;
    public static int PAYTM = 2;

    public static void setHtmlText(TextView textView, String value) {
        if (textView == null)
            return;
        // Android N added the flag-based fromHtml; these flags give compact spacing but keep line
        // breaks after list items and paragraphs. Older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            textView.setText(Html.fromHtml(value));
        }
    }

    public static void setPriceCut(TextView textView) {
        if (textView == null)
            return;
        // ORs the strike-through flag into the existing paint flags, so flags already set on the
        // view are kept.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }



    public static void checkDiscountValidation(TextView txtPriceCut,
                                               TextView txtDiscount, String discountText) {

        if (txtPriceCut == null || txtDiscount == null) return;

        int discountPercentage = 0;
        try {
            // A null, blank or non-integer text such as "12.5" throws here and leaves the
            // percentage at 0, which hides both views. "15" shows "15% OFF" and strikes through
            // the original price.
            discountPercentage = Integer.valueOf(discountText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (discountPercentage <= 0) {
            txtDiscount.setVisibility(View.GONE);
            txtPriceCut.setVisibility(View.GONE);
        } else {
            txtDiscount.setText(discountPercentage + "% OFF");
            setPriceCut(txtPriceCut);
        }
    }

    public static void setFreeShiipingData(TextView txtFreeShippingData, String freeShippingData) {
        if (txtFreeShippingData == null) return;

        if (TextUtils.isEmpty(freeShippingData)) {
            txtFreeShippingData.setVisibility(View.GONE);
        } else {
            txtFreeShippingData.setText(freeShippingData);
        }
    }

    /**
     * Treats a price as empty when it is null, empty, not a whole number, or zero or less. For
     * example, "0" and "abc" give true, while "250" gives false.
     */
    public static boolean checkPriceEmpty(String priceText) {
        if (TextUtils.isEmpty(priceText)) return true;

        int price = 0;
        try {
            price = Integer.valueOf(priceText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        }
        if (price <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts anything Double.parseDouble accepts, including signs, decimals and exponents such as
     * "1e3"; null gives false.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * A URL must pass both the platform URL check and the WEB_URL pattern.
     */
    private boolean isValidURL(String url) {
        if (!URLUtil.isValidUrl(url)) {
            return false;
        } else {
            return Patterns.WEB_URL.matcher(url).matches();
        }
    }


    /**
     * Requires exactly ten characters that parse as a number. "9876543210" passes, while
     * "987654321" and "98765abcde" fail.
     */
    public static boolean isValidMobile(String phone) {
        if (phone == null || phone.isEmpty() || phone.length() != 10 || !isNumeric(phone)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Wraps a plain string as a text/plain body for OkHttp; this create overload takes the content
     * first and the media type second.
     */
    public static RequestBody getRequestBodyParameter(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * Tries the store app through a market URI first; if no activity handles it, the
     * ActivityNotFoundException path opens the store's web page instead.
     */
    public static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * The input is parsed with dateFormat and written with displayFormat in the default locale.
     * Null, empty or unparseable input returns an empty string.
     */
    public static String formatDate(String dateFormat, String displayFormat, String date) {
        if (date == null || date.equals("")) return "";

        SimpleDateFormat currentDateFormat = new SimpleDateFormat(dateFormat);
        SimpleDateFormat localDateFormat = new SimpleDateFormat(displayFormat, Locale.getDefault());

        String formatedDate = "";
        try {
            formatedDate = localDateFormat.format(currentDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Before Android M, permissions are granted at install, so the method returns true there. It
     * also returns true for a null context or a null or empty array, and returns false as soon as
     * one permission is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isUserSupplier(Context context) {
        boolean isUserSupplier = StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.IS_SUPPLIER);
        if (isUserSupplier) return true;
        else return false;
    }

    public static String checkNullAndEmpty(String value) {
        if (value == null || TextUtils.isEmpty(value)) return "";
        else return value;
    }

    /**
     * Uses the same null-or-empty test as checkNullAndEmpty, but substitutes N/A for display.
     */
    public static String checkNAValue(String value) {
        if (value == null || TextUtils.isEmpty(value)) return "N/A";
        else return value;
    }

    /**
     * An address counts as valid when it has ten or more characters; its content is not inspected.
     */
    public static boolean isValidDeliveryAddress(String address) {
        if (address == null || address.equals("") || address.length() < 10) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isValidName(String name) {
        // Any digit anywhere in the name rejects it; letters, spaces and punctuation are all
        // allowed.
        if(name == null || name.isEmpty() || name.matches(".*\\d+.*")){
            return false;
        }else {
            return true;
        }
    }
    public static String maskEmail(String emailId){
        return emailId.replaceAll("(?<=.)[^@](?=[^@]*?[^@]@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*[^@]\\.)", "*");

    }
}
