/*
 * Logs a user in by mobile number: it validates the number, asks the backend through
 * LoginViewModel whether the number belongs to an existing user, and then either hands off to
 * SocialLoginActivity or starts Firebase phone verification. The callbacks built in
 * verificationCallback move the screen from the mobile group to the OTP group and save the
 * verification id and resend token. They then sign in with a credential that is either retrieved
 * automatically or built from the six typed digits. A successful Firebase sign-in leads to
 * sendDetailsToServer, which posts user and device details to the backend, stores the session in
 * preferences and opens HomeActivity. initialize must assign auth and callbacks before any
 * verification or resend runs.
 */
package com.jalrerio.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.jalrerio.R
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.ErrorCode
import com.jalrerio.utils.OTPTextWatcher
import com.jalrerio.utils.Resource.Status
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.utils.makeLinks
import com.jalrerio.utils.manageApiVisibility
import com.jalrerio.utils.manageVisibility
import com.jalrerio.utils.showValidMobile
import com.jalrerio.view_model.LoginViewModel
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    /**
     * Created in initialize; checkUserAuthMethod and login both return LiveData that this activity
     * observes with itself as lifecycle owner.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * Assigned once by verificationCallback and shared by the first verification and every resend,
     * so an onCodeSent from a resend also overwrites storedVerificationId and resendToken.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks
    private lateinit var auth: FirebaseAuth
    /**
     * Set to true once a verification request is issued and cleared in onVerificationCompleted and
     * onVerificationFailed; onCodeSent leaves it true because the user still has to enter the
     * code.
     */
    private var verificationInProgress: Boolean = false
    private val logTag = "LoginActivity"

    /**
     * Progress indicator of the OTP group, toggled while the backend login call from
     * sendDetailsToServer runs.
     */
    private lateinit var progressOtp: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initialize()
    }

    private fun initialize() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        et_mobile.showValidMobile()
        // The lookup is scoped to vgOtp so it returns that group's bar; the synthetic progressBar
        // is the one used during the mobile-number check.
        progressOtp = vgOtp.findViewById(R.id.progressBar)
        // makeLinks pairs each phrase in tvPolicy with a click handler; both handlers open
        // WebActivity and pass the page title and address as the "title" and "url" extras.
        tvPolicy.makeLinks(
            Pair("Terms and Conditions", View.OnClickListener {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        WebActivity::class.java
                    ).putExtra("title", resources.getString(R.string.title_terms))
                        .putExtra("url", "https://shop.example/api/terms")
                )
            }),
            Pair("Privacy Policy", View.OnClickListener {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        WebActivity::class.java
                    ).putExtra("title", resources.getString(R.string.title_privacy))
                        .putExtra("url", "https://shop.example/api/privacy")
                )
            })
        )

        btnContinue.setOnClickListener {
            checkMobile()
        }

        btnContinueOtp.setOnClickListener {
            // Uses the verification id saved by onCodeSent; the digits themselves are read and
            // checked inside verifyPhoneNumberWithCode.
            storedVerificationId?.let { it1 -> verifyPhoneNumberWithCode(it1) }
        }

        tvResend.setOnClickListener {
            // resendToken is only set in onCodeSent; without it the resend starts a fresh
            // verification.
            resendVerificationCode(mobileNumber, resendToken)
        }


        // Listeners registered above only fire after onCreate returns, so auth and callbacks are
        // set before any click can use them.
        auth = Firebase.auth
        verificationCallback()

        // Each watcher receives the next and the previous field in that order; at the ends of the
        // chain, etOtp1 is passed itself as previous and etOtp6 itself as next.
        etOtp1.addTextChangedListener(OTPTextWatcher(etOtp2, etOtp1))
        etOtp2.addTextChangedListener(OTPTextWatcher(etOtp3, etOtp1))
        etOtp3.addTextChangedListener(OTPTextWatcher(etOtp4, etOtp2))
        etOtp4.addTextChangedListener(OTPTextWatcher(etOtp5, etOtp3))
        etOtp5.addTextChangedListener(OTPTextWatcher(etOtp6, etOtp4))
        etOtp6.addTextChangedListener(OTPTextWatcher(etOtp6, etOtp5))


    }

    /**
     * Validates the typed number, then asks the backend how this number should log in; every
     * status the LiveData emits toggles the progress bar and the continue button before the result
     * is acted on.
     */
    private fun checkMobile() {
        val mobileNo = et_mobile.text.toString()
        // An invalid number only shows a toast and returns, so no request is sent.
        if (!AppUtils.isValidMobile(mobileNo)) {
            Toast.makeText(this, resources.getString(R.string.please_enter_correct_mobile), Toast.LENGTH_SHORT).show()
            return
        }
        val map = HashMap<String, String>()
        map["mobile_number"] = mobileNo
        // Each tap registers a new observer on a new request.
        viewModel.checkUserAuthMethod(map).observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnContinue.manageApiVisibility(it.status)
            when (it.status) {
                Status.SUCCESS -> {
                    // A value of 1 starts OTP verification; any other value sends the user to
                    // SocialLoginActivity with the email from the response.
                    if (it.data?.isExistingUser == 1) {
                        // The country prefix is added here, so a typed 9876543210 becomes
                        // +919876543210, which startPhoneNumberVerification stores in
                        // mobileNumber.
                        startPhoneNumberVerification("+91$mobileNo")
                    } else {
                        startActivity(
                            Intent(
                                this@LoginActivity,
                                SocialLoginActivity::class.java
                            ).putExtra("email", it.data!!.email)
                        )
                        // Clears this task's activities so Back cannot return to the login screen.
                        finishAffinity()
                    }

                }
                Status.ERROR -> {
                    MaterialDialog(this).show {
                        positiveButton(click = { dialog -> dialog.dismiss() })
                    }
                }
                else -> {
                }
            }
        })

    }


    //***************************firebase auto verify**************************************
    private var storedVerificationId: String? = ""
    /**
     * Stays null until the first onCodeSent, so a resend before that is sent without a token.
     */
    private var resendToken: ForceResendingToken? = null
    /**
     * Holds the number with its prefix; resends and the OTP screen texts use it.
     */
    private var mobileNumber = ""


    /**
     * verifyPhoneNumber returns at once and reports its outcome only through callbacks, bound to
     * this activity, with a 60-second timeout.
     */
    private fun startPhoneNumberVerification(phoneNumber: String) {
        mobileNumber = phoneNumber
        progressBar.visibility
        btnContinue.visibility
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,       // Phone number to verify
            60L,               // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,              // Activity for callback binding
            callbacks          // OnVerificationStateChangedCallbacks
        )
        verificationInProgress = true
    }


    /**
     * Builds the single callback object that receives every outcome of verification: automatic
     * completion, failure, or a sent SMS code.
     */
    private fun verificationCallback() {
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verication without
                //     user action.
                Log.d(logTag, "onVerificationCompleted:$credential")
                verificationInProgress = false

                // Shows the OTP group with the retrieved digits and signs in straight away, so the
                // user need not press the continue button.
                updateUI(STATE_VERIFY_SUCCESS, cred = credential)
                signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Log.w(logTag, "onVerificationFailed", e)
                verificationInProgress = false
                val errMessage: String
                // Maps the exception type to a message string formatted with its own error code,
                // so each failure kind is told apart in the dialog and in Crashlytics.
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        errMessage = String.format(getString(R.string.error_invalid_no), ErrorCode.ERROR_CODE_1007)
                        // Invalid request
                    }
                    is FirebaseTooManyRequestsException -> {
                        errMessage = String.format(getString(R.string.error_otp_quota_exceed), ErrorCode.ERROR_CODE_1008)
                        // The SMS quota for the project has been exceeded
                    }
                    else -> {
                        errMessage = String.format(getString(R.string.error_login_code), ErrorCode.ERROR_CODE_1009)
                    }
                }
                errorDialog(errMessage)
            }

            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken
            ) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(logTag, "onCodeSent:$verificationId")

                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                // Kept so a later tap on tvResend passes this token along with the same number.
                resendToken = token
                // Switches from the mobile group to the OTP group.
                updateUI(STATE_CODE_SENT)
            }
        }
    }


    /**
     * Shows the message in a dismissable dialog and also records it in Crashlytics as a non-fatal
     * Throwable, so every error shown to the user is reported too.
     */
    private fun errorDialog(message : String){
        MaterialDialog(this)
            .message(text = message)
            .positiveButton(text = resources.getString(R.string.ok), click = { dialog -> dialog.dismiss() })
            .show()

        FirebaseCrashlytics.getInstance().recordException(Throwable(message))
    }





    /**
     * Joins the six fields in order, so entries 1, 2, 3, 4, 5 and 6 give the code "123456". If any
     * field is empty, only a toast is shown and no sign-in is tried.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String) {
        val otp1 = etOtp1.text.toString()
        val otp2 = etOtp2.text.toString()
        val otp3 = etOtp3.text.toString()
        val otp4 = etOtp4.text.toString()
        val otp5 = etOtp5.text.toString()
        val otp6 = etOtp6.text.toString()
        if(otp1.isNotEmpty() && otp2.isNotEmpty() && otp3.isNotEmpty() && otp4.isNotEmpty() && otp5.isNotEmpty() && otp6.isNotEmpty()){
            val code = otp1 + otp2 + otp3 + otp4 + otp5 + otp6
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            signInWithPhoneAuthCredential(credential)
        }
        else{
            Toast.makeText(this, resources.getString(R.string.please_enter_otp), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the same request as the first verification and adds the force-resend token only when
     * one exists. The toast is shown right after the request is issued, whatever its outcome;
     * results still arrive through callbacks.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: ForceResendingToken?
    ) {
        val optionsBuilder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // (optional) Activity for callback binding
            // If no activity is passed, reCAPTCHA verification can not be used.
            .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
        if (token != null) {
            optionsBuilder.setForceResendingToken(token) // callback's ForceResendingToken
        }
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())

        Toast.makeText(this, resources.getString(R.string.message_otp_resend), Toast.LENGTH_SHORT).show()
    }


    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // Passing the activity scopes the completion listener to its lifecycle, so the listener is
        // removed when the activity stops.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(logTag, "signInWithCredential:success")

                    val user = task.result?.user
                    updateUI(STATE_SIGNIN_SUCCESS, user)
                } else {
                    // Sign in failed, display a message and update the UI
                    Log.w(logTag, "signInWithCredential:failure", task.exception)
                    val errMessage: String
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        errMessage = String.format(getString(R.string.error_invalid_otp), ErrorCode.ERROR_CODE_1014)
                    } else {
                        errMessage = String.format(getString(R.string.error_with_otp), ErrorCode.ERROR_CODE_1015)
                    }
                    // The failed state changes no views; feedback comes only from the error dialog
                    // that follows.
                    updateUI(STATE_SIGNIN_FAILED)
                    errorDialog(errMessage)
                }
            }
    }

    /**
     * The default user is read from auth.currentUser at each call, while cred defaults to null.
     * For example, onCodeSent calls updateUI(STATE_CODE_SENT) and the OTP group is shown.
     */
    private fun updateUI(
        uiState: Int,
        user: FirebaseUser? = auth.currentUser,
        cred: PhoneAuthCredential? = null
    ) {
        when (uiState) {
            STATE_CODE_SENT -> {
                // Code sent state, show the verification field
                showOtpViews()

            }
            STATE_VERIFY_SUCCESS -> {
                showOtpViews()
                // Verification has succeeded, fill in the auto-retrieved code
                if (cred != null) {
                    // smsCode can be null, for example after instant verification, in which case
                    // the fields stay empty. Otherwise one character goes to each field; a code
                    // shorter than six characters throws partway through and the exception is
                    // swallowed, leaving the earlier fields filled.
                    if (cred.smsCode != null) {
                        try {
                            etOtp1.setText(cred.smsCode!![0].toString())
                            etOtp2.setText(cred.smsCode!![1].toString())
                            etOtp3.setText(cred.smsCode!![2].toString())
                            etOtp4.setText(cred.smsCode!![3].toString())
                            etOtp5.setText(cred.smsCode!![4].toString())
                            etOtp6.setText(cred.smsCode!![5].toString())
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            STATE_SIGNIN_FAILED -> {
                // No-op, handled by sign-in check
            }
            STATE_SIGNIN_SUCCESS -> {
                // Hands the signed-in Firebase user to the backend login.
                sendDetailsToServer(user!!)
            }

        }
    }

    private fun showMobileViews() {
        vgMobile.visibility = View.VISIBLE
        vgOtp.visibility = View.GONE
    }

    private fun showOtpViews() {
        vgMobile.visibility = View.GONE
        vgOtp.visibility = View.VISIBLE
        // Both texts show the prefixed number saved in mobileNumber.
        tvVerifyText.text = String.format(resources.getString(R.string.verify_mobile_value), mobileNumber)
        tvWaiting.text =
            String.format(resources.getString(R.string.message_waiting_to_get_otp), mobileNumber)
    }

    /**
     * updateUI handles only the code-sent, verify-success, sign-in-failed and sign-in-success
     * states; the other constants are not matched there.
     */
    companion object {
        private const val TAG = "PhoneAuthActivity"

        private const val KEY_VERIFY_IN_PROGRESS = "key_verify_in_progress"

        private const val STATE_INITIALIZED = 1
        private const val STATE_CODE_SENT = 2
        private const val STATE_VERIFY_FAILED = 3
        private const val STATE_VERIFY_SUCCESS = 4
        private const val STATE_SIGNIN_FAILED = 5
        private const val STATE_SIGNIN_SUCCESS = 6
    }








    /**
     * Builds the backend login request from the Firebase user. Profile fields and the stored
     * player id and push token go into a JSON string under "other", and a device description goes
     * under "device". The result of the call decides whether the session is saved and the home
     * screen opened.
     */
    private fun sendDetailsToServer( user : FirebaseUser){
        val jRawData = JSONObject()
        // A JSONException here is only printed, so the request still goes out with whatever fields
        // were added before it.
        try {
            jRawData.put("name", user.displayName)
            jRawData.put("email", user.email)
            jRawData.put("phone", user.phoneNumber)
            jRawData.put("image", user.photoUrl)
            jRawData.put("providerid", user.providerId)
            jRawData.put("uid", user.uid)
            // Both values come from shared preferences written elsewhere through StaticDataHelper.
            jRawData.put("player_id",StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.PLAYER_ID))
            jRawData.put("token", StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.PUSH_TOKEN))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Device details are joined into one string in the order OS version, API level, device,
        // model and app version.
        var deviceData = "OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")"
        deviceData += "OS API Level: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
        deviceData += "Device: " + Build.DEVICE
        deviceData += "Model: " + Build.MODEL + " (" + Build.PRODUCT + ")"
        deviceData += "Version: 38"
        val map = HashMap<String, String>()
        // The phone number comes from the Firebase user, not from the text field.
        map["mobile"] = user.phoneNumber!!
        map["device_id"] =StaticDataHelper.getStringFromPreferences(
            this, StaticDataHelper.DEVICE_ID)

        map["other"] = jRawData.toString()
        map["device"] = deviceData
        // Always sent empty from this screen.
        map["refer_id"] = ""
        map["firebase_id"] = user.uid

        // Each status update toggles the OTP progress bar and the continue button, the same way
        // checkMobile does for the mobile step.
        viewModel.login(map).observe(this, Observer {
            progressOtp.manageVisibility(it.status)
            btnContinueOtp.manageApiVisibility(it.status)
            when (it.status) {
                Status.SUCCESS -> {
                    // On success it stores the logged-in flag, the user data serialized with Gson,
                    // a supplier flag that is true only when is_supplier equals "y", and the user
                    // role as text.
                    StaticDataHelper.setBooleanInPreferences(this,StaticDataHelper.isUserLogin,true)
                    StaticDataHelper.setStringInPreferences(this,StaticDataHelper.USERRDATA,
                        Gson().toJson(it.data!!.data))
                    StaticDataHelper.setBooleanInPreferences(this,StaticDataHelper.IS_SUPPLIER,it.data!!.is_supplier == "y")
                    StaticDataHelper.setStringInPreferences(this,StaticDataHelper.USER_ROLE,it.data!!.user_role.toString())





                    onLoginSuccess(it.data!!.first_time_login_status)


                }
                Status.ERROR -> {
                    // A backend failure goes through errorDialog, so it is also recorded in
                    // Crashlytics.
                    errorDialog(it.message.toString())
                }
                else -> {

                }
            }
        })

    }

    /**
     * Opens HomeActivity and clears the task so Back does not lead back to the login flow.
     */
    fun onLoginSuccess(isNewUser: String?) {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

}
