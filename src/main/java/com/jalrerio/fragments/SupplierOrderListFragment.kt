/*
 * Shows the signed-in user's supplier orders as a paged list, filtered by an order type picked in
 * a spinner, and lets a row change an order's status. Each load builds a request map from the
 * stored user id and the chosen type, hands it to the view model, and observes its paged orders
 * and network state, which feed the adapter and toggle a shimmer placeholder. The adapter reports
 * status changes back through onChange, which sends an update and replaces only that row on
 * success. The spinner is set up in onViewCreated, before onActivityCreated creates the view model
 * and adapter and starts the first load.
 */
package com.jalrerio.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalrerio.R
import com.jalrerio.adapters.SupplierOrderAdapter
import com.jalrerio.interfaces.ChangeStatusCallback
import com.jalrerio.models.OrderModel
import com.jalrerio.response.ChangeOrderStatusResponse
import com.jalrerio.utils.NetworkState
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.SupplierOrderListViewModel

class SupplierOrderListFragment : Fragment(), LifecycleOwner, ChangeStatusCallback {


    /**
     * Set in onAttach; reading it before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private lateinit var viewModel: SupplierOrderListViewModel
    lateinit var supplierOrderAdapter: SupplierOrderAdapter
    /** Id of the order type chosen in the spinner; "" is "All". */
    private var orderType = ""

    companion object {
        fun newInstance() = SupplierOrderListFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.supplier_order_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SupplierOrderListViewModel::class.java)
        inIt()
        inItAdapter()
        getList()
    }

    override fun onResume() {
        super.onResume()
        // Set when an order's status changed on its detail screen: the list is loaded again.
        if (StaticDataHelper.APIRefreshOrder) {
            StaticDataHelper.APIRefreshOrder = false
            // Clearing the rows first keeps the old pages from showing while the new list loads.
            supplierOrderAdapter.submitList(null)
            getList()
        }
    }

    private fun inIt() {
        // Pull to refresh stays off; the layout serves only as a progress indicator while a status
        // update is in flight.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeSpinner()
    }

    private fun inItAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerOrder).layoutManager = LinearLayoutManager(mContext)
        // The attached context must be an Activity, or this cast throws.
        supplierOrderAdapter = SupplierOrderAdapter((mContext as Activity), this)
        requireView().findViewById<RecyclerView>(R.id.recyclerOrder).adapter = supplierOrderAdapter

    }

    private fun getList() {
        // With the default filter the map is customer_id, user_type "2" and order_type "", the
        // "All" entry.
        val map = HashMap<String, String>()
        map["customer_id"] = StaticDataHelper.getuserdata(context).id
        map["user_type"] = "2"
        map["order_type"] = orderType
        viewModel.getOrderList(map)
        viewModel.orders.observe(viewLifecycleOwner, object :
                Observer<PagedList<OrderModel>> {
            override fun onChanged(orders: PagedList<OrderModel>) {
                supplierOrderAdapter.submitList(orders)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerOrder).adapter = supplierOrderAdapter
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            // States are matched by enum name: the shimmer shows only during the first page load,
            // and every other state hides it.
            if (it.name == NetworkState.INITIAL_LOADING.name) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.GONE
            }
        })
    }


    override fun onChange(status: String?, model: OrderModel?, position: Int) {
        // The adapter must pass a non-null status and model, or these assertions throw.
        updateOrderStatus(status!!, model!!, position)
    }

    private fun updateOrderStatus(status: String, model: OrderModel, position: Int) {
        val map = HashMap<String, String>()
        map["customer_id"] = StaticDataHelper.getuserdata(activity).id
        // The item id is sent in its integer form.
        map["item_id"] = model.itemId.toInt().toString()
        map["status_id"] = status
        viewModel.updateOrderStatusAPI(map)
        viewModel.updateOrder().observe(this, Observer<Resource<ChangeOrderStatusResponse>> {
            // Enabled and refreshing only while LOADING, so both SUCCESS and ERROR turn the
            // indicator off again.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = it.status == Resource.Status.LOADING
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it.status == Resource.Status.LOADING
            if (it.status == Resource.Status.SUCCESS) {
                // The row at the reported position is replaced with the returned detail, so the
                // rest of the list is not reloaded.
                supplierOrderAdapter.updateItem(position, it.data?.detail)
            } else if (it.status == Resource.Status.ERROR) {
                Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Each entry's id is the order status it lists (awaiting the supplier, rejected, accepted);
     * choosing one loads the list again for it.
     */
    private fun setTypeSpinner() {
        val orderTypes = ArrayList<OrderType>()
        orderTypes.add(OrderType("All", ""))
        orderTypes.add(OrderType("Approval Pending", "1"))
        orderTypes.add(OrderType("Reject", "11"))
        orderTypes.add(OrderType("Waiting for Pickup", "2"))
        val arrayAdapter = ArrayAdapter<OrderType>(mContext, R.layout.layout_order_type_text, orderTypes)
        requireView().findViewById<Spinner>(R.id.spinnerType).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.spinnerType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The Spinner first reports position 0, whose id "" equals the initial orderType,
                // so no second load starts while the view model may not exist yet; later picks
                // load only when the id really changes.
                if (orderTypes[position].id != orderType) {
                    orderType = orderTypes[position].id
                    getList()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * ArrayAdapter shows each item's toString, so the spinner displays name while id goes into the
     * request.
     */
    data class OrderType(val name: String, val id: String) {
        override fun toString(): String {
            return name
        }
    }
}
