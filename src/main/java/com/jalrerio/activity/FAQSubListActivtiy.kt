/*
 * Shows a screen of FAQ sub-items: onCreate reads a heading and a FAQSubHeading list from the
 * launching intent, inIt sets up the toolbar, heading text and RecyclerView layout, then
 * setAdapter binds the list through FAQSubHeadingAdapter.
 */
package com.jalrerio.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrerio.R
import com.jalrerio.adapters.FAQSubHeadingAdapter
import unnamed.FAQSubHeading

class FAQSubListActivtiy : BaseActivity() {
    lateinit var adapter: FAQSubHeadingAdapter
    var list = ArrayList<FAQSubHeading>()
    var heading: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_sub_list)
        // Replaces the empty default list with the one sent under the "list" extra.
        list=intent.getSerializableExtra("list") as ArrayList<FAQSubHeading>
        heading=intent.getStringExtra("heading")
        // inIt sets the RecyclerView's layout manager, which setAdapter then fills.
        inIt()
        setAdapter()
    }
    private fun inIt() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = resources.getString(R.string.faq)
        // The toolbar's navigation icon acts as the back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvHeading).text=heading
        findViewById<RecyclerView>(R.id.recyclerSubFAQ).layoutManager=LinearLayoutManager(this)
    }



    private fun setAdapter() {
         adapter = FAQSubHeadingAdapter(this, list )
        findViewById<RecyclerView>(R.id.recyclerSubFAQ).adapter = adapter
    }
}
