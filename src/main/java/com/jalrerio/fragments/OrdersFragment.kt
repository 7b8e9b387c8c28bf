/*
 * Lists the signed-in customer's orders in a recycler fed by a view model. It shows a shimmer
 * while the first page loads and an empty-state panel on error or no data. After the view is
 * created, setup runs in a fixed order: the empty-state text and image, then the view model and
 * adapter, then the request and its observers. A shared static flag makes onResume clear the list
 * and request it again.
 */
package com.jalrerio.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrerio.R
import com.jalrerio.adapters.OrdersAdapter
import com.jalrerio.utils.NetworkState
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.ResellerOrderListViewModel
import kotlinx.android.synthetic.main.fragment_orders.view.*

class OrdersFragment : Fragment(), LifecycleOwner {
    lateinit var mContext: Context
    private lateinit var viewModel: ResellerOrderListViewModel
    lateinit var resellerOrderAdapter: OrdersAdapter

    companion object {
        fun newInstance(): OrdersFragment {
            return OrdersFragment()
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
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inIt()
        inItAdapter()
        getList()
    }

    override fun onResume() {
        super.onResume()
        // Set when an order's status changed on its detail screen: the list is loaded again.
        if (StaticDataHelper.APIRefreshOrder) {
            // Reset before reloading, so one change triggers only one reload.
            StaticDataHelper.APIRefreshOrder = false
            // Clearing first keeps the old rows from showing until the new list arrives.
            resellerOrderAdapter.submitList(null)
            getList()
        }
    }

    private fun inIt() {
        requireView().tvNoResult.text =
            resources.getString(R.string.no_orders_found)
        requireView().imgNoResult.setImageResource(
            R.drawable.ic_box_close
        )
    }

    private fun inItAdapter() {
        viewModel = ViewModelProvider(this).get(ResellerOrderListViewModel::class.java)
        requireView().recyclerOrder.layoutManager = LinearLayoutManager(mContext)
        // The host context is cast to Activity, so this fragment must be attached to an Activity
        // or the cast throws.
        resellerOrderAdapter = OrdersAdapter(mContext as Activity)
        requireView().recyclerOrder.adapter = resellerOrderAdapter
    }

    private fun getList() {
        val map: HashMap<String, String> = HashMap()
        // The customer id comes from the stored user data. The user type is fixed at "1" here.
        map.put("customer_id", StaticDataHelper.getuserdata(context).id)
        map.put("user_type", "1")
        map.put("order_type", "")
        viewModel.getOrderList(map)
        viewModel.orders.observe(viewLifecycleOwner, Observer { orders ->
            resellerOrderAdapter.submitList(orders)
        })
        requireView().recyclerOrder.adapter = resellerOrderAdapter

        // States are matched by name. Only INITIAL_LOADING shows the shimmer, and any other state
        // hides it. ERROR or NODATA make the empty-state panel visible.
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            requireView().shimmer.visibility =
                if (it.name == NetworkState.INITIAL_LOADING.name) View.VISIBLE else View.GONE
            if (it.name == NetworkState.ERROR.name || it.name == NetworkState.NODATA.name) {
                requireView().vgNoResult.visibility = View.VISIBLE
            }
        })
    }
}
