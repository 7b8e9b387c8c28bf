/*
 * Holds a user's profile, address, bank, tax identity and order totals as Gson reads them. Every
 * field is a string, and getters only return what was parsed, with null for a missing key.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "basic" object of the lifetime answer: profile, bank, GST and totals.
 */
public class UserDetail {

    /**
     * Kept as a string; Gson also reads a JSON number into it as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The display name is kept apart from fullname, and nothing here fills one from the other.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * address2 comes from its own key, and the two address lines are never joined here.
     */
    @SerializedName("address2")
    @Expose
    private String address2;
    /**
     * Bank details sit in four separate strings, and none of them is validated here.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    @SerializedName("ifsc_code")
    @Expose
    private String ifscCode;
    @SerializedName("bank_profile")
    @Expose
    private String bankProfile;
    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;
    /**
     * The GST number, pancard, firm name and aadharNumber are stored as sent, with no format
     * check.
     */
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;
    @SerializedName("pancard")
    @Expose
    private String pancard;
    @SerializedName("reg_firm_name")
    @Expose
    private String regFirmName;
    @SerializedName("aadhar_number")
    @Expose
    private String aadharNumber;
    /**
     * accountType is free text here, and no set of allowed values is enforced.
     */
    @SerializedName("account_type")
    @Expose
    private String accountType;
    /**
     * Totals come as strings, so sums or comparisons need parsing first, and a value that is not a
     * number will fail that parse.
     */
    @SerializedName("total_order")
    @Expose
    private String totalOrder;
    @SerializedName("total_earning")
    @Expose
    private String totalEarning;
    @SerializedName("total_cashback")
    @Expose
    private String totalCashback;
    /**
     * paymentDone and pendingAmount are separate keys, and this class does not relate them to any
     * total.
     */
    @SerializedName("payment_done")
    @Expose
    private String paymentDone;
    @SerializedName("pending_amount")
    @Expose
    private String pendingAmount;

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getProfile() {
        return profile;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankProfile() {
        return bankProfile;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getPancard() {
        return pancard;
    }

    public String getRegFirmName() {
        return regFirmName;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public String getTotalEarning() {
        return totalEarning;
    }

    public String getTotalCashback() {
        return totalCashback;
    }

    public String getPaymentDone() {
        return paymentDone;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }
}
