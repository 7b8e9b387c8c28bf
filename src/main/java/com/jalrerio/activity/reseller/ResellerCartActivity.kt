/*
 * Shows one reseller cart item and lets the user change its quantity and margin, pick a payment
 * mode, clear the cart and check out. inIt builds every observer and then requests the cart with
 * quote_id and customer_id. A successful cartResponse is copied into viewModel.cartItem, and
 * cartObserver then fills the item views and the price breakdown. Each user action puts its
 * parameters in a HashMap, calls a view model method and then observes the matching response
 * LiveData. productId and itemId come from the loaded item and are shared by checkout and the
 * margin update.
 */
package com.jalrerio.activity.reseller

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.activity.DeliveryAddressesActivity
import com.jalrerio.utils.ElegantNumberButton
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.CartViewModel

import java.util.HashMap

import unnamed.CartCheckoutResponse
import unnamed.CartItem
import unnamed.ClearCartResponse

/**
 * Acts as the click listener only for the clear-cart icon and the edit-margin link; the other
 * views get their own lambdas.
 */
class ResellerCartActivity : BaseActivity(), View.OnClickListener {
    val context = this
    /**
     * These codes are written to paymentMode, compared in paymentObserver and sent as
     * payment_method text, so COD goes out as "1" and prepaid as "2".
     */
    val TYPE_COD = 1
    val TYPE_PREPAID = 2
    lateinit var viewModel: CartViewModel
    /**
     * Only setProductDetails assigns these, once a cart item arrives; reading them before then, as
     * checkout success or updateUserEarning do, throws UninitializedPropertyAccessException.
     */
    lateinit var productId: String
    lateinit var itemId: String
    val TAG = "ResellerCartActivity"

