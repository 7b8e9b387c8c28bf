/*
 * Starts the camera app on first open and on btnCapture, and takes the thumbnail Bitmap it
 * returns. The Bitmap goes to SearchEngine as a single DetectedObject. The catalogs it finds are
 * shown in a fresh CatalogsAdapter, or tvNoResult is shown when none match. progressBar,
 * recyclerCatalog and tvNoResult are switched so that only one of them is visible in each state.
 */
package com.jalrerio.activity.reseller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.adapters.CatalogsAdapter
import com.jalrerio.interfaces.OnItemClickListener
import com.jalrerio.models.Catalog_model
import com.jalrerio.visual_search.DetectedObject
import com.jalrerio.visual_search.SearchEngine
import kotlinx.android.synthetic.main.activity_live_visual_search.*

/**
 * Visual search from a camera photo: the device's camera app takes a photo, whose thumbnail is
 * searched as one object and the matching catalogs are listed as in StaticVisualSearchActivity.
 */
class LiveVisualSearchActivity : BaseActivity(), OnItemClickListener {

    private var searchEngine: SearchEngine? = null
    private val mContext: Context = this@LiveVisualSearchActivity
    // Request code that ties the camera result back to this screen in onActivityResult.
    private val REQUEST_IMAGE_CAPTURE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchEngine = SearchEngine(applicationContext)
        setContentView(R.layout.activity_live_visual_search)
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.search_catalogs))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        recyclerCatalog.layoutManager = LinearLayoutManager(mContext)
        btnCapture.setOnClickListener { takePhoto() }
        // A saved state means the activity is being recreated, so the camera is not launched a
        // second time.
        if (savedInstanceState == null) takePhoto()
    }

    private fun takePhoto() {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Without an output URI the camera app returns only a small Bitmap under "data". If it
            // is absent, the result is ignored and the screen is left as it was.
            val image = data?.extras?.get("data") as? Bitmap ?: return
            progressBar.visibility = View.VISIBLE
            recyclerCatalog.visibility = View.GONE
            tvNoResult.visibility = View.GONE
            searchEngine?.search(DetectedObject(image)) { _, productList ->
                progressBar.visibility = View.GONE
                if (productList.isNotEmpty()) {
                    // A new adapter per result, so earlier matches are replaced rather than
                    // appended to.
                    val adapter = CatalogsAdapter(mContext)
                    recyclerCatalog.adapter = adapter
                    adapter.addAll(productList)
                    recyclerCatalog.visibility = View.VISIBLE
                } else {
                    tvNoResult.visibility = View.VISIBLE
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRecyclerItemClick(model: Catalog_model) {}
}
