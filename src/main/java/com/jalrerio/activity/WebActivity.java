package com.jalrerio.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalrerio.R;
import com.jalrerio.databinding.ActivityWebBinding;

/**
 * Shows the page of the "url" extra under the "title" extra. Not a BaseActivity: the login screen
 * opens the terms and privacy pages before anyone is logged in.
 */
public class WebActivity extends AppCompatActivity {

    ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // JavaScript runs for whatever page the "url" extra names.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links on the page load inside this view, and each load shows
        // the progress bar again.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Loaded after the client is set, so the first page also gets the progress bar.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
