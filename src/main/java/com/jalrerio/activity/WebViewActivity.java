/*
 * Hosts a WebView whose start page is chosen by the integer "type" extra: an offers page, a
 * per-user tambola payment page, a FAQ page from the "link" extra, or the site home for any other
 * value. JavaScript is enabled. A WebViewClient intercepts navigation only on the tambola page.
 * There, links matching the checked short-link prefix are rebuilt into a send URL that carries
 * their "text" query parameter and are handed to the com.whatsapp package. Every other navigation
 * loads inside the view.
 */
package com.jalrerio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalrerio.R;
import com.jalrerio.utils.StaticDataHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class WebViewActivity extends BaseActivity {

    Context mContext = this;
    WebView webView;

    /**
     * Callers put one of these values in the "type" extra; they are static but not final.
     */
    public static int TYPE_OFFERS = 1;
    public static int TYPE_TAMBOLA = 2;
    public static int TYPE_FAQ = 3;
    int type;
    String link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_web_view);
        // The default 0 matches no type constant, so a missing extra loads the site home page.
        type = getIntent().getIntExtra("type", 0);
        link = getIntent().getStringExtra("link");
        inIt();
    }

    private void inIt() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView back = findViewById(R.id.back);
        TextView message_tv = findViewById(R.id.message);
        message_tv.setText(getResources().getString(R.string.app_name));
        back.setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        if (type == TYPE_OFFERS) {
            webView.loadUrl("https://shop-portal.example/api/offers");
        } else if (type == TYPE_TAMBOLA) {
            // The signed-in user's id is appended as the last path segment.
            webView.loadUrl("https://shop-portal.example/api/pay_tambola/" + StaticDataHelper.getuserdata(mContext).getId());
        } else if (type == TYPE_FAQ) {
            // FAQ is the only type that changes the toolbar title and the only one that loads the
            // caller-supplied link.
            message_tv.setText(getResources().getString(R.string.faq));
            webView.loadUrl(link);
        } else {
            webView.loadUrl("https://shop-portal.example");
        }

        // On the tambola page, wa.me links are opened in the WhatsApp app instead
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (type == TYPE_TAMBOLA) {
                    if (request.getUrl() != null) {
                        String url = request.getUrl().toString();
                        if (url.contains("https://wa.me")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            String finalUrl = null;
                            try {
                                // A missing "text" parameter becomes "" through Objects.toString;
                                // the text is URL-encoded as UTF-8, so "hi there" becomes
                                // "hi+there".
                                finalUrl = "https://api.whatsapp.com/send?phone=910000000000&text=" + URLEncoder.encode(Objects.toString(request.getUrl().getQueryParameter("text"), ""), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // setPackage limits the view intent to that one app's package instead
                            // of offering a chooser.
                            i.setPackage("com.whatsapp");
                            i.setData(Uri.parse(finalUrl));
                            startActivity(i);
                            // Returning true cancels the WebView's own navigation; returning false
                            // lets the WebView load the URL itself.
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (type == TYPE_TAMBOLA) {
                    if (url != null) {
                        if (url.contains("https://wa.me")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            String finalUrl = null;
                            try {
                                finalUrl = "https://api.whatsapp.com/send?phone=910000000000&text=" + URLEncoder.encode(Objects.toString(Uri.parse(url).getQueryParameter("text"), ""), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            i.setPackage("com.whatsapp");
                            i.setData(Uri.parse(finalUrl));
                            startActivity(i);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
