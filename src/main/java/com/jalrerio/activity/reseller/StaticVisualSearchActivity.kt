/*
 * Lets the user pick a gallery image and finds matching catalogs for it. The options menu calls
 * Utils.openImagePicker or opens the live search screen. A pick comes back through
 * onActivityResult, which decodes the image, hands it to SearchEngine.searchBitmap and switches
 * the screen into its loading state. The engine reports percentages into the progress bar and then
 * a list of Catalog_model. That list either fills a fresh CatalogsAdapter or shows the no-result
 * text. searchEngine is built in onCreate, before any search can start.
 */
package com.jalrerio.activity.reseller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.adapters.CatalogsAdapter
import com.jalrerio.interfaces.OnItemClickListener
import com.jalrerio.models.Catalog_model
import com.jalrerio.network.ProgressRequestBody
import com.jalrerio.utils.Logger
import com.jalrerio.visual_search.SearchEngine
import com.jalrerio.visual_search.Utils
import kotlinx.android.synthetic.main.activity_static_visual_search.*

class StaticVisualSearchActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {

    // Calls use ?. so a null engine skips the search silently.
    private var searchEngine: SearchEngine? = null
    private val mContext: Context = this@StaticVisualSearchActivity
    private val TAG = "StaticVisualSearch"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchEngine = SearchEngine(applicationContext)
        setContentView(R.layout.activity_static_visual_search)
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.search_catalogs))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        recyclerCatalog?.let {
            recyclerCatalog.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with the picker's request code is handled here; everything else
        // goes to the superclass.
        if (requestCode == Utils.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Logger.d(TAG, "onActivityResult ${data?.data}")
            // The returned intent must carry a URI or the !! throws. A decode failure returns
            // null, which leaves the screen unchanged after the toast in getCapturedImage.
            val capturedImage = getCapturedImage(data?.data!!) ?: return
            searchObject(capturedImage)
            // Loading state: spinner on; previous results, the image prompt and the no-result text
            // hidden.
            vgProgress.visibility = View.VISIBLE
            recyclerCatalog.visibility = View.GONE
            vgImageSearch.visibility = View.GONE
            tvNoResult.visibility = View.GONE
        } else {
            // delegate other handling to the super-class
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_gallery -> {
                Utils.openImagePicker(this)
            }

            R.id.menu_live_search -> {
                startActivity(Intent(this, LiveVisualSearchActivity::class.java))
            }
        }
        // Both menu branches still fall through to the superclass's return value.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_static_image_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun searchObject(image: Bitmap) {

        searchEngine?.searchBitmap(image, object : ProgressRequestBody.UploadCallbacks {

            override fun onProgressUpdate(percentage: Int) {
                // The percentage goes straight into the bar.
                progressBar.progress = percentage
            }

            // onError and onFinish make no UI change, so only the result lambda below leaves the
            // loading state.
            override fun onError() {
            }

            override fun onFinish() {
            }
        }) { productList ->
            if (productList.size > 0) {
                setCatalogAdapter(image, productList)
                vgProgress.visibility = View.GONE
                recyclerCatalog.visibility = View.VISIBLE
            } else {
                vgProgress.visibility = View.GONE
                tvNoResult.visibility = View.VISIBLE
            }
        }
    }

    private fun setCatalogAdapter(image: Bitmap, productList: List<Catalog_model>) {
        // Each search builds a new adapter, which replaces the previous results. The items are
        // added after it is attached.
        val adapter = CatalogsAdapter(mContext)
        recyclerCatalog?.let { recyclerCatalog.adapter = adapter }
        adapter.addAll(productList)
    }

    private fun getCapturedImage(imageUri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Below Android P (API 28) the MediaStore getBitmap call is used; from P on,
            // ImageDecoder decodes the URI.
            bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, imageUri)
            } else {
                val source = ImageDecoder.createSource(applicationContext.contentResolver, imageUri)
                ImageDecoder.decodeBitmap(source)
            }
        } catch (e: Exception) {
            // Any decode failure is reported to Crashlytics and shown as a toast. bitmap then
            // stays null, and the caller stops on that.
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(this,resources.getString(R.string.error_image_not_found),Toast.LENGTH_SHORT).show()
        }
        return bitmap
    }

    override fun onClick(v: View) {}

    override fun onRecyclerItemClick(model: Catalog_model) {}
}
