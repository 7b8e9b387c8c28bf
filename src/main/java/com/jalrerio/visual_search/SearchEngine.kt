/*
 * Sends an image to a visual search endpoint and hands the matching catalog entries back through a
 * callback. Both search methods follow the same path: persistImage saves the bitmap as a private
 * JPEG, the file becomes a multipart part named "image", the call is enqueued asynchronously, and
 * the file is deleted when the call ends. The listener is called on every outcome. The shared list
 * field holds the last accepted result, and any failure, unsuccessful response or false status
 * hands back that stored list, which is empty until the first success.
 */
package com.jalrerio.visual_search

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.models.Catalog_model
import com.jalrerio.network.ApiClientKT
import com.jalrerio.network.ProgressRequestBody

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.VisualSearchResponse

class SearchEngine(val context:Context) {
    /**
     * Created once per SearchEngine; the !! throws at construction if ApiClientKT.getClient()
     * returns null.
     */
    private val api: ApiInterfaceKT = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)
    /**
     * Both search and searchBitmap replace this list, so a result from either becomes the fallback
     * answer for the other.
     */
    var list:List<Catalog_model> = ArrayList()
    companion object {
        private val TAG = "SearchEngine"

        // Writes the bitmap as JPEG at quality 100 into a new file of the app's private files
        // directory, named after name. A write error is only logged, so the returned file may be
        // missing or partial.
        fun persistImage(context: Context, bitmap: Bitmap, name: String): File {
            val filesDir = context.filesDir
            // The System.nanoTime() suffix gives each call its own name, such as "image" followed
            // by the nanosecond digits and ".jpg", so concurrent calls do not overwrite each
            // other's file.
            val imageFile = File(filesDir, "$name${System.nanoTime()}.jpg")
            try {
                val os: OutputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
                os.close()
            } catch (e: Exception) {
                Log.e("ImageUtils", "Error writing bitmap", e)
            }
            return imageFile
        }
    }

    /**
     * Passes detectedObject back unchanged, so a caller with several searches in flight can tell
     * which object each answer belongs to.
     */
    fun search(detectedObject: DetectedObject, listener: (DetectedObject, List<Catalog_model>) -> Unit) {
        // Each search writes a file of its own, so overlapping searches upload their own image;
        // it is deleted once the answer is in.
        val file = persistImage(context, detectedObject.bitmap,"image")

        // The body reads the file when the request is written, so the file must still exist until
        // then; deleting it only in the callbacks keeps that order.
        val mFile: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val fileUpload: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, mFile)

        api.imageVisualSearch(fileUpload).enqueue(object :
            Callback<VisualSearchResponse?> {
            override fun onResponse(call: Call<VisualSearchResponse?>, response: Response<VisualSearchResponse?>) {
                file.delete()
                if (response.isSuccessful){
                    // A successful response with a null body falls back to the previous list.
                    if (response.body()?.status == true && response.body()?.data != null){
                        // The stored list is replaced first, so the listener and any later
                        // fallback both see the new data.
                        this@SearchEngine.list = response.body()!!.data
                        listener(detectedObject, list)
                    }else{
                        listener(detectedObject, list)
                    }
                }else{
                    listener(detectedObject, list)
                }
            }
            override fun onFailure(call: Call<VisualSearchResponse?>, t: Throwable) {
                file.delete()
                listener(detectedObject, list)
            }
        })
    }

    /**
     * Follows the same flow as search but without a detected object, and forwards upload progress
     * to the caller.
     */
    fun searchBitmap(bitmap: Bitmap, progressListener: ProgressRequestBody.UploadCallbacks, listener: (List<Catalog_model>) -> Unit) {
        val file = persistImage(context, bitmap,"image")
        // Only percentage updates are forwarded; onFinish and onError do nothing here, because the
        // Retrofit callback reports the outcome.
        val body = ProgressRequestBody(file, "image", object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {
                progressListener.onProgressUpdate(percentage)
            }
            override fun onFinish() {}

            override fun onError() {}
        })
        val fileUpload: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, body)

        api.imageVisualSearch(fileUpload).enqueue(object :
            Callback<VisualSearchResponse?> {
            override fun onResponse(call: Call<VisualSearchResponse?>, response: Response<VisualSearchResponse?>) {
                file.delete()
                if (response.isSuccessful){
                    if (response.body()?.status == true && response.body()?.data != null){
                        this@SearchEngine.list = response.body()!!.data
                        listener(list)
                    }else{
                        listener(list)
                    }
                }else{
                    listener(list)
                }
            }
            override fun onFailure(call: Call<VisualSearchResponse?>, t: Throwable) {
                file.delete()
                listener(list)
            }
        })
    }
}
