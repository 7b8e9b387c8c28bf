/*
 * Shows one catalog's details, fetched from the server by the "catalog_id" intent extra, and lets
 * the user pick products to pass on to a bottom sheet. onCreate leaves when the id is missing.
 * Otherwise it sets up the toolbar and, if a network is present, calls getData. On success getData
 * parses the "data" object into detailModel and calls init, which fills the views, starts the
 * image auto-scroll timer and loads the products into the adapter. The update button collects the
 * checked products from that adapter once storage permission is held. A bus subscription and
 * onResume keep the cart badge in step with a stored count, and onDestroy stops both the timer and
 * the subscription.
 */
package com.jalrerio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerCartActivity;
import com.jalrerio.adapters.CatalogsProductAdapter;
import com.jalrerio.adapters.SlidingImageAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityCatalogDetailBinding;
import com.jalrerio.databinding.ProductOtherInfoBinding;
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment;
import com.jalrerio.models.Catalog_Detail_model;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.models.ProductOption;
import com.jalrerio.models.Product_model;
import com.jalrerio.models.ShareImage;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.DialogUtils;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImageUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogDetailActivity extends BaseActivity {
    ActivityCatalogDetailBinding binding;
    /**
     * Rebuilt on every update click from the thumbnail of each checked product.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Holds the thumbnail and product code of each checked product, rebuilt per update click and
     * handed to the bottom sheet as the catalog's slider.
     */
    ArrayList<ShareImage> shareImageList = new ArrayList<>();
    /**
     * Read from the intent; a null or empty value closes the screen before anything else is set
     * up.
     */
    String catalogId;
    Context context = this;
    /**
     * Set by setPagerDimension and then passed to the product adapter, so it must be computed
     * before setProductAdapter runs.
     */
    Point point;
    /**
     * Null until a response with a true "status" parses; init and the click handlers read it.
     */
    Catalog_Detail_model detailModel;
    /**
     * Static, so it is shared by every instance of this activity; the auto-scroll runnable and the
     * page listener both write it.
     */
    private static int currentPage;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null until init runs, which is why the click handlers check it before use.
     */
    private CatalogsProductAdapter mAdapterCatalog;
    ProgressBar progressBar;
    private static final int RECOVERY_REQUEST = 123;
    private Timer timer;
    private Disposable busSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catalog_detail);
        if (getIntent() != null) {
            catalogId = getIntent().getStringExtra("catalog_id");
        }
        // Leaving here skips toolbar, network and bus setup, so onDestroy finds timer and
        // busSubscription still null and its checks skip them.
        if (catalogId == null || catalogId.isEmpty()) {
            onBackPressed();
            return;
        }
        setupToolBar();


        // Without a network only a toast appears; getData is not retried later by this class.
        if (StaticDataHelper.isNetworkConnected(context)) {
            getData();
        } else {
            StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
        }

        binding.update.setOnClickListener(view ->
        {
            // Storage permission is checked before any selection is read; when it is missing a
            // request is made and nothing is shared, and a later grant does not resume the share.
            if (checkPermissionForExternalStorage()) {
                // Fresh lists per click, so selections from an earlier click never pile up.
                imageList = new ArrayList<>();
                shareImageList = new ArrayList<>();
                if (mAdapterCatalog != null) {
                    List<Product_model> list = mAdapterCatalog.getmList();
                    for (Product_model model : list) {
                        if (model.getChecked()) {
                            imageList.add(model.getThumbnail());
                            shareImageList.add(new ShareImage(model.getThumbnail(), model.getProduct_code()));
                        }
                    }
                }
                // A non-empty selection implies mAdapterCatalog exists, which init only creates
                // after detailModel is set, so showFBWHTSDialog can read detailModel.
                if (shareImageList.size() == 0) {
                    StaticDataHelper.showtoast(context, "Select Any Product");
                    return;
                }
                showFBWHTSDialog();
            } else {
                requestPermissionForExternalStorage();
            }
        });
        registerBus();
    }


    @Override
    public void onStateNotSaved() {

    }

    void setupToolBar() {
        binding.myAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Zero only when the bar is fully collapsed: with a total range of 400, an offset of
            // -400 gives 0 (off-white toolbar, black icons), while -150 gives -250 (transparent
            // toolbar, white icons).
            int scrollRange = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
            if (scrollRange == 0) {
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.off_white));
                binding.included.back.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                binding.included.cart.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                binding.included.search.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            } else {
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                binding.included.back.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                binding.included.cart.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                binding.included.search.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }
        });
        binding.included.back.setOnClickListener(v -> onBackPressed());
        binding.included.cartLay.setOnClickListener(view -> startActivity(new Intent(context, ResellerCartActivity.class)));
        binding.included.cart.setOnClickListener(view -> startActivity(new Intent(context, ResellerCartActivity.class)));
        binding.included.search.setOnClickListener(view -> startActivity(new Intent(context, NewCatalogsActivity.class).putExtra("type", NewCatalogsActivity.TYPE_SEARCH)));
        // getData shows this bar, so setupToolBar must run before getData, as onCreate orders it.
        progressBar = findViewById(R.id.progress_bar);
        // addAnalytics uses this instance from init, so it has to be set before data arrives.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void registerBus() {
        // Disposed in onDestroy. Any String event is taken as a cart change that refreshes the badge.
        busSubscription = MyUIApplication.getInstance().bus().toObservable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof String) {
                    setBadgeCount();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns, such as after the cart screen closes.
        setBadgeCount();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        if (busSubscription != null) busSubscription.dispose();
        super.onDestroy();
    }

    private void setBadgeCount() {
        String itemCount = StaticDataHelper.getStringFromPreferences(this, "ITEMS_COUNT");
        try {
            // Integer.valueOf throws for a null or non-numeric value, and the catch hides the
            // badge; "3" shows 3, while "0" or an empty string hides it.
            if (Integer.valueOf(itemCount) == 0) {
                binding.included.text.setVisibility(View.GONE);
            } else {
                binding.included.text.setVisibility(View.VISIBLE);
                binding.included.text.setText(itemCount);
            }
        } catch (Exception e) {
            binding.included.text.setVisibility(View.GONE);
        }
    }

    private void init() {
        // init only runs after a successful parse, but the guard keeps the view setup from
        // dereferencing a null model.
        if (detailModel == null) return;
        // setPagerDimension fills point, which setProductAdapter passes on, so the two calls must
        // stay in this order.
        setPagerDimension();
        setProductAdapter();
        binding.tvShippingCharges.setText(detailModel.getShippingCharges());
        if (detailModel.getDescription() != null)
            AppUtils.setHtmlText(binding.description, "" + detailModel.getDescription());
        binding.tvCOD.setText(detailModel.getCod());
        AppUtils.setHtmlText(binding.returnRule, "" + detailModel.getReturnRule());
        AppUtils.setHtmlText(binding.codRule, "" + detailModel.getCodRule());
        // The COD and return sections are hidden when their rule text is null or empty.
        if (TextUtils.isEmpty(detailModel.getCodRule())) {
            binding.codLay.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detailModel.getReturnRule())) {
            binding.returnLay.setVisibility(View.GONE);
        }
        binding.catalogName.setText(detailModel.getNameEn());
        addAnalytics(detailModel.getNameEn());
        binding.catalogRating.setRating(detailModel.getRating());
        binding.supplierName.setText(detailModel.getSuplierName());
        binding.supplierRating.setRating(detailModel.getSuplierRating());
        setRuntimeValue();
        // Both pagers show the same slider list.
        binding.pager.setAdapter(new SlidingImageAdapter(context, detailModel.getSlider()));
        binding.tabLayout.setupWithViewPager(binding.pager, true);
        // The dots are hidden when there is zero or one image, as there is nothing to page
        // through.
        if (detailModel.getSlider().size() <= 1) {
            binding.tabLayout.setVisibility(View.GONE);
        }

        binding.pagerOffer.setAdapter(new SlidingImageAdapter(context, detailModel.getSlider()));
        Glide.with(context).load(detailModel.getReturn_image()).into(binding.imgPolicy);
        binding.tabLayoutOffer.setupWithViewPager(binding.pagerOffer, true);
        if (detailModel.getSlider().size() <= 1) {
            binding.tabLayoutOffer.setVisibility(View.GONE);
        }
        //Auto scroll for viewpager
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // With four images the counter wraps to 0 when it equals 3; otherwise the pager shows
            // the counter's page and then advances the counter.
            if (currentPage == detailModel.getSlider().size() - 1) {
                currentPage = 0;
            }
            binding.pager.setCurrentItem(currentPage++, true);
        };
        // Fires every 3000 ms after an initial 3000 ms delay on a background timer thread; the
        // post hands each tick to the main thread, since the pager may only be touched there. A
        // reload replaces the timer, and onDestroy cancels it.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000, 3000);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Syncing the counter on a manual swipe makes auto-scroll carry on from the page
                // the user chose.
                currentPage = pos;
            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

        binding.share.setOnClickListener(view ->
        {
            // detailModel is non-null here, since init returned earlier otherwise and the listener
            // is only set after that check.
            GlobalData.SharePlainText(context, detailModel.getShareText());
        });
        binding.copy.setOnClickListener(view ->
        {
            if (detailModel != null)
                setClipboard(context, detailModel.getShareText());
        });
        binding.selectall.setOnClickListener(view -> {
            if (mAdapterCatalog != null) {
                // Select-all and unselect-all swap visibility, so only the action that applies is
                // offered.
                mAdapterCatalog.setallItemChecked(true);
                binding.unselectall.setVisibility(View.VISIBLE);
                binding.selectall.setVisibility(View.GONE);
            }
        });
        binding.supplierName.setOnClickListener(v -> {
            if (detailModel == null) return;
            // Opens the catalog search screen in search mode.
            startActivity(new Intent(context, NewCatalogsActivity.class).putExtra("type", NewCatalogsActivity.TYPE_SEARCH));
        });
        binding.unselectall.setOnClickListener(view -> {
            if (mAdapterCatalog != null) {
                mAdapterCatalog.setallItemChecked(false);
                binding.unselectall.setVisibility(View.GONE);
                binding.selectall.setVisibility(View.VISIBLE);
            }
        });
        // The guarantee image is shown only when its URL is non-empty, with the launcher icon as
        // the fallback.
        if (TextUtils.isEmpty(detailModel.getImg_guarantee())) {
            binding.imgGuarntee.setVisibility(View.GONE);
        } else {
            binding.imgGuarntee.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(detailModel.getImg_guarantee(), binding.imgGuarntee, R.mipmap.ic_launcher);
        }
        // Runs last because it fills the adapter that setProductAdapter created above.
        populateCatalogList();
    }

    /**
     * Logs a view-item event named after the catalog's English name; it depends on setupToolBar
     * having set mFirebaseAnalytics.
     */
    private void addAnalytics(String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    void setPagerDimension() {
        // Starts from a default size from DeviceUtil.
        point = DeviceUtil.getImageDimension(context, 7, 5, 0, 0);
        // The slider layout takes the default size here; the height changes below only reach the
        // point that the product adapter receives afterward.
        setPagerAspectRatio();

        // Adjusts the height only when the server gives both a nonzero height and a nonzero width.
        if (!(detailModel.getImg_height() == 0) && !(detailModel.getImg_width() == 0)) {
            int width = DeviceUtil.getDeviceWidth(context);
            double height = detailModel.getImg_height();
            // A height of 2.0 or less is treated as a ratio to screen width: on a 1080-pixel
            // screen, 1.25 gives 1350.
            if (height <= 2.0) {
                point.y = (int) (width * height);
            } else if (point.y <= detailModel.getImg_height()) {
                try {
                    point.y = detailModel.getImg_height().intValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setPagerAspectRatio() {
        // Writes the point's width and height into the slider's existing layout params.
        ViewGroup.LayoutParams layoutParams = binding.sliderLay.getLayoutParams();
        layoutParams.height = point.y;
        layoutParams.width = point.x;
    }

    private void setRuntimeValue() {
        // Inflates one name/value row per product option and appends each row to otherLay in list
        // order.
        if (detailModel.getProductOption().size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < detailModel.getProductOption().size(); i++) {
                ProductOtherInfoBinding otherInfoBinding = DataBindingUtil.inflate(inflater, R.layout.product_other_info, binding.otherLay, false);
                ProductOption option = detailModel.getProductOption().get(i);
                otherInfoBinding.atrName.setText(option.getAttributeName());
                otherInfoBinding.atrValue.setText(AppUtils.checkNAValue(option.getAttributeValue()));
                binding.otherLay.addView(otherInfoBinding.getRoot());
            }
        }
    }


    private void setProductAdapter() {
        // A new adapter is built on each call, sized by point and shown as a vertical list.
        mAdapterCatalog = new CatalogsProductAdapter((AppCompatActivity) context, point);
        binding.recyclerViewProducts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewProducts.setAdapter(mAdapterCatalog);
    }

    private void populateCatalogList() {
        mAdapterCatalog.addAll(detailModel.getProducts());
    }

    public void getData() {
        progressBar.setVisibility(View.VISIBLE);
        // Requests the catalog by id together with the stored user's id; the callback runs on the
        // main thread, so it can touch views.
        Call<String> call = ApiClient.getClient().getCatalogDetail(catalogId, StaticDataHelper.getuserdata(context).getId());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response skips parsing but still hides the progress bar below.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // With a false or missing status nothing is shown and no message is given.
                        if (jsonObject.optBoolean("status")) {
                            // A missing "data" object makes optJSONObject return null and toString
                            // throw, and the catch absorbs it, so parentView is not made visible.
                            detailModel = MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONObject("data").toString(), Catalog_Detail_model.class);
                            Logger.e("detail", "" + detailModel.toString());
                            if (detailModel != null) {
                                // init fills the views before the parent view is revealed, so the
                                // user never sees it half filled.
                                init();
                                binding.parentView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On failure the user only sees the throwable's message; there is no retry.
                StaticDataHelper.showtoast(context, "" + t.getMessage());
            }
        });
    }

    /**
     * Copies the share text under the label "Copied Text" and confirms with a toast.
     */
    private void setClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        StaticDataHelper.showtoast(context, getString(R.string.copied_to_clipboard));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    public boolean checkPermissionForExternalStorage() {
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2000 matches the request code used in requestPermissionForExternalStorage.
        if (requestCode == 2000) {
            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its result; a grant triggers nothing here.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        // user has denied this permission
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[i]);
                        if (showRationale) {
                            // denied without "never ask again": explain why the permission is needed
                            try {
                                // Exceptions from building the dialog are swallowed, so a failure
                                // leaves the user without an explanation.
                                showPermissionReasonsMessageToUser((Activity) context);
                            } catch (Exception e) {

                            }
                        } else {
                            // user has denied this permission and selected never ask again:
                            // direct to the app settings
                            displayNeverAskAgainDialog((Activity) context);
                        }
                    }
                }
            }
        }
    }

    private void showPermissionReasonsMessageToUser(Activity activity) {
        // Skips the dialog if the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogUtils.showAlertDialog(activity,
                R.mipmap.ic_launcher,
                getString(R.string.permissions_heading),
                getString(R.string.permissions_message),
                getString(R.string.allow_button),
                getString(R.string.cancel),
                null,
                new DialogUtils.DialogButtonClickListener() {
                    @Override
                    public void onClickPositiveButton() {
                        // Re-runs the update click handler, which checks the permission again and
                        // requests it if it is still missing.
                        binding.update.performClick();
                    }

                    @Override
                    public void onClickNeutralButton() {
                    }

                    @Override
                    public void onclickNegativeButton() {

                    }
                }
                , false);
    }

    private void displayNeverAskAgainDialog(Activity activity) {
        // Skips the dialog if the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog has no title; only the message and buttons are set.
        DialogUtils.showAlertDialog(activity, R.mipmap.ic_launcher,
                "",
                getString(R.string.AR_permissions),
                getString(R.string.allow_button),
                getString(R.string.cancel),
                null,
                new DialogUtils.DialogButtonClickListener() {
                    @Override
                    public void onClickPositiveButton() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's details page.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickNeutralButton() {
                    }

                    @Override
                    public void onclickNegativeButton() {
                    }
                }, false);
    }

    void showFBWHTSDialog() {
        Catalog_model catalog_model = new Catalog_model();
        // Copies catalog fields into a new model for the bottom sheet.
        catalog_model.setId(detailModel.getCatelogId());
        catalog_model.setAmount(detailModel.getSellingPrice());
        catalog_model.setTitle(detailModel.getNameEn());
        // setAmount runs twice, so the value kept is getAmount(); the selling price is carried by
        // setSellamount instead.
        catalog_model.setAmount(detailModel.getAmount());
        catalog_model.setMin_range(detailModel.getMin_range());
        catalog_model.setMax_range(String.valueOf(detailModel.getMax_range()));
        catalog_model.setShare_text(detailModel.getShareText());
        // The slider here is the user's checked products, not the catalog's slider images.
        catalog_model.setSlider(shareImageList);
        catalog_model.setSellamount(detailModel.getSellingPrice());
        catalog_model.setMy_earning(detailModel.getMy_earning());
        catalog_model.setProduct_count(detailModel.getProduct_count());
        // Shown through the support fragment manager with a fixed tag.
        CatalogBottomFragment.getInstance(catalog_model).show(getSupportFragmentManager(), "Custom Bottom Sheet");
    }

}
