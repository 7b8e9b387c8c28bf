/*
 * Shows the invoice for the first item of a reseller's quoted cart and places its order, either
 * directly or after an online payment through the Paytm payment SDK. onCreate creates the
 * ViewModel and click handlers, then builds the LiveData observers, then requests the invoice. The
 * invoice observer fills the screen and, for prepaid items, sets the total and fetches wallet
 * data. The pay button then either posts the order at once or asks for a checksum, whose observer
 * starts the payment; a successful transaction response leads to orderComplete, which posts the
 * paid order. totalAmount, the applied promo and the wallet/refund radio choice feed
 * setFinalAmount, whose result prepaidFinalAmount is sent as the transaction amount.
 */
package com.jalrerio.activity.reseller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.models.PromoModel
import com.jalrerio.utils.Logger
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.InvoiceDetailViewModel

import java.security.SecureRandom
import java.util.HashMap

import unnamed.InvoiceDetailData
import unnamed.PaytmCheckSumResponse
import unnamed.WalletDetailResponse

class ResellerInvoiceDetailActivity : BaseActivity(), View.OnClickListener {
    val TAG = "InvoiceDetail"
    /**
     * These are compared with the item's paymentMethod from the invoice; updateUI and the pay
     * button treat 2 as prepaid and every other value, including 1, as the direct-order path.
     */
    val paymentMethodCOD = 1
    val paymentMethodPrepaid = 2
    /**
     * The activity itself, passed wherever a Context is needed, including Glide, the preference
     * helpers and the payment service.
     */
    val mContext = this
    lateinit var viewModel: InvoiceDetailViewModel

    /**
     * These observers are assigned in inItObservers; subscribing one before that throws
     * UninitializedPropertyAccessException, which is why onCreate calls inItObservers before
     * getInvoiceDetail.
     */
    lateinit var invoiceDetailObserver: Observer<Resource<InvoiceDetailData>>
    lateinit var promoCodeObserver: Observer<PromoModel>
    lateinit var walletDetailObserver: Observer<Resource<WalletDetailResponse>>
    lateinit var paytmCheckSumObserver: Observer<Resource<PaytmCheckSumResponse>>
    lateinit var totalAmountObserver: Observer<Int>

    /**
     * Wallet and refund amounts usable on this order, set in updateWalletUI and kept at least one
     * below the total; setFinalAmount subtracts whichever one's radio button is checked.
     */
    private var walletAmount = 0
    private var refundAmount = 0
    /**
     * Amount charged online, sent as TXN_AMOUNT; the total observer resets it to the full total
     * and setFinalAmount recomputes it.
     */
    private var prepaidFinalAmount = 0

    //Paytm Details
    private var ISPAYTMDEBUG = false
    /**
     * ISPAYTMDEBUG is false, so generateCheckSum sends the live merchant id and website and
     * placeOrderPaytm uses the production service; flipping it switches both to the staging values
     * together.
     */
    private val MID_LIVE = "YOUR_PAYTM_MID_LIVE"
    private val MID_DEBUG = "YOUR_PAYTM_MID_DEBUG"
    private val WEBSITE_LIVE = "APPPROD"
    private val WEBSITE_DEBUG = "APPSTAGING"
    private val CHANNEL_ID = "WAP"
    private val INDUSTRY_TYPE_ID = "Retail109"
    /**
     * Set once in inIt, so every checksum request and the posted paid order from this activity
     * instance share the same order id.
     */
    private lateinit var ORDER_ID: String
    private var MOBILE_NO = ""
    private var EMAIL = ""
    private var CUST_ID = ""
    private var itemId = ""
    private var productId = ""
    private var supplierId = ""
    /**
     * Holds -1 until updateUI copies the item's method; -1 matches neither constant, so
     * setFinalAmount applies promo and wallet deductions and the pay button takes the direct-order
     * path.
     */
    private var paymentMethod = -1
    /**
     * Request code for PromoActivity, matched in onActivityResult.
     */
    private val RESULT_CODE_PROMO = 102
    private lateinit var service: PaytmPGService