    /**
     * Observers are kept in fields so the same instance is passed on every observe call; LiveData
     * ignores a repeat of the same owner and observer pair, so repeated taps do not add
     * duplicates.
     */
    lateinit var cartCheckoutObserver: Observer<Resource<CartCheckoutResponse>>
    lateinit var cartObserver: Observer<@JvmSuppressWildcards CartItem>
    lateinit var paymentObserver: Observer<@JvmSuppressWildcards Int>
    lateinit var clearCartObserver: Observer<@JvmSuppressWildcards Resource<@JvmSuppressWildcards ClearCartResponse>>
    lateinit var cartResponseObserver: Observer<Resource<CartItem>>
    lateinit var quantityResponseObserver: Observer<Resource<CartItem>>
    lateinit var totalAmountObserver: Observer<@JvmSuppressWildcards Int>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reseller_cart_new)
        inIt()
    }

    /**
     * The view model is fetched before any observer is built, because the lambdas read it. The
     * cart request goes out before the observers attach, and LiveData hands a new observer its
     * latest value, so an early result is still delivered.
     */
    private fun inIt() {
        findViewById<TextView>(R.id.message).text = this.resources.getString(R.string.cart)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.clearCart).setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.rlPaymentMode).setOnClickListener(this)

        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps the flags already set.
        findViewById<TextView>(R.id.tvEditMargin).paintFlags =
            findViewById<TextView>(R.id.tvEditMargin).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tvEditMargin).setOnClickListener(this)

        findViewById<TextView>(R.id.tvNoResult).text = this.resources.getString(R.string.cart_is_empty)
        findViewById<ImageView>(R.id.imgNoResult).setImageResource(R.drawable.ic_cart_solid)

        viewModel = ViewModelProvider(this).get(CartViewModel::class.java)

        val map=HashMap<String,String>()
        map["quote_id"]=StaticDataHelper.getStringFromPreferences(context,"QUOTE_ID")
        map["customer_id"]=StaticDataHelper.getuserdata(context).id

        cartObserver = Observer {
            Log.d(TAG,"Cart Observer")
            Log.d("ViewModel", "cartObserver")
            setProductDetails(it)
            onPriceChange(it)
            // Only the exact value "no" hides the COD row. Nothing here shows it again, so it
            // stays hidden for any later item in this screen.
            if(it.cod_status=="no")
                findViewById<RelativeLayout>(R.id.relativeCOD).visibility=View.GONE
        }

        paymentObserver = Observer {
            Log.d(TAG,"Payment Observer")
            // A null mode, or any value other than TYPE_COD, checks the prepaid radio, so 2 and
            // null both select prepaid.
            if (it != null && it == TYPE_COD) {
                findViewById<RadioButton>(R.id.radioBtnCOD).isChecked = true
                findViewById<RadioButton>(R.id.radioBtnPrepaid).isChecked = false
            } else {
                findViewById<RadioButton>(R.id.radioBtnCOD).isChecked = false
                findViewById<RadioButton>(R.id.radioBtnPrepaid).isChecked = true
            }
        }

        // Success swaps the content and checkout button for the empty-cart view and blanks the
        // ITEMS_COUNT preference. Loading or error keeps the content showing.
        clearCartObserver = Observer {
            Log.d(TAG,"Clear Cart Observer")
            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility =
                if (it.status == Resource.Status.SUCCESS) View.GONE else View.VISIBLE

            findViewById<Button>(R.id.btnCheckout).visibility =
                if (it.status == Resource.Status.SUCCESS) View.GONE else View.VISIBLE

            findViewById<ConstraintLayout>(R.id.vgNoResult).visibility =
                if (it.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
            if(it.status == Resource.Status.SUCCESS){
                StaticDataHelper.setStringInPreferences(this,"ITEMS_COUNT","")
            }

        }

        // Success opens the address screen and passes the itemId saved by setProductDetails; a
        // loading state does nothing.
        cartCheckoutObserver = Observer {
            if (it.status == Resource.Status.SUCCESS) {
                startActivity(
                    Intent(this, DeliveryAddressesActivity::class.java)
                        .putExtra("itemId", itemId)
                )
            } else if (it.status == Resource.Status.ERROR) {
                Snackbar.make(
                    findViewById(R.id.rootView),
                    it.message!!,
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }

        // Only success copies the data into cartItem, which fires cartObserver. The status also
        // drives the screen: loading shows only the spinner, error shows the empty view, and
        // success shows the content and the checkout button.
        cartResponseObserver = Observer {
            if (it.status == Resource.Status.SUCCESS) {
                viewModel.cartItem.value = it.data
            }
            findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

            findViewById<ConstraintLayout>(R.id.vgNoResult).visibility =
                if (it.status == Resource.Status.ERROR) View.VISIBLE else View.GONE

            findViewById<Button>(R.id.btnCheckout).visibility =
                if (it.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE

            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility =
                if (it.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
        }

        // A quantity response replaces cartItem only on success, which refreshes the details and
        // prices; loading and error leave the screen alone.
        quantityResponseObserver = Observer {
            if (it.status == Resource.Status.SUCCESS) {
                viewModel.cartItem.value = it.data
            }
        }

        // Writes the raw number with no currency prefix. onPriceChange writes to the same
        // TextView, so whichever runs last sets the text.
        totalAmountObserver = Observer {
            findViewById<TextView>(R.id.tvOrderTotal).text = it.toString()
        }

        viewModel.getCartAPI(map)

        viewModel.cartItem.observe(this, cartObserver)
        viewModel.cartResponse.observe(this, cartResponseObserver)
        viewModel.selectedPaymentMode.observe(this, paymentObserver)
        viewModel.totalAmounts.observe(this, totalAmountObserver)

        // Taps write paymentMode, while the radios follow selectedPaymentMode.
        findViewById<RelativeLayout>(R.id.rlPrepaid).setOnClickListener {
            viewModel.paymentMode.value = TYPE_PREPAID
        }
        findViewById<RelativeLayout>(R.id.relativeCOD).setOnClickListener {
            viewModel.paymentMode.value = TYPE_COD
        }

        findViewById<Button>(R.id.btnCheckout).setOnClickListener {
            // Checkout stops with a snackbar until selectedPaymentMode holds a value.
            if (viewModel.selectedPaymentMode.value == null) {
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.rootView),
                    "Please select payment method",
                    Snackbar.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            val map=HashMap<String,String>()
            map["quote_id"]=StaticDataHelper.getStringFromPreferences(this,"QUOTE_ID")
            map["customer_id"]=StaticDataHelper.getuserdata(this).id.toString()
            // selectedPaymentMode.value holds an Int, so it is sent as "1" or "2".
            map["payment_method"]=viewModel.selectedPaymentMode.value.toString()

            viewModel.cartCheckoutAPI(map)

            // The observer is attached after the request. Because the same observer instance is
            // reused, tapping checkout again does not add a second one.
            viewModel.cartCheckoutResponse.observe(this,cartCheckoutObserver)
        }
    }

    /**
     * Only the two ids below are handled; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clearCart -> {
                val map = HashMap<String, String>()
                // If cartItem has not loaded, the safe call yields null, and toString sends the
                // text "null" as item_id.
                map["item_id"] = viewModel.cartItem.value?.item_id.toString()
                map["customer_id"] = StaticDataHelper.getuserdata(this).id.toString()
                viewModel.clearCart(map)
                viewModel.clearCartResponse.observe(this,clearCartObserver)
            }
            R.id.tvEditMargin -> {
                showEditMarginDialog()
            }
        }
    }

    /**
     * Computes total = selling_price × qty + shipping_charges + my_earning. For example, 250 × 2 =
     * 500, plus shipping 40 and margin 60, gives 600. A null item leaves every view unchanged.
     */
    private fun onPriceChange(it: CartItem?) {
        if (it != null) {
            val supplierPrice = it.selling_price * it.qty
            val shipping = it.shipping_charges
            val margin = it.my_earning
            val total = supplierPrice + shipping + margin
            findViewById<TextView>(R.id.tvSupplierPrice).text =
                String.format(
                    resources.getString(R.string.supplier_price_with_value),
                    "\u20b9 ",
                    supplierPrice.toString()
                )

            findViewById<TextView>(R.id.tvShippingPrice).text =
                String.format(
                    resources.getString(R.string.shipping_price_with_value),
                    "\u20b9 ",
                    shipping.toString()
                )

            findViewById<TextView>(R.id.tvMargin).text =
                String.format(
                    resources.getString(R.string.dynamic_currency_with_value),
                    "\u20b9 ",
                    margin.toString()
                )


            findViewById<TextView>(R.id.tvOrderTotal).text =
                String.format(
                    resources.getString(R.string.dynamic_currency_with_value),
                    "\u20b9 ",
                    total.toString()
                )
        }
    }

    /**
     * Runs on every cartItem change. It also installs a fresh quantity listener that captures this
     * item, so later requests use the latest product_id and item_id.
     */
    private fun setProductDetails(it: CartItem) {
        productId = it.product_id.toString()
        itemId = it.item_id.toString()

        // my_earning is the margin on the whole line, as the total adds it; it prefills the
        // edit-margin dialog.
        viewModel.userMargin.value = it.my_earning
        findViewById<TextView>(R.id.tvTitle).text = it.name
        findViewById<TextView>(R.id.tvSize).text =
            String.format(
                resources.getString(R.string.size_with_value),
                it.size
            )
        findViewById<ElegantNumberButton>(R.id.btnQuantity).setNumber(it.qty.toString(), true)

        Glide.with(this).load(it.thumbnail).into(findViewById<ImageView>(R.id.imgProduct))

        // A new value of zero removes the line through clearCart instead of sending a quantity
        // change.
        findViewById<ElegantNumberButton>(R.id.btnQuantity).setOnValueChangeListener { view, oldValue, newValue ->

            if (newValue == 0) {
                // Quantity dropped to zero: remove the item from the cart
                val map = HashMap<String, String>()
                map["item_id"] = it.item_id.toString()
                map["customer_id"] = StaticDataHelper.getuserdata(this).id.toString()
                viewModel.clearCart(map)
                viewModel.clearCartResponse.observe(this,clearCartObserver)
                return@setOnValueChangeListener
            }
            // Only the direction of the change is sent, not the new count: going from 3 to 4 sends
            // "1", from 4 to 3 sends "-1", and an equal value sends nothing.
            var quantityType: Int? = null
            if (newValue > oldValue) {
                quantityType = 1
            } else if (newValue < oldValue) {
                quantityType = -1
            } else {
                return@setOnValueChangeListener
            }

            val map = HashMap<String, String>()
            map["customer_id"] = StaticDataHelper.getuserdata(this).id
            map["product_id"] = it.product_id.toString()
            // size_id comes from the stored SIZE_ID preference, not from the cart item.
            map["size_id"] = StaticDataHelper.getStringFromPreferences(this, "SIZE_ID")
            map["quantity"] = quantityType.toString()

            viewModel.quantityChangeAPI(map)

            viewModel.quantityResponse.observe(this,quantityResponseObserver)
        }
    }

    /**
     * The field is prefilled from userMargin, and a null margin shows as "null". An empty entry
     * shows a toast and leaves the dialog open; any other text closes it and is sent.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun showEditMarginDialog() {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_user_earning)
        val etAmount = dialog.findViewById<EditText>(R.id.etEarning)
        val btnEdit = dialog.findViewById<Button>(R.id.btnEditEarning)

        etAmount.setText(viewModel.userMargin.value.toString())
        btnEdit.setOnClickListener {
            val amount = etAmount.text.toString()
            if (TextUtils.isEmpty(amount)) {
                StaticDataHelper.showtoast(this, "Please enter a amount")
            } else {
                dialog.dismiss()
                updateUserEarning(amount)
            }
        }
        dialog.show()
    }

    /**
     * Sends product_id, customer_id and the new earning. The success branch must be able to parse
     * earning with toInt.
     */
    fun updateUserEarning(earning:String){
        val map = HashMap<String, String>()
        map["product_id"]=productId
        map["customer_id"]=StaticDataHelper.getuserdata(context).id
        map["earning"]=earning
        viewModel.updateEarningAPI(map)
        viewModel.updateEarningResponse.observe(
            this,
            Observer {
                if (it.status == Resource.Status.SUCCESS) {
                    // my_earning is changed on the existing object, and that does not notify
                    // LiveData observers, so the prices are redrawn here by a direct call.
                    viewModel.cartItem.value?.my_earning = earning.toInt()
                    onPriceChange(viewModel.cartItem.value)
                } else if (it.status == Resource.Status.ERROR) {
                    Snackbar.make(
                        findViewById(R.id.rootView),
                        it.message!!,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        )
    }
}
