/*
 * Shows the tambola entry screen and takes a fixed 10.0 Paytm payment to join. On start it asks
 * the view model for the user's tambola status, and a successful reply skips the screen by opening
 * the tambola web page and closing. Otherwise the Pay button builds the Paytm request map, asks
 * the view model for a checksum and, once it arrives, starts a Paytm production transaction. A
 * TXN_SUCCESS result is reported to the backend through orderCompleteApi before the web page
 * opens. The shared state is viewModel and orderId, both set in inIt, which must run before any
 * status or payment call.
 */
package com.jalrerio.activity.reseller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.activity.WebViewActivity
import com.jalrerio.utils.Logger
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper.getuserdata
import com.jalrerio.utils.StaticDataHelper.showtoast
import com.jalrerio.view_model.TambolaViewModel

import java.security.SecureRandom

class TambolaActivity : BaseActivity(), LifecycleOwner {


    val TAG = "InvoiceDetail"
    lateinit var viewModel: TambolaViewModel
    private lateinit var service: PaytmPGService
    val mContext: Context = this

    /**
     * Fixed Paytm request values that getPaytmCheckSum copies into every param map.
     */
    private val MID_LIVE = "YOUR_PAYTM_MID"
    private val WEBSITE_LIVE = "APPPROD"
    private val CHANNEL_ID = "WAP"
    private val INDUSTRY_TYPE_ID = "Retail109"
    /**
     * Stays empty until inIt sets it, then keeps one value for this activity instance, so every
     * Pay tap reuses the same order id.
     */
    var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tambola)
        // inIt must come first because it assigns the lateinit viewModel; calling getTambolaStatus
        // before it would throw UninitializedPropertyAccessException.
        inIt()
        getTambolaStatus()

    }

    private fun inIt() {
        val tv_log = findViewById(R.id.message) as TextView
        tv_log.text = "Tambola"

        val imgback = findViewById(R.id.back) as ImageView
        imgback.setOnClickListener() { onBackPressed() }

        // Scoped to this activity, so the same view model and its response streams serve the
        // status, checksum and order-complete calls.
        viewModel = ViewModelProvider(this).get(TambolaViewModel::class.java)
        val btnPay = findViewById(R.id.btnPay) as Button
        btnPay.setOnClickListener { getPaytmCheckSum() }

        val img = findViewById(R.id.img) as ImageView
        Glide.with(mContext)
            .load("http://shop.example//img//tambola_image.jpg")
            .into(img)

        val rand = SecureRandom()

        // nextInt(999999) yields 0 to 998,998 inclusive, so a draw of 4821 gives "ORDER4821"; the
        // value feeds both ORDER_ID and the callback URL.
        orderId = "ORDER" + rand.nextInt(999999).toString()
    }

    // Opens the tambola page straight away when the status call succeeds.
    private fun getTambolaStatus() {

        // The request is fired before observing; the observer is tied to this activity's
        // lifecycle, so it stops receiving results once the activity is destroyed.
        viewModel.tambolStatusApi(getuserdata(this).id.toString())

        viewModel.tambolStatusResponse.observe(this, Observer {
            if (it.status == Resource.Status.SUCCESS) {
                startActivity(
                    Intent(this, WebViewActivity::class.java)
                        .putExtra("type", WebViewActivity.TYPE_TAMBOLA)
                )
                // Closing here keeps this screen out of the back stack behind the web page.
                finish()
            }
        })
    }

    private fun getPaytmCheckSum() {


        val user = getuserdata(mContext)
        val userNumber: String = user.phone
        val customerId: String = "CUSTOMER_" + user.id
        val email: String = user.email

        // The observer below captures this same map and adds CHECKSUMHASH to it, so the fields
        // sent for checksumming are the ones handed to PaytmOrder.
        val paramMap = HashMap<String, String>()
        paramMap["CALLBACK_URL"] =
            "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId
        paramMap["MID"] = MID_LIVE
        paramMap["WEBSITE"] = WEBSITE_LIVE
        paramMap["CHANNEL_ID"] = CHANNEL_ID
        paramMap["CUST_ID"] = customerId
        paramMap["INDUSTRY_TYPE_ID"] = INDUSTRY_TYPE_ID
        paramMap["ORDER_ID"] = orderId
        // Sent as "10.0" here, while updatePayment reports the payment as "10".
        paramMap["TXN_AMOUNT"] = "10.0"

        paramMap["MOBILE_NO"] = userNumber
        paramMap["EMAIL"] = email

        viewModel.getPaytmCheckSumAPI(paramMap)

        viewModel.paytmCheckSumResponse.observe(this, Observer {
            if (it.status == Resource.Status.SUCCESS) {

                // data!! throws if a SUCCESS result carries no data.
                paramMap["CHECKSUMHASH"] = it.data!!.CHECKSUMHASH
                placeOrderPaytm(paramMap)
            }
        })


    }


    private fun placeOrderPaytm(paramMap: HashMap<String, String>) {

        var Orde = PaytmOrder(paramMap)
        service = PaytmPGService.getProductionService()
        service.initialize(Orde, null)
        service.startPaymentTransaction(
            mContext,
            true,
            true,
            object : PaytmPaymentTransactionCallback {
                // Runs only after Paytm returns a transaction result; the other callbacks below
                // report failures and only log and toast, leaving the screen open so Pay can be
                // tapped again.
                override fun onTransactionResponse(inResponse: Bundle) {
                    Logger.e(TAG, "onTransactionResponse " + inResponse)
                    val transactionId = inResponse.getString("TXNID")
                    val checkSumHash = inResponse.getString("CHECKSUMHASH")
                    try {
                        val response: String = inResponse.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If STATUS is missing, getString returns null, and Kotlin's nullable equals
                    // gives false, so the error toast is shown.
                    if (inResponse.getString("STATUS").equals("TXN_SUCCESS", ignoreCase = true)) {
                        updatePayment(transactionId, checkSumHash, inResponse)
                    } else {
                        showtoast(mContext, "Error " + inResponse.getString("RESPMSG"))
                    }
                }

                override fun networkNotAvailable() {
                    Logger.e(TAG, "networkNotAvailable")
                    showtoast(mContext, "Network Issue")
                }

                override fun clientAuthenticationFailed(inErrorMessage: String) {
                    Logger.e(TAG, "clientAuthenticationFailed $inErrorMessage")
                    showtoast(mContext, "Authentication failed: Server error $inErrorMessage")

                }

                override fun someUIErrorOccurred(inErrorMessage: String) {
                    Logger.e(TAG, "someUIErrorOccurred")
                    showtoast(mContext, "Ui Error $inErrorMessage")
                }

                override fun onErrorLoadingWebPage(
                    iniErrorCode: Int,
                    inErrorMessage: String,
                    inFailingUrl: String
                ) {
                    Logger.e(TAG, "onErrorLoadingWebPage " + inErrorMessage)
                    showtoast(mContext, "Unable to load webpage $inErrorMessage")
                }

                override fun onBackPressedCancelTransaction() {
                    Logger.e(TAG, "onBackPressedCancelTransaction")
                    showtoast(mContext, "Transaction cancelled")

                }

                override fun onTransactionCancel(inErrorMessage: String, inResponse: Bundle) {
                    Logger.e(TAG, "onTransactionCancel " + inErrorMessage)
                    showtoast(mContext, "Transaction cancelled $inErrorMessage")
                }
            })
    }

    /**
     * Reports the completed Paytm payment to the backend and opens the tambola page once the
     * backend accepts it.
     */
    private fun updatePayment(txnid: String?, checksumhash: String?, inResponse: Bundle) {

        val maps = HashMap<String, String>()
        maps["customer_id"] = getuserdata(this).id.toString()
        maps["payment_method"] = "Paytm"
        // checksumhash!! throws if the Paytm response had no CHECKSUMHASH.
        maps["checksum"] = checksumhash!!
        maps["type"] = "1"
        maps["payment"] = "10"
        maps["order_id"] = "1"
        viewModel.orderCompleteApi(maps)
        viewModel.orderCompleteResponse.observe(this, Observer {

            if (it.status == Resource.Status.SUCCESS) {

                startActivity(
                    Intent(this, WebViewActivity::class.java)
                        .putExtra("type", WebViewActivity.TYPE_TAMBOLA)
                )


            }
            // Runs for every status the observer receives, so any result other than SUCCESS also
            // closes the screen without opening the page.
            finish()
        })
    }


}
