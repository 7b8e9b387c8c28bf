/*
 * Displays the signed-in user's profile, bank and tax details, with icons that open the screens
 * for editing them and a Contact Us link. onCreateView wires the click handlers, builds the link
 * text and hides the GST and address sections for users who are not suppliers. Each time the
 * fragment resumes, getUserDetails fetches the user's details and parses the basic object into
 * userDetail. updateUserUI then copies its fields into the text views, turning null values into
 * empty text. A failed or unsuccessful request leaves the fields as they were.
 */
package com.jalrerio.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.activity.ContactUs;
import com.jalrerio.activity.reseller.ResellerChequeDetailsActivity;
import com.jalrerio.activity.reseller.ResellerUserProfileActivity;
import com.jalrerio.databinding.FragmentViewProfileBinding;
import com.jalrerio.models.UserDetail;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.StaticDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewProfileFragment extends Fragment {

    FragmentViewProfileBinding binding;

    public static ViewProfileFragment newInstance() {
        return new ViewProfileFragment();
    }

    /**
     * Set in onAttach and used to start the edit screens and to read the stored user id.
     */
    Context mContext;
    /**
     * Null until the first successful details response; updateUserUI is only called after it is
     * assigned.
     */
    UserDetail userDetail = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_view_profile, container, false);

        binding.imgEditBank.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ResellerChequeDetailsActivity.class)));
        binding.imgEditBasic.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ResellerUserProfileActivity.class)
                .putExtra("type", 2)));
        binding.imgEditGst.setOnClickListener(view -> {

        });


        SpannableString ss = new SpannableString("Want to edit Detail Contact Us.");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // NEW_TASK with CLEAR_TASK removes the activities in the current task, so
                    // ContactUs starts as the root of a new one. The catch covers getActivity()
                    // returning null once the fragment is detached.
                    startActivity(new Intent(getActivity(), ContactUs.class)
                            .putExtra("pos", 4)
                            .putExtra("title", getActivity().getResources().getString(R.string.title_contact))
                            .putExtra("desc", getActivity().getResources().getString(R.string.desc_contact))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // Offset 20 is the C of Contact: in "Want to edit Detail Contact Us." the first 20
        // characters run through the space after Detail, so the span covers "Contact Us." to the
        // end of the string.
        ss.setSpan(clickableSpan,20, ss.length(),   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContact.setText(ss);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // link does nothing. The transparent highlight hides the color normally drawn behind a
        // pressed link.
        binding.tvContact.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContact.setHighlightColor(Color.TRANSPARENT);

        // Non-suppliers see neither the GST header and details nor the address section.
        if (!AppUtils.isUserSupplier(getContext())) {
            binding.rlGSTDetail.setVisibility(View.GONE);
            binding.liGSTDetail.setVisibility(View.GONE);
            binding.rlAddressDetail.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    // Loaded on each resume, so the profile shows an edit made on the screen it opened.
    @Override
    public void onResume() {
        super.onResume();
        getUserDetails();
    }

    private void getUserDetails() {
        // Uses the id from the stored user data, and the response is read as a raw JSON string.
        ApiClient.getClient().getUserDetails(StaticDataHelper.getuserdata(mContext).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // This endpoint signals success with a success key, unlike the status key
                        // checked on the home and offer screens; on false nothing changes.
                        if (jsonObject.optBoolean("success")) {
                            // A missing basic object throws a JSONException, which is caught below
                            // and leaves userDetail unchanged.
                            userDetail = new Gson().fromJson(jsonObject.getJSONObject("basic").toString(),
                                    new TypeToken<UserDetail>() {
                                    }.getType());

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

    private void updateUserUI() {
        binding.name.setText(checkNullAndEmpty(userDetail.getFullname()));
        binding.email.setText(checkNullAndEmpty(userDetail.getEmail()));
        binding.mobile.setText(checkNullAndEmpty(userDetail.getMobile()));
        binding.gender.setText(checkNullAndEmpty(userDetail.getGender()));
        binding.businessName.setText(checkNullAndEmpty(userDetail.getDisplayName()));
        binding.city.setText(checkNullAndEmpty(userDetail.getCity()));
        binding.acNo.setText(checkNullAndEmpty(userDetail.getAccountNumber()));
        binding.ifsc.setText(checkNullAndEmpty(userDetail.getIfscCode()));
        binding.bankName.setText(checkNullAndEmpty(userDetail.getBankProfile()));
        binding.nameac.setText(checkNullAndEmpty(userDetail.getAccountHolderName()));
        binding.namegst.setText(checkNullAndEmpty(userDetail.getGstNumber()));
        binding.pancard.setText(checkNullAndEmpty(userDetail.getPancard()));
        binding.address1.setText(checkNullAndEmpty(userDetail.getAddress()));
        binding.address2.setText(checkNullAndEmpty(userDetail.getAddress2()));
        binding.firmName.setText(checkNullAndEmpty(userDetail.getRegFirmName()));
        binding.aadharCard.setText(checkNullAndEmpty(userDetail.getAadharNumber()));
        binding.state.setText(checkNullAndEmpty(userDetail.getState()));
        // Both city views take the same city value.
        binding.cityAddress.setText(checkNullAndEmpty(userDetail.getCity()));
        binding.pincode.setText(checkNullAndEmpty(userDetail.getPincode()));

    }

    /**
     * Returns an empty string for null or empty input and the input otherwise, so setText always
     * gets a non-null string.
     */
    private String checkNullAndEmpty(String data) {
        if (data == null || TextUtils.isEmpty(data))
            return "";
        return data;
    }


}
