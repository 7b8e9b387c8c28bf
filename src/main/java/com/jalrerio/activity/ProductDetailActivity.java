/*
 * Shows one product's detail screen. The product passed in the launching intent under "model"
 * supplies the toolbar title and the id for a detail request. The parsed response, held in
 * detailModel, fills the prices, rule sections, attribute rows, guarantee image and an
 * auto-advancing image slider. init runs only after a successful, status-true parse. The cart
 * badge is re-read from a stored preference on every resume and whenever a String event arrives on
 * the application bus. onDestroy cancels the slider timer and disposes the bus subscription.
 */
package com.jalrerio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerCartActivity;
import com.jalrerio.adapters.SlidingImageAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityProductDetailBinding;
import com.jalrerio.databinding.ProductOtherInfoBinding;
import com.jalrerio.fragments.dialog_fragments.SizeBottomFragment;
import com.jalrerio.models.ProductOption;
import com.jalrerio.models.Product_model;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImageUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends BaseActivity {
    ActivityProductDetailBinding binding;
    Context context = this;
    /**
     * model is the light product from the intent; detailModel stays null until the detail response
     * is parsed, so tapping add-to-cart before then hands SizeBottomFragment a null.
     */
    Product_model model, detailModel;
    ProgressBar progressBar;
    Point point;
    /**
     * Index of the next slider page; it is static, so it is shared by every instance of this
     * activity.
     */
    private static int currentPage = 0;
    private Timer swipeTimer;
    private Disposable busSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        // If this extra is missing, no detail request is sent and only the toolbar and badge are
        // set up.
        model = getIntent().getParcelableExtra("model");

        // Must run before getData, because it assigns progressBar, which getData uses immediately.
        setupToolBar();
        if (model != null) {
            if (StaticDataHelper.isNetworkConnected(context)) {
                getData();
            } else {
                StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
            }
        }

        // Suppliers get no add-to-cart button; the click listener below is still attached to the
        // hidden view.
        if (AppUtils.isUserSupplier(this)) {
            binding.addtocart.setVisibility(View.GONE);
        }
        binding.addtocart.setOnClickListener(v -> {
            SizeBottomFragment.getInstance(detailModel).show(getSupportFragmentManager(), "size Sheet");

        });
        registerBus();
    }

    void setupToolBar() {
        binding.myAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and minus the total scroll range when
                // fully collapsed. For example, with a range of 400, an offset of -400 takes the
                // collapsed branch, while any partial offset such as -399 still counts as
                // expanded.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    //  Collapsed
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.off_white));
                    binding.included.back.setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    binding.included.cart.setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    binding.included.search.setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);

                } else {
                    //Expanded
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.included.back.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    binding.included.cart.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    binding.included.search.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        binding.included.back.setOnClickListener(v -> onBackPressed());
        // The title comes from the intent model because the detail response has not arrived yet.
        if (model != null) {
            binding.included.message.setText(model.getName_en());
        }

        binding.included.cartLay.setOnClickListener(v -> startActivity(new Intent(context, ResellerCartActivity.class)));
        binding.included.cart.setOnClickListener(v -> startActivity(new Intent(context, ResellerCartActivity.class)));
        binding.included.search.setOnClickListener(v -> startActivity(new Intent(context, NewCatalogsActivity.class).putExtra("type", NewCatalogsActivity.TYPE_SEARCH)));
        progressBar = findViewById(R.id.progressbar);
    }

    private void registerBus() {
        // Any String event on the app bus refreshes the cart badge until onDestroy disposes it.
        busSubscription = MyUIApplication.getInstance().bus().toObservable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof String) {
                    setBadgeCount();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        setBadgeCount();
    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null) swipeTimer.cancel();
        if (busSubscription != null) busSubscription.dispose();
        super.onDestroy();
    }

    /**
     * The stored count is a string. A missing or non-numeric value makes Integer.valueOf throw,
     * and the catch hides the badge. For example, "0" hides it and "3" shows the text "3".
     */
    private void setBadgeCount() {
        String cartItems = StaticDataHelper.getStringFromPreferences(this, "ITEMS_COUNT");
        try {
            int cartcount = Integer.valueOf(cartItems);
            if (cartcount == 0) {
                binding.included.text.setVisibility(View.GONE);
            } else {
                binding.included.text.setVisibility(View.VISIBLE);
                binding.included.text.setText(cartItems);
            }
        } catch (Exception e) {
            binding.included.text.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the views from detailModel; it is called only from the successful response path.
     */
    private void init() {
        if (detailModel == null) {
            return;
        }
        // Must run before the slider adapter is built below, because the adapter receives the
        // point computed here.
        setPagerDimension();

        binding.tvShippingCharges.setText("" + detailModel.getShippingCharges());
        AppUtils.setHtmlText(binding.description, "" + detailModel.getDescription());
        binding.tvCOD.setText("" + detailModel.getCod());

        AppUtils.setHtmlText(binding.returnRule, "" + detailModel.getReturnRule());
        AppUtils.setHtmlText(binding.codRule, "" + detailModel.getCodRule());
        // Each rule section is hidden when its text is null or empty.
        if (TextUtils.isEmpty(detailModel.getCodRule())) {
            binding.codLay.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detailModel.getReturnRule())) {
            binding.returnLay.setVisibility(View.GONE);
        }
        binding.name.setText("" + detailModel.getName_en());
        binding.catalogRating.setRating(detailModel.getRating()); // set rating here

        // If checkPriceEmpty holds for the detail market price, the primary price is shown struck
        // through, the selling price is shown as the main price, and the discount is taken from
        // the intent model's off value. Otherwise only the intent model's market price is shown,
        // and the cut price and discount views are hidden.
        if (AppUtils.checkPriceEmpty(detailModel.getMarket_price())) {
            binding.tvCutprice.setText("₹ " + detailModel.getPrimary_price());
            binding.tvPrice.setText("₹ " + detailModel.getSelling_price());
            AppUtils.checkDiscountValidation(binding.tvCutprice, binding.tvDiscount, model.getOff());
        } else {
            binding.tvPrice.setText("₹ " + model.getMarket_price());
            binding.tvCutprice.setVisibility(View.GONE);
            binding.tvDiscount.setVisibility(View.GONE);
        }

        setRuntimeValue();
        binding.pager.setAdapter(new SlidingImageAdapter(context, detailModel.getSlider(), point));
        binding.tabLayout.setupWithViewPager(binding.pager, true);
        // A single image needs no page indicator, so the tab dots are hidden.
        if (detailModel.getSlider().size() <= 1) {
            binding.tabLayout.setVisibility(View.GONE);
        }

        // Timer runs its task on its own background thread. Posting Update to this handler,
        // created on the thread that runs init, keeps the pager changes off the timer thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // When the counter reaches the last index it restarts at 0 before scrolling, so
                // the slider wraps around.
                if (currentPage == detailModel.getSlider().size() - 1) {
                    currentPage = 0;
                }
                binding.pager.setCurrentItem(currentPage++, true);
            }
        };
        // It posts to the handler every 3 s after the first 3 s delay; a reload replaces it and
        // onDestroy cancels it.
        if (swipeTimer != null) swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);

        // Keeps currentPage in step with manual swipes as well as timed ones, so the next tick
        // continues from the page now shown.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The same image URL slot feeds the COD image through the application loader at 1200 by
        // 500 with a transparent placeholder.
        MyUIApplication.getInstance().LoadImage(android.R.color.transparent, 1200, 500, context, detailModel.getCodImage(), binding.codImg, true);
        // The guarantee image is shown only when its URL is non-empty.
        if (TextUtils.isEmpty(detailModel.getImg_guarantee())) {
            binding.imgGuarntee.setVisibility(View.GONE);
        } else {
            binding.imgGuarntee.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(detailModel.getImg_guarantee(), binding.imgGuarntee, R.mipmap.avtar_collection);
        }


    }

    /**
     * Sets the slider size. It starts from DeviceUtil's default for a 5:4 shape and applies the
     * image height only when both height and width are nonzero. A height of 2 or less is treated
     * as a multiplier of the device width; for example, 1.25 on a 1080 px screen gives 1350 px. A
     * larger height is taken as pixels and used only when it is not smaller than the default; for
     * example, with a default of 864, a height of 1000 gives 1000, while 600 keeps 864.
     */
    void setPagerDimension() {
        // Default slider size, adjusted below from the product's image height
        point = DeviceUtil.getImageDimension(context, 5, 4, 0, 0);
        Logger.e("height", "" + point.y);
        if (detailModel.getImg_height() != 0 && detailModel.getImg_width() != 0) {

            int devicewidth = DeviceUtil.getDeviceWidth(context);
            Logger.e("devicewidth", "" + devicewidth);
            double aspectRatio = detailModel.getImg_height();
            if (aspectRatio <= 2) {
                point.y = (int) (devicewidth * aspectRatio);
            } else {
                if (point.y <= detailModel.getImg_height()) {
                    try {
                        point.y = detailModel.getImg_height().intValue();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        setPagerAspectRatio();
    }

    /**
     * Writes point into the slider container's existing LayoutParams object in place.
     */
    private void setPagerAspectRatio() {
        ViewGroup.LayoutParams layoutParams = binding.sliderLay.getLayoutParams();
        layoutParams.height = point.y;
        layoutParams.width = point.x;
    }

    /**
     * Inflates one name/value row per product option and appends it to otherLay. Any exception,
     * such as a null option list, is caught and printed, and rows added before it stay on screen.
     */
    private void setRuntimeValue() {
        try {
            if (detailModel.getProductOption().size() > 0) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                for (int i = 0; i < detailModel.getProductOption().size(); i++) {
                    ProductOtherInfoBinding layoutView = DataBindingUtil.inflate(layoutInflater, R.layout.product_other_info, binding.otherLay, false);
                    ProductOption productOption = detailModel.getProductOption().get(i);
                    layoutView.atrName.setText(productOption.getAttributeName());
                    layoutView.atrValue.setText(AppUtils.checkNAValue(productOption.getAttributeValue()));
                    binding.otherLay.addView(layoutView.getRoot());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the product id and the stored user's id. Both callbacks hide the progress bar and
     * reveal parentView. A non-2xx code, a false status, or a body that fails to parse leaves that
     * view without product data.
     */
    public void getData() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().GetProductDetail(model.getProduct_id(), "" + StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                binding.parentView.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            // optJSONObject returns null for a missing "data", which makes
                            // toString throw; the catch below swallows it.
                            detailModel = MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONObject("data").toString(), Product_model.class);
                            Logger.e("detail", "" + detailModel.toString());
                            if (detailModel != null) {
                                init();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure shows the throwable's message as a toast.
                StaticDataHelper.showtoast(context, "" + t.getMessage());
                progressBar.setVisibility(View.GONE);
                binding.parentView.setVisibility(View.VISIBLE);
            }
        });
    }
}
