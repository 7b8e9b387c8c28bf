/*
 * Shows the signed-in user's transactions as a paged list together with their lifetime total. Once
 * the activity is created it binds a RecyclerView and adapter, asks the view model for the list
 * keyed by the stored customer id, then observes two streams. The paged transactions go straight
 * to the adapter, and the response resource drives a progress bar, a no-result text and the total
 * label. Both observers are tied to the view lifecycle, so updates stop when the view is
 * destroyed.
 */
package com.jalrerio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrerio.R
import com.jalrerio.adapters.TransactionsPagedAdapter
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.TransactionsListViewModel
import unnamed.TransactionListResponse
import unnamed.Transactions

class TransactionsListFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var adapter: TransactionsPagedAdapter
    private lateinit var viewModel: TransactionsListViewModel

    companion object {
        fun newInstance() = TransactionsListFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the layout manager and adapter; it is only valid once the fragment is attached.
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transactions_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TransactionsListViewModel::class.java)
        getTransactionsList()
    }

    private fun getTransactionsList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerTransactions).layoutManager = LinearLayoutManager(mContext)
        adapter = TransactionsPagedAdapter(mContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerTransactions).adapter = adapter
        val map = HashMap<String, String>()
        // The customer id is the only request parameter, so every load lists the current user's
        // transactions.
        map["customer_id"] = StaticDataHelper.getuserdata(context).id
        viewModel.getList(map)
        viewModel.transactionList.observe(viewLifecycleOwner, object : Observer<PagedList<Transactions>> {
            override fun onChanged(transaction: PagedList<Transactions>?) {
                adapter.submitList(transaction)
            }
        })
        viewModel.response.observe(viewLifecycleOwner, object : Observer<Resource<TransactionListResponse>> {
            override fun onChanged(response: Resource<TransactionListResponse>?) {
                // The bar shows only while LOADING; a null resource hides both the bar and the
                // no-result text.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (response?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.tvNoResult).visibility = if (response?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
                if (response?.status == Resource.Status.SUCCESS) {
                    // The total changes only on SUCCESS, and other states keep the last text; a
                    // null amount prints as "null/-", while 250 prints as "250/-".
                    requireView().findViewById<TextView>(R.id.tvTotalAmount).text = response.data?.life_time_amount.toString() + "/-"
                }
            }
        })
    }

}
