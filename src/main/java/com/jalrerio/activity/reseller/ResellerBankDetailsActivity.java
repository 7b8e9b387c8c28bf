/*
 * Collects a reseller's business details (firm name, GST, PAN and Aadhaar numbers, a stock band,
 * an account type, five document images and a pickup address) and submits them to the server as
 * one multipart upload. onCreate wires the views, fills a three-column grid of stock bands and
 * starts loading the state list in the background. The pickup address is saved on its own through
 * a dialog, and that save must succeed before the main submit passes validation. Picked images
 * come back through onActivityResult, where the request code, or the cropImageType field on the
 * crop path, decides which of the five File fields and previews gets the compressed file. A
 * thank-you dialog ends both the submit path and the skip path.
 */
package com.jalrerio.activity.reseller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karan.churi.PermissionManager.PermissionManager;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.adapters.CityAdapter;
import com.jalrerio.adapters.StateAdapter;
import com.jalrerio.adapters.StockSelectionAdapter;
import com.jalrerio.models.City;
import com.jalrerio.models.State;
import com.jalrerio.models.StockSelectionModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImagePathUtil;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handler serves the address link, the skip and submit buttons and the five image
 * pickers, and it chooses the action by the view id.
 */
public class ResellerBankDetailsActivity extends BaseActivity implements View.OnClickListener {
    Context context = this;
    TextView tvPickUpAddress;
    /**
     * Becomes true only when the address API answers with status true. It then blocks reopening
     * the address dialog and lets validateDetails get past its address check.
     */
    boolean isAddressAddded = false;
    Button btnSkip;
    Button btnSubmit;
    EditText etRegisteredName, etGSTNo, etPancardNo, etAadharNo;
    ViewGroup parentView;

    /**
     * Each file stays null until a picked image has been through setImage. validateDetails uses
     * these nulls to tell which document image is still missing, and the non-null files are the
     * ones uploaded.
     */
    File visitingCardFile = null;
    File gstNoFile = null;
    File pancardNoFile = null;
    File aadharNoFile = null;
    File addressFile = null;
    RadioButton rbManufacturer, rbStockiest;
    RadioGroup rgAccountType;
    /**
     * Starts as "Manufacturer", so a value is sent even if the radio group is never touched. The
     * listener set in inIt replaces it when the user checks another button.
     */
    String accountType = "Manufacturer";
    PermissionManager permissionManager;


    CircleImageView imgEdit;
    /**
     * Set to one of the type constants just before the picker is launched. It is read only in the
     * crop-result branch of onActivityResult, where the request code does not say which document
     * was chosen.
     */
    int cropImageType = 0;


    /**
     * Both are chosen in the address dialog's pickers, and choosing a new state clears the city.
     * Both must be non-null before the address can be saved, and their names are sent as "state"
     * and "city".
     */
    private State currentState = null;
    private City currentCity = null;

    /**
     * Only this read permission is checked before an image picker opens. The wider request made at
     * startup through PermissionManager also asks for write access.
     */
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    RecyclerView recyclerView;
    StockSelectionAdapter stockSelectionAdapter;
    ImageView imgVisitingCard, imgAddress, imgGST, imgAadharNo, imgPancard;

