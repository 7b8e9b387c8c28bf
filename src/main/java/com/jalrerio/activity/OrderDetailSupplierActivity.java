/*
 * Shows one order's details to a supplier and lets them accept, reject or cancel it, download its
 * PDFs and open tracking or support. onCreate reads the item id from the intent and calls getData,
 * which fetches the order detail JSON, parses it into detailModel and then calls init to fill the
 * bound views and wire click handlers. Accept and reject post a new status through one setStatus
 * overload and reload with getData. Cancel goes through a dialog, posts through the other
 * overload, sets a result and finishes. A single progress dialog and a single countdown timer are
 * reused across reloads.
 */
package com.jalrerio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.jalrerio.R;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityOrderSupplierDetailBinding;
import com.jalrerio.models.Buyer;
import com.jalrerio.models.OrderDetailModel;
import com.jalrerio.models.OrderModel;
import com.jalrerio.models.Pay;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.CountDownUtils;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImageUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailSupplierActivity extends BaseActivity {
    ActivityOrderSupplierDetailBinding binding;
    /**
     * Filled from the "itemid" intent extra in onCreate and sent as the order key by getData and
     * the cancel call. getStringExtra returns null when the extra is absent, and the "" + itemid
     * concatenations would then send the text "null".
     */
    String itemid = "";
    /**
     * Created lazily by showProgressDialog on first use and reused for every later request.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Used both as a Context and, in requestPermissionForExternalStorage, cast to Activity, which
     * holds because it refers to this activity.
     */
    Context context = OrderDetailSupplierActivity.this;
    /**
     * Stays null until the first response with a true status is parsed. Each successful reload
     * replaces it. The click handlers read it when clicked rather than when they are set.
     */
    OrderDetailModel detailModel;
    /**
     * Each showCancelDialog call builds a new dialog and overwrites this reference.
     */
    Dialog dialog;
    /**
     * init cancels any previous timer before it decides whether to start a new one. This keeps at
     * most one countdown writing to the time views.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OrderDetailSupplierActivity.this, R.layout.activity_order_supplier_detail);
        itemid = getIntent().getStringExtra("itemid");
        setupToolBar();
        if (StaticDataHelper.isNetworkConnected(context)) {
            getData();
        } else {
            StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
        }
    }

    /**
     * The toolbar's navigation icon calls onBackPressed, so it behaves like the system back
     * action.
     */
    void setupToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_order_detail));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("onresume", "onResume");
    }

    /**
     * Runs after every successful getData, so it is written to be re-run on fresh data. It only
     * ever sets penaltyLay, refundLay, tvBuyerPay and statusLay to GONE, and only ever marks
     * progress steps as enabled, so those stay as they are on later reloads. The order status
     * number from the product drives most branches below.
     */
    private void init() {
        if (detailModel == null) return;

        // This is the default status text; status 8 replaces it further down.
        if (detailModel.getProduct() != null) binding.tvStatus.setText(detailModel.getProduct().getShowMsg());
        if (detailModel.getPay() != null) {
            Pay pay = detailModel.getPay();
            binding.payLabel.setText(pay.getPayLabel());
            binding.tvBuyerPay.setText(pay.getBasePrice());

            binding.tvProductPrice.setText(pay.getProduct_price());
            binding.tvTcs.setText(pay.getTcs());
            binding.tvResellerCommision.setText(pay.getComission());
            binding.tvGstc.setText(pay.getGst());
            binding.tvPenalty.setText(pay.getPently());
            binding.tvRefund.setText(pay.getRefund());
            binding.tvShippingCharges.setText(pay.getShipping());
            binding.tvCOD.setText(pay.getCod());

            // This runs after the first tvProductPrice.setText above, so the product price field
            // ends up showing the base price, not the product price.
            binding.tvProductPrice.setText(pay.getBasePrice());
            binding.tvCoupon.setText(pay.getDiscountAmount());
            binding.tvSettlment.setText("" + pay.getSettlement_amount());
            binding.tvProfit.setText("" + pay.getMyEarning());
            // These checks compare strings, not numbers. For example "0" or "" hides the penalty
            // row, but "0.00" keeps it visible. The refund row below follows the same rule.
            if (pay.getPently().equalsIgnoreCase("0") || pay.getPently().equalsIgnoreCase("")) {
                binding.penaltyLay.setVisibility(View.GONE);
            }
            if (pay.getRefund().equalsIgnoreCase("0") || pay.getRefund().equalsIgnoreCase("")) {
                binding.refundLay.setVisibility(View.GONE);
            }
            // The buyer-pay value is set above but its view is always hidden afterwards.
            binding.tvBuyerPay.setVisibility(View.GONE);
        }
        if (detailModel.getBuyer() != null) {
            Buyer buyer = detailModel.getBuyer();
            binding.buyerName.setText(buyer.getName());
            binding.buyerAddress.setText(buyer.getAddress());
            binding.buyerMobile.setText(buyer.getMobile());
        }
        if (detailModel.getProduct() != null) {
            OrderModel model = detailModel.getProduct();
            // The image is loaded only when the URL string is non-empty, with the launcher icon as
            // the placeholder.
            if (!model.getImage().isEmpty()) ImageUtil.loadImage(model.getImage(), binding.imgp, R.mipmap.ic_launcher);
            binding.tvHeading.setText(model.getProductName());
            binding.tvId.setText("" + model.getItemId());
            binding.tvOrderType.setText("" + model.getOrderType());
            binding.tvSize.setText("" + model.getSize());
            binding.tvQty.setText("" + model.getQty());
            binding.tvDate.setText(GlobalData.getDateOrder(model.getOrderDate()));
            int orderStatus = model.getOrderStatus();
            // Status 1 is the only value that shows the confirm layout with the accept and reject
            // buttons. The countdown below also runs only for status 1.
            if (orderStatus == 1) {
                binding.confirmLay.setVisibility(View.VISIBLE);
            } else {
                binding.confirmLay.setVisibility(View.GONE);
            }
            // The track button needs both a status from this list and a non-empty AWB number. For
            // example, status 3 with an empty AWB keeps the button hidden.
            if ((orderStatus == 21 || orderStatus == 2 || orderStatus == 5 || orderStatus == 7 || orderStatus == 9 || orderStatus == 12 || orderStatus == 3 || orderStatus == 6 || orderStatus == 8) && !TextUtils.isEmpty(model.getAwbNo())) {
                binding.tvTrack.setVisibility(View.VISIBLE);
            } else {
                binding.tvTrack.setVisibility(View.GONE);
            }
            if (detailModel.getTrackCode().equalsIgnoreCase("A")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("B")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("C")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("D")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                // The delivered step passes lineDelivered again, the same connector the shipping
                // step already colored.
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("E") || detailModel.getTrackCode().equalsIgnoreCase("F") || detailModel.getTrackCode().equalsIgnoreCase("G")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
                setStep(true, binding.imgPayment, binding.tvPayment, binding.linePayment);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("I")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
                setStep(true, binding.imgPayment, binding.tvPayment, binding.linePayment);
                binding.tvPayment.setText("Return");
            } else if (detailModel.getTrackCode().equalsIgnoreCase("J")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
                setStep(true, binding.imgPayment, binding.tvPayment, binding.linePayment);
                binding.tvPayment.setText("Refund");
            }
            // The whole status section is hidden for track code H or for order status 4, 5 or 11,
            // whatever steps were lit above.
            if (detailModel.getTrackCode().equalsIgnoreCase("H") || orderStatus == 4 || orderStatus == 5 || orderStatus == 11) {
                binding.statusLay.setVisibility(View.GONE);
            }
            // These defaults (gradient background, white text) stay for any status outside 1 to
            // 11, for example 0 or 21. Statuses 5, 6, 8, 9, 10 and 11 change only the background
            // and keep white text.
            int res = R.drawable.button_bg_gradient;
            int color = Color.WHITE;
            if (orderStatus == 1) {
                res = R.drawable.yellow_bg;
                color = Color.BLACK;
            } else if (orderStatus == 2) {
                res = R.drawable.orangee_bg;
                color = Color.BLACK;
            } else if (orderStatus == 3) {
                res = R.drawable.sky_blue_bg;
                color = Color.BLACK;
            } else if (orderStatus == 4) {
                res = R.drawable.pink_bg;
                color = Color.BLACK;
            } else if (orderStatus == 5) {
                res = R.drawable.red_bg;
            } else if (orderStatus == 6) {
                res = R.drawable.green_bg;
            } else if (orderStatus == 7) {
                res = R.drawable.gray_bg;
                color = Color.BLACK;
            } else if (orderStatus == 8) {
                res = R.drawable.black_bg;
                // Status 8 replaces the message set at the top of init with both messages joined by
                // " / ".
                binding.tvStatus.setText(detailModel.getProduct().getShowMsg() + " / " + detailModel.getProduct().getShowMsg2());
            } else if (orderStatus == 9) {
                res = R.drawable.light_purple_bg;
            } else if (orderStatus == 10) {
                res = R.drawable.purple_bg;
            } else if (orderStatus == 11) {
                res = R.drawable.blue_bg;
            }
            binding.tvStatus.setBackgroundResource(res);
            binding.tvStatus.setTextColor(color);
            // Without this cancel, a reload while status stays 1 would leave the old timer ticking
            // alongside the new one on the same views.
            if (timer != null) {
                timer.cancel();
            }
            if (orderStatus == 1) {
                // The duration comes from CountDownUtils.getRemainTime on the order's UTC time,
                // ticking once every 1000 ms.
                timer = new CountDownTimer(CountDownUtils.getRemainTime(model.getOrder_utc()), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Worked example: 5,025,000 ms remaining gives 1 hour; 83 total
                            // minutes % 60 = 23; and 5025 total seconds % 60 = 45, so the views
                            // show 1, 23 and 45. Values are not zero-padded, so five seconds shows
                            // "5".
                            binding.hh.setText("" + TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                            binding.mm.setText("" + TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1));
                            binding.ss.setText("" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown reaches zero the whole time block is removed instead
                        // of showing zeros.
                        binding.timeLay.setVisibility(View.GONE);
                    }

                };
                timer.start();
            } else {
                binding.timeLay.setVisibility(View.GONE);
            }
            // Cancel opens the reason dialog; the actual status change is sent from that dialog's
            // yes button.
            binding.tvCancel.setOnClickListener(view -> {
                showCancelDialog();
            });
            // Accept sends status "2" through the two-argument setStatus, which reloads the screen
            // on success instead of finishing.
            binding.accept.setOnClickListener(view -> {
                if (detailModel == null) return;
                setStatus("2", detailModel.getProduct());
            });
            binding.reject.setOnClickListener(view -> {
                if (detailModel == null) return;
                // Reject sends status "11" using the model captured by this init run, not the one
                // in detailModel at click time.
                setStatus("11", model);
            });
            // The download section is hidden when both PDF URLs are empty. It is shown only for
            // statuses 2, 3 and 6 when at least one URL exists; otherwise its visibility is left
            // as it was.
            if (TextUtils.isEmpty(model.getShipment_pdf()) && TextUtils.isEmpty(model.getInvoice_pdf())) {

                binding.downloadLay.setVisibility(View.GONE);
            } else if (orderStatus == 2||orderStatus==3|| orderStatus == 6) {
                binding.downloadLay.setVisibility(View.VISIBLE);
            }
            // Without write permission a tap only requests it, and the user must tap again after
            // granting. With permission, one DownloadManager request is enqueued for each
            // non-empty URL, so zero, one or two files may download.
            binding.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkPermissionForExternalStorage()) {
                        if (!TextUtils.isEmpty(model.getShipment_pdf())) {
                            Uri uri = Uri.parse(model.getShipment_pdf());
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle(model.getItemId() + " Shipment");
                            request.setDescription("Downloading " + model.getItemId() + " Shipment.pdf");
                            request.setVisibleInDownloadsUi(true);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setMimeType("*/*");
                            // Files go to the public Downloads directory under a Reseller folder
                            // and are named from the item id. For example, item 42 yields "42
                            // Shipment.pdf".
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Reseller//" + model.getItemId() + " Shipment.pdf");
                            // enqueue returns the download id, which is only logged here; nothing
                            // tracks completion beyond the system notification.
                            Logger.e("asdsadsa", "" + MyUIApplication.getInstance().getDownloadmanager().enqueue(request));
                        }
                        if (!TextUtils.isEmpty(model.getInvoice_pdf())) {
                            Uri uri = Uri.parse(model.getInvoice_pdf());
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle(model.getItemId() + " Invoice");
                            request.setDescription("Downloading " + model.getItemId() + " Invoice.pdf");
                            request.setVisibleInDownloadsUi(true);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setMimeType("*/*");
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Reseller//" + model.getItemId() + " Invoice.pdf");
                            Logger.e("asdsadsa", "" + MyUIApplication.getInstance().getDownloadmanager().enqueue(request));
                        }
                    } else {
                        requestPermissionForExternalStorage();
                    }
                }
            });
            // TrackActivity receives the item id and the tracking URL as string extras built at
            // click time from detailModel.
            binding.tvTrack.setOnClickListener(view -> startActivity(new Intent(context, TrackActivity.class).putExtra("ItemId", "" + detailModel.getProduct().getItemId()).putExtra("url", "" + detailModel.getTrack_url())));
        }
        // Builds a WhatsApp send link from the support number and message in detailModel and opens
        // it with ACTION_VIEW. Any exception, such as no app being able to handle the intent, is
        // caught and shown in a toast. support1 below does the same thing.
        binding.support.setOnClickListener(v -> {
            try {

                String msg = detailModel.getSupport_msg();
                String number = detailModel.getSupport_no();

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number + "&text=" + msg));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Error/n" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        binding.support1.setOnClickListener(v -> {
            try {
                String msg = detailModel.getSupport_msg();
                String number = detailModel.getSupport_no();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number + "&text=" + msg));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Error/n" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 123) {
            getData();
        }
    }

    /**
     * With enable true, the step icon becomes the blue circle, and the label and connector take
     * the accent color; false switches them to grey. Every call in this class passes true.
     */
    void setStep(boolean enable, ImageView imageView, TextView textView, View view) {
        if (enable) {
            imageView.setImageResource(R.drawable.circle_blue);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            view.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            imageView.setImageResource(R.drawable.circle_gray);
            textView.setTextColor(getResources().getColor(R.color.grey_500));
            view.setBackgroundColor(getResources().getColor(R.color.grey_500));

        }
    }

    /**
     * Posts the item id, the fixed value "2" and the logged-in user's id to GetOrderDetail. Only a
     * successful HTTP response whose JSON has a true "status" updates detailModel and calls init.
     * A false status or any parse exception leaves the screen as it was, without a message.
     */
    public void getData() {
        showProgressDialog();
        ApiClient.getClient().GetOrderDetail("" + itemid, "2", "" + StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            // optJSONObject returns null when "data" is missing, so toString would
                            // throw. That exception is caught below and init is skipped.
                            detailModel = MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONObject("data").toString(), OrderDetailModel.class);
                            Logger.e("detail", "" + detailModel.toString());
                            if (detailModel != null) init();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The progress dialog is hidden on every onResponse path, including non-2xx
                // responses and caught exceptions.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure", "" + t.getMessage());
                // Network failures surface the throwable's message as a toast, unlike the
                // status-change calls, which only log it.
                StaticDataHelper.showtoast(context, "" + t.getMessage());
                hideProgressDialog();
            }
        });
    }


    @Override
    public void showProgressDialog() {

        // The dialog is built once with an indeterminate spinner and the loading text. Later calls
        // just show the same instance again.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(this);

            mProgressDialog.setMessage(getString(R.string.loading));

            mProgressDialog.setIndeterminate(true);

        }

        mProgressDialog.show();

    }


    @Override
    public void hideProgressDialog() {

        // Dismisses only when a dialog exists and is showing, so calling this twice or before any
        // show does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();

        }

    }

    public boolean checkPermissionForExternalStorage() {
        // This checks the write-external-storage permission; the download handler uses the result
        // to choose between enqueuing and requesting.
        int result = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage() {
        // Runtime permission requests apply only from API 23 (M) onward. On older versions nothing
        // is requested here, and the request code is 2000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2000
            );
        }
    }


    void showCancelDialog() {
        // Builds an untitled, cancelable dialog. Its spinner is filled from the
        // cancel_type_supplier string array and styled with the custom spinner_item layout.
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_order);
        EditText et_txt = dialog.findViewById(R.id.et_txt);
        Spinner spinner1 = dialog.findViewById(R.id.spinner1);
        String[] ary = getResources().getStringArray(R.array.cancel_type_supplier);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_item, ary);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(aa);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yes button sends status "5" with the free-text reason and the selected
                // cancel type. It checks the network first and only shows a toast when offline,
                // leaving the dialog open.
                Logger.e("asdad", "" + spinner1.getSelectedItem().toString());
                String ss = et_txt.getText().toString();
                if (StaticDataHelper.isNetworkConnected(context)) {
                    setStatus("5", ss, "" + spinner1.getSelectedItem().toString());
                } else {
                    StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the user id, item id, new status, reason, cancel type and an empty final argument to
     * ChangeOrdersStatusCancel. On a true status it sets StaticDataHelper.APIRefreshOrder, returns
     * RESULT_OK with the original intent and finishes this activity. A false status shows the
     * server's "msg" text.
     */
    private void setStatus(String s, String reason, String cancelType) {
        showProgressDialog();
        ApiClient.getClient().ChangeOrdersStatusCancel(StaticDataHelper.getuserdata(context).getId(), "" + itemid, s, "" + reason, cancelType, "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            StaticDataHelper.APIRefreshOrder = true;
                            setResult(RESULT_OK, getIntent());
                            finish();
                        } else {
                            StaticDataHelper.showtoast(context, "" + jsonObject.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure", "" + t.getMessage());
                // A network failure here only logs and hides the progress dialog; the user gets no
                // toast.
                hideProgressDialog();
            }
        });
    }

    /**
     * Used by accept and reject. It keys the change on the model's item id rather than itemid. On
     * success it sets the shared refresh flag and calls getData, so init repaints the screen with
     * the new status. A false status shows the server's "msg" as a toast.
     */
    private void setStatus(String s, OrderModel model) {
        showProgressDialog();
        ApiClient.getClient().ChangeOrdersStatus(StaticDataHelper.getuserdata(context).getId(), "" + model.getItemId(), s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            StaticDataHelper.APIRefreshOrder = true;
                            getData();
                        } else {
                            StaticDataHelper.showtoast(context, "" + jsonObject.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure", "" + t.getMessage());
                hideProgressDialog();
            }
        });
    }


}
