/*
 * Bottom sheet that lets a user pick a product size, check delivery to a pincode, choose how much
 * to add on top of the product's selling price, and then add the product to the cart. getInstance
 * packs the product into the arguments; onCreateView reads it back, and setData wires the
 * listeners after setDataPrice has filled the price views and seek bar. The seek bar, the customer
 * price field and the earning dialog all go through updateCustomerPay, which keeps myEarning and
 * finalAmount in step with what is shown. The add button works only after checkavailbility has
 * marked the pincode available and a size is selected. clearCartConfirmDialog then asks about an
 * existing cart, if the check reported one, before addToCart posts the request.
 */
package com.jalrerio.fragments.dialog_fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrerio.R;
import com.jalrerio.activity.MobileVerificationActivity;
import com.jalrerio.adapters.SizesAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.SizeBottomFragmentBinding;
import com.jalrerio.interfaces.CartAddCallback;
import com.jalrerio.models.Product_model;
import com.jalrerio.models.SizeModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.InputFilterMinMax;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Size taps from the SizesAdapter arrive through onItemSelected, which tracks the current
 * selection.
 */
public class SizeBottomFragment extends BottomSheetDialogFragment implements SizesAdapter.OnItemSelectedListener {
    Context mContext;
    SizeBottomFragmentBinding binding;
    private Product_model model;
    /**
     * wholesale_amount holds the parsed selling price and maxValue the parsed max_range.
     * finalAmount is the customer price last sent to the views, and minvalue is the earning at
     * progress zero.
     */
    private int user_price,wholesale_amount,minvalue=0,maxValue,warningAmount,finalAmount;
    /**
     * isavailable is set only by a successful availability check and is cleared by any pincode
     * edit. isCartFull records whether that check reported items already in the cart.
     */
    private boolean isavailable,isCartFull;
    /**
     * Scale between seek bar progress and earning: earning = minvalue + progress * step, so with 0
     * and 1 progress equals earning.
     */
    private int step=1;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Size currently selected in the adapter, or null when none is; addToCart reads its id.
     */
    private SizeModel selectedModel;
    /**
     * Amount added on top of wholesale_amount; it starts from the saved default margin and is
     * rewritten by every updateCustomerPay call.
     */
    private int myEarning =0;
    /**
     * While false, the customer price watcher ignores text changes, so updateCustomerPay's own
     * setText is not fed back into the seek bar.
     */
    private boolean isFocused = true;
    /**
     * Set while the watcher pushes a typed price into the seek bar, so updateCustomerPay does not
     * overwrite the text being typed or move the cursor.
     */
    private boolean isChangingManually = false;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, Firebase and starting the verification activity from network callbacks.
        mContext=context;
    }

    /**
     * The product is stored under the "data" key, which onCreateView reads back; a fragment
     * created another way has null arguments.
     */
    public static SizeBottomFragment getInstance(Product_model model){
        Bundle b=new Bundle();
        b.putParcelable("data",model);
        SizeBottomFragment bottomFragment=new SizeBottomFragment();
        bottomFragment.setArguments(b);
        return bottomFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before setData, which returns early and wires no listeners when the model is null.
        model=getArguments().getParcelable("data");
        binding=DataBindingUtil.inflate(inflater, R.layout.size_bottom_fragment, container,false);
        setData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Runs on every layout pass, forcing the sheet fully open with zero peek height so it
            // is never shown half collapsed. The try only guards registering the listener;
            // anything thrown later inside the lambda is not caught here.
            view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // Created after the view exists; addToCart's success path uses it, and that path is only
        // reached after the user presses the add button.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    private void setData() {
        if(model==null){
            return;
        }
        setDataPrice();

        binding.close.setOnClickListener(view -> dismiss());

        binding.edit.setOnClickListener(view -> setPriceLayoutVisible());

        binding.edit1.setOnClickListener(view -> setPriceLayoutVisible());

        // Checks run in order, availability for the current pincode and then a selected size, and
        // the first that fails shows a toast and stops.
        binding.next.setOnClickListener(view -> {
            if(!isavailable){
                StaticDataHelper.showtoast(getActivity(),"Enter pincode to check availability");
                return;
            }
            if(selectedModel==null){
                StaticDataHelper.showtoast(getActivity(),"Select Size");
                return;
            }
            clearCartConfirmDialog();
        });

        // The adapter calls back into onItemSelected on this fragment when a size is toggled.
        SizesAdapter adapter = new SizesAdapter(getActivity(),model.getSizes(), this,true );
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(adapter);
        binding.btnCheck.setOnClickListener(view -> {
            try {
                // Hiding the keyboard is best effort; a failure is printed and the pincode check
                // still goes ahead.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.picode.getWindowToken(), 0);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            if(validate()){
                checkavailbility();
            }
        });
        // Any edit to the pincode invalidates the last availability result, so the user must press
        // check again before adding.
        binding.picode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isavailable=false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.imgEditEarning.setOnClickListener(view -> showEarningUpdateDialog());

    }



      // to show edit price ui
    private void setPriceLayoutVisible() {
        // Both branches start a delayed transition on topLay so the panel's show or hide is
        // animated.
        if(binding.editPriceLay.getVisibility()==View.VISIBLE){
            TransitionManager.beginDelayedTransition(binding.topLay);
            binding.editPriceLay.setVisibility(View.GONE);
        }else{
            TransitionManager.beginDelayedTransition(binding.topLay);
            binding.editPriceLay.setVisibility(View.VISIBLE);
        }
    }

    // to validte the pincode feild
    private boolean validate() {
        // Only emptiness and length are checked: "56001" fails with "Enter Valid Pincode", while
        // any six or more characters pass.
        String pincode=binding.picode.getText().toString();
        if(TextUtils.isEmpty(pincode)){
            binding.picode.setError("Enter Pincode");
            binding.picode.requestFocus();
            return false;
        }
        if(pincode.length()<6){
            binding.picode.setError("Enter Valid Pincode");
            binding.picode.requestFocus();
            return false;
        }
        return true;
    }

    // pass callback on sizer changed
    @Override
    public void onItemSelected(SizeModel model) {
        Logger.e("item","assss "+model.toString() );
        // Deselecting a size clears selectedModel, so the add button again asks for a size.
        if(model.isSelected()){
            selectedModel=model;
        }else{
            selectedModel=null;
        }
    }

    // to ad the cart
    private void addToCart(Product_model model, int quantity,CartAddCallback addCallback){
        // Sends user id, product id, selected size id, quantity, catalogue id, current earning and
        // final customer price; selectedModel must be non-null here, which the add button's checks
        // ensure.
        ApiClient.getClient().AddToCartShare(
                StaticDataHelper.getuserdata(getActivity()).getId(),
                model.getProduct_id(),
                selectedModel.getId()+"",
                String.valueOf(quantity),
                model.getCatelog_id(),
                String.valueOf(myEarning),
                String.valueOf(finalAmount)
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response",response.body());
                if(response.isSuccessful()){
                    try {
                        JSONObject object=new JSONObject(response.body());
                        // A true status with isMobile false stops before any callback: the user is
                        // sent to mobile verification and nothing is stored.
                        if(object.optBoolean("status")){
                            boolean isMobile=object.optBoolean("isMobile");
                            if(!isMobile){
                                Toast.makeText(mContext, "Mobile Not Verified", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(mContext, MobileVerificationActivity.class));
                                return;
                            }
                            // Cart ids and reseller details go into preferences and an add_to_cart
                            // event is logged. A failure there is printed and does not stop the
                            // size id from being saved and the sheet dismissed.
                            if(object.has("data")){
                                try {
                                    JSONObject data=object.optJSONObject("data");
                                    if(data!=null) {
                                        StaticDataHelper.setStringInPreferences(getActivity(), "QUOTE_ID", data.optString("quote_id"));
                                        StaticDataHelper.setStringInPreferences(getActivity(), "ITEMS_COUNT", data.optString("items_count"));
                                        StaticDataHelper.setStringInPreferences(getActivity(), StaticDataHelper.DELIVERY_FROM_NAME, data.optString("reseller_name"));
                                        StaticDataHelper.setStringInPreferences(getActivity(), StaticDataHelper.DELIVERY_FROM_MOBILE, data.optString("reseller_phone"));

                                        Bundle bundle = new Bundle();
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.getString("product_name"));
                                        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                StaticDataHelper.setStringInPreferences(getActivity(),"SIZE_ID",selectedModel.getId()+"");
                                StaticDataHelper.showtoast(getActivity(),object.optString("msg"));

                                dismiss();
                            }else {
                                StaticDataHelper.showtoast(getActivity(),object.optString("msg"));
                            }

                            if(addCallback!=null){
                                addCallback.onAddedSuccessfully(object.toString());
                            }
                            return;
                        }else{
                            if(addCallback!=null){
                                addCallback.onError(object.optString("msg"));
                            }
                            return;

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if(addCallback!=null){
                            addCallback.onError(e.getMessage());
                            return;
                        }
                    }
                }
                // Reached for unsuccessful HTTP responses, giving the callback the generic
                // "Error".
                if(addCallback!=null){
                    addCallback.onError("Error");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure",""+t.getMessage());
                if(addCallback!=null){
                    addCallback.onError(t.getMessage());
                }
            }
        });
    }
    /**
     * Posts product id, user id and the typed pincode; the answer decides isavailable, isCartFull
     * and the availability label.
     */
    public void checkavailbility(){
        ApiClient.getClient().checkAvailibility(
                model.getProduct_id(),
                ""+StaticDataHelper.getuserdata(getActivity()).getId(),
                binding.picode.getText().toString()
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response",response.body());
                if(response.isSuccessful()){
                    try {
                        JSONObject object=new JSONObject(response.body());
                        if(object.optBoolean("status")){
                            isavailable=true;

                            // Any value other than empty or "0" counts as a non-empty cart, e.g.
                            // "2" sets isCartFull. getString throws when cart_item is missing,
                            // which lands in the catch and ends as not available even though
                            // isavailable was just set.
                            String cartItems = object.getString("cart_item");
                            if(cartItems!=null && !cartItems.equals("") && !cartItems.equals("0")){
                                isCartFull = true;
                            }else{
                                isCartFull = false;
                            }

                            setAvailibility(true);
                            return;
                        }else{
                            StaticDataHelper.showtoast(getActivity(),""+object.optString("msg"));

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Reached after a false status or a parse error; an unsuccessful HTTP response
                    // or a network failure leaves the label and flags unchanged.
                    setAvailibility(false);
                    isavailable=false;
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure",""+t.getMessage());
            }
        });
    }

    /**
     * The label is made visible in both cases: accent colour for available, red otherwise.
     */
    private void setAvailibility(boolean value){
        if(value){
            binding.txtAvalaible.setVisibility(View.VISIBLE);
            binding.txtAvalaible.setText("Available");
            binding.txtAvalaible.setTextColor(binding.txtAvalaible.getResources().getColor(R.color.colorAccent));

        }else{
            binding.txtAvalaible.setVisibility(View.VISIBLE);
            binding.txtAvalaible.setText("Not available");
            binding.txtAvalaible.setTextColor(Color.RED);

        }
    }

    // to set data to ui
    private void setDataPrice() {



        if(model==null){
            return;
        }
        try {
            // e.g. selling price "500" gives wholesale_amount 500 and warningAmount 500 + 150 =
            // 650. A non-numeric price leaves both at their previous values, 0 on first display,
            // and toasts the parse error.
            wholesale_amount = Integer.parseInt(model.getSelling_price());
            warningAmount = wholesale_amount+((wholesale_amount*30)/100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            String defMarginStr = StaticDataHelper.getStringFromPreferences(getContext(),StaticDataHelper.DEFAULT_PROFIT_MARGIN);
            // Empty or "0" means no saved default, so myEarning keeps its current value, 0 on
            // first display.
            if(defMarginStr !=null && !defMarginStr.equals("") && !defMarginStr.equals("0")){
                myEarning = Integer.parseInt(defMarginStr);
            }

            // With wholesale 500 and a saved margin of 50, this shows 550 as the customer price
            // and 50 as earning.
            updateCustomerPay(myEarning);
            binding.seekBar.setProgress(myEarning);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        binding.wprice.setText(model.getSelling_price());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Logger.e("progress",""+i);
                // Progress maps back to earning; with minvalue 0 and step 1, progress 120 gives
                // newvlue 120 and a customer price of wholesale_amount + 120.
                int newvlue=minvalue+i*step;

                updateCustomerPay(newvlue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.e("onStartTrackingTouch","onStartTrackingTouch");
                // A drag comes from the user, so the customer price text should follow it again.
                isChangingManually = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.e("onStopTrackingTouch","onStopTrackingTouch");
            }
        });
        try {
            binding.minprice.setText(model.getMin_range());
            binding.maxprice.setText(model.getMax_range());
            maxValue=Integer.parseInt(model.getMax_range());
            // The customer price field gets a filter built with 0 and maxValue as its bounds.
            binding.customerPrice.setFilters(new InputFilter[]{ new InputFilterMinMax("0", ""+maxValue)});
            // The bar spans earnings from minvalue to max_range minus the selling price; e.g. max
            // 800 and price 500 give 300 steps. If max_range does not parse, maxValue stays 0 and
            // the range is not set.
            binding.seekBar.setMaxProgress((maxValue-wholesale_amount-minvalue)/step);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // Sets the bar again after its range is known, since the earlier setProgress ran
            // before setMaxProgress.
            binding.seekBar.setProgress((minvalue+myEarning)/step);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // setData sets its own listener on this button after this call, so the panel toggle
        // replaces this one.
        binding.edit.setOnClickListener(view -> {
            binding.edit.setVisibility(View.GONE);
            setVisibileEditableElemnts(true);
        });
        // Registered once, so typing a price drives the seek bar.
        binding.customerPrice.addTextChangedListener(watcher);
    }

    // to hide or show customer price editext
    private void setVisibileEditableElemnts(boolean value){
        if(value){
            binding.customerPrice.setEnabled(true);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.minMaxLay.setVisibility(View.VISIBLE);
        }else{
            binding.customerPrice.setEnabled(false);
            binding.seekBar.setVisibility(View.GONE);
            binding.minMaxLay.setVisibility(View.GONE);
        }
    }


    TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skipped while updateCustomerPay is writing the field itself.
            if(isFocused) {
                try {
                    // e.g. with wholesale 500, typing 620 sets progress 120. An empty or
                    // non-numeric field fails to parse and is ignored.
                    isChangingManually = true;
                    int amount = Integer.parseInt(s.toString());
                    binding.seekBar.setProgress((amount - wholesale_amount - minvalue) / step);
                    isChangingManually = false;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //customer price amount set to ui
    private void updateCustomerPay(int newvlue){
        // Lowered around the setText below so the watcher skips this programmatic change, then
        // raised again.
        isFocused = false;
        if(!isChangingManually) {
            binding.customerPrice.setText("" + (wholesale_amount + newvlue));
            // The cursor goes to the end after the text is replaced.
            binding.customerPrice.setSelection(binding.customerPrice.getText().length());
        }
        finalAmount = (wholesale_amount+newvlue);
        binding.customerPay.setText(String.valueOf(finalAmount));
        isFocused = true;
        // Earning is newvlue minus minvalue, equal to newvlue while minvalue is 0.
        myEarning =  (newvlue-minvalue);
        binding.Eprice.setText(String.valueOf(myEarning));
    }


    private void showEarningUpdateDialog(){
        // Dialog for editing the earning directly, previewing the customer price as selling price
        // plus margin.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_earning_share, null);

        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.MaterialDialog);
        dialogBuilder.setTitle("Update Your Earning");
        dialogBuilder.setView(dialogView);

        final EditText marginET = dialogView.findViewById(R.id.et_margin);
        final TextView customerPriceTV = dialogView.findViewById(R.id.tv_price_for_customer);
        final Switch makeDefSwitch = dialogView.findViewById(R.id.switch_make_default);

        NumberFormat formatter = new DecimalFormat("#0.00");
        // The preview starts at the bare selling price with two decimals, e.g. 500 shows as 500.00
        // inside the currency string.
        customerPriceTV.setText(String.format(getResources().getString(R.string.currency_with_value), formatter.format(wholesale_amount)));

        String defMarginStr = StaticDataHelper.getStringFromPreferences(getContext(),StaticDataHelper.DEFAULT_PROFIT_MARGIN);
        if(defMarginStr !=null && !defMarginStr.equals("") && !defMarginStr.equals("0")){
            marginET.setText(defMarginStr);
        }

        // The value saved is the margin text at the moment the switch turns on; turning it off
        // saves an empty string, which later loads treat as no default. Edits made after turning
        // it on are not saved unless it is toggled again.
        makeDefSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String marginVal="";
                if(isChecked){
                    marginVal = marginET.getText().toString();
                }
                StaticDataHelper.setStringInPreferences(getContext(),StaticDataHelper.DEFAULT_PROFIT_MARGIN,marginVal);

            }
        });

        marginET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if(!charSequence.equals("")) {
                        // Non-numeric input is swallowed, leaving the last preview in place.
                        int price = wholesale_amount + Integer.valueOf(charSequence.toString());
                        customerPriceTV.setText(String.format(getResources().getString(R.string.currency_with_value), formatter.format(price)));
                    }
                }catch (Exception e){
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets the preview to the bare selling price.
                if(editable.toString().equals("")){
                    customerPriceTV.setText(String.format(getResources().getString(R.string.currency_with_value), formatter.format(wholesale_amount)));
                }
            }
        });

        dialogBuilder.setPositiveButton("Update", (dialogInterface, i) -> {
                try{
                    // A non-numeric margin lands in the catch and shows the proper-amount toast;
                    // e.g. with price 500 and max 800, up to 300 is accepted and 350 is refused.
                    int marginVal = Integer.parseInt(marginET.getText().toString());

                    // The earning is limited to the seek bar range, up to max_range as customer price.
                    if(marginVal>maxValue-wholesale_amount){
                        Toast.makeText(getContext(),getContext().getResources().getString(R.string.you_cannot_enter_this_amount),Toast.LENGTH_SHORT).show();
                    }else {
                        // e.g. a margin of 200 with price 500 shows 700 as the customer price and
                        // 200 as earning.
                        updateCustomerPay(marginVal);
                        binding.seekBar.setProgress(marginVal);
                        dialogInterface.dismiss();
                    }

                }catch (Exception e){
                    Toast.makeText(getContext(),getContext().getResources().getString(R.string.please_enter_proper_amount),Toast.LENGTH_SHORT).show();
                }
        });
        dialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());

        dialogBuilder.show();
    }

    private void clearCartConfirmDialog(){
        // isCartFull comes from the last availability check; when it is set, the user must confirm
        // before the add request is sent.
        if(isCartFull){
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.MaterialDialog);
            alertDialogBuilder.setMessage("Your cart already has products do you want to remove them and this product.");
            alertDialogBuilder.setPositiveButton("OK",
                    (arg0, arg1) -> addToCart(model, 1, new CartAddCallback() {
                        @Override
                        public void onAddedSuccessfully(String response) {
                            Logger.e("onAddedSuccessfully",""+response);
                            MyUIApplication.getInstance().bus().send("true");
                        }

                        @Override
                        public void onError(String errorMessage) {
                            Logger.e("onError",""+errorMessage);
                            StaticDataHelper.showtoast(getActivity(),""+errorMessage);
                            // The error is shown both as a toast and as a snackbar on the sheet's
                            // root view.
                            Snackbar snackbar = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    })
            );

            alertDialogBuilder.setNegativeButton("Cancel", (arg0, arg1) -> {
                arg0.dismiss();
            });

            alertDialogBuilder.show();
        } else{
            // Same request and callbacks as the confirmed path, sent without asking.
            addToCart(model, 1, new CartAddCallback() {
                @Override
                public void onAddedSuccessfully(String response) {
                    Logger.e("onAddedSuccessfully",""+response);
                    MyUIApplication.getInstance().bus().send("true");
                }

                @Override
                public void onError(String errorMessage) {
                    Logger.e("onError",""+errorMessage);
                    StaticDataHelper.showtoast(getActivity(),""+errorMessage);
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            });
        }
    }

}
