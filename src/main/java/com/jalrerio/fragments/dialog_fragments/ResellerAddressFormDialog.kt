/*
 * A full-screen dialog that collects a delivery address, checks it field by field, and sends it to
 * the server as either a new address or an edit of an existing one. Which constructor ran decides
 * the mode, and onCreate restores edit mode from the arguments. When the view is created, it
 * requests the state list to fill the state field's suggestions and attaches error watchers; in
 * edit mode it also fills the fields from the stored address. A toolbar menu click runs validate,
 * which copies every field's text into the private string fields that the add or edit request then
 * reads. A success status notifies the host activity through DialogListener and closes the dialog.
 */
package com.jalrerio.fragments.dialog_fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jalrerio.R
import com.jalrerio.databinding.DialogAddAddressBinding
import com.jalrerio.models.State
import com.jalrerio.network.ApiClient
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Constants
import com.jalrerio.utils.ErrorTextWatcher
import com.jalrerio.utils.StaticDataHelper
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.DeliveryAddress

class ResellerAddressFormDialog : DialogFragment, Toolbar.OnMenuItemClickListener {

    /**
     * Set in onAttach; the state adapter uses it once the state list response arrives.
     */
    private lateinit var mContext: Context

    /**
     * This field and the seven below are only filled by validate, so the API calls send whatever
     * the last validate run captured.
     */
    private var name = ""
    private var contact = ""
    private var address = ""
    private var address2 = ""
    private var zipcode = ""
    private var city = ""
    private var state = ""
    private var landmark = ""
    lateinit var binding: DialogAddAddressBinding
    lateinit var mProgressDialog: ProgressDialog
    /**
     * Stays TYPE_ADD unless the address constructor ran or onCreate finds an "address" argument.
     */
    private var type: String = Constants.TYPE_ADD
    private lateinit var stateList: ArrayList<State>
    /**
     * Only initialized in edit mode; reading it in add mode throws
     * UninitializedPropertyAccessException, which is why only edit-mode paths touch it.
     */
    private lateinit var customerAddresss: DeliveryAddress

    /**
     * Used for add mode and when the framework re-creates the fragment; the list is replaced when
     * getStateList gets a response.
     */
    constructor() {
        stateList = ArrayList()
    }

