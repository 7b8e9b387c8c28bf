/*
 * Loads the signed-in user's notifications from the API and shows them in a vertical RecyclerView.
 * onCreate sets up the data-bound layout and the toolbar. It calls getNotification only when
 * StaticDataHelper reports a network connection, and otherwise shows a toast. getNotification
 * sends the user id asynchronously and parses the string body as JSON. When the status flag is
 * true, it turns the data array into NotificationModel objects with the application's Gson and
 * passes them to setAdapter.
 */
package com.jalrerio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerio.R;
import com.jalrerio.adapters.NotificationAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityNotificationsBinding;
import com.jalrerio.models.NotificationModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity {

    ActivityNotificationsBinding binding;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_notification));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        progressBar = findViewById(R.id.progressBar);

        if (StaticDataHelper.isNetworkConnected(this)) {
            getNotification();
        } else {
            StaticDataHelper.showtoast(this, getString(R.string.no_network_available));
        }

    }



    public void getNotification() {
        // The spinner is shown before the request, and both callback paths hide it again.
        progressBar.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the id into the string the API call expects.
        Call<String> call = ApiClient.getClient().getNotifications("" + StaticDataHelper.getuserdata(this).getId());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // optBoolean returns false when "status" is missing or not boolean, so
                        // such a reply lists nothing.
                        boolean status = object.optBoolean("status");
                        if (status) {

                            // optJSONArray returns null when "data" is missing, so toString
                            // throws; the catch below absorbs that, and no list is shown.
                            NotificationModel[] notificationModels = MyUIApplication.getInstance().getGson()
                                    .fromJson(object.optJSONArray("data").toString(), NotificationModel[].class);
                            setAdapter(Arrays.asList(notificationModels));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the success check and the try block, so the spinner is hidden on
                // every response, including error codes, a false status and parse failures.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Concatenating with "" shows the text "null" when the throwable has no message.
                StaticDataHelper.showtoast(NotificationsActivity.this, "" + t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    private void setAdapter(List<NotificationModel> notificationModels) {

        // Each call builds a new adapter and layout manager around the given list, replacing
        // whatever the RecyclerView showed before.
        NotificationAdapter adapter = new NotificationAdapter(this, notificationModels);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.setAdapter(adapter);

    }


}
