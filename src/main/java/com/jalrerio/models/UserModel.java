/*
 * Holds the logged-in user's id, phone, email and nested profile as Gson reads them.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.LoginProfile;

/**
 * The logged-in user as stored under StaticDataHelper.USERRDATA (the login answer's data object).
 */
public class UserModel {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is "mobile", while the field and getter use phone.
     */
    @SerializedName("mobile")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A nested JSON object parsed into LoginProfile, or null when absent.
     */
    @SerializedName("profile")
    @Expose
    private LoginProfile profile;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public LoginProfile getProfile() {
        return profile;
    }
}