    /**
     * The order matters: inIt creates viewModel, inItObservers assigns the observers, and
     * getInvoiceDetail needs both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reseller_invoice_detail)
        inIt()
        inItObservers()
        getInvoiceDetail()
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this activity, so its LiveData survives
     * configuration changes.
     */
    private fun inIt() {
        findViewById<TextView>(R.id.message).text = resources.getString(R.string.invoice_detail)

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        viewModel =
            ViewModelProvider(this).get(InvoiceDetailViewModel::class.java)

        findViewById<Button>(R.id.btnPay).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPromoCode).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relativeWallet).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relativeRefund).setOnClickListener(this)

        // nextInt(999999) returns 0 to 999998, appended to the prefix; for example 4821 gives
        // "ORDER4821".
        ORDER_ID = "ORDER" + SecureRandom().nextInt(999999)
    }

    /**
     * Sends the stored quote id and the logged-in customer's id, then subscribes to the invoice
     * and total streams.
     */
    private fun getInvoiceDetail() {
        viewModel.getInvoiceDetailAPI(HashMap<String, String>().apply {
            this["quote_id"] = StaticDataHelper.getStringFromPreferences(mContext, "QUOTE_ID")
            this["customer_id"] = StaticDataHelper.getuserdata(mContext).id.toString()
        })
        // LiveData hands its latest value to an observer when it becomes active, so subscribing
        // after the request still delivers the response.
        viewModel.invoiceDetail.observe(this, invoiceDetailObserver)
        viewModel.totalAmount.observe(this, totalAmountObserver)
    }

    private fun inItObservers() {
        // The spinner shows only while loading and the main layout only on success; on an error
        // status both stay hidden.
        invoiceDetailObserver = Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.rlMain).visibility =
                if (it.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE

            if (it.status == Resource.Status.SUCCESS) {
                // A success status is taken to carry data; a null payload throws here.
                updateUI(it.data!!)
            }
        }

        // The wallet/refund section becomes visible on any status, but the amounts are filled only
        // on success.
        walletDetailObserver = Observer {
            findViewById<LinearLayout>(R.id.linearWalletRefund).visibility = View.VISIBLE
            if (it.status == Resource.Status.SUCCESS) {
                updateWalletUI(it.data)
            }
        }

        // Runs on every change of totalAmount, so setting the total in updateUI shows it in both
        // views and resets prepaidFinalAmount to the undiscounted total.
        totalAmountObserver = Observer {
            findViewById<TextView>(R.id.tvTotalPrice).text = "₹ $it"
            findViewById<TextView>(R.id.tvFinalAmount).text = "₹ $it"
            prepaidFinalAmount = it
        }
        paytmCheckSumObserver = Observer {
            if (it.status == Resource.Status.SUCCESS) {
                // Adds the returned CHECKSUMHASH to the parameter map held in
                // viewModel.paytmOrderDetail, then starts the payment with that map; a null map
                // makes the !! throw.
                viewModel.paytmOrderDetail.value?.let { it1 -> it1["CHECKSUMHASH"] = it.data!!.CHECKSUMHASH }
                placeOrderPaytm(viewModel.paytmOrderDetail.value!!)
            }
        }
        // Shows the applied coupon and its discount; the coupon's message is shown only for method
        // 1 and only when it is non-empty.
        promoCodeObserver = Observer {
            findViewById<ImageView>(R.id.arrow).visibility = View.GONE
            findViewById<TextView>(R.id.promoRange).visibility = View.VISIBLE
            findViewById<TextView>(R.id.promoRange).text = "₹ ${it.discount}"
            findViewById<TextView>(R.id.tvPromo).text = it.coupon_code

            var msg = it.msg
            if (paymentMethod == paymentMethodCOD) {
                if (msg != null && msg != "") {
                    findViewById<TextView>(R.id.tvCodMessage).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCodMessage).text = msg
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(data: InvoiceDetailData) {
        findViewById<Button>(R.id.btnPay).isEnabled = true

        // Only the first cart item is read; an empty cart_item list throws
        // IndexOutOfBoundsException.
        val item = data.cart_item[0]
        itemId = item.item_id.toString()
        productId = item.product_id.toString()
        supplierId = item.seller_id.toString()
        findViewById<TextView>(R.id.tvProductName).text = item.name
        findViewById<TextView>(R.id.tvProductSize).text =
            String.format(resources.getString(R.string.size_with_value), item.size)
        // The price line is the line total, for example selling_price 250 and qty 2 give 500.
        findViewById<TextView>(R.id.tvProductPrice).text =
            String.format(resources.getString(R.string.price_with_value),"₹ ",item.selling_price * item.qty)
        findViewById<TextView>(R.id.tvProductEarning).text =
            String.format(resources.getString(R.string.earning_with_value),"₹ ",item.my_earning)

        findViewById<TextView>(R.id.tvProductShippingCharge).text =
            String.format(resources.getString(R.string.shipping_with_value),"₹ ",item.shipping_charges)
        findViewById<TextView>(R.id.tvProductQuantity).text =
            String.format(resources.getString(R.string.quantity_with_value), item.qty.toString())
        findViewById<TextView>(R.id.tvExpDeliveryDate).text = item.expected_date
        Glide.with(mContext).load(item.thumbnail).into(findViewById<ImageView>(R.id.img))

        findViewById<TextView>(R.id.from_name).text = item.delivery_from_name
        findViewById<TextView>(R.id.from_mobile).text = item.delivery_from_mobile

        findViewById<TextView>(R.id.tvDeliveryName).text = item.delivery_address.name
        findViewById<TextView>(R.id.deliveryAddress).text =
            String.format(
                resources.getString(R.string.delivery_address),
                item.delivery_address.address,
                item.delivery_address.address2,
                item.delivery_address.state,
                item.delivery_address.city,
                item.delivery_address.zipcode
            )

        // Prepaid total is line total plus shipping, for example 250 × 2 + 40 = 540, and wallet
        // data is fetched. Otherwise the reseller's earning is added as well, so with my_earning
        // 60 the total is 600 and the wallet section is hidden.
        if (item.paymentMethod == paymentMethodPrepaid) {
            paymentMethod = item.paymentMethod
            viewModel.totalAmount.value = item.selling_price * item.qty + item.shipping_charges
            viewModel.getWalletDetailAPI(StaticDataHelper.getuserdata(this).id.toString())
            viewModel.walletDetail.observe(this, walletDetailObserver)

            findViewById<LinearLayout>(R.id.linearWalletRefund).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnPay).text = resources.getString(R.string.pay)
        } else {
            paymentMethod = item.paymentMethod
            viewModel.totalAmount.value =
                item.selling_price * item.qty + item.shipping_charges + item.my_earning
            findViewById<LinearLayout>(R.id.linearWalletRefund).visibility = View.GONE
            findViewById<Button>(R.id.btnPay).text =
                resources.getString(R.string.place_order)
        }
    }

    private fun updateWalletUI(data: WalletDetailResponse?) {
        // Integer arithmetic: balance 1000 at 15 percent gives 150, while balance 333 at 10
        // percent gives 3330 / 100 = 33.
        walletAmount = (data!!.wallet_balance * data.percentage) / 100

        // Caps the usable wallet amount one below the total; with total 540 and a computed 600,
        // walletAmount becomes 539. The refund amount is capped the same way below.
        if (walletAmount > viewModel.totalAmount.value!!) {
            walletAmount = viewModel.totalAmount.value!! - 1
        }

        refundAmount = data.refund_balance

        if (refundAmount > viewModel.totalAmount.value!!) {
            refundAmount = viewModel.totalAmount.value!! - 1
        }

        findViewById<TextView>(R.id.tvWalletAmount).text =
            String.format(resources.getString(R.string.dynamic_currency_with_value),"₹ ", walletAmount.toString())
        // This label shows refund_balance as received, while setFinalAmount subtracts the capped
        // refundAmount.
        findViewById<TextView>(R.id.tvRefundAmount).text =
            String.format(resources.getString(R.string.dynamic_currency_with_value),"₹ ", data.refund_balance.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPay -> {
                if (paymentMethod == paymentMethodPrepaid) {
                    generateCheckSum()
                } else {
                    placeOrder()
                }
            }

            R.id.rlPromoCode -> {
                // A promo can't be chosen while wallet or refund is selected, and the wallet and
                // refund taps below are ignored once a promo is set, so the screen lets the user
                // apply only one of the two kinds of deduction.
                if (findViewById<RadioButton>(R.id.rdWalletAmount).isChecked || findViewById<RadioButton>(R.id.rdRefundAmount).isChecked) {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.parentView),
                        resources.getString(R.string.promo_unable_with_wallet_message),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // All extras are strings; catalogId carries the cart item id and productCount
                    // is always "1". The result comes back through onActivityResult.
                    startActivityForResult(
                        Intent(mContext, PromoActivity::class.java)
                            .putExtra("paymentMethod", paymentMethod.toString())
                            .putExtra("totalAmount", viewModel.totalAmount.value.toString())
                            .putExtra("supplierId", supplierId)
                            .putExtra("catalogId", itemId)
                            .putExtra("productCount", "1"), RESULT_CODE_PROMO
                    )

                }
            }

            R.id.relativeWallet -> {
                // Tapping wallet or refund checks that button, unchecks the other and recomputes
                // the final amount.
                if (viewModel.promoCodeData.value == null) {
                    findViewById<RadioButton>(R.id.rdWalletAmount).isChecked = true
                    findViewById<RadioButton>(R.id.rdRefundAmount).isChecked = false
                    setFinalAmount()
                }
            }

            R.id.relativeRefund -> {
                if (viewModel.promoCodeData.value == null) {
                    findViewById<RadioButton>(R.id.rdWalletAmount).isChecked = false
                    findViewById<RadioButton>(R.id.rdRefundAmount).isChecked = true
                    setFinalAmount()
                }
            }
        }
    }

    /**
     * Fills the customer fields only when user data exists; otherwise they keep their earlier
     * values, initially empty.
     */
    private fun generateCheckSum() {
        val userModel = StaticDataHelper.getuserdata(mContext)
        if (userModel != null) {
            MOBILE_NO = userModel.phone
            EMAIL = userModel.email
            CUST_ID = ("CUSTOMER_" + userModel.id)
        }

        viewModel.getPaytmCheckSumAPI(HashMap<String, String>().apply {
            if (ISPAYTMDEBUG) {
                this["CALLBACK_URL"] =
                    "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=$ORDER_ID"
                this["MID"] = MID_DEBUG
                this["WEBSITE"] = WEBSITE_DEBUG
            } else {
                this["CALLBACK_URL"] =
                    "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$ORDER_ID"
                this["MID"] = MID_LIVE
                this["WEBSITE"] = WEBSITE_LIVE
            }
            this["CHANNEL_ID"] = CHANNEL_ID
            this["CUST_ID"] = CUST_ID
            this["INDUSTRY_TYPE_ID"] = INDUSTRY_TYPE_ID
            this["ORDER_ID"] = ORDER_ID
            // Uses the amount from the latest setFinalAmount or total change, so the deduction
            // choice must be made before paying.
            this["TXN_AMOUNT"] = prepaidFinalAmount.toString()
            this["MOBILE_NO"] = MOBILE_NO
            this["EMAIL"] = EMAIL
        })
        // LiveData ignores an observer that is already registered with the same owner, so repeated
        // pay taps don't add duplicate observers.
        viewModel.paytmCheckSumResponse.observe(this, paytmCheckSumObserver)
    }

    /**
     * Wraps the signed parameters in a PaytmOrder, picks the service matching ISPAYTMDEBUG and
     * starts the transaction with this activity as context. Every callback except
     * onTransactionResponse only logs and shows a toast, leaving the user on this screen.
     */
    private fun placeOrderPaytm(paramMap: HashMap<String, String>) {
        val paytmOrder = PaytmOrder(paramMap)
        if (ISPAYTMDEBUG) {
            service = PaytmPGService.getStagingService()
        } else {
            service = PaytmPGService.getProductionService()
        }
        service.initialize(paytmOrder, null)
        service.startPaymentTransaction(
            mContext,
            true,
            true,
            object : PaytmPaymentTransactionCallback {
                override fun someUIErrorOccurred(inErrorMessage: String) {
                    Logger.e(TAG, "someUIErrorOccurred")
                    StaticDataHelper.showtoast(mContext, "Ui Error $inErrorMessage")
                }

                override fun onTransactionCancel(inErrorMessage: String, inResponse: Bundle) {
                    Logger.e(TAG, "onTransactionCancel $inErrorMessage")
                    StaticDataHelper.showtoast(mContext, "Transaction cancelled $inErrorMessage")
                }

                override fun networkNotAvailable() {
                    Logger.e(TAG, "networkNotAvailable")
                    StaticDataHelper.showtoast(mContext, "Network Issue")
                }

                override fun clientAuthenticationFailed(inErrorMessage: String) {
                    Logger.e(TAG, "clientAuthenticationFailed $inErrorMessage")
                    StaticDataHelper.showtoast(mContext, "Authentication failed: Server error $inErrorMessage")
                }

                override fun onErrorLoadingWebPage(
                    iniErrorCode: Int,
                    inErrorMessage: String,
                    inFailingUrl: String
                ) {
                    Logger.e(TAG, "onErrorLoadingWebPage $inErrorMessage")
                    StaticDataHelper.showtoast(mContext, "Unable to load webpage $inErrorMessage")
                }

                override fun onBackPressedCancelTransaction() {
                    Logger.e(TAG, "onBackPressedCancelTransaction")
                    StaticDataHelper.showtoast(mContext, "Transaction cancelled")
                }

                // Only a response whose STATUS equals TXN_SUCCESS, ignoring case, posts the order;
                // the String? equals extension returns false for a missing STATUS, which leads to
                // the error toast.
                override fun onTransactionResponse(inResponse: Bundle) {
                    Logger.e(TAG, "onTransactionResponse $inResponse")
                    val txnresult = inResponse.getString("TXNID")
                    val checksumH = inResponse.getString("CHECKSUMHASH")
                    try {
                        inResponse.toString()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (inResponse.getString("STATUS")
                            .equals("TXN_SUCCESS", ignoreCase = true)
                    ) {

                        // On success TXNID and CHECKSUMHASH must be present, or the !! throws.
                        orderComplete(txnresult!!, checksumH!!, inResponse)


                    } else {
                        StaticDataHelper.showtoast(mContext, "Error " + inResponse.getString("RESPMSG"))
                    }
                }


            })

    }

    /**
     * Posts the paid order with the transaction id, the order id and bank details from the
     * response bundle, plus the deduction that was checked: the wallet amount as "wallet", the
     * refund amount as "refund", or two empty strings when neither is checked.
     */
    private fun orderComplete(
        trans_id: String,
        s: String,
        allData: Bundle
    ) {

        var walletuse = ""
        var wallettype = ""

        if (findViewById<RadioButton>(R.id.rdWalletAmount).isChecked) {
            walletuse = walletAmount.toString()
            wallettype = "wallet"
        } else if (findViewById<RadioButton>(R.id.rdRefundAmount).isChecked) {
            walletuse = refundAmount.toString()
            wallettype = "refund"
        }

        viewModel.placeOrderPaytmApi(HashMap<String, String>().apply {
            this["customer_id"] = StaticDataHelper.getuserdata(mContext).id
            this["address_id"] = ""
            // With no promo applied, the null coupon code and discount become the text "null"
            // through toString; the same holds below for missing bundle keys.
            this["coupon_code"] = viewModel.promoCodeData.value?.coupon_code.toString()
            this["payment_method"] = paymentMethod.toString()
            this["tras_id"] = trans_id
            this["order_id"] = ORDER_ID
            this["CHECKSUMHASH"] = s
            this["discount_amount"] = viewModel.promoCodeData.value?.discount.toString()
            this["Paytmorderid"] = trans_id
            this["gateway_name"] = allData.getString("GATEWAYNAME").toString()
            this["bank_txn_id"] = allData.getString("BANKTXNID").toString()
            this["bank_name"] = allData.getString("BANKNAME").toString()
            this["wallet_use"] = walletuse
            this["wallet_type"] = wallettype
        })
        // While loading, the pay button is swapped for a spinner. Success clears the stored
        // ITEMS_COUNT and opens the completion screen with the returned order details.
        viewModel.placeOrderPaytmResponse.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressPay).visibility =
                if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            findViewById<Button>(R.id.btnPay).visibility =
                if (it.status == Resource.Status.LOADING) View.GONE else View.VISIBLE

            if (it.status == Resource.Status.SUCCESS) {
                StaticDataHelper.setStringInPreferences(mContext, "ITEMS_COUNT", "")
                scratchCardDialog(
                    it.data!!.data.offer_discount.toString(),
                    it.data!!.data.product_name,
                    it.data!!.data.order_id.toString()
                )
            }
        })
    }

    /**
     * Posts the order without a payment step, sending the product id and any promo values; the
     * response handling matches orderComplete.
     */
    private fun placeOrder() {
        viewModel.placeOrderApi(HashMap<String, String>().apply {
            this["customer_id"] = StaticDataHelper.getuserdata(mContext).id
            this["address_id"] = ""
            this["payment_method"] = paymentMethod.toString()
            this["product_ids"] = productId
            this["discount_amount"] = viewModel.promoCodeData.value?.discount.toString()
            this["coupon_code"] = viewModel.promoCodeData.value?.coupon_code.toString()
        })
        viewModel.placeOrderResponse.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressPay).visibility =
                if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            findViewById<Button>(R.id.btnPay).visibility =
                if (it.status == Resource.Status.LOADING) View.GONE else View.VISIBLE

            if (it.status == Resource.Status.SUCCESS) {
                StaticDataHelper.setStringInPreferences(mContext, "ITEMS_COUNT", "")
                scratchCardDialog(
                    it.data!!.data.offer_discount.toString(),
                    it.data!!.data.product_name,
                    it.data!!.data.order_id.toString()
                )
            }
        })


    }

    /**
     * A returned promo is stored from the "model" extra, observed and applied; a cancelled promo
     * screen only recomputes the amount. setFinalAmount assumes totalAmount is already set by the
     * invoice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE_PROMO && resultCode == Activity.RESULT_OK) {
            viewModel.promoCodeData.value = data!!.getParcelableExtra("model")
            viewModel.promoCodeData.observe(this, promoCodeObserver)
            setFinalAmount()
        } else if (requestCode == RESULT_CODE_PROMO && resultCode == Activity.RESULT_CANCELED) {
            setFinalAmount()
        }
    }

    /**
     * Opens the completion screen, then finishAffinity finishes this activity and the ones below
     * it in the task that share its affinity, so back doesn't return to the invoice.
     */
    private fun scratchCardDialog(cashback: String, productName: String, orderId: String) {
        startActivity(
            Intent(this, OrderCompleteActivity::class.java)
                .putExtra("cashback", cashback)
                .putExtra("orderId", orderId)
                .putExtra("productName", productName)
        )
        finishAffinity()

    }

    /**
     * Final amount is total minus promo discount minus the checked wallet or refund amount; for
     * example 540 − 50 − 0 = 490 with a promo, or 540 − 0 − 150 = 390 with wallet. For method 1
     * the full total is kept.
     */
    private fun setFinalAmount() {
        var totalAmount = viewModel.totalAmount.value!!
        val promoAmount = if (viewModel.promoCodeData.value != null) {
            viewModel.promoCodeData.value?.discount
        } else {
            0
        }

        var walletAmt = 0

        if (findViewById<RadioButton>(R.id.rdWalletAmount).isChecked) {
            walletAmt = walletAmount
        } else if (findViewById<RadioButton>(R.id.rdRefundAmount).isChecked) {
            walletAmt = refundAmount
        }
        // promoAmount is 0 when no promo is set; the !! would throw only if a set promo had a null
        // discount.
        prepaidFinalAmount = totalAmount - promoAmount!! - walletAmt

        if (paymentMethod == paymentMethodCOD) {
            prepaidFinalAmount = totalAmount
        }

        findViewById<TextView>(R.id.tvFinalAmount).text = prepaidFinalAmount.toString()
    }


}
