/*
 * Takes a number from etMobile, asks the server to send an OTP to it, then sends the number with
 * the entered OTP to be checked and, once that succeeds, asks the server to save it on the
 * account. The three calls must run in that order: btnVerify acts on what sendOtp recorded, and
 * saveMobile runs only from a successful check. mobileNumber is the state they share. params()
 * reads it instead of the field, so editing etMobile after sending changes nothing until the OTP
 * is sent again. On save, the stored user JSON is patched so the rest of the app sees the new
 * number.
 */
package com.jalrerio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalrerio.R
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.utils.StaticDataHelper.showtoast
import com.jalrerio.utils.manageEnabled
import com.jalrerio.utils.manageVisibility
import com.jalrerio.utils.showValidMobile
import com.jalrerio.view_model.MobileVerificationViewModel
import kotlinx.android.synthetic.main.activity_mobile_verification.*
import org.json.JSONObject

/**
 * Verifies a mobile number with an OTP from the server and saves it on the account. "editType" 1
 * comes from HomeActivity, which finished itself, so Home is started again once the number is
 * saved; other callers are simply returned to.
 */
class MobileVerificationActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so it belongs to this activity and outlives
     * configuration changes.
     */
    lateinit var viewModel: MobileVerificationViewModel
    // the number the OTP was sent to
    private var mobileNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_verification)
        viewModel = ViewModelProvider(this).get(MobileVerificationViewModel::class.java)
        etMobile.showValidMobile()
        btnSendOtp.setOnClickListener { sendOtp() }
        btnVerify.setOnClickListener { checkOtp() }
        getUserDetail()
    }

    // A number already on the profile is offered for verification.
    private fun getUserDetail() {
        viewModel.userDetailApi(StaticDataHelper.getuserdata(this).id)
        viewModel.getUserDetail().observe(this, Observer {
            // Only an empty field is filled, so a number the user typed before the response
            // arrived is kept.
            if (it.status == Resource.Status.SUCCESS && etMobile.text.isEmpty())
                etMobile.setText(it.data?.basic?.mobile)
        })
    }

    /**
     * A new map on each call, so the "otp" key that checkOtp adds never reaches the save request.
     */
    private fun params(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["user_id"] = StaticDataHelper.getuserdata(this).id
        map["mobile_number"] = mobileNumber
        return map
    }

    private fun sendOtp() {
        val mobile = etMobile.text.toString()
        if (!AppUtils.isValidMobile(mobile)) {
            etMobile.error = resources.getString(R.string.please_enter_correct_mobile)
            return
        }
        // Recorded only after validation passes; an invalid entry leaves the previously sent
        // number in place.
        mobileNumber = mobile
        viewModel.sendOTPApi(params())
        viewModel.getSendOtpResponse().observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnSendOtp.manageEnabled(it.status)
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The OTP entry group becomes visible only once the server accepts the send.
                    vgOtp.visibility = View.VISIBLE
                    showtoast(this, it.data?.msg)
                }
                Resource.Status.ERROR -> showtoast(this, it.message)
                else -> {}
            }
        })
    }

    private fun checkOtp() {
        // Only emptiness is checked here; whether the code is right is for the server to say.
        if (etOtp.text.isEmpty()) {
            etOtp.error = resources.getString(R.string.please_enter_otp)
            return
        }
        val map = params()
        map["otp"] = etOtp.text.toString()
        viewModel.checkOTPApi(map)
        viewModel.checkOtpResponse().observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnVerify.manageEnabled(it.status)
            when (it.status) {
                Resource.Status.SUCCESS -> saveMobile()
                Resource.Status.ERROR -> showtoast(this, it.message)
                else -> {}
            }
        })
    }

    private fun saveMobile() {
        viewModel.saveMobileNo(params())
        viewModel.getSaveMobileResponse().observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnVerify.manageEnabled(it.status)
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showtoast(this, it.data?.msg)
                    // the stored user (Home's drawer shows its number) gets the saved number
                    val user = JSONObject(StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.USERRDATA))
                    StaticDataHelper.setStringInPreferences(this, StaticDataHelper.USERRDATA, user.put("mobile", mobileNumber).toString())
                    // A missing extra reads as 0, so only editType 1 restarts Home; finish()
                    // follows either way.
                    if (intent.getIntExtra("editType", 0) == 1)
                        startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
                Resource.Status.ERROR -> showtoast(this, it.message)
                else -> {}
            }
        })
    }
}
