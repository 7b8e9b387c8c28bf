/*
 * Shows the detail rows of one transaction whose id arrives as the "id" intent extra. inIt reads
 * that id and sets up the toolbar, view model and list layout, then getList asks the view model to
 * load the detail and observes its detailResponse. Each status update toggles the progress bar and
 * no-result text, and a success fills the list. inIt must run first because getList reads both id
 * and viewModel, which inIt assigns.
 */
package com.jalrerio.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrerio.R
import com.jalrerio.adapters.TransactionDetailAdapter
import com.jalrerio.utils.Resource
import com.jalrerio.view_model.TransactionDetailViewModel
import kotlinx.android.synthetic.main.activity_transaction_detail.*
import unnamed.TransactionDetail

class TransactionDetailActivity : BaseActivity() {

    lateinit var viewModel: TransactionDetailViewModel
    lateinit var adapter: TransactionDetailAdapter
    var id: String? = ""
    var mContext: Context = this@TransactionDetailActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_detail)
        inIt()
        getList()
    }

    private fun inIt() {
        intent?.let {
            id = intent.getStringExtra("id")
        }
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.transactions_detail))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel = ViewModelProvider(this).get(TransactionDetailViewModel::class.java)
        recyclerViewTrans.layoutManager = LinearLayoutManager(mContext)
    }

    private fun getList() {
        val params: HashMap<String, String> = HashMap()
        // The "id" extra must be present: getStringExtra returns null when it is missing, and the
        // !! here then throws.
        params["id"] = id!!
        viewModel.getTransactionDetailAPI(params)
        // The request is started before the observer is attached, and every later status update
        // runs this block.
        viewModel.detailResponse.observe(this, { resource ->
            progressBar.visibility = if (resource.status === Resource.Status.LOADING)View.VISIBLE else View.GONE
            tvNoResult.visibility = if (resource.status === Resource.Status.ERROR)View.VISIBLE else View.GONE
            if (resource.status === Resource.Status.SUCCESS) {
                // A new adapter is built on each success. The payload's inner data must be a
                // non-null ArrayList of TransactionDetail, or the cast throws.
                adapter = TransactionDetailAdapter(mContext, resource.data?.data as ArrayList<TransactionDetail>)
                recyclerViewTrans.adapter = adapter

            }
        })
    }

}
