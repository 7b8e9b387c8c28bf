/*
 * Lets the signed-in customer pick a delivery address for an item, add or edit addresses through a
 * form dialog, and confirm a sender name and phone before the choice is saved. On creation it asks
 * the view model for three things: the address list, the item's current address and the customer's
 * own details. Each LiveData result is handled by an observer tied to this activity's lifecycle.
 * The selected-address request is made only after a list response succeeds, because the highlight
 * must go onto the adapter built from that list. Continuing needs a selection, then a bottom sheet
 * collects the sender details, and a successful update opens the invoice detail screen.
 */
package com.jalrerio.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrerio.R
import com.jalrerio.activity.reseller.ResellerInvoiceDetailActivity
import com.jalrerio.adapters.AddressAdapter
import com.jalrerio.fragments.dialog_fragments.ResellerAddressFormDialog
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.DeliveryAddressViewModel

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_addresses.*

import unnamed.BasicResponse
import unnamed.DeliveryAddListResponse
import unnamed.DeliveryAddress

class DeliveryAddressesActivity : BaseActivity(), ResellerAddressFormDialog.DialogListener, LifecycleOwner {
    val context: Context = this
    /**
     * Holds the adapter's chosen entity_id as text; it is set just before the name dialog opens
     * and is read by updateDeliveryDetails.
     */
    var selectedAddressId: String = ""
    /**
     * Comes from the "itemId" extra and must be present, because getSelectedAddress forces it
     * non-null with !! and would throw otherwise.
     */
    var itemId: String? = ""
    lateinit var viewModel: DeliveryAddressViewModel
    lateinit var addressListObserver: Observer<Resource<DeliveryAddListResponse>>
    lateinit var updateDeliveryObserver: Observer<Resource<BasicResponse>>
    lateinit var mAdapter: AddressAdapter
    /**
     * Filled by getResellerDetails on success; if the sheet opens before that response arrives,
     * its fields are prefilled with empty text.
     */
    var resellerName = ""
    var resellerContactNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addresses)
        // inIt must run first, since it creates viewModel and the lateinit observers that
        // getAddress uses; reading them earlier would throw.
        inIt()
        getAddress()
        getResellerDetails()
    }

    private fun inIt() {
        if (intent != null) {
            itemId = intent.getStringExtra("itemId")
        }
        message.text = getString(R.string.select_delivery_address)
        back.setOnClickListener { onBackPressed() }
        add.setOnClickListener { view: View? ->
            val ft = supportFragmentManager.beginTransaction()
            // The add and edit dialogs share the "adddialog" tag, so any open one is removed
            // before another is shown; the back stack entry lets Back close it.
            val prev = supportFragmentManager.findFragmentByTag("adddialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialogFragment = ResellerAddressFormDialog()
            dialogFragment.show(ft, "adddialog")
        }
        btnContinue.setOnClickListener {
            // mAdapter exists only after a list load has succeeded, so isInitialized stops an
            // UninitializedPropertyAccessException when Continue is tapped early.
            if (::mAdapter.isInitialized && mAdapter.selectedAddress != null) {
                selectedAddressId = mAdapter.selectedAddress!!.entity_id.toString()
                showDeliveryNameDialog()
            } else {
                Snackbar.make(rootView, "Please select an delivery address", Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel = ViewModelProvider(this).get(DeliveryAddressViewModel::class.java)
        addressListObserver = Observer<Resource<DeliveryAddListResponse>> { resource ->
            shimmer.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            rlAddress.visibility = if (resource.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
            if (resource.status == Resource.Status.SUCCESS) {
                // Every successful load builds a new adapter, which drops the previous on-screen
                // selection; getSelectedAddress then applies the server's saved choice again.
                mAdapter = AddressAdapter(context, resource.data!!.data)
                recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerview.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
                recyclerview.adapter = mAdapter
                getSelectedAddress()
            }
        }
        // On success the invoice screen is started while this activity stays on the back stack; on
        // an error the server message is shown.
        updateDeliveryObserver = Observer<Resource<BasicResponse>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                startActivity(Intent(context, ResellerInvoiceDetailActivity::class.java))
            } else if (resource.status == Resource.Status.ERROR) {
                Snackbar.make(rootView, resource.message!!, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called back by ResellerAddressFormDialog after an address is saved, so the list is reloaded
     * to show it, but only when a network is available.
     */
    override fun onFinishEditDialog(inputText: String?) {
        if (StaticDataHelper.isNetworkConnected(this)) {
            getAddress()
        } else {
            StaticDataHelper.showtoast(this, getString(R.string.no_network_available))
        }
    }

    fun getAddress() {
        val map = HashMap<String, String>()
        map["customer_id"] = StaticDataHelper.getuserdata(this).id
        viewModel.getAddressListAPI(map)
        // LiveData ignores a repeat observe with the same observer and owner, so calling
        // getAddress again reuses the existing observer.
        viewModel.deliveryAddList.observe(this, addressListObserver)
    }

    fun showDeliveryNameDialog() {
        val deliveryDialog = BottomSheetDialog(context, R.style.AppTheme_HalfScreenDialog)
        deliveryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deliveryDialog.setCancelable(true)
        deliveryDialog.setContentView(R.layout.dialog_delivery_name)
        val etCaseName = deliveryDialog.findViewById<TextInputEditText>(R.id.et_name)
        val etContactNumber = deliveryDialog.findViewById<TextInputEditText>(R.id.et_phone)
        val btnYes = deliveryDialog.findViewById<MaterialButton>(R.id.btn_yes)
        val tblName = deliveryDialog.findViewById<TextInputLayout>(R.id.tbl_name)
        val tblPhone = deliveryDialog.findViewById<TextInputLayout>(R.id.tbl_phone)
        etCaseName?.setText(resellerName)
        etContactNumber?.setText(resellerContactNo)
        btnYes?.setOnClickListener {
            val name = etCaseName?.text.toString()
            val phone = etContactNumber?.text.toString()
            // The checks run in order: name, then an empty phone, then length. For example "98765"
            // has 5 characters and fails the third check. The sheet closes only when all three
            // pass.
            if (TextUtils.isEmpty(name)) {
                tblName?.error = "Enter Name"
            } else if (TextUtils.isEmpty(phone)) {
                tblPhone?.error = "Enter Phone No"
                // The name is valid at this point, so any earlier name error is cleared.
                tblName?.error = null
            } else if (phone.length < 10) {
                tblPhone?.error = "Enter Valid Phone No"
            } else {
                tblPhone?.error = null
                deliveryDialog.dismiss()
                updateDeliveryDetails(name, phone)
            }
        }
        deliveryDialog.show()
    }

    private fun updateDeliveryDetails(name: String, mobile: String) {
        val map = HashMap<String, String>()
        // The quote id is read from the "QUOTE_ID" preference. It is sent together with the chosen
        // address id and the sender fields in a single update request.
        map["quote_id"] = StaticDataHelper.getStringFromPreferences(this, "QUOTE_ID")
        map["customer_id"] = StaticDataHelper.getuserdata(context).id
        map["address_id"] = selectedAddressId
        map["delivery_from_name"] = name
        map["delivery_from_mobile"] = mobile
        viewModel.updateAddressAPI(map)
        viewModel.updateDelivery().observe(this, updateDeliveryObserver)
    }

    private fun getSelectedAddress() {
        val map = HashMap<String, String>()
        map["item_id"] = itemId!!
        map["customer_id"] = StaticDataHelper.getuserdata(context).id
        viewModel.selectedAddressAPI(map)
        viewModel.selectedAddress.observe(this, Observer {
            if (it.status == Resource.Status.SUCCESS) {
                // This applies the server's saved entity_id to the adapter created in the same
                // list response; an absent address passes null through.
                mAdapter.updateSelectedItem(it.data?.address?.entity_id)
            }
        })
    }

    private fun getResellerDetails() {
        val customerId = StaticDataHelper.getuserdata(this).id
        viewModel.getUserDetailAPI(customerId)
        viewModel.userDetail.observe(this, Observer {
            if (it.status == Resource.Status.SUCCESS) {
                // Errors while reading the profile are reported to Crashlytics instead of
                // crashing, and the name and phone keep their earlier values.
                try {
                    val response = it.data
                    val userData = response?.basic
                    if (response != null && userData != null) {
                        resellerName = userData.display_name
                        resellerContactNo = userData.mobile
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
    }

    /**
     * Opens the same form prefilled from model. It uses the shared tag, so it takes the place of
     * any add or edit dialog already showing.
     */
    fun openEditDialog(model: DeliveryAddress) {
        val dialogFragment = ResellerAddressFormDialog(model)
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("adddialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        dialogFragment.show(ft, "adddialog")
    }
}
