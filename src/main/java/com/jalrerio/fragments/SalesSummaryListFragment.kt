/*
 * Shows a paged list of sales for the signed-in user, with a progress bar while loading and a
 * message on error. On view creation the view model is fetched, and then the list setup sends a
 * request. The request carries the customer id and a user type chosen by whether the user is a
 * supplier. Both the paged list and the request status are observed.
 */
package com.jalrerio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrerio.R
import com.jalrerio.adapters.SalesSummaryPagedAdapter
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.SalesSummaryListViewModel
import kotlinx.android.synthetic.main.fragment_sales_summary_list.view.*

class SalesSummaryListFragment : Fragment() {
    lateinit var mContext: Context
    lateinit var adapter: SalesSummaryPagedAdapter

    private lateinit var viewModel: SalesSummaryListViewModel

    companion object {
        fun newInstance(): SalesSummaryListFragment {
            return SalesSummaryListFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sales_summary_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be fetched before getSalesList, which reads it.
        viewModel = ViewModelProvider(this).get(SalesSummaryListViewModel::class.java)
        getSalesList()
    }

    private fun getSalesList() {
        // The layout manager and a fresh adapter are created on each call, before the request is
        // sent.
        requireView().recyclerViewSales.layoutManager = LinearLayoutManager(mContext)
        adapter = SalesSummaryPagedAdapter(mContext)
        val isUserSupplier = AppUtils.isUserSupplier(context)
        // Suppliers are sent as user type "3" and everyone else as "2". For example, a
        // non-supplier's request carries user_type "2" alongside its customer_id.
        val userType = if (isUserSupplier) "3" else "2"
        val map: HashMap<String, String> = HashMap()
        map.put("customer_id", StaticDataHelper.getuserdata(context).id)
        map.put("user_type", userType)
        viewModel.getSalesList(map)
        // Each paged list that is emitted replaces the adapter's content.
        viewModel.salesList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        requireView().recyclerViewSales.adapter = adapter

        // The status drives both views: LOADING shows only the progress bar, ERROR shows only the
        // message, and SUCCESS hides both.
        viewModel.salesResponse.observe(viewLifecycleOwner, Observer {
            requireView().progressBar.visibility =
                if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            requireView().tvNoResult.visibility =
                if (it.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
            when (it.status) {
                Resource.Status.SUCCESS -> {

                }
                else -> {}
            }
        })
    }

}
