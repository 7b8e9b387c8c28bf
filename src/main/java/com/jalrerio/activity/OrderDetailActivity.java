/*
 * Shows one order's details to a signed-in user and lets them act on it. getData posts the item id
 * to the server, parses the "data" object into detailModel with the app's Gson, and calls init,
 * which fills the payment, supplier, buyer and product sections, the progress tracker and the
 * status badge, and wires every click handler. Submitted feedback triggers a reload, while a
 * successful cancel sets RESULT_OK and closes the screen. Both set
 * StaticDataHelper.APIRefreshOrder, which onRestart checks to decide whether to fetch again.
 * setupToolBar must run before any fetch, because the progress bars it looks up are used by the
 * network code.
 */
package com.jalrerio.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.jalrerio.R;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityOrderDetailBinding;
import com.jalrerio.models.Buyer;
import com.jalrerio.models.OrderDetailModel;
import com.jalrerio.models.OrderModel;
import com.jalrerio.models.Pay;
import com.jalrerio.models.Supplier;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImageUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity
{
    /**
     * Created in onCreate; every view except the toolbar and the two progress bars is reached
     * through this binding.
     */
    ActivityOrderDetailBinding binding;
    /**
     * progressBar covers the detail fetch and progressBarHorizontal covers the feedback and
     * status-change calls. Both are assigned only in setupToolBar, so they are null until it runs.
     */
    ProgressBar progressBarHorizontal,progressBar;

    /**
     * Taken from the launching intent; it is the order key sent by getData and setStatus and is
     * passed to the return form under the "orderId" extra.
     */
    String itemid="";
    String orderId="";
    /**
     * Captured as the activity itself when the field is initialised; it is used for toasts,
     * intents, network checks and user lookups.
     */
    Context context=this;
    Dialog dialog;
    /**
     * Null until the first successful fetch, then replaced by each later one. The click handlers
     * read this field when clicked, so they always see the latest fetched model.
     */
    OrderDetailModel detailModel;
    /**
     * Copied from the Pay block in init; it stays 0 when the response has no pay block.
     */
    int buyerPayAmount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflates the layout and gives back the generated binding in one step, so binding is
        // ready before any view is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);

        // The extras are read before the first fetch because getData sends itemid as the order
        // key.
        itemid = getIntent().getStringExtra("itemid");
        orderId = getIntent().getStringExtra("orderId");

        // Must come before the network check below, since that branch shows progressBar, which is
        // only found here.
        setupToolBar();

        // When offline at launch, the code shows only a toast and does not retry. parentView is
        // made visible only from getData's response handler, so that step never runs in this case.
        if (StaticDataHelper.isNetworkConnected(context))
        {
            progressBar.setVisibility(View.VISIBLE);
            getData();
        }
        else {
            StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a screen that changed the order's status, such as the return form.
        if (StaticDataHelper.APIRefreshOrder) {
            // Reloads without showing progressBar. The reload runs init again, which rebinds the
            // views and reattaches every listener.
            getData();
        }
    }

    void setupToolBar()
    {
        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_order_detail));
        // The toolbar's up arrow behaves the same as the system back action.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // These views are looked up directly rather than through the binding.
        progressBar = findViewById(R.id.progressBar);
        progressBarHorizontal = findViewById(R.id.progressBarHorizontal);
    }

    /**
     * Copies detailModel into the views. It is called only from a successful getData, and again
     * after each reload. Each section is filled only when its block is present, so a missing block
     * leaves whatever the views showed before.
     */
    private void init() {
        // Runs before the null check, so the first smile gets its name even when no model has
        // loaded yet.
        binding.rating.setNameForSmile(0, "Angry");

        if (detailModel == null)
        {
            return;
        }
        // Sets the first status text here; in the status switch below, case 8 replaces it with
        // both product messages.
        binding.tvStatus.setText(detailModel.getProduct().getShowMsg());


        if (detailModel.getPay() != null)
        {
            Pay pay = detailModel.getPay();
            binding.payLabel.setText(pay.getPayLabel());

            binding.tvBuyerPay.setText(pay.getBasePrice());
            binding.tvProductPrice.setText(pay.getProduct_price());
            binding.tvShippingCharges.setText(pay.getShipping());
            binding.tvCOD.setText(pay.getWallet_use().toString());
            binding.tvCoupon.setText(pay.getDiscountAmount());
            // Concatenating with "" turns the number into a String. TextView.setText(int) would
            // treat a bare int as a resource id.
            binding.tvSupplierGet.setText(""+pay.getSupplier_get());
            //order profit
            binding.tvProfit.setText(""+pay.getMyEarning());
            binding.tvEarning.setText(""+pay.getEarning());

            // The wallet type and coupon code are placed in brackets inside the row titles. For a
            // wallet type W the title reads "- Wallet Use (W )".
            binding.tvWalletUseTitle.setText("- Wallet Use ("+pay.getWallet_type()+" )");
            binding.tvCouponAppliedTitle.setText("- Coupon Applied ("+pay.getCoupon_code()+" )");
            binding.tvTotalPriceTitle.setText(pay.getPayment_message());
            buyerPayAmount = pay.getBuyer_pay();
            // String.valueOf is used for the same reason as the concatenations above, so the int
            // amount is not read as a resource id.
            binding.tvTotalPrice.setText(String.valueOf(pay.getBuyer_pay()));
            binding.tvReason.setText(pay.getRc_reason());

            // The message row and its divider are shown only for a non-null, non-empty message.
            // Otherwise both are hidden, so a reload with no message clears the earlier one.
            if (pay.getMessage()!=null && !pay.getMessage().equals("")){
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.lineMessage.setVisibility(View.VISIBLE);
                binding.tvMessage.setText(pay.getMessage());
            }
            else
            {
                binding.tvMessage.setVisibility(View.GONE);
                binding.lineMessage.setVisibility(View.GONE);
            }

        }

        if (detailModel.getSupplier() != null)
        {
            Supplier supplier = detailModel.getSupplier();
            binding.supplierName.setText(supplier.getSupplierName());
            binding.supplierRating.setRating(supplier.getSupplierRating());
            // The supplier name opens the catalog screen in search mode; the guard skips the click
            // if no model is loaded.
            binding.supplierName.setOnClickListener(v -> {
                if (detailModel==null)
                {
                    return;
                }
                startActivity(new Intent(context,NewCatalogsActivity.class).putExtra("type",NewCatalogsActivity.TYPE_SEARCH));
            });
        }


        if (detailModel.getBuyer() != null)
        {
            Buyer buyer = detailModel.getBuyer();
            binding.buyerName.setText(buyer.getName());
            binding.buyerAddress.setText(buyer.getAddress());
            binding.buyerMobile.setText(buyer.getMobile());
        }

        if (detailModel.getProduct() != null)
        {
            OrderModel model = detailModel.getProduct();

            // The image loads only when its URL string is non-empty; otherwise imgp keeps its
            // layout default. The launcher icon is passed to ImageUtil as the fallback drawable.
            if(!model.getImage().isEmpty()){
                ImageUtil.loadImage(model.getImage(),binding.imgp,R.mipmap.ic_launcher);
            }
            binding.tvHeading.setText(model.getProductName());
            binding.tvId.setText(model.getItemId() +"");
            binding.tvOrderType.setText(model.getOrderType()+"");
            binding.tvSize.setText(model.getSize()+"");
            binding.tvQty.setText(model.getQty()+"");

            binding.tvDate.setText(GlobalData.getDateOrder(model.getOrderDate()));
            int orderStatus = model.getOrderStatus();
            // The tracking link shows only when two conditions both hold: the status is one of the
            // nine listed codes and an AWB number is present. For example, status 3 with an empty
            // AWB hides it, and status 1 hides it whatever the AWB.
            if (orderStatus==21 || orderStatus==2 || orderStatus==5 || orderStatus==7 || orderStatus==9 || orderStatus==12 || orderStatus==3 || orderStatus==6 || orderStatus==8) {
                if (!TextUtils.isEmpty(model.getAwbNo())) {
                    binding.tvTrack.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTrack.setVisibility(View.GONE);
                }
            } else {
                binding.tvTrack.setVisibility(View.GONE);
            }

            // The track codes are cumulative: each later code lights every earlier step too. For
            // "C", approval, processing and shipping are lit, while delivered and payment keep
            // their layout look. setStep is only called with true here, so a reload never greys
            // out a step that was lit before.
            if (detailModel.getTrackCode().equalsIgnoreCase("A")) {//A-pending
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("B")) {//B-process
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("C")) {//C-Shipped
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("D")) {//D-Delivered
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                // The delivered step passes lineDelivered as its connector, the same line the
                // shipping step uses; no separate line is coloured for it.
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("E")) {//E-Paid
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
            } else if (detailModel.getTrackCode().equalsIgnoreCase("F")) {
                // "F" and "G" light the first four steps and then open the feedback panel, which
                // also hides the status layout. "F" leaves the panel editable; "G" shows the saved
                // rating and comment read-only.
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
                EnableFeedbackViews(true);
            } else if (detailModel.getTrackCode().equalsIgnoreCase("G")) {
                setStep(true, binding.imgApproval, binding.tvApproval, binding.lineProcessing);
                setStep(true, binding.imgProcessing, binding.tvProcessing, binding.lineShipping);
                setStep(true, binding.imgShipping, binding.tvShipping, binding.lineDelivered);
                setStep(true, binding.imgDelivered, binding.tvDelivered, binding.lineDelivered);
                EnableFeedbackViews(false);
            }

            // The status layout is hidden for track code "H" or status 4, 5 or 11. For "F" and "G"
            // it is also hidden, by EnableFeedbackViews.
            if (detailModel.getTrackCode().equalsIgnoreCase("H") || orderStatus == 4 || orderStatus == 5 || orderStatus == 11) {
                binding.statusLay.setVisibility(View.GONE);
            }

            // The return button is shown for "y" and hidden for "applied"; any other value leaves
            // its current visibility unchanged.
            if (detailModel.getIsReturnApplicable().equalsIgnoreCase("y")) {
                binding.tvReturn.setVisibility(View.VISIBLE);
            } else if (detailModel.getIsReturnApplicable().equalsIgnoreCase("applied")) {
                binding.tvReturn.setVisibility(View.GONE);
            }


            // These defaults apply when a case does not set both values. The switch sets the badge
            // drawable, its text colour and whether cancel is offered, and only statuses 1 and 2
            // show the cancel button. For example, status 2 gives the orange drawable, black text
            // and a visible cancel button.
            int res = R.drawable.green_bg;
            int color = Color.BLACK;
            switch (orderStatus) {

                case 5:
                    res = R.drawable.red_bg;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 1:
                    res = R.drawable.yellow_bg;
                    color = Color.BLACK;
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    res = R.drawable.orangee_bg;
                    color = Color.BLACK;
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    res = R.drawable.light_purple_bg;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 4:
                    res = R.drawable.pink_bg;
                    color = Color.BLACK;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 10:
                    res = R.drawable.purple_bg;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 8:
                    res = R.drawable.black_bg;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.tvStatus.setText(detailModel.getProduct().getShowMsg() + " / " + detailModel.getProduct().getShowMsg2());
                    break;
                // Status 6 sets no drawable, so it keeps green_bg from the defaults above, with
                // white text; status 13 below does the same.
                case 6:
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 11:
                    res = R.drawable.blue_bg;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 13:
                    binding.tvCancel.setVisibility(View.GONE);
                    color = Color.WHITE;
                    break;
                case 3:
                    res = R.drawable.sky_blue_bg;
                    color = Color.BLACK;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                case 7:
                    res = R.drawable.gray_bg;
                    color = Color.BLACK;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
                // Any status not listed, such as 21 or 12, gets the gradient drawable with white
                // text and no cancel button.
                default:
                    res = R.drawable.button_bg_gradient;
                    color = Color.WHITE;
                    binding.tvCancel.setVisibility(View.GONE);
                    break;
            }
            binding.tvStatus.setBackgroundResource(res);
            binding.tvStatus.setTextColor(color);
        }

        // Opens the dialog in cancel mode, which posts status "4". Returns go through
        // ReturnProductFormActivity instead.
        binding.tvCancel.setOnClickListener(v -> showCancelDialog(false));

        binding.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Boolean isVideoCollect = false;
                // The form is told to collect a video only when the product's return-video value
                // is exactly 1.
                if (detailModel.getProduct().getReturnVideo() == 1) {
                    isVideoCollect = true;
                }
                startActivity(new Intent(context, ReturnProductFormActivity.class)
                        .putExtra("orderId", itemid)
                        .putExtra("isVideoCollect",isVideoCollect));
            }
        });

        binding.imgCall.setOnClickListener(v -> {
            if (detailModel.getBuyer()==null)
                return;
            // Calls the buyer's mobile through StaticDataHelper.Call; the click does nothing when
            // there is no buyer block.
            StaticDataHelper.Call(context,detailModel.getBuyer().getMobile());
        });
        binding.imgWhtsapp.setOnClickListener(v -> {
            if (detailModel.getProduct()==null)
                return;

            try
            {
                if (detailModel.getBuyer()==null){
                    return;
                }

                // The buyer message and mobile are put into a WhatsApp send link as its text and
                // phone number.
                String url = detailModel.getBuyer().getBuyer_msg();
                String mobile = detailModel.getBuyer().getMobile();

                // If no app can handle the view intent, startActivity throws, and the catch below
                // shows the exception as a toast instead of crashing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobile + "&text=" + url));
                startActivity(intent);

            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(context, "Error/n" + ex.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // Opens a WhatsApp chat with the support number, prefilled with the support message from
        // the model. support1 below does exactly the same.
        binding.support.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    String txt = detailModel.getSupport_msg();
                    String to = detailModel.getSupport_no();

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + to + "&text=" + txt));
                    startActivity(sendIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error/n" + ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }

        });
        binding.support1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    String txt = detailModel.getSupport_msg();
                    String to = detailModel.getSupport_no();

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + to + "&text=" + txt));
                    startActivity(sendIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error/n" + ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Opens the tracking screen with the item id and tracking URL, both turned into strings.
        binding.tvTrack.setOnClickListener(v -> {
            startActivity(new Intent(context, TrackActivity.class)
                    .putExtra("ItemId",""+detailModel.getProduct().getItemId())
                    .putExtra("url",""+detailModel.getTrack_url()));
        });
    }

    /**
     * Shows the feedback panel and hides the status layout. When b is true, rating and comment can
     * be submitted; when false, the stored rating and comment are shown read-only.
     */
    private void EnableFeedbackViews(boolean b){
        binding.feedbackLay.setVisibility(View.VISIBLE);
        binding.statusLay.setVisibility(View.GONE);
        if (b){
            // The checks run in order: comment text, then a non-zero rating, then connectivity.
            // Only the first failing check shows its toast.
            binding.btnRate.setOnClickListener(v -> {
                String etTxt = binding.etTxt.getText().toString();
                if (TextUtils.isEmpty(etTxt)) {
                    StaticDataHelper.showtoast(context, "Enter feedback");
                } else if (binding.rating.getRating() == 0) {
                    StaticDataHelper.showtoast(context, "Choose Ratting");
                } else if (StaticDataHelper.isNetworkConnected(context)) {
                    progressBarHorizontal.setVisibility(View.VISIBLE);
                    // Sends the item id, user id, rating and comment, all as strings.
                    ApiClient.getClient().productFeedback(""+detailModel.getProduct().getItemId(), StaticDataHelper.getuserdata(context).getId(), "" + binding.rating.getRating(), "" + etTxt)
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    Logger.e("response", response.body());
                                    if (response.isSuccessful()) {
                                        try {
                                            JSONObject jo = new JSONObject(response.body());
                                            // On a true status, it sets the refresh flag and
                                            // fetches again, so init redraws the order in its new
                                            // state. Otherwise it shows the server's msg. Parse
                                            // errors are only printed, and the bar is hidden in
                                            // every case.
                                            if (jo.optBoolean("status")) {
                                                StaticDataHelper.APIRefreshOrder = true;
                                                getData();
                                            } else {
                                                StaticDataHelper.showtoast(context, "" + jo.optString("msg"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    progressBarHorizontal.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    Logger.e("onFailure", "" + t.getMessage());
                                    progressBarHorizontal.setVisibility(View.GONE);
                                }
                            });
                } else {
                    StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
                }
            });
        }
        else{
            // Read-only mode: the submit button is hidden, the text box is disabled and the rating
            // widget is set to indicator mode.
            binding.btnRate.setVisibility(View.GONE);
            binding.etTxt.setEnabled(false);
            binding.rating.setIndicator(true);

            try
            {
                // A rating from 1 to 5 maps to smile index rating minus 1, so 4 selects index 3.
                // Any other number selects -1. A null or non-numeric rating throws
                // NumberFormatException, which is caught, so the selection stays as it was.
                int rating = Integer.valueOf(detailModel.getRating());
                switch (rating)
                {
                    case 5:
                        binding.rating.setSelectedSmile(4);
                        break;
                    case 4:
                        binding.rating.setSelectedSmile(3);
                        break;
                    case 3:
                        binding.rating.setSelectedSmile(2);
                        break;
                    case 2:
                        binding.rating.setSelectedSmile(1);
                        break;
                    case 1:
                        binding.rating.setSelectedSmile(0);
                        break;
                    default:
                        binding.rating.setSelectedSmile(-1);
                        break;

                }


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            binding.etTxt.setText(""+detailModel.getComment());
        }
    }

    /**
     * A true value paints the step's circle blue and colours its label and connector line in the
     * accent colour. A false value uses the grey circle and grey_500.
     */
    void setStep(boolean val, ImageView img, TextView txt, View line) {
        if (val) {

            img.setImageResource(R.drawable.circle_blue);
            txt.setTextColor(getResources().getColor(R.color.colorAccent));
            line.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            img.setImageResource(R.drawable.circle_gray);
            txt.setTextColor(getResources().getColor(R.color.grey_500));
            line.setBackgroundColor(getResources().getColor(R.color.grey_500));
        }

    }

    /**
     * Fetches the detail for itemid with the fixed second argument "1" and the logged-in user's
     * id. It does not show progressBar itself; onCreate does that before calling it.
     */
    public void getData() {

        ApiClient.getClient().GetOrderDetail("" + itemid, "1", "" + StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (response.isSuccessful())
                {
                    try
                    {
                        JSONObject jo = new JSONObject(response.body());
                        // When the server's status is false, the current model and views are left
                        // unchanged.
                        if (jo.optBoolean("status"))
                        {
                            // The "data" object is parsed with the application's shared Gson. A
                            // missing "data" object or bad JSON throws, the catch prints it, and
                            // detailModel keeps its previous value.
                            detailModel = MyUIApplication.getInstance().getGson().fromJson(jo.optJSONObject("data").toString(), OrderDetailModel.class);
                            Logger.e("detail", "" + detailModel.toString());
                            if (detailModel!=null)
                            {
                                init();
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // Runs for any HTTP response, successful or not, so the spinner stops and the
                // content area is shown even when nothing was bound.
                progressBar.setVisibility(View.GONE);
                binding.parentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                // On a transport failure, the error message is shown and the spinner stops;
                // parentView is not made visible on this path.
                StaticDataHelper.showtoast(context, "" + t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new dialog on every call and stores it in the dialog field. A true isreturn
     * switches the hint and the reason list to the return variants and makes the request post
     * status "8"; false posts "4".
     */
    void showCancelDialog(boolean isreturn)
    {
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_cancel_order);

        final EditText et_txt = dialog.findViewById(R.id.et_txt);

        if (isreturn) {
            et_txt.setHint("Why You want to return Order?");
        }

        final Spinner spinner1 = dialog.findViewById(R.id.spinner1);

        ///fill data in spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(OrderDetailActivity.this, R.layout.spinner_item, getResources().getStringArray(R.array.cancel_type));
        if (isreturn) {
            // Replaces the cancel-reason adapter, so the return list is used instead.
            dataAdapter1 = new ArrayAdapter<>(OrderDetailActivity.this, R.layout.spinner_item, getResources().getStringArray(R.array.return_type));
        }
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);

        TextView btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 of the reason list counts as no choice, so the user must pick a later
                // entry.
                if (spinner1.getSelectedItemPosition() == 0) {
                    StaticDataHelper.showtoast(context, "Select Reason");
                    return;
                }
                String txt = et_txt.getText().toString();

                // A comment is required. Only after that does the network check run, so an empty
                // comment is reported even when offline.
                if (TextUtils.isEmpty(txt)) {
                    StaticDataHelper.showtoast(context, "Enter Comment");
                } else {
                    if (StaticDataHelper.isNetworkConnected(context)) {
                        if (isreturn) {
                            // The selected reason's label text, not its position, is sent as the
                            // value.
                            setStatus("8", txt, "" + spinner1.getSelectedItem().toString());
                        } else {
                            setStatus("4", txt, "" + spinner1.getSelectedItem().toString());
                        }
                    } else {
                        StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
                    }
                }
            }
        });



        dialog.show();
    }

    /**
     * Posts a status change for itemid with the user id, the status code, the comment, the chosen
     * reason label and an empty final argument. The horizontal bar stays visible until either
     * callback runs.
     */
    private void setStatus(String status, String comment, String value) {

        progressBarHorizontal.setVisibility(View.VISIBLE);
        ApiClient.getClient().ChangeOrdersStatusCancel(StaticDataHelper.getuserdata(context).getId(), "" + itemid, status, "" + comment, value,"")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Logger.e("response", response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                // On success, it sets the refresh flag, returns RESULT_OK with the
                                // launching intent and closes the screen. On failure, it shows the
                                // server's msg and the screen stays open.
                                if (jo.optBoolean("status")) {
                                    StaticDataHelper.APIRefreshOrder = true;
                                    setResult(RESULT_OK,getIntent());
                                    finish();
                                } else {
                                    StaticDataHelper.showtoast(context, "" + jo.optString("msg"));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        progressBarHorizontal.setVisibility(View.GONE);
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure is only logged; the user sees no toast, and the
                        // dialog stays open.
                        Logger.e("onFailure", "" + t.getMessage());
                        progressBarHorizontal.setVisibility(View.GONE);
                    }
                });
    }
}
