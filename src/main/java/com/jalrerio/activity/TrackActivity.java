/*
 * Shows shipment tracking for one order item. The item id and an optional external tracking url
 * arrive in the intent. When a url is present, a link that opens it in WebActivity replaces the
 * event list; otherwise the list is shown. Either way the tracking detail is fetched when online.
 * If it holds events, it fills the list, the AWB and courier fields, and wires the copy button.
 */
package com.jalrerio.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerio.R;
import com.jalrerio.adapters.TrackAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityTrackBinding;
import com.jalrerio.models.Carrier_Model;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackActivity extends BaseActivity {
    ActivityTrackBinding binding;
    String ItemId="";
    String url="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track);
        ItemId = getIntent().getStringExtra("ItemId");
        url = getIntent().getStringExtra("url");
        // Concatenating with "" turns a missing extra into the visible text "null" instead of
        // passing null to setText.
        binding.itemNo.setText(""+ItemId);

        binding.included.back.setOnClickListener(view -> onBackPressed());
        binding.included.message.setText(getString(R.string.track));

        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the in-app
        // event list.
        if(!TextUtils.isEmpty(url)) {
            binding.tvTrack.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
        }
        else {
            binding.tvTrack.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        }

        // Offline, no request is made and only a toast appears, so the list stays empty.
        if (StaticDataHelper.isNetworkConnected(this)) {
            getStatus();
        } else {
            StaticDataHelper.showtoast(this, getString(R.string.no_network_available));
        }

        // The listener is always set, but tvTrack is only visible when url is non-empty; prefixing
        // "" keeps a null url from reaching the intent.
        binding.tvTrack.setOnClickListener(view -> startActivity(new Intent(this, WebActivity.class).putExtra("title","Track").putExtra("url",""+url)));
    }
    public void getStatus(){
        showProgressDialog();
        // The user id goes first and the item id second.
        ApiClient.getClient().trackDetail(""+StaticDataHelper.getuserdata(this).getId(),ItemId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            try {
                                JSONObject object=new JSONObject(response.body());
                                if(object.optBoolean("status")){
                                    Carrier_Model carrier_model= MyUIApplication.getInstance().getGson().fromJson(
                                            object.optJSONObject("data").toString(),Carrier_Model.class
                                    );
                                    // Only a non-empty track list updates the screen; otherwise
                                    // the AWB, courier and copy views keep their layout defaults.
                                    if(carrier_model !=null && carrier_model.getTrack() !=null && carrier_model.getTrack().size()>0) {
                                        setAdapter(carrier_model.getTrack());
                                        binding.tvAwb.setText(carrier_model.getAwb());
                                        binding.tvCourier.setText(carrier_model.getCarrier());
                                        // The copy listener is attached only here, so the copy
                                        // button does nothing until tracking data arrives.
                                        binding.copy.setOnClickListener(view -> setClipboard(TrackActivity.this, ""+carrier_model.getAwb()));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after every HTTP response, including failed status and parse
                        // exceptions, so the progress dialog is always dismissed.
                        hideProgressDialog();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("response",t.getStackTrace().toString());
                        StaticDataHelper.showtoast(TrackActivity.this, ""+t.getMessage());
                        hideProgressDialog();
                    }
                });
    }
    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Copied Text", then
     * confirms with a toast.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        StaticDataHelper.showtoast(context, "Copied to clipboard");
    }
    /**
     * Builds a vertical list with divider lines between the track events; it is called once per
     * successful tracking reply.
     */
    private void setAdapter(List data){
        TrackAdapter mAdapter = new TrackAdapter(this, data);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
    }
}
