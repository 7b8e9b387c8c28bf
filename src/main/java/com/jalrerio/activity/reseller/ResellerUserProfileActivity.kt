/*
 * Loads the current profile into the form, lets the user pick a new photo from the gallery and
 * sends the form as a multipart update. profileImage links the picker to the save:
 * onActivityResult sets it and updateProfile attaches it when present. Every text value travels as
 * its own RequestBody part. The screen closes only when the server's reply has status true.
 */
package com.jalrerio.activity.reseller

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.utils.StaticDataHelper.showtoast
import com.jalrerio.utils.image.ImagePathUtil
import com.jalrerio.utils.manageEnabled
import com.jalrerio.utils.manageVisibility
import com.jalrerio.view_model.UserProfileViewModel
import kotlinx.android.synthetic.main.activity_reseller_user_profile.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Edits the basic profile: name, email, gender, business name, city and, optionally, the photo.
 */
class ResellerUserProfileActivity : BaseActivity() {

    /**
     * Request code of the gallery pick, matched in onActivityResult.
     */
    private val PICK_IMAGE = 1
    lateinit var viewModel: UserProfileViewModel
    private var profileImage: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reseller_user_profile)
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.my_profile))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)

        imgProfile.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE)
        }
        btnSave.setOnClickListener { updateProfile() }
        getUserDetails()
    }

    private fun getUserDetails() {
        val map = HashMap<String, String>()
        // The detail request takes the id as "customer_id", while the update sends it as
        // "user_id".
        map["customer_id"] = StaticDataHelper.getuserdata(this).id
        viewModel.getUserDetails(map).observe(this, Observer {
            progressBar.manageVisibility(it.status)
            if (it.status == Resource.Status.SUCCESS) {
                // A reply with no basic block leaves the form as it is.
                val user = it.data?.basic ?: return@Observer
                etName.setText(user.fullname)
                etEmail.setText(user.email)
                // Compared ignoring case: "male" checks rbMale, and a value matching neither
                // leaves both buttons unchecked.
                rbMale.isChecked = "Male".equals(user.gender, true)
                rbFemale.isChecked = "Female".equals(user.gender, true)
                etBusinessName.setText(user.display_name)
                etCity.setText(user.city)
                Glide.with(this).load(user.profile).into(imgProfile)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base handler runs first for every result; only a successful pick that carries a URI
        // goes further.
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            // A null path leaves no file to send, even though the preview below still shows the
            // pick.
            profileImage = ImagePathUtil.getPath(this, uri)?.let { File(it) }
            Glide.with(this).load(uri).into(imgProfile)
        }
    }

    private fun updateProfile() {
        val map = HashMap<String, RequestBody>()
        map["user_id"] = AppUtils.getRequestBodyParameter(StaticDataHelper.getuserdata(this).id)
        map["fullname"] = AppUtils.getRequestBodyParameter(etName.text.toString())
        map["email"] = AppUtils.getRequestBodyParameter(etEmail.text.toString())
        // With no button checked, the gender is sent as an empty string.
        map["gender"] = AppUtils.getRequestBodyParameter(
            when (rgGender.checkedRadioButtonId) {
                R.id.rbMale -> "Male"
                R.id.rbFemale -> "Female"
                else -> ""
            }
        )
        map["display_name"] = AppUtils.getRequestBodyParameter(etBusinessName.text.toString())
        map["city"] = AppUtils.getRequestBodyParameter(etCity.text.toString())
        // without a new photo only the text parts are sent
        val filePart = profileImage?.let {
            MultipartBody.Part.createFormData("profileImg", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        viewModel.updateProfile(map, filePart).observe(this, Observer {
            progressBar.manageVisibility(it.status)
            btnSave.manageEnabled(it.status)
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showtoast(this, it.data?.msg)
                    // A reply with status false still shows its message but keeps the form open.
                    if (it.data?.status == true) finish()
                }
                Resource.Status.ERROR -> showtoast(this, it.message)
                else -> {}
            }
        })
    }
}