    /**
     * Supplying an address puts the dialog in edit mode. updateUI and updateDeliveryAddressAPI
     * read this address, and they only run in edit mode. The address also goes into the
     * arguments, so a dialog that the framework rebuilds stays in edit mode.
     */
    constructor(customerAddresss: DeliveryAddress) : this() {
        this.customerAddresss = customerAddresss
        type = Constants.TYPE_EDIT
        arguments = Bundle().apply { putString("address", Gson().toJson(customerAddresss)) }

        FirebaseCrashlytics.getInstance().log("Edit Type : edit & Address Id : ${customerAddresss.entity_id}")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // A re-created dialog has lost its constructor state, so the JSON written in the edit
        // constructor is parsed back here and switches the mode to edit.
        arguments?.getString("address")?.let {
            customerAddresss = Gson().fromJson(it, DeliveryAddress::class.java)
            type = Constants.TYPE_EDIT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_address, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        // Every item in this menu goes to onMenuItemClick, which acts as the save action.
        binding.toolbar.inflateMenu(R.menu.menu_address_dialog)
        binding.toolbar.setOnMenuItemClickListener(this)

        // The request is asynchronous, so the state field has no suggestions until the response
        // arrives; editing still works without them.
        getStateList()
        setTextWatchers()
        // The watchers are already attached when updateUI fills the fields, so they see the
        // prefilled text.
        if (type == Constants.TYPE_EDIT) {
            binding.toolbar.title = resources.getString(R.string.edit_delivery_address)
            updateUI()
        }

    }

    /**
     * Pairs each of seven text fields with its TextInputLayout through an ErrorTextWatcher; the
     * state field gets no watcher, so only validate changes its error.
     */
    private fun setTextWatchers() {
        val etName: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etName)
        val tilName: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilName)
        etName.addTextChangedListener(ErrorTextWatcher(tilName))
        val etPhoneNo: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etPhoneNo)
        val tilPhone: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilPhone)
        etPhoneNo.addTextChangedListener(ErrorTextWatcher(tilPhone))
        val etAddress1: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etAddress1)
        val tilAddress1: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilAddress1)
        etAddress1.addTextChangedListener(ErrorTextWatcher(tilAddress1))
        val etAddress2: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etAddress2)
        val tilAddress2: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilAddress2)
        etAddress2.addTextChangedListener(ErrorTextWatcher(tilAddress2))
        val etLandmark: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etLandmark)
        val tilLandmark: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilLandmark)
        etLandmark.addTextChangedListener(ErrorTextWatcher(tilLandmark))
        val etCity: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etCity)
        val tilCity: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilCity)
        etCity.addTextChangedListener(ErrorTextWatcher(tilCity))
        val etPinCode: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.etPinCode)
        val tilPincode: TextInputLayout = requireView().findViewById<TextInputLayout>(R.id.tilPincode)
        etPinCode.addTextChangedListener(ErrorTextWatcher(tilPincode))
    }

    /**
     * Copies the stored address into the form, including the state text, which does not need to
     * match an entry in the loaded state list.
     */
    private fun updateUI() {
        binding.etName.setText(customerAddresss.name)
        binding.etPhoneNo.setText(customerAddresss.contact)
        binding.etAddress1.setText(customerAddresss.address)
        binding.etAddress2.setText(customerAddresss.address2)
        binding.etLandmark.setText(customerAddresss.landmark)
        binding.tvState.setText(customerAddresss.state)
        binding.etCity.setText(customerAddresss.city)
        binding.etPinCode.setText(customerAddresss.zipcode)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one new error is set per
     * call. Each failing branch clears the error of the field checked just before it. For example,
     * a 31-character name fails the length check, and contact "12345" fails because its length is
     * 5, not 10; that branch also clears the name error.
     */
    private fun validate(): Boolean {
        name = binding.etName.text.toString()
        contact = binding.etPhoneNo.text.toString()
        address = binding.etAddress1.text.toString()
        address2 = binding.etAddress2.text.toString()
        landmark = binding.etLandmark.text.toString()
        state = binding.tvState.text.toString()
        city = binding.etCity.text.toString()
        zipcode = binding.etPinCode.text.toString()
        if (!AppUtils.isValidName(name)) {
            binding.tilName.setError(getString(R.string.enter_customer_name))
            return false
        } else if (name.length > 30) {
            binding.tilName.setError(getString(R.string.customer_name_out_limit))
            return false
        } else if (TextUtils.isEmpty(contact) || contact.length != 10) {
            binding.tilPhone.setError(getString(R.string.enter_customer_phone_number))
            binding.tilName.setError(null)
            return false
        } else if (TextUtils.isEmpty(address)) {
            binding.tilAddress1.setError(getString(R.string.enter_customer_address))
            binding.tilPhone.setError(null)
            return false
        } else if (!AppUtils.isValidDeliveryAddress(address)) {
            binding.tilAddress1.setError(getString(R.string.customer_address_out_limit))
            binding.tilPhone.setError(null)
            return false
        } else if (TextUtils.isEmpty(address2)) {
            binding.tilAddress2.setError(getString(R.string.enter_customer_address))
            binding.tilAddress1.setError(null)
            return false
        } else if (!AppUtils.isValidDeliveryAddress(address2)) {
            binding.tilAddress2.setError(getString(R.string.customer_address_out_limit))
            binding.tilAddress1.setError(null)
            return false
        } else if (TextUtils.isEmpty(landmark)) {
            binding.tilLandmark.setError(getString(R.string.enter_customer_address_landmark))
            binding.tilAddress2.setError(null)
            return false
        } else if (TextUtils.isEmpty(state)) {
            binding.tilState.setError(getString(R.string.enter_customer_state))
            binding.tilLandmark.setError(null)
            return false
        } else if (TextUtils.isEmpty(city)) {
            binding.tilCity.setError(getString(R.string.enter_customer_city))
            binding.tilState.setError(null)
            return false
        } else if (TextUtils.isEmpty(zipcode) || zipcode.length < 6) {
            binding.tilPincode.setError(getString(R.string.enter_pincode))
            binding.tilCity.setError(null)
            return false
        } else {
            binding.tilPincode.setError(null)
            return true
        }
    }

    /**
     * Sends the values that validate captured, along with the current user's id read through
     * StaticDataHelper; the "1" argument is passed as given.
     */
    private fun addAddressAPI() {
        showProgressDialog()
        val call: Call<String?> = ApiClient.getClient().addCustomerAddress(
                name, contact, address, address2, landmark, state,
                city, zipcode, "1", "" + StaticDataHelper.getuserdata(activity).id
        )
        call.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful) {
                    try {
                        // If the body cannot be parsed, the exception goes to the catch below and
                        // the dialog stays open; the progress dialog is still hidden after the
                        // try.
                        val obj = JSONObject(response.body())
                        // optBoolean returns false when "status" is missing, so a response without
                        // it is treated as a failure and shows "msg".
                        if (obj.optBoolean("status")) {
                            (activity as DialogListener).onFinishEditDialog("1")
                            dismiss()
                        } else {
                            StaticDataHelper.showtoast(activity, "" + obj.optString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs for both successful and unsuccessful HTTP responses; onFailure hides the
                // dialog separately.
                hideProgressDialog()
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                StaticDataHelper.showtoast(activity, "" + t.message)
                hideProgressDialog()
            }
        })
    }

    /**
     * Creates a new ProgressDialog on each call, and only while attached to an activity;
     * hideProgressDialog dismisses the most recent one.
     */
    private fun showProgressDialog() {
        if (this.activity != null) {
            mProgressDialog = ProgressDialog(activity)
            mProgressDialog.setMessage(getString(R.string.loading))
            mProgressDialog.isIndeterminate = true
            mProgressDialog.show()
        }
    }

    private fun hideProgressDialog() {
        if (this.activity != null) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing) mProgressDialog.dismiss()
            }
        }
    }

    /**
     * The window exists only after the dialog has started, so the full-screen size and slide
     * animation are applied here rather than in onCreate.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    /**
     * Reads the "states" array, maps it to State objects, and feeds their names, in the same
     * order, to the state field's dropdown adapter.
     */
    private fun getStateList() {
        val callState = ApiClient.getClient().stateList
        callState.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful) {
                    try {
                        val obj = JSONObject(response.body())
                        stateList = Gson().fromJson(obj.getJSONArray("states").toString(), Array<State>::class.java).toCollection(ArrayList())

                        // An empty array leaves the state field without an adapter; the field
                        // still accepts typed text.
                        if (stateList != null && stateList.size > 0) {
                            val stateName = ArrayList<String>()
                            for (i in stateList.indices) {
                                stateName.add(stateList[i].name)
                            }
                            val adapter = ArrayAdapter<String>(mContext, R.layout.item_list_state, stateName)
                            binding.tvState.setAdapter(adapter)
                        }

                    } catch (e: JSONException) {
                        FirebaseCrashlytics.getInstance().recordException(e)

                        e.printStackTrace()

                    }
                }
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                t.message
            }
        })
    }

    /**
     * The host activity implements this; both the add and edit success paths call it with "1"
     * before dismissing.
     */
    interface DialogListener {
        fun onFinishEditDialog(inputText: String?)
    }

    /**
     * Always returns true, so the click is consumed even when validation fails or there is no
     * network.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (validate()) {
            if (StaticDataHelper.isNetworkConnected(activity)) {
                // The mode check happens only after validation, so both requests get fresh field
                // values.
                if (type == Constants.TYPE_EDIT) {
                    updateDeliveryAddressAPI()
                } else {
                    addAddressAPI()
                }
            } else {
                StaticDataHelper.showtoast(activity, resources.getString(R.string.no_network_available))

            }
        }
        return true
    }

    /**
     * The argument order differs from the add request: the user id comes before the address's
     * entity_id, and no "1" argument is sent.
     */
    private fun updateDeliveryAddressAPI() {
        showProgressDialog()
        val call: Call<String?> = ApiClient.getClient().editCustomerAddress(
                name, contact, address, address2, landmark, state,
                city, zipcode, "" + StaticDataHelper.getuserdata(activity).id, customerAddresss.entity_id.toString()
        )
        call.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful) {
                    try {
                        val obj = JSONObject(response.body())
                        if (obj.optBoolean("status")) {
                            (activity as DialogListener).onFinishEditDialog("1")
                            dismiss()
                        } else {
                            StaticDataHelper.showtoast(activity, "" + obj.optString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                hideProgressDialog()
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                StaticDataHelper.showtoast(activity, "" + t.message)
                hideProgressDialog()
            }
        })
    }


}
