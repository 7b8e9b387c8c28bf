/*
 * Lists a seller's manifests fetched from the server and downloads manifest PDFs through the
 * system DownloadManager. In onCreate, inIt binds the views and registers a download-complete
 * receiver, then getList enqueues the request. Its response either fills manifestList and sets a
 * new adapter or shows the no-result text. The public beginDownload checks the storage permission
 * and enqueues the file, storing its id in downloadID. The receiver compares each completion
 * broadcast against that id before showing a snackbar, and onDestroy unregisters it to pair with
 * the registration in inIt.
 */
package com.jalrerio.activity.seller;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.adapters.SellerManifestAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.models.SellerManifest;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerManifestListActivity extends BaseActivity {

    Context context = this;
    /**
     * This starts empty and is replaced as a whole by the parsed response list.
     */
    ArrayList<SellerManifest> manifestList = new ArrayList<>();
    SellerManifestAdapter adapter;
    ProgressBar progressBar;
    ViewGroup parentView;
    NestedScrollView scrollView;
    RecyclerView recyclerView;
    TextView tvNoResult;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_manifest_list);
        inIt();
        getList();
    }

    private void inIt() {
        toolbar = findViewById(R.id.toolbar);
        ImageView ivBack = findViewById(R.id.img_back);
        ivBack.setOnClickListener(view -> onBackPressed());
        TextView tvTitle = findViewById(R.id.message);
        tvTitle.setText(getResources().getString(R.string.manage_manifest));
        tvNoResult = findViewById(R.id.tvNoResult);
        recyclerView = findViewById(R.id.recycler_manifest_list);
        parentView = findViewById(R.id.liParent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        progressBar = findViewById(R.id.progressBar);
        scrollView = findViewById(R.id.scrollView);
        // The list stays hidden until a response shows it has at least one manifest.
        scrollView.setVisibility(View.GONE);
        // This registration must stay paired with the unregisterReceiver in onDestroy. Otherwise
        // the receiver leaks, or unregistering fails with an IllegalArgumentException.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void getList() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().getManifestList(StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress bar is hidden on every response, whether it succeeded or not.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        final JSONObject responseObject = new JSONObject(response.body());
                        // The "data" array is parsed into SellerManifest objects. A missing "data"
                        // key throws the JSONException handled below.
                        manifestList = new Gson().fromJson(responseObject.getJSONArray("data").toString(), new TypeToken<List<SellerManifest>>() {
                        }.getType());
                        // An empty array shows the no-result text instead of an empty list.
                        if (manifestList != null && manifestList.size() > 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            setRecyclerAdapter();
                        } else {
                            tvNoResult.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        progressBar.setVisibility(View.GONE);
                        tvNoResult.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);

                        e.printStackTrace();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    tvNoResult.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the scroll view is still hidden from inIt, so only the
                // no-result text needs showing.
                progressBar.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setRecyclerAdapter() {
        // A new adapter is built on every load, from the list that was just parsed.
        adapter = new SellerManifestAdapter(context, manifestList);
        recyclerView.setAdapter(adapter);
    }

    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                Snackbar.make(parentView, "Download Complete", Snackbar.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * This is 0 until the first download starts, and each new download overwrites it.
     */
    private long downloadID;

    public void beginDownload(String fileURL) {
        // Without the permission, the download is not started. This method does not retry it after
        // the permission request.
        if (checkPermissionForExternalStorage()) {
            Uri uri = Uri.parse(fileURL);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Wi-Fi or mobile data is allowed, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle("Manifest")
                    .setDescription("Downloading " + " Manifest.pdf")
                    .setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setMimeType("application/pdf");
            // The file is named after the URL's last path segment, so ".../files/123.pdf" is saved
            // as "123.pdf" under Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Reseller/" + "/" + uri.getLastPathSegment());
            // The enqueue goes through the application-wide DownloadManager, and the returned id
            // is kept for the receiver's comparison.
            downloadID = MyUIApplication.getInstance().getDownloadmanager().enqueue(request);
        } else {
            requestPermissionForExternalStorage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onDownloadComplete);
    }

    public boolean checkPermissionForExternalStorage() {
        int result = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage() {
        // If the user denied the permission before, only a toast is shown. Otherwise the system
        // dialog is requested with code 2000.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
        }
    }
}
