/*
 * Shows a bottom sheet for one catalog in which the user picks a selling price and then shares,
 * downloads or opens the catalog's images. The catalog arrives through getInstance as a serialized
 * argument; onCreateView inflates the layout, and setData parses the catalog's prices, wires the
 * buttons and places the seek bar at the starting earning. The typed price field, the seek bar and
 * the earning dialog all feed updateCustomerPay, which writes the customer price and earning
 * texts. Those texts then go into the share caption and into updateSharedList. Sharing first needs
 * the external storage permission, and the WhatsApp path also needs a network connection and
 * finishes in onResume when the user comes back.
 */
package com.jalrerio.fragments.dialog_fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalrerio.R;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.databinding.CatalogBottomFragmentBinding;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.models.ShareImage;
import com.jalrerio.network.ApiClient;
import com.jalrerio.network.ShareImageTask;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DownloadCatalogTask;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.InputFilterMinMax;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogBottomFragment extends BottomSheetDialogFragment {
    private CatalogBottomFragmentBinding binding;
    private Catalog_model model;
    /**
     * wholesale_amount is the catalog's sell amount, the base that every price adds to. minvalue
     * and step turn seek bar progress into an earning through amount = minvalue + progress * step;
     * step stays 1 and this class never assigns minvalue, so it stays 0. maxProgressPrice is the
     * top progress value and also the highest earning the edit dialog accepts.
     */
    private int wholesale_amount, step = 1, minvalue, maxProgressPrice, warningAmount, maxValue, user_price, myEarning;
    /**
     * description is rebuilt before each share from the share text and the current customer pay.
     * whatsappType records which WhatsApp package was picked, so onResume knows which app to offer
     * the text share to; it is reset to empty after that offer.
     */
    private String description = "", whatsappType = "";
    /**
     * Holds the WhatsApp selector so that onResume can check whether it is still showing and close
     * it.
     */
    private Dialog dialog;
    /**
     * Follows switchNumber, starts true, and is passed to every share and download task.
     */
    private Boolean isImageWithCode = true;
    /**
     * Used as the context by every listener, and cast to Activity as the host for the share and
     * download tasks, so the host must be an Activity.
     */
    Context mContext;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here, before onCreateView runs, so every listener wired in setData can use it.
        mContext = context;
    }


    /**
     * Resets the shared AppUtils.SHARE_STATUS and SHARE_ON_WHATSAPP to 0 each time a sheet is
     * built, then stores the model under "data", the key that onCreateView reads back.
     */
    public static CatalogBottomFragment getInstance(Catalog_model model) {
        AppUtils.SHARE_STATUS = 0;
        AppUtils.SHARE_ON_WHATSAPP = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        CatalogBottomFragment frag = new CatalogBottomFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        model = (Catalog_model) getArguments().getSerializable("data");
        if (model != null) {
            Logger.e("model", "" + model.toString());
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.catalog_bottom_fragment, container, false);
        // Keeps isImageWithCode in step with the switch; the value is read when a share or
        // download starts, not when the switch flips.
        binding.switchNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isImageWithCode = isChecked;

        });
        // setData must run after the inflate because it writes to and wires views on binding.
        setData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // On each layout pass the listener expands the sheet and sets the peek height to 0, so
            // the sheet opens at full height with no partly open resting height. The listener is
            // not removed, so this repeats after every layout.
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            BottomSheetDialog d = (BottomSheetDialog) getDialog();
                            // Open the bottom sheet fully expanded
                            FrameLayout frameLayout = d
                                    .findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            behavior.setPeekHeight(0);
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e("bottom", "onstart ");
    }

    void setData() {
        // Builds an initial caption from the share text and whatever customer pay shows now; each
        // share path rebuilds it with the price at that moment.
        description = model.getShare_text() + "\n*Price:* ₹  " + binding.customerPay.getText().toString();
        if (model == null) {
            return;
        }
        try {
            // warningAmount is the wholesale amount plus 30 percent, using integer division: 500
            // gives 500 + 15000 / 100 = 650. A non-numeric sell amount leaves both values at 0.
            wholesale_amount = Integer.valueOf(model.getSellamount());
            warningAmount = wholesale_amount + (wholesale_amount * 30 / 100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            // The catalog's own earning is raised to at least 50, so 30 becomes 50. A saved
            // default profit margin then replaces it if that preference parses as an integer; an
            // empty or missing preference throws, the exception is ignored, and the catalog value
            // stays.
            myEarning = Integer.valueOf(model.getMy_earning());
            if (myEarning < 50) {
                myEarning = 50;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            myEarning = Integer.valueOf(StaticDataHelper.getStringFromPreferences(getContext(), StaticDataHelper.DEFAULT_PROFIT_MARGIN));
        } catch (Exception e) {
        }
        binding.wprice.setText(model.getSellamount());
        binding.noOfProducts.setText("This Catalogue Have " + model.getProduct_count() + " Products");
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.e("progress", "" + progress);
                // Progress maps to an earning, not a price. With minvalue 0 and step 1, progress
                // 120 gives amount 120, and updateCustomerPay adds the wholesale amount to it.
                int amount = minvalue + progress * step;
                updateCustomerPay(amount);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.e("onStartTrackingTouch", "onStartTrackingTouch");
                // A drag by the user clears the flag, so updateCustomerPay rewrites the typed
                // price field; the flag is true only while the text watcher moves the bar.
                isChangingManually = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.e("onStopTrackingTouch", "onStopTrackingTouch");
            }
        });

        binding.close.setOnClickListener(v -> CatalogBottomFragment.this.dismiss());
        binding.cancel.setOnClickListener(v -> CatalogBottomFragment.this.dismiss());
        // Opens the product list for this catalog, passing its id and title, and then closes the
        // sheet.
        binding.viewProducts.setOnClickListener(v -> {
            startActivity(new Intent(mContext, CatalogDetailActivity.class)
                    .putExtra("catalog_id", model.getId())
                    .putExtra("catalog_name", model.getTitle())
            );
            CatalogBottomFragment.this.dismiss();
        });

        binding.imgEditEarning.setOnClickListener(v -> showEarningUpdateDialog());

        binding.imgShareAll.setOnClickListener(v -> {
            // Each slider image becomes a ShareImage holding its URL and image code. The share
            // text goes to GlobalData.copyData, and the caption is rebuilt with the current
            // customer pay before ShareImageTask runs. Without the permission, only the request is
            // made and nothing is shared on this tap.
            if (checkPermissionForExternalStorage()) {
                int size = model.getSlider().size();
                Logger.e("size", "slist  :" + size);
                ShareImage imagelist[] = new ShareImage[size];
                for (int j = 0; j < size; j++) {
                    imagelist[j] = new ShareImage(model.getSlider().get(j).getUrl(), model.getSlider().get(j).getImageCode());
                }
                GlobalData.copyData(mContext, model.getShare_text());
                description = model.getShare_text() + "\n*Price:* ₹  " + binding.customerPay.getText().toString();
                new ShareImageTask(description, (Activity) mContext, isImageWithCode).execute(imagelist);
            } else {
                requestPermissionForExternalStorage();
            }
        });

        // WhatsApp sharing needs both the permission and a network connection; without a network,
        // only a toast is shown.
        binding.update.setOnClickListener(v -> {
            if (checkPermissionForExternalStorage()) {
                if (StaticDataHelper.isNetworkConnected(mContext)) {
                    showWhatsappSelectorDialog();
                } else
                    StaticDataHelper.showtoast(mContext, getString(R.string.no_network_available));
            } else {
                requestPermissionForExternalStorage();
            }
        });
        binding.imgFacebookShare.setOnClickListener(v -> {
            if (checkPermissionForExternalStorage()) {
                showFBSelectorDialog();
            } else {
                requestPermissionForExternalStorage();
            }
        });
        // Builds the same image list as the share button but hands it to DownloadCatalogTask,
        // which gets no caption.
        binding.imgDownload.setOnClickListener(v -> {
            if (checkPermissionForExternalStorage()) {
                int size = model.getSlider().size();
                ShareImage imagelist[] = new ShareImage[size];
                for (int j = 0; j < size; j++) {
                    imagelist[j] = new ShareImage(model.getSlider().get(j).getUrl(), model.getSlider().get(j).getImageCode());
                }
                GlobalData.copyData(mContext, model.getShare_text());
                new DownloadCatalogTask((Activity) mContext, isImageWithCode).execute(imagelist);
            } else {
                requestPermissionForExternalStorage();
            }
        });
        try {

            binding.minprice.setText(model.getMin_range());
            binding.maxprice.setText(model.getMax_range());
            // A max range of 800 with wholesale 500 gives maxProgressPrice = (800 - 500 - 0) / 1 =
            // 300, so the bar covers earnings 0 to 300. The price field's filter is given the
            // range 0 to 800. A non-numeric max range skips the filter and leaves maxProgressPrice
            // at 0.
            maxValue = Integer.valueOf(model.getMax_range());
            binding.customerPrice.setFilters(new InputFilter[]{new InputFilterMinMax("0", "" + maxValue)});

            maxProgressPrice = (maxValue - wholesale_amount - minvalue) / step;
            binding.seekBar.setMaxProgress(maxProgressPrice);


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            user_price = Integer.valueOf(model.getSellamount());
            // Places the bar at the starting earning: myEarning 50 gives progress 50, which the
            // progress listener turns into a customer pay of 550 when wholesale is 500.
            binding.seekBar.setProgress((minvalue + myEarning) / step);
        } catch (NumberFormatException ee) {
            ee.printStackTrace();
        }

        binding.edit.setOnClickListener(v -> {
            binding.edit.setVisibility(View.GONE);
            setVisibileEditableElements(true);
        });
        // A catalog that is already shared opens with the price controls hidden and the shared
        // note shown; the edit button brings the controls back and hides itself.
        if (model.getIs_shared() == 1) {
            binding.edit.setVisibility(View.VISIBLE);
            binding.sharedTxt.setVisibility(View.VISIBLE);
            setVisibileEditableElements(false);
        } else {
            binding.edit.setVisibility(View.GONE);
            binding.sharedTxt.setVisibility(View.GONE);
            setVisibileEditableElements(true);
        }
        // The watcher is added last, so the programmatic price writes made while placing the bar
        // above never reach it.
        binding.customerPrice.addTextChangedListener(watcher);

    }

    /**
     * Shows or hides the seek bar and the min/max row and enables or disables the price field, so
     * a shared catalog's price cannot be changed until edit is tapped.
     */
    void setVisibileEditableElements(boolean show) {
        if (show) {
            binding.customerPrice.setEnabled(true);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.minMaxLay.setVisibility(View.VISIBLE);

        } else {
            binding.customerPrice.setEnabled(false);
            binding.seekBar.setVisibility(View.GONE);
            binding.minMaxLay.setVisibility(View.GONE);
        }
    }

    /**
     * isFocused is false only while updateCustomerPay writes the field, so the watcher ignores
     * those writes. isChangingManually is true only while the watcher moves the bar, so
     * updateCustomerPay does not overwrite the text being typed. Together the two flags keep the
     * field and the bar from updating each other in a loop.
     */
    boolean isFocused = true, isChangingManually = false;

    void updateCustomerPay(int amount) {
        Logger.e("amount", isChangingManually + " " + amount);
        isFocused = false;
        if (!isChangingManually) {
            binding.customerPrice.setText((wholesale_amount + amount) + "");
            // Moves the cursor to the end after the rewrite, so typing continues after the new
            // value.
            binding.customerPrice.setSelection(binding.customerPrice.getText().length());
        }
        // customerPay gets the full price: wholesale 500 and amount 120 give 620. Eprice gets
        // amount minus minvalue, here 120, which is the earning that updateSharedList sends.
        binding.customerPay.setText((wholesale_amount + amount) + "");
        isFocused = true;
        binding.Eprice.setText((amount - minvalue) + "");
    }

    public boolean checkPermissionForExternalStorage() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage() {
        // Request code 2000 is the one onRequestPermissionsResult handles; the fragment's own
        // requestPermissions routes the result back to this fragment.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.e("result frag", "come");
        // Only the storage permission under code 2000 is examined, and the result of the rationale
        // check is discarded. Nothing is re-run after a grant; the action runs on the next tap,
        // when checkPermissionForExternalStorage passes.
        switch (requestCode) {
            case 2000: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permissions[i]);
                        }
                    }
                }
                break;
            }
        }
    }

    public void updateSharedList() {
        // Reports the share with the user id, the catalog id, the earning text and the customer
        // pay text. Each WhatsApp and Facebook choice calls this before starting its share.
        ApiClient.getClient().adtoShareList(StaticDataHelper.getuserdata(mContext).getId(), model.getId(), binding.Eprice.getText().toString(), binding.customerPay.getText().toString()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // A true status sets the shared StaticDataHelper.APIRefresh flag. The msg
                        // text is shown as a toast whatever the status, a body that is not JSON is
                        // caught and printed, and failures are only logged.
                        if (object.optBoolean("status"))
                            StaticDataHelper.APIRefresh = true;
                        StaticDataHelper.showtoast(mContext, "" + object.optString("msg"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure", t.getMessage() + "");
            }
        });

    }

    private void showFBSelectorDialog() {
        // Unlike the WhatsApp selector, this dialog closes on an outside touch and after a choice,
        // and it is not kept in the dialog field, so onResume never acts on it.
        Dialog simpleDialog = new Dialog(mContext, R.style.MyDialog);
        simpleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        simpleDialog.setCanceledOnTouchOutside(true);
        simpleDialog.setContentView(R.layout.dialog_facebook_share_selector);

        ViewGroup sharefacebook = simpleDialog.findViewById(R.id.l_wall_share);
        ViewGroup shareMessenger = simpleDialog.findViewById(R.id.l_msgr_share);
        int size = model.getSlider().size();
        Logger.e("size", "slist  :" + size);
        ShareImage imagelist[] = new ShareImage[size];
        for (int j = 0; j < size; j++) {
            imagelist[j] = new ShareImage(model.getSlider().get(j).getUrl(), model.getSlider().get(j).getImageCode());
            Log.i("ar", "slist  :" + model.getSlider().get(j));
        }
        description = model.getShare_text() + "\n*Price:* ₹  " + binding.customerPay.getText().toString();
        // Here the full caption with the price is what gets copied, and the same description goes
        // to the task for the chosen Facebook package.
        GlobalData.copyData(mContext, description);
        sharefacebook.setOnClickListener(v -> {
            updateSharedList();
            new ShareImageTask((Activity) mContext, "com.facebook.katana", description, isImageWithCode).execute(imagelist);
            simpleDialog.dismiss();
        });
        shareMessenger.setOnClickListener(v -> {
            updateSharedList();
            new ShareImageTask((Activity) mContext, "com.facebook.orca", description, isImageWithCode).execute(imagelist);
            simpleDialog.dismiss();
        });
        simpleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        simpleDialog.show();

    }

    private void showWhatsappSelectorDialog() {
        // Stored in the field and not cancelable by an outside touch, so it is still showing when
        // the user returns from WhatsApp, which is the condition that onResume checks.
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_whatsapp_share_selector);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ViewGroup shareNormal = dialog.findViewById(R.id.l_normal_share);
        ViewGroup shareBusiness = dialog.findViewById(R.id.l_business_share);
        int size = model.getSlider().size();
        ShareImage imagelist[] = new ShareImage[size];
        for (int j = 0; j < size; j++) {
            imagelist[j] = new ShareImage(model.getSlider().get(j).getUrl(), model.getSlider().get(j).getImageCode());
        }
        description = model.getShare_text() + "\n*Price:* ₹  " + binding.customerPay.getText().toString();
        // Only the bare share text is copied here, while the share task gets the caption with the
        // price.
        GlobalData.copyData(mContext, model.getShare_text());
        // The selected app is remembered so onResume can offer to share the description afterwards
        shareNormal.setOnClickListener(v -> {
            updateSharedList();
            // The selector is not dismissed on a choice; onResume closes it later.
            new ShareImageTask((Activity) mContext, "com.whatsapp", description, isImageWithCode).execute(imagelist);
            whatsappType = "com.whatsapp";
        });
        shareBusiness.setOnClickListener(v -> {
            updateSharedList();
            new ShareImageTask((Activity) mContext, "com.whatsapp.w4b", description, isImageWithCode).execute(imagelist);
            whatsappType = "com.whatsapp.w4b";
        });
        dialog.show();
    }

    private void showEarningUpdateDialog() {
        // Lets the user type an earning, previews wholesale plus that earning as the customer
        // price, and can save the earning as the default margin that setData reads.
        View mView = getLayoutInflater().inflate(R.layout.dialog_update_earning_share, null);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext, R.style.MyDialog);
        builder.setTitle("Update Your Earning");
        builder.setView(mView);
        EditText et_margin = mView.findViewById(R.id.et_margin);
        TextView priceForCustomer = mView.findViewById(R.id.tv_price_for_customer);

        Switch switchMakeDefault = mView.findViewById(R.id.switch_make_default);
        NumberFormat df = new DecimalFormat("#0.00");
        // The preview starts at the wholesale amount formatted with two decimals, so 500 shows as
        // 500.00 inside the currency string.
        priceForCustomer.setText(String.format(getResources().getString(R.string.currency_with_value), df.format(wholesale_amount)));

        String defaultMargin = StaticDataHelper.getStringFromPreferences(getContext(), StaticDataHelper.DEFAULT_PROFIT_MARGIN);
        // A saved margin that is empty or "0" is not prefilled.
        if (defaultMargin != null && !defaultMargin.equals("") && !defaultMargin.equals("0"))
            et_margin.setText(defaultMargin);

        // The field text is saved at the moment the switch is turned on; later edits are not saved
        // unless the switch is toggled again. Turning it off stores an empty string, which
        // setData's parse then ignores.
        switchMakeDefault.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                StaticDataHelper.setStringInPreferences(getContext(), StaticDataHelper.DEFAULT_PROFIT_MARGIN, et_margin.getText().toString());
            } else {
                StaticDataHelper.setStringInPreferences(getContext(), StaticDataHelper.DEFAULT_PROFIT_MARGIN, "");
            }
        });

        et_margin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!s.equals("")) {
                        // Typing 120 with wholesale 500 previews 620.00. Text that is not an
                        // integer throws, the exception is ignored, and the last preview stays.
                        int amount = Integer.valueOf(s.toString());
                        int totalAmount = wholesale_amount + amount;
                        priceForCustomer.setText(String.format(getResources().getString(R.string.currency_with_value), df.format(totalAmount)));
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field resets the preview to the wholesale amount.
                if (s.toString().equals(""))
                    priceForCustomer.setText(String.format(getResources().getString(R.string.currency_with_value), df.format(wholesale_amount)));

            }
        });
        builder.setPositiveButton("Update", (dialog, which) -> {
            try {
                int value = Integer.parseInt(et_margin.getText().toString());
                // The earning may not exceed maxProgressPrice. With a limit of 300, entering 350
                // shows a toast, while 120 updates the sheet to a customer pay of 620. Empty or
                // non-numeric input shows the other toast.
                if (value > maxProgressPrice) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.you_cannot_enter_this_amount), Toast.LENGTH_SHORT).show();
                } else {
                    updateCustomerPay(value);
                    // The value goes to setProgress unchanged, which matches the bar's mapping
                    // while minvalue is 0 and step is 1.
                    binding.seekBar.setProgress(value);
                    dialog.dismiss();
                }

            } catch (Exception e) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.please_enter_proper_amount), Toast.LENGTH_SHORT).show();
            }
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs when the user comes back from WhatsApp with the selector still open; the picked
        // type decides which app gets the plain-text caption if the user agrees. The selector is
        // closed and whatsappType cleared, so the question is asked once per share; if nothing was
        // picked, the selector stays open.
        if (dialog != null && dialog.isShowing()) {
            if (whatsappType.equals("com.whatsapp")) {
                new MaterialAlertDialogBuilder(getContext(), R.style.MaterialDialog)
                        .setMessage("Are you sure you want to share the description.")
                        .setPositiveButton("Yes", (dialog1, which) -> {
                            dialog1.dismiss();
                            GlobalData.SharePlainTextApps(mContext, description, "com.whatsapp");
                        })
                        .setNegativeButton("No", (dialog1, which) -> dialog1.dismiss()).show();
                dialog.dismiss();
                whatsappType = "";
            } else if (whatsappType.equals("com.whatsapp.w4b")) {
                new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme)
                        .setMessage("Are you sure you want to share the description.")
                        .setPositiveButton("Yes", (dialog1, which) -> {
                            dialog1.dismiss();
                            GlobalData.SharePlainTextApps(mContext, description, "com.whatsapp.w4b");
                        })
                        .setNegativeButton("No", (dialog1, which) -> dialog1.dismiss()).show();
                dialog.dismiss();
                whatsappType = "";
            }

        }
    }

    /**
     * Nothing from this fragment is written to the state bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    // Moves the seek bar to match a price typed in by the user
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Skips the writes made by updateCustomerPay. For typed text such as 620 with
            // wholesale 500, progress becomes (620 - 500 - 0) / 1 = 120, and because
            // isChangingManually is true while setProgress runs, the resulting progress callback
            // updates customerPay without rewriting the field. Empty or non-numeric text is caught
            // and the bar stays where it is.
            if (isFocused) {
                try {
                    isChangingManually = true;
                    int d = Integer.valueOf(editable.toString());
                    Logger.e("ma", d + "");
                    binding.seekBar.setProgress((d - wholesale_amount - minvalue) / step);
                    isChangingManually = false;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    };

}
