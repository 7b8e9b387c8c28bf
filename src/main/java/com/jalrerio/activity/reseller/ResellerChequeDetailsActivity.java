/*
 * Edits the reseller's bank payout details: account holder name, account number entered twice,
 * IFSC code, and an optional proof image. onCreate binds the views, requests storage permissions
 * and loads the saved details from the server to prefill the form. Tapping the edit image opens
 * the gallery; the chosen picture is compressed and kept in chequeFile. Submit runs the field
 * checks in a fixed order, then posts a multipart form that carries the image only when chequeFile
 * is set. A save with a true status closes the screen.
 */
package com.jalrerio.activity.reseller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karan.churi.PermissionManager.PermissionManager;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.models.UserDetail;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.utils.image.ImagePathUtil;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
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

public class ResellerChequeDetailsActivity extends BaseActivity implements View.OnClickListener {

    Context context = this;
    /**
     * Request code for the gallery pick. onActivityResult uses it to tell this result apart from
     * the cropper's request code.
     */
    private static final int PICK_CHEQUE_IMAGE = 101;
    PermissionManager permissionManager;
    /**
     * Stays null until an image is chosen. It decides which updatePassbookDetails overload
     * callUpdateAPI uses.
     */
    File chequeFile = null;
    /**
     * Only read access is checked before opening the picker, although the permission manager
     * requests both read and write.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    TextInputEditText etAcName, etAcConfirmNo, etAcNo,etIFSC;
    ImageView imgCheque;
    TextInputLayout tilAcName, tilAcConfirmNo, tilAcNo,tilIFSC;
    Button btnSubmit;
    ProgressBar progressBar;
    CircleImageView imgEdit;
    ViewGroup parentView;
    /**
     * Filled by getUserDetails and null until that response parses.
     */
    UserDetail userDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_cheque_details);
        inIt();
        getUserDetails();
    }

    private void inIt() {
        ((TextView) findViewById(R.id.message)).setText(getResources().getString(R.string.my_bank_details));
        findViewById(R.id.imgBack).setOnClickListener(v -> {
                    onBackPressed();
                }
        );
        etAcName = findViewById(R.id.etAcName);
        etAcConfirmNo = findViewById(R.id.etAcConfirmNo);
        etAcNo = findViewById(R.id.etAcNo);
        etIFSC = findViewById(R.id.etIFSC);
        tilAcName = findViewById(R.id.tilAcName);
        tilAcNo = findViewById(R.id.tilAcNo);
        tilAcConfirmNo = findViewById(R.id.tilAcConfirmNo);
        tilIFSC = findViewById(R.id.tilIFSC);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        imgCheque = findViewById(R.id.img_cheque);
        imgEdit = findViewById(R.id.imgEdit);
        imgEdit.setOnClickListener(this);
        parentView = findViewById(R.id.parentView);
        progressBar = findViewById(R.id.progressBar);
        // Lists the permissions to request at startup, so the gallery picker can open later
        // without a prompt.
        permissionManager = new PermissionManager() {
            @Override
            public List<String> setPermission() {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return permissions;
            }
        };
        permissionManager.checkAndRequestPermissions(ResellerChequeDetailsActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                validateDetails();
                break;
            case R.id.imgEdit:
                // Without the permission, the picker is not opened and only a snackbar explains
                // why.
                if (AppUtils.hasPermissions(context, storagePermissions)) {
                    Intent pickImage = new Intent();
                    pickImage.setType("image/*");
                    pickImage.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(pickImage, "Select Picture"), PICK_CHEQUE_IMAGE);
                } else {
                    Snackbar.make(parentView, getResources().getString(R.string.please_enalble_permissions), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Stops at the first failing check, sets that field's error and clears the error of the field
     * checked just before it. For example, with name "A", number "123" and confirm "124", the
     * third check fails: the confirm field gets its error and the number field's error is cleared.
     */
    private void validateDetails() {

        if (TextUtils.isEmpty(etAcName.getText())) {
            tilAcName.setError(getResources().getString(R.string.please_enter_ac_name));
            etAcName.requestFocus();
            return;
        } else if (TextUtils.isEmpty(etAcNo.getText())) {
            tilAcNo.setError(getResources().getString(R.string.please_enter_ac_no));
            tilAcName.setError(null);
            return;
        } else if (!etAcConfirmNo.getText().toString().equals(etAcNo.getText().toString())) {
            tilAcConfirmNo.setError(getResources().getString(R.string.please_confirm_ac_no));
            tilAcNo.setError(null);
            return;
        } else if (TextUtils.isEmpty(etIFSC.getText())) {
            tilIFSC.setError(getResources().getString(R.string.please_enter_ifsc_code));
            tilAcConfirmNo.setError(null);
            return;
        }

        callUpdateAPI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In the cropper branch, the cropped image URI is shown and its path is used directly as
        // chequeFile, without compression.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                imgCheque.setImageURI(resultUri);
                chequeFile = new File(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PICK_CHEQUE_IMAGE && resultCode == RESULT_OK) {
            chequeFile = setImage(data.getData(), imgCheque);
        }
    }

    private void callUpdateAPI() {
        progressBar.setVisibility(View.VISIBLE);
        // Each text field becomes a RequestBody part through AppUtils. The customer id comes from
        // the stored user data, not from the form.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("account_holder_name", AppUtils.getRequestBodyParameter(etAcName.getText().toString()));
        params.put("account_number", AppUtils.getRequestBodyParameter(etAcNo.getText().toString()));
        params.put("ifsc_code", AppUtils.getRequestBodyParameter(etIFSC.getText().toString()));
        params.put("customer_id", AppUtils.getRequestBodyParameter(StaticDataHelper.getuserdata(context).getId().toString()));
        Call<String> call = null;
        if (chequeFile != null) {
            RequestBody fbody = RequestBody.create(chequeFile, MediaType.parse("image/*"));
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("bank_prof", chequeFile.getName(), fbody);
            call = ApiClient.getClient().updatePassbookDetails(params,multipartBody);
        } else {
            call = ApiClient.getClient().updatePassbookDetails(params);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
               // The spinner is hidden first, so it clears for every response branch.
               progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    try {
                        final JSONObject jsonObject = new JSONObject(response.body());
                        // On true status, the server's message is shown and the screen closes. On
                        // false, the message is shown and the form stays for correction. A missing
                        // "msg" makes getString throw into the catch, so no toast appears.
                        if (jsonObject.optBoolean("status")) {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                // Reports the failure's cause to Crashlytics, and the toast shows the failure
                // message.
                FirebaseCrashlytics.getInstance().recordException(t.getCause());
            }
        });
    }

    /**
     * Resolves the URI to a file path, compresses it with Compressor and previews the compressed
     * bitmap. It returns the compressed file. If compression throws IOException, it returns the
     * original file with no preview. If the path cannot be resolved, it shows a toast and returns
     * null.
     */
    private File setImage(Uri uri, ImageView imageView) {

        String imagePath = ImagePathUtil.getPath(context, uri);
        if (imagePath != null) {
            File image = new File(imagePath);
            try {
                File compressedImageFile = new Compressor(context).compressToFile(image);
                imageView.setImageBitmap(BitmapFactory.decodeFile(compressedImageFile.getPath()));
                return compressedImageFile;

            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;
        } else {
            Toast.makeText(context, "Error occured while loading image", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Prefills the form with the saved details. This response signals success with "success",
     * while the update response uses "status". Failures and false results are silent, so the form
     * starts empty.
     */
    private void getUserDetails() {
        Call<String> call = ApiClient.getClient().getUserDetails(StaticDataHelper.getuserdata(context).getId());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());

                        if (jsonObject.optBoolean("success")) {
                            userDetail = new Gson()
                                    .fromJson(
                                            jsonObject.getJSONObject("basic").toString(),
                                            new TypeToken<UserDetail>() {
                                            }.getType()
                                    );
                            updateUserUI();
                        }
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
     * Puts the same stored number into both account fields, so submitting the prefilled form
     * unchanged passes the confirm check. Each value goes through AppUtils.checkNullAndEmpty
     * before being set.
     */
    private void updateUserUI() {
        if (userDetail != null) {
            etAcName.setText(AppUtils.checkNullAndEmpty(userDetail.getAccountHolderName()));
            etAcNo.setText(AppUtils.checkNullAndEmpty(userDetail.getAccountNumber()));
            etAcConfirmNo.setText(AppUtils.checkNullAndEmpty(userDetail.getAccountNumber()));
            etIFSC.setText(AppUtils.checkNullAndEmpty(userDetail.getIfscCode()));

        }
    }
}
