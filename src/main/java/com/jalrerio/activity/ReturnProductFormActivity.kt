/*
 * Collects a product return request made of a reason picked from a dropdown, a free-text
 * description, four cropped and compressed photos and, when the launching intent allows it, one
 * video. Tapping an image slot stores its number in selectedImage before opening the cropper, and
 * onActivityResult reads that number to choose which File field and ImageView get the result. On
 * submit, validateDetails checks the form, builds a multipart request and passes it to the view
 * model, then observes the view model's result. The outcome is shown in a dialog, and a success
 * also closes the screen.
 */
package com.jalrerio.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.google.android.material.snackbar.Snackbar
import com.jalrerio.R
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.utils.TilTextWatcher
import com.jalrerio.utils.image.ImagePathUtil
import com.jalrerio.view_model.ReturnProductViewModel
import com.jalrerio.visual_search.Utils
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import id.zelory.compressor.Compressor

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_return_product_form.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReturnProductFormActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the "orderId" extra in inIt and sent as order_id; it is null if the extra is
     * absent.
     */
    var orderId: String? = ""
    /**
     * Comes from the "isVideoCollect" extra and defaults to false; when false the video button
     * stays hidden, returnVideo stays null and an empty video part is sent.
     */
    var isVideoCollect: Boolean = false
    /**
     * image1 to image4 hold the compressed files for the four slots, and all four must be non-null
     * before validateDetails will submit.
     */
    var image1: File? = null
    var image2: File? = null
    var image3: File? = null
    var image4: File? = null
    var returnVideo: File? = null
    /**
     * Slot number 1 to 4 that the next crop result belongs to; while it is 0 a crop result matches
     * no branch and is dropped.
     */
    var selectedImage: Int = 0
    /**
     * Any activity result that is not from the cropper is only handled when it has this code and
     * RESULT_OK.
     */
    val SELECT_VIDEO_CODE = 101

    lateinit var viewModel: ReturnProductViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_product_form)
        val adapter = ArrayAdapter(
            this,
            R.layout.item_list_state,
            resources.getStringArray(R.array.return_type)
        )
        // The dropdown entries come from R.array.return_type.
        etReason.setAdapter(adapter)
        // Runs after setContentView because inIt touches the layout's views.
        inIt()
    }

    private fun inIt() {
        getIntent()?.let {
            orderId = getIntent().getStringExtra("orderId")
            isVideoCollect = getIntent().getBooleanExtra("isVideoCollect", false)
        }
        setSupportActionBar(toolbar)
        title = getString(R.string.order_return)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        imgRefund1.setOnClickListener(this)
        imgRefund2.setOnClickListener(this)
        imgRefund3.setOnClickListener(this)
        imgRefund4.setOnClickListener(this)
        btnAddVideo.setOnClickListener(this)
        btnRequestReturn.setOnClickListener(this)
        etReason.addTextChangedListener(TilTextWatcher(tilReason))
        etDescription.addTextChangedListener(TilTextWatcher(tilDescription))

        viewModel = ViewModelProvider(this).get(ReturnProductViewModel::class.java)
        // The swipe layout only serves as a loading spinner, so the pull gesture is turned off.
        swipeRefresh.isEnabled = false
        // Hiding the button is the only way the video step is skipped; validation never requires a
        // video.
        btnAddVideo.visibility = if (isVideoCollect) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgRefund1 -> {
                selectedImage = 1
                startImagePicker()
            }
            R.id.imgRefund2 -> {
                selectedImage = 2
                startImagePicker()
            }
            R.id.imgRefund3 -> {
                selectedImage = 3
                startImagePicker()
            }
            R.id.imgRefund4 -> {
                selectedImage = 4
                startImagePicker()
            }
            R.id.btnAddVideo -> {
                startVideoPicker()
            }
            R.id.btnRequestReturn -> {
                validateDetails()
            }
        }
    }

    private fun startImagePicker() {
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(this)
    }

    private fun startVideoPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.type = "video/*";
        startActivityForResult(Intent.createChooser(intent, "Select Video"), SELECT_VIDEO_CODE);
    }


    /**
     * Only the first failing check is reported; for example, with both reason and description
     * empty, only the reason error appears.
     */
    private fun validateDetails() {
        if (TextUtils.isEmpty(etReason.text)) {
            tilReason.error = resources.getString(R.string.please_select_reason)
        } else if (TextUtils.isEmpty(etDescription.text)) {
            tilDescription.error = resources.getString(R.string.please_select_desc)
        } else if (image1 == null || image2 == null || image3 == null || image4 == null) {
            Snackbar.make(
                parentView,
                resources.getString(R.string.please_select_all_four_image),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            val map = HashMap<String, RequestBody>()
            // customer_id comes from the stored user data, while the other text parts come from
            // the intent and the form.
            map.put("customer_id", AppUtils.getRequestBodyParameter(StaticDataHelper.getuserdata(this).id))
            map.put("order_id", AppUtils.getRequestBodyParameter(orderId))
            map.put("reason", AppUtils.getRequestBodyParameter(etReason.text.toString()))
            map.put("comment", AppUtils.getRequestBodyParameter("${etDescription.text}"))

            val imageArray: ArrayList<MultipartBody.Part> = ArrayList()

            val reqFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), image1!!)

            // All four images share the part name "images[]", so they reach the server as one
            // array in slot order 1 to 4.
            val serImage1 =
                MultipartBody.Part.createFormData("images[]", image1!!.name, reqFile1)
            val reqFile2 = RequestBody.create("image/*".toMediaTypeOrNull(), image2!!)
            val serImage2 =
                MultipartBody.Part.createFormData("images[]", image2!!.name, reqFile2)
            val reqFile3 = RequestBody.create("image/*".toMediaTypeOrNull(), image3!!)
            val serImage3 =
                MultipartBody.Part.createFormData("images[]", image3!!.name, reqFile3)
            val reqFile4 = RequestBody.create("image/*".toMediaTypeOrNull(), image4!!)
            val serImage4 =
                MultipartBody.Part.createFormData("images[]", image4!!.name, reqFile4)
            imageArray.add(serImage1)
            imageArray.add(serImage2)
            imageArray.add(serImage3)
            imageArray.add(serImage4)
            var videoFile: MultipartBody.Part

            if (returnVideo != null) {
                // Videos larger than 30 MB are rejected
                val vidSize = Utils.getFileSizeMB(returnVideo)
                if (vidSize > 30) {
                    Snackbar.make(
                        parentView,
                        resources.getString(R.string.error_video_size_is_bigger),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
                val videoRequestBody =
                    RequestBody.create("video/*".toMediaTypeOrNull(), returnVideo!!)
                videoFile =
                    MultipartBody.Part.createFormData("video", returnVideo!!.name, videoRequestBody)

            } else {
                // Without a video an empty "video" part is still sent
                val attachmentEmpty = RequestBody.create(MultipartBody.FORM, "");
                // The empty filename and empty body keep the "video" field present in every
                // request.
                videoFile = MultipartBody.Part.createFormData("video", "", attachmentEmpty);
            }
            // The request goes out first, and observing its LiveData starts only once a request
            // has been issued.
            viewModel.requestProductReturn(map, imageArray, videoFile)
            observers()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop results and video-picker results share this callback and are told apart by request
        // code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // selectedImage, set in onClick, routes the cropped image to its matching field
                // and preview.
                when (selectedImage) {
                    1 -> {
                        image1 = setImage(resultUri, imgRefund1)
                    }
                    2 -> {
                        image2 = setImage(resultUri, imgRefund2)
                    }
                    3 -> {
                        image3 = setImage(resultUri, imgRefund3)
                    }
                    4 -> {
                        image4 = setImage(resultUri, imgRefund4)
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                // The cropper's error message is shown and the slot keeps its earlier file, if
                // any.
                Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
            }

        } else {
            if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
                val selectedVideoPath = data?.data
                // The picked content URI is turned into a File with the same path logic that
                // setImage uses.
                returnVideo = getPathWithFile(selectedVideoPath)

                if (returnVideo == null) {
                    Snackbar.make(
                        parentView, resources.getString(R.string.please_select_video_again),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // The button text is changed to show that a video is attached.
                    btnAddVideo.text = resources.getString(R.string.message_video_selected)
                }
            }
        }
    }

    /**
     * Resolves the URI to a file path, through ImagePathUtil on API 23 and above or the URI's own
     * path on older versions, compresses it and shows the compressed copy as the preview. If
     * compression throws IOException, it returns the uncompressed file and leaves the preview
     * unchanged.
     */
    private fun setImage(resultUri: Uri?, imgView: ImageView): File {
        var file =
            File(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) ImagePathUtil.getPath(this, resultUri) else resultUri?.path)
        val compressedImageFile = try {
            Compressor(this).compressToFile(file)
        } catch (e: IOException) {
            e.printStackTrace()
            return file
        }
        try {
            imgView.setImageBitmap(BitmapFactory.decodeFile(compressedImageFile.path))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return compressedImageFile
    }

    /**
     * Uses the same API-dependent path resolution as setImage but does no compression, so the size
     * check in validateDetails sees the original video.
     */
    private fun getPathWithFile(resultUri: Uri?): File {
        return File(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) ImagePathUtil.getPath(this, resultUri) else resultUri?.path)

    }

    private fun observers() {

        viewModel.productReturnData.observe(this, Observer {
            // While loading, the spinner shows and the submit button is disabled, which blocks a
            // second submission until a result arrives.
            swipeRefresh.isRefreshing = it.status == Resource.Status.LOADING
            btnRequestReturn.isEnabled = it.status != Resource.Status.LOADING
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A static flag that other screens can read to reload their order lists after
                    // a successful return.
                    StaticDataHelper.APIRefreshOrder = true
                    responseDialog(it.data?.msg, it.status)
                }
                Resource.Status.ERROR -> {
                    responseDialog(it.message, it.status)
                }
                else -> {}
            }
        })
    }

    /**
     * A success dialog cannot be cancelled, so only OK closes it, and that finishes the activity.
     * An error dialog just dismisses and keeps the form filled for a retry.
     */
    private fun responseDialog(msg: String?, status: Resource.Status) {
        MaterialDialog(this).show {
            message(text = msg)
            cancelable(status != Resource.Status.SUCCESS)
            positiveButton(R.string.ok) {
                if (status == Resource.Status.SUCCESS) finish() else dismiss()
            }
            onCancel {
                if (status == Resource.Status.SUCCESS) finish() else dismiss()
            }
        }
    }
}
