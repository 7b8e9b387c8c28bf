/*
 * Signs a user in with Google or Facebook, turns the provider token into a Firebase credential,
 * then sends the Firebase user's details to the login endpoint through NewUserLoginViewModel. The
 * Google path runs through startGoogleSignIn and onActivityResult, and the Facebook path through
 * loginBtn's registered callback. Both paths meet in updateUI. A null user there hides the
 * progress bar and re-enables the three buttons, while a signed-in user goes to loginApi.
 * loginApi's observer saves the returned user to preferences and opens HomeActivity. The googleUID
 * and facebookUID fields are written by the sign-in callbacks and by loginApi, and read when the
 * request parameters are built.
 */
package com.jalrerio.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.jalrerio.R
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Logger
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.utils.manageEnabled
import com.jalrerio.utils.manageVisibility
import com.jalrerio.view_model.NewUserLoginViewModel
import kotlinx.android.synthetic.main.activity_social_login.*
import org.json.JSONException
import org.json.JSONObject

class SocialLoginActivity : AppCompatActivity() {
    private lateinit var viewModel: NewUserLoginViewModel

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    private lateinit var callbackManager: CallbackManager

    /**
     * Sent as google_id and facebook_id. Each stays empty unless a sign-in callback or the
     * provider loop in loginApi fills it.
     */
    private var googleUID = ""
    private var facebookUID = ""
    /**
     * Null when the launching intent has no "email" extra; setLastEmailUI then hides the label.
     */
    private var lastEmail: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_login)
        // Order matters: inIt reads lastEmail before setLastEmailUI uses it, and it sets
        // viewModel, auth and the Google client. inItFBManager creates callbackManager, which
        // onActivityResult needs for every non-Google result.
        inIt()
        inItFBManager()
        setLastEmailUI()
    }

    /*
    Init with fields
     */
    private fun inIt() {
        if (intent != null)
            lastEmail = intent.getStringExtra("email")
        viewModel =
            ViewModelProvider(this).get(NewUserLoginViewModel::class.java)
        auth = Firebase.auth
        configureGoogleOptions()

        btnGoogleLogin.setOnClickListener {
            startGoogleSignIn()
        }
    }

    /*
    Init google sign options and google client
    */
    private fun configureGoogleOptions() {
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    /*
    Init fb sign option and  kit
     */
    private fun inItFBManager() {
        callbackManager = CallbackManager.Factory.create()
        // btnFbLogin only forwards its click, so loginBtn's permissions and callback run the
        // Facebook flow.
        btnFbLogin.setOnClickListener {
            loginBtn.performClick()
        }
        loginBtn.setPermissions("email", "public_profile")
        loginBtn.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Logger.d(TAG, "facebook:onSuccess:$loginResult")
                // Only success goes on to Firebase. onCancel and onError just log and change
                // nothing on screen.
                handleFacebookAccessToken(loginResult.accessToken)
            }

            override fun onCancel() {
                Logger.d(TAG, "facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                Logger.d(TAG, "facebook:onError $error")
            }
        })
    }

    private fun startGoogleSignIn() {
        // All three buttons are disabled while the Google chooser is open, so a second sign-in
        // can't start. They are turned back on by updateUI(null, null) or by the login observer's
        // manageEnabled calls.
        progressBarVisibility(View.VISIBLE)
        enableDisableView(btnFbLogin, false)
        enableDisableView(btnGoogleLogin, false)
        enableDisableView(loginBtn, false)
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    /*
    HandelActivity Result for facebook and Google
    */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any request code other than RC_GOOGLE_SIGN_IN goes to callbackManager, which is how the
        // Facebook SDK receives its login result.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // A failed Google sign-in throws ApiException here, and the catch block resets the
                // buttons through updateUI(null, null).
                val account = task.getResult(ApiException::class.java)!!
                Logger.d(TAG, "firebaseAuthWithGoogle:" + account.id)
                firebaseAuthWithGoogle(account.idToken!!, account.id!!)
            } catch (e: ApiException) {
                Logger.d(TAG, "Google sign in failed:- $e")
                updateUI(null, null)
            }

        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    // get user detail from google and get credentials from google for firebase login
    private fun firebaseAuthWithGoogle(idToken: String, gUID: String) {
        // Only the Google ID token is passed; the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Logger.d(TAG, "signInWithCredential:success")
                    val user = auth.currentUser
                    // Holds the Google account id for now. loginApi may overwrite it with the uid
                    // from the Firebase user's Google provider entry.
                    googleUID = gUID
                    // "1" marks a Google login and "2" a Facebook login. loginApi sends this value
                    // as the type parameter.
                    updateUI(user, "1")
                } else {
                    Logger.w(TAG, "signInWithCredential:failure")
                    Snackbar.make(parentView, "Authentication Failed.", Snackbar.LENGTH_SHORT)
                        .show()
                    // The second argument names the other provider for the already-signed-in
                    // message. A Google failure points to Facebook, and handleFacebookAccessToken
                    // passes "Google" the other way.
                    handleFirebaseExceptions(task.exception, "Facebook")
                    updateUI(null, null)
                }
            }
    }

    // get fb user detail
    private fun handleFacebookAccessToken(token: AccessToken) {
        Logger.d(TAG, "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Logger.d(TAG, "signInWithCredential:success")
                    val facebookUser = auth.currentUser
                    updateUI(facebookUser, "2")
                } else {
                    handleFirebaseExceptions(task.exception, "Google")
                }
            }
    }

    /**
     * The account-exists error resets the UI and formats otherProvider into the message. Every
     * other error code, a non-Firebase exception, or a null exception (the is-check fails) shows
     * the generic unexpected-error dialog instead.
     */
    private fun handleFirebaseExceptions(exception: Exception?, otherProvider: String) {
        if(exception is FirebaseAuthException ) {
             when (exception.errorCode) {
                 "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" ->{
                     Logger.w(TAG, "signInWithCredential:failure  $exception")
                     updateUI(null, null)
                     alertMessage(
                         resources.getString(R.string.title_login_error),
                         java.lang.String.format(
                             resources.getString(R.string.message_already_login_with_other),
                             otherProvider
                         ))
                 }
                 else -> {
                     alertMessage(
                         resources.getString(R.string.title_login_error),
                         resources.getString(R.string.message_unexpected_error_while_login)
                     )
                 }
             }
        }else{
            alertMessage(
                resources.getString(R.string.title_login_error),
                resources.getString(R.string.message_unexpected_error_while_login)
            )
        }
    }
    // update UI and proceed to next steps
    private fun updateUI(user: FirebaseUser?, type: String?) {
        // type is only read on the non-null path, so the reset calls pass null for both arguments.
        if (user != null) {
            loginApi(user, type)
        } else {
            progressBarVisibility(View.GONE)
            enableDisableView(btnFbLogin, true)
            enableDisableView(loginBtn, true)
            enableDisableView(btnGoogleLogin, true)
        }
    }

    /*
    Show dialog on error
    */
    private fun alertMessage(title: String, message: String) {
        // The dialog has a single OK button, which dismisses it.
        MaterialDialog(this).show {
            title(text = title)
            message(text = message)
            positiveButton(text = resources.getString(R.string.ok), click = { it.dismiss() })
        }
    }

    /*
    User login api
     */
    private fun loginApi(user: FirebaseUser, type: String?) {
        // Collected as JSON and sent whole as the "other" parameter. If a put throws
        // JSONException, details keeps only the keys added before it.
        val details  = JSONObject()
        try {
            details.put("name",user.displayName)
            details.put("email", user.email)
            details.put("phone", user.phoneNumber)
            details.put("image", user.photoUrl)
            details.put("providerid",user.providerId)
            details.put("uid",user.uid)
            details.put("player_id", StaticDataHelper.getStringFromPreferences(this,
                StaticDataHelper.PLAYER_ID))
            details.put("token",StaticDataHelper.getStringFromPreferences(this,StaticDataHelper.PUSH_TOKEN))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Builds one string of OS version, API level, device and model info, sent as the device
        // parameter.
        var device = ""
        device += "OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")"
        device += "OS API Level: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
        device += "Device: " + Build.DEVICE
        device += "Model: " + Build.MODEL + " (" + Build.PRODUCT + ")"
        device += "Version: 38"
        // Each linked provider entry overwrites the matching UID field, so a user linked to both
        // providers sends both ids. A provider that isn't linked keeps its earlier value, or
        // empty.
        for (p in user.providerData) {
            if(FacebookAuthProvider.PROVIDER_ID.equals(p.providerId))
                facebookUID = p.uid
            else if(GoogleAuthProvider.PROVIDER_ID.equals(p.providerId))
                googleUID = p.uid
        }
        val params = hashMapOf<String,String>()
        // firebase_id is the Firebase user uid, which is separate from the provider uids above.
        params["firebase_id"] = user.uid
        params["google_id"] = googleUID
        params["facebook_id"] = facebookUID
        params["type"] = type!!
        params["fcm_id"] = StaticDataHelper.getStringFromPreferences(this,StaticDataHelper.DEVICE_ID)
        params["other"] = "$details"
        // refer_id is always sent empty from this screen.
        params["refer_id"] = ""
        params["name"] = "${user.displayName}"
        params["email"] = "${user.email}"
        params["device"] = device
        // The request is started before observing. The observer is tied to this activity's
        // lifecycle and gets the LiveData's current and later values.
        viewModel.getUserDetailAPI(params)
        viewModel.getLoginResponse().observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnGoogleLogin.manageEnabled(it.status)
            btnFbLogin.manageEnabled(it.status)
            loginBtn.manageEnabled(it.status)
            // LOADING shows the progress bar, SUCCESS hides it, and ERROR shows the message in a
            // dialog.
            when (it.status) {
                Resource.Status.LOADING -> {
                    progressBarVisibility(View.VISIBLE)
                }
                Resource.Status.SUCCESS -> {
                    progressBarVisibility(View.GONE)
                    // A SUCCESS with no data only hides the progress bar, so the user stays on
                    // this screen.
                    if (it.data?.data != null) {
                        val data = it.data!!.data
                        // The login flag, user id, user data JSON, supplier flag and role are
                        // saved before moving to Home, so the next screen can read them from
                        // preferences.
                        StaticDataHelper.setBooleanInPreferences(this, StaticDataHelper.isUserLogin, true)
                        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.UserId, data.id)
                        val gson = Gson()
                        val json = gson.toJson(data)
                        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.USERRDATA, json)
                        StaticDataHelper.setBooleanInPreferences(this, StaticDataHelper.IS_SUPPLIER,data.is_suplier)
                        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.USER_ROLE,it.data!!.user_role.toString())
                        // first_time_login_status is passed through as isNewUser.
                        onLoginSuccess(it.data!!.first_time_login_status)
                    }
                }
                Resource.Status.ERROR -> {
                    alertMessage(resources.getString(R.string.title_login_error), it.message!!)
                }
            }
        })

    }

    /*
    Manage progress bar visibility
     */
    private fun progressBarVisibility(visible: Int) {
        progressBar.visibility = visible
    }
/*
Disable or enable view
*/
    private fun enableDisableView(view: View, value: Boolean) {
        view.isEnabled = value
    }

    /*
    On login successfully navigate to home
     */
    fun onLoginSuccess(isNewUser: String?) {
        startActivity(Intent(this,HomeActivity::class.java))
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // HomeActivity does not return here.
        finishAffinity()
    }

    private fun setLastEmailUI() {
        // A null or empty lastEmail hides the label. Otherwise the email is masked by
        // AppUtils.maskEmail and formatted into message_last_login_email.
        if(lastEmail.isNullOrEmpty()){
            tvLastEmail.visibility = View.GONE
        }else{
            tvLastEmail.text = String.format(resources.getString(R.string.message_last_login_email),AppUtils.maskEmail(lastEmail!!))
        }
    }
    companion object {
        /**
         * This request code is how onActivityResult tells the Google result apart; every other
         * code goes to the Facebook callbackManager.
         */
        val RC_GOOGLE_SIGN_IN = 108
        val TAG = "NewUserLogin"
    }
}