    /**
     * inIt must run before setStockAdapter, because it assigns recyclerView and gives it its
     * layout manager. getStateList only starts an asynchronous request, so the screen appears
     * before the states arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_bank_details);
        inIt();
        setStockAdapter();
        getStateList();

    }


    /**
     * Finds and wires every view on the form, requests the storage permissions and sets up the
     * account-type listener.
     */
    private void inIt() {
        permissionManager = new PermissionManager() {
            @Override
            public List<String> setPermission() {
                List<String> arrayList = new ArrayList<>();
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                return arrayList;
            }
        };
        // Storage permissions are requested once, here at startup. startImageIntent only checks
        // them again and shows a snackbar if they are missing; it does not ask again.
        permissionManager.checkAndRequestPermissions(ResellerBankDetailsActivity.this);
        TextView message = findViewById(R.id.message);
        message.setText(getResources().getString(R.string.become_supplier));
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        etRegisteredName = findViewById(R.id.etRegisteredName);
        etGSTNo = findViewById(R.id.etGstNo);
        etPancardNo = findViewById(R.id.etPancardNo);
        etAadharNo = findViewById(R.id.etAadharNo);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        btnSkip = findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(this);
        tvPickUpAddress = findViewById(R.id.tv_pick_address);
        tvPickUpAddress.setOnClickListener(this);
        rgAccountType = findViewById(R.id.rgAccout);
        rbManufacturer = findViewById(R.id.rbManufacturer);
        rbStockiest = findViewById(R.id.rbStockiest);
        imgEdit = findViewById(R.id.img_edit);
        imgEdit.setOnClickListener(this);
        imgVisitingCard = findViewById(R.id.imgVisitingCard);

        parentView = findViewById(R.id.parent_layout);
        imgGST = findViewById(R.id.imgGST);
        imgGST.setOnClickListener(this);
        imgAadharNo = findViewById(R.id.img_aadhar_no);
        imgAadharNo.setOnClickListener(this);
        imgPancard = findViewById(R.id.imgPancard);
        imgPancard.setOnClickListener(this);
        imgAddress = findViewById(R.id.imgAddress);
        imgAddress.setOnClickListener(this);

        // Maps the checked radio id to the account type string sent as "accountType". An id that
        // matches neither button leaves the previous value in place.
        rgAccountType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbManufacturer) {
                accountType = "Manufacturer";
            } else if (checkedId == R.id.rbStockiest) {
                accountType = "Stockiest";
            }
        });
        recyclerView = findViewById(R.id.recycler_stock_quantity);
        // With three columns, the five stock bands from setStockAdapter lay out as a row of three
        // followed by a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Every band starts unselected. validateDetails treats a null from getSelectedItem as "no band
     * chosen", and sends the selected value as the "stock" field.
     */
    private void setStockAdapter() {
        ArrayList<StockSelectionModel> list = new ArrayList<>();
        list.add(new StockSelectionModel("0-10", false));
        list.add(new StockSelectionModel("10-20", false));
        list.add(new StockSelectionModel("20-50", false));
        list.add(new StockSelectionModel("50-100", false));
        list.add(new StockSelectionModel("Unlimited", false));
        stockSelectionAdapter = new StockSelectionAdapter(context, list);
        recyclerView.setAdapter(stockSelectionAdapter);
    }


    /**
     * Each image case stores the document type in cropImageType and also passes it as the request
     * code, so both result branches in onActivityResult can tell which document came back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_address:
                // The address can be saved only once for each instance of this activity. After a
                // successful save, further taps just show a toast.
                if (!isAddressAddded) {
                    addressDialog();
                } else {
                    Toast.makeText(context, "Details already added", Toast.LENGTH_SHORT).show();
                }
                break;
            // Skip opens the same thank-you dialog as a successful submit, without sending
            // anything.
            case R.id.btnSkip:
                thankYouDialog();
                break;
            case R.id.btnSubmit:
                validateDetails();
                break;
            case R.id.img_edit:
                cropImageType = typeVisitingCard;
                startImageIntent(typeVisitingCard);
                break;
            case R.id.imgGST:
                cropImageType = typeGST;
                startImageIntent(typeGST);
                break;
            case R.id.img_aadhar_no:
                cropImageType = typeAadhar;
                startImageIntent(typeAadhar);
                break;
            case R.id.imgPancard:
                cropImageType = typePancard;
                startImageIntent(typePancard);
                break;
            case R.id.imgAddress:
                cropImageType = typeAddress;
                startImageIntent(typeAddress);
                break;
        }
    }


    /**
     * These constants are also the request codes for the picker intents. They must stay distinct
     * from one another and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, because
     * onActivityResult checks for the crop code first.
     */
    private static final int typeVisitingCard = 1;
    private static final int typeGST = 2;
    private static final int typeAadhar = 3;
    private static final int typePancard = 4;
    private static final int typeAddress = 5;

    /**
     * Opens a system chooser for any app that can return an image through ACTION_GET_CONTENT. The
     * result comes back to onActivityResult with typeCard as its requestCode.
     */
    private void startImageIntent(int typeCard) {
        if (AppUtils.hasPermissions(context, storagePermissions)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), typeCard);
        } else {
            // When the permission is missing, the user only sees this snackbar on parentView, and
            // the picker is not opened.
            Snackbar.make(parentView, getResources().getString(R.string.please_enalble_permissions), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, so only one message shows
     * at a time. For example, with a visiting card chosen but the GST field empty, only etGSTNo
     * gets an error and focus, and no request is built. Only when every check passes are the parts
     * assembled and the upload started.
     */
    private void validateDetails() {
        if (visitingCardFile == null) {
            Toast.makeText(context, getResources().getString(R.string.please_select_visiting_card_image), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etRegisteredName.getText())) {
            etRegisteredName.setError(getResources().getString(R.string.please_enter_registered_name));
            etRegisteredName.requestFocus();
        } else if (TextUtils.isEmpty(etGSTNo.getText())) {
            etGSTNo.setError(getResources().getString(R.string.please_enter_gst_no));
            etGSTNo.requestFocus();
        } else if (gstNoFile == null) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_gst_image), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPancardNo.getText())) {
            etPancardNo.setError(getResources().getString(R.string.please_enter_pancard));
            etPancardNo.requestFocus();
        } else if (pancardNoFile == null) {
            Toast.makeText(context, getResources().getString(R.string.please_select_pancard_image), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etAadharNo.getText())) {
            etAadharNo.setError(getResources().getString(R.string.please_enter_aadhar_no));
            etAadharNo.requestFocus();
        } else if (aadharNoFile == null) {
            Toast.makeText(context, getResources().getString(R.string.please_select_aadhar_image), Toast.LENGTH_SHORT).show();
        } else if (!isAddressAddded) {
            Toast.makeText(context, getResources().getString(R.string.please_add_pickup_address), Toast.LENGTH_SHORT).show();
        } else if (addressFile == null) {
            Toast.makeText(context, getResources().getString(R.string.please_select_address_image), Toast.LENGTH_SHORT).show();
        } else if (stockSelectionAdapter.getSelectedItem() == null) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_stock_quantity), Toast.LENGTH_SHORT).show();
        } else if (accountType.equals("")) {
            Toast.makeText(context, getResources().getString(R.string.please_select_account_type), Toast.LENGTH_SHORT).show();
        } else {
            // The text fields become plain RequestBody parts through AppUtils. The customer id
            // comes from the user data stored by StaticDataHelper, so it must be present when
            // submitting.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("reg_firm_name", AppUtils.getRequestBodyParameter(etRegisteredName.getText().toString()));
            params.put("gst_number", AppUtils.getRequestBodyParameter(etGSTNo.getText().toString()));
            params.put("pancard_number", AppUtils.getRequestBodyParameter(etPancardNo.getText().toString()));
            params.put("aadhar_number", AppUtils.getRequestBodyParameter(etAadharNo.getText().toString()));
            params.put("stock", AppUtils.getRequestBodyParameter(stockSelectionAdapter.getSelectedItem()));
            params.put("accountType", AppUtils.getRequestBodyParameter(accountType));
            params.put("customer_id", AppUtils.getRequestBodyParameter(StaticDataHelper.getuserdata(context).getId()));

            RequestBody requestBody = RequestBody.create(visitingCardFile, MediaType.parse("image/*"));
            MultipartBody.Part visitingCardImage = MultipartBody.Part.createFormData("visitingCardImage", visitingCardFile.getName(), requestBody);

            requestBody = RequestBody.create(gstNoFile, MediaType.parse("image/*"));
            MultipartBody.Part gst_doc = MultipartBody.Part.createFormData("gst_doc", gstNoFile.getName(), requestBody);

            requestBody = RequestBody.create(pancardNoFile, MediaType.parse("image/*"));
            MultipartBody.Part pancard_proof = MultipartBody.Part.createFormData("pancard_proof", pancardNoFile.getName(), requestBody);

            requestBody = RequestBody.create(aadharNoFile, MediaType.parse("image/*"));
            MultipartBody.Part aadhar_proof = MultipartBody.Part.createFormData("aadhar_proof", aadharNoFile.getName(), requestBody);

            requestBody = RequestBody.create(addressFile, MediaType.parse("image/*"));
            MultipartBody.Part address_prof = MultipartBody.Part.createFormData("address_prof", addressFile.getName(), requestBody);
            // Retrofit on Android delivers these callbacks on the main thread, so the toasts and
            // the dialog can be shown directly. The submit counts as done only when the HTTP call
            // succeeds and the JSON "status" is true.
            ApiClient.getClient().updateBusinessDetails(params, visitingCardImage, gst_doc, pancard_proof, aadhar_proof, address_prof).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optBoolean("status")) {
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                thankYouDialog();
                            } else {
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx response shows the HTTP reason phrase from the response.
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(t.getCause());
                }
            });
        }
    }


    /**
     * The dialog cannot be dismissed with back or an outside touch. Close goes to HomeActivity,
     * "edit again" just returns to the form, and the call icon opens the dialer.
     */
    private void thankYouDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialoga);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_thank_dialog);
        dialog.setOnCancelListener(dialog1 -> {
            dialog1.dismiss();
            finish();
        });
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(v -> {
            dialog.dismiss();
            // Starting HomeActivity and then calling finishAffinity removes this activity, and
            // those beneath it in the same task, so back does not return to the form.
            startActivity(new Intent(context, HomeActivity.class));
            ((Activity) context).finishAffinity();
        });
        ImageView imgCall = dialog.findViewById(R.id.imgCall);
        imgCall.setOnClickListener(v -> {
            // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed;
            // the user still has to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
            startActivity(intent);
        });
        Button btnApplyAgain = dialog.findViewById(R.id.btnApplyAgain);
        btnApplyAgain.setOnClickListener(view -> {
        });
        TextView tvEditAgain = dialog.findViewById(R.id.tvEditAgain);
        tvEditAgain.setOnClickListener(view -> {
            dialog.dismiss();

        });
        // Showing a dialog for an activity that is already finishing can throw a window token
        // error, so the dialog is skipped in that case.
        if (!((Activity) context).isFinishing())
            dialog.show();
    }


    /**
     * Builds the pickup-address form with six single-digit PIN boxes and state and city pickers.
     * It validates the form, then saves the address through updateProfileAddress and sets
     * isAddressAddded on success.
     */
    private void addressDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialoga);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_pick_address_dialog);

        Button btnSaveAddress = dialog.findViewById(R.id.btnSubmit);

        ImageView imgClose = dialog.findViewById(R.id.imgCloseAddressDialog);

        EditText etPin1 = dialog.findViewById(R.id.etPin1);
        EditText etPin2 = dialog.findViewById(R.id.etPin2);
        EditText etPin3 = dialog.findViewById(R.id.etPin3);
        EditText etPin4 = dialog.findViewById(R.id.etPin4);
        EditText etPin5 = dialog.findViewById(R.id.etPin5);
        EditText etPin6 = dialog.findViewById(R.id.etPin6);

        TextView tvState = dialog.findViewById(R.id.tvStateAddressDialog);
        TextView tvCity = dialog.findViewById(R.id.tvCityAddressDialog);

        // Each PIN box hands focus to the next after an edit. The sixth box points to itself, and
        // CustomTextWatcher has no case for it, so it keeps focus.
        etPin1.addTextChangedListener(new CustomTextWatcher(etPin1, etPin2));
        etPin2.addTextChangedListener(new CustomTextWatcher(etPin2, etPin3));
        etPin3.addTextChangedListener(new CustomTextWatcher(etPin3, etPin4));
        etPin4.addTextChangedListener(new CustomTextWatcher(etPin4, etPin5));
        etPin5.addTextChangedListener(new CustomTextWatcher(etPin5, etPin6));
        etPin6.addTextChangedListener(new CustomTextWatcher(etPin6, etPin6));


        EditText etName = dialog.findViewById(R.id.etNameAddressDialog);
        EditText etLine1 = dialog.findViewById(R.id.etLine1AddressDialog);
        EditText etLine2 = dialog.findViewById(R.id.etLine2AddressDialog);
        EditText etMobile = dialog.findViewById(R.id.etMobileAddressDialog);
        EditText etLandmark = dialog.findViewById(R.id.etLandmarkAddressDialog);

        imgClose.setOnClickListener((v) -> dialog.dismiss());
        btnSaveAddress.setOnClickListener(v -> {
            // The PIN is the six boxes joined in order. For example, "1","2","3","4","5","6" gives
            // "123456", while one empty box gives five characters and fails the length check
            // below.
            String pinCode = etPin1.getText().toString() + etPin2.getText().toString() + etPin3.getText().toString()
                    + etPin4.getText().toString() + etPin5.getText().toString() + etPin6.getText().toString();
            // Rejects a PIN that is empty, shorter than six characters, or that AppUtils.isNumeric
            // does not accept.
            if (pinCode.equals("") || pinCode.length() < 6 || !AppUtils.isNumeric(pinCode)) {
                Toast.makeText(context, getResources().getString(R.string.please_enter_pincode), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etName.getText())) {
                etName.setError(getResources().getString(R.string.please_enter_name));
                etName.requestFocus();
            } else if (TextUtils.isEmpty(etLine1.getText())) {
                etLine1.setError(getResources().getString(R.string.please_enter_address));
                etLine1.requestFocus();
            } else if (TextUtils.isEmpty(etLine2.getText())) {
                etLine2.setError(getResources().getString(R.string.please_enter_address));
                etLine2.requestFocus();
            } else if (currentState == null) {
                Toast.makeText(context, getResources().getString(R.string.please_select_state), Toast.LENGTH_SHORT).show();
            } else if (currentCity == null) {
                Toast.makeText(context, getResources().getString(R.string.please_select_city), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etMobile.getText())) {
                etMobile.setError(getResources().getString(R.string.please_enter_mobile_no));
                etMobile.requestFocus();
            } else if (TextUtils.isEmpty(etLandmark.getText())) {
                etLandmark.setError(getResources().getString(R.string.please_enter_landmark));
                etLandmark.requestFocus();
            } else {
                // Back and outside touches cannot dismiss the dialog while the request is in
                // flight. Only a status-true reply makes it cancelable again; after a failure it
                // stays non-cancelable, though the close icon still dismisses it.
                dialog.setCancelable(false);
                Map<String, String> param = new HashMap<>();
                param.put("add_name", etName.getText().toString());
                param.put("pincode", pinCode);
                param.put("address", etLine1.getText().toString());
                param.put("address2", etLine2.getText().toString());
                param.put("add_mobileno", etMobile.getText().toString());
                param.put("landmark", etLandmark.getText().toString());
                // Uses the same stored user id as the main submit, here converted to a string
                // because these params are plain strings.
                param.put("customer_id", StaticDataHelper.getuserdata(context).getId().toString());
                param.put("state", currentState.getName());
                param.put("city", currentCity.getName());
                ApiClient.getClient().updateProfileAddress(param).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optBoolean("status")) {
                                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    dialog.setCancelable(true);
                                    // This is the only place that sets the flag checked by onClick
                                    // and validateDetails.
                                    isAddressAddded = true;
                                    dialog.dismiss();
                                } else {
                                    // Only status true counts as success here. A non-2xx response
                                    // falls through silently, because the isSuccessful branch has
                                    // no else.
                                    Toast.makeText(context, "Error while adding address. Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(context, "Error while adding address. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        // The picker shows stateList as it is at the moment of the tap. If getStateList has not
        // returned yet, the list is empty.
        tvState.setOnClickListener(v -> {
            final StateAdapter stateAdapter = new StateAdapter(context, stateList);
            // The stored position preselects the last choice when the picker reopens, and -1
            // leaves no item checked.
            int checkedItem = currentState != null ? currentState.getPosition() : -1;
            new AlertDialog.Builder(context)
                    .setTitle(getResources().getString(R.string.select_state))
                    .setSingleChoiceItems(stateAdapter, checkedItem, (dialog12, which) -> {
                        // Choosing a state clears the chosen city and starts a city reload;
                        // cityList is replaced only when the response arrives.
                        currentState = stateList.get(which);
                        // The position is kept on the model itself, because the adapter offers no
                        // other way to restore the checked item later.
                        currentState.setPosition(which);
                        tvState.setText(currentState.getName());
                        currentCity = null;
                        tvCity.setText("");
                        dialog12.dismiss();
                        getCityList();
                    })
                    .show();
        });
        tvCity.setOnClickListener(v -> {
            // The adapter is built from whatever cityList holds at the tap, so it can be empty or
            // still show the previous state's cities.
            final CityAdapter cityAdapter = new CityAdapter(context, cityList);
            int checkedItem = currentCity != null ? currentCity.getPosition() : -1;
            new AlertDialog.Builder(context)
                    .setTitle(getResources().getString(R.string.select_city))
                    .setSingleChoiceItems(cityAdapter, checkedItem, (dialog1, which) -> {
                        // The city's position is stored the same way as the state's, so the choice
                        // stays checked if the picker reopens before the state changes.
                        currentCity = cityList.get(which);
                        currentCity.setPosition(which);
                        tvCity.setText(currentCity.getName());
                        dialog1.dismiss();
                    })
                    .show();
        });
        dialog.show();
    }

    /**
     * Two result paths fill the same five file fields. The crop path finds the document through
     * cropImageType, while the picker path uses the request code, which is the type constant
     * passed to startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The image location is read from the returned intent's data URI and passed to
                // setImage together with the matching preview.
                Uri resultUri = data.getData();
                if (cropImageType == typeVisitingCard) {
                    visitingCardFile = setImage(resultUri, imgVisitingCard);
                } else if (cropImageType == typeGST) {
                    gstNoFile = setImage(resultUri, imgGST);
                } else if (cropImageType == typeAddress) {
                    addressFile = setImage(resultUri, imgAddress);
                } else if (cropImageType == typeAadhar) {
                    aadharNoFile = setImage(resultUri, imgAadharNo);
                } else if (cropImageType == typePancard) {
                    pancardNoFile = setImage(resultUri, imgPancard);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error shows the exception's own message in a toast and leaves the file
                // fields unchanged.
                Exception error = result.getError();
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK) {
            Uri resultUri = data.getData();
            switch (requestCode) {
                case typeVisitingCard:
                    visitingCardFile = setImage(resultUri, imgVisitingCard);
                    break;
                case typeGST:
                    gstNoFile = setImage(resultUri, imgGST);
                    break;
                case typeAadhar:
                    aadharNoFile = setImage(resultUri, imgAadharNo);
                    break;
                case typePancard:
                    pancardNoFile = setImage(resultUri, imgPancard);
                    break;
                case typeAddress:
                    addressFile = setImage(resultUri, imgAddress);
                    break;
            }
        }
    }

    /**
     * Resolves the URI to a file path through ImagePathUtil, compresses the image with Compressor
     * into a new file and shows it in the given preview. If compression or decoding throws, the
     * error goes to Crashlytics and the uncompressed file is returned, and that is the file later
     * uploaded.
     */
    private File setImage(Uri resultUri, ImageView imageView) {
        String path = ImagePathUtil.getPath(context, resultUri);
        File actualImage = new File(path);
        try {
            actualImage = new Compressor(context).compressToFile(actualImage);
            imageView.setImageBitmap(BitmapFactory.decodeFile(actualImage.getPath()));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return actualImage;


    }

    /**
     * Moves focus from one PIN box to the next after any edit, including a deletion, because
     * afterTextChanged runs for every change. It does not look at what the box contains.
     */
    public class CustomTextWatcher implements TextWatcher {
        View view, toFocus;

        public CustomTextWatcher(View view, View toFocus) {
            this.view = view;
            this.toFocus = toFocus;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The view id picks the case. Boxes one to five move focus, and any other id, such as
            // the sixth box, does nothing.
            switch (view.getId()) {
                case R.id.etPin1:
                    toFocus.requestFocus();
                    break;
                case R.id.etPin2:
                    toFocus.requestFocus();

                    break;
                case R.id.etPin3:
                    toFocus.requestFocus();

                    break;
                case R.id.etPin4:
                    toFocus.requestFocus();

                    break;
                case R.id.etPin5:
                    toFocus.requestFocus();

                    break;
            }
        }
    }

    /**
     * Both lists are replaced whole by the Gson results rather than changed in place. They start
     * empty, so the pickers show nothing until their responses arrive.
     */
    ArrayList<State> stateList = new ArrayList<>();
    ArrayList<City> cityList = new ArrayList<>();

    /**
     * Parses the "states" array of the JSON body into State objects. A failed call, a non-2xx
     * response or a JSON error leaves the current list as it was, without telling the user.
     */
    private void getStateList() {
        ApiClient.getClient().getStateList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        stateList = new Gson().fromJson(
                                jsonObject.getJSONArray("states").toString(),
                                new TypeToken<List<State>>() {
                                }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Reads currentState's id, so it must run only after a state has been chosen; the state picker
     * calls it right after setting currentState. Failures keep the old cityList without any
     * message.
     */
    private void getCityList() {
        ApiClient.getClient().getCityList(currentState.getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        cityList = new Gson().fromJson(
                                jsonObject.getJSONArray("cities").toString(),
                                new TypeToken<List<City>>() {
                                }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }
}
