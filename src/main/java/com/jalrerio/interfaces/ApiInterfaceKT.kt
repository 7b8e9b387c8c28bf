/*
 * Declares the Retrofit endpoints the app calls, one method per server action, each mapping Kotlin
 * arguments onto a form-encoded or multipart POST, or a plain GET. Methods returning Call do
 * nothing until the caller runs them with execute or enqueue. The suspend methods run when awaited
 * inside a coroutine and return the Response with its status code. Several actions appear twice on
 * one endpoint, once as a Call and once as a suspend method. The relative paths resolve against
 * the base URL of whichever Retrofit instance creates this interface.
 */
package com.jalrerio.interfaces

import com.jalrerio.response.ChangeOrderStatusResponse
import com.jalrerio.response.check_phone_verified.CheckVerifiedResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

import unnamed.AddToCartResponse
import unnamed.AppSettingResponse
import unnamed.BasicResponse
import unnamed.BasicResponseCI
import unnamed.CartCheckoutResponse
import unnamed.ClearCartResponse
import unnamed.DeliveryAddListResponse
import unnamed.FAQListResponse
import unnamed.GetCartResponse
import unnamed.InvoiceDetailResponse
import unnamed.LifeTimeResponse
import unnamed.LoginSocialResponse
import unnamed.OrderListResponse
import unnamed.PaytmCheckSumResponse
import unnamed.PlaceOrderResponse
import unnamed.SalesSummaryResponse
import unnamed.SelectedAddressResponse
import unnamed.StateListResponse
import unnamed.TambolaImage
import unnamed.TransactionDetailResponse
import unnamed.TransactionListResponse
import unnamed.VisualSearchResponse
import unnamed.WalletDetailResponse

interface ApiInterfaceKT {

    /**
     * Sends a single form field, customer_id; getUserDetail below posts to the same endpoint with
     * a whole field map instead.
     */
    @FormUrlEncoded
    @POST("lifetime")
    fun getUserDetails(@Field("customer_id") currentCustomerId: String): Call<LifeTimeResponse>

    /**
     * Each map entry becomes one form field in the request body, with keys and values URL-encoded
     * by Retrofit.
     */
    @FormUrlEncoded
    @POST("getAppSetting")
    fun getAppSettings(
        @FieldMap queryMap: Map<String, String>
    ): Call<AppSettingResponse>

    @FormUrlEncoded
    @POST("getDeliveryAddress")
    fun getSelectedDeliveryAddress(
        @FieldMap queryMap: Map<String, String>
    ): Call<SelectedAddressResponse>

    @FormUrlEncoded
    @POST("orderlist")
    fun getOrderList(
        @FieldMap queryMap: HashMap<String, String>?
    ): Call<OrderListResponse>

    /**
     * The limit comes before the page in the arguments, but the path is built by name: page "2"
     * and limit "10" gives v1/api/orderlist/2/10.
     */
    @POST("v1/api/orderlist/{page}/{limit}")
    @FormUrlEncoded
    fun getOrderListV1(
        @FieldMap queryMap: HashMap<String, String>, @Path("limit") limit: String,
        @Path("page") page: String
    ): Call<OrderListResponse>

    /**
     * Same endpoint as checkLoginMethod; this variant returns a Call for callback-style or
     * blocking use.
     */
    @FormUrlEncoded
    @POST("isPhoneAuthAllowed")
    fun isPhoneAuthAllowed(
        @FieldMap queryMap: Map<String, String>
    ): Call<CheckVerifiedResponse>

    /**
     *  Check phone verified
     */
    @FormUrlEncoded
    @POST("isPhoneAuthAllowed")
    suspend fun checkLoginMethod(
        @FieldMap queryMap: Map<String, String>
    ): Response<CheckVerifiedResponse>

    /**
     * Being suspend, it returns the Response even for error status codes; only transport or
     * body-conversion failures throw to the awaiting coroutine.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @FieldMap queryMap: Map<String, String>
    ): Response<LoginSocialResponse>

    /**
     * Takes no arguments, so the GET carries no query string and no body.
     */
    @GET("states")
    suspend fun getStateList(): Response<StateListResponse>

    @FormUrlEncoded
    @POST("sociallogin")
    fun loginWithGoogleFB(
        @FieldMap queryMap: Map<String, String>
    ): Call<LoginSocialResponse>


    @FormUrlEncoded
    @POST("getCustomerAddress")
    fun getDeliveryAddressList(
        @FieldMap queryMap: Map<String, String>
    ): Call<DeliveryAddListResponse>

    @FormUrlEncoded
    @POST("howTo")
    fun getFAQList(@FieldMap queryMap: Map<String, String>): Call<FAQListResponse>


    @FormUrlEncoded
    @POST("addToCart")
    fun addToCart(@FieldMap queryMap: Map<String, String>): Call<AddToCartResponse>

    @FormUrlEncoded
    @POST("getCart")
    fun getCartNew(@FieldMap queryMap: Map<String, String>): Call<GetCartResponse>

    @FormUrlEncoded
    @POST("deleteCartItem")
    fun clearCart(@FieldMap queryMap: Map<String, String>): Call<ClearCartResponse>


    /**
     * The part carries its own name and headers. A null part is skipped, and with no other parts
     * OkHttp refuses to build an empty multipart body.
     */
    @Multipart
    @POST("imageVisualSearch")
    fun imageVisualSearch(@Part file: MultipartBody.Part?): Call<VisualSearchResponse>

    @FormUrlEncoded
    @POST("cartcheckout")
    fun cartcheckout(@FieldMap queryMap: Map<String, String>): Call<CartCheckoutResponse>


    /**
     * Sends one form field, user_id, taken as given.
     */
    @FormUrlEncoded
    @POST("checkTambola")
    fun getTambolaStatus(@Field("user_id") user_id: String): Call<BasicResponse>


    @FormUrlEncoded
    @POST("accept_payment")
    fun tambolaOrderSuccess(@FieldMap queryMap: Map<String, String>): Call<BasicResponse>


    /**
     * The path carries a file extension but is resolved against the base URL like every other
     * relative path here.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    fun getPaytmCheckSum(@FieldMap queryMap: Map<String, String>): Call<PaytmCheckSumResponse>


    @FormUrlEncoded
    @POST("placeorder")
    fun placeOrder(@FieldMap queryMap: Map<String, String>): Call<PlaceOrderResponse>


    @FormUrlEncoded
    @POST("changeorderstatus")
    fun updateOrderStatus(@FieldMap queryMap: HashMap<String, String>): Call<ChangeOrderStatusResponse>


    @FormUrlEncoded
    @POST("paytmplaceorder")
    fun placePaytmOrder(@FieldMap queryMap: Map<String, String>): Call<PlaceOrderResponse>


    @FormUrlEncoded
    @POST("update_delivery")
    fun updateDeliveryDetails(@FieldMap queryMap: Map<String, String>): Call<BasicResponse>


    @FormUrlEncoded
    @POST("getAllDeatils")
    fun getInvoiceDetail(@FieldMap queryMap: Map<String, String>): Call<InvoiceDetailResponse>


    @FormUrlEncoded
    @POST("update_earning")
    fun updateEarning(@FieldMap queryMap: Map<String, String>): Call<BasicResponse>

    /**
     * Unlike getOrderListV1 and getTransactionsList, page comes before limit in the arguments;
     * page "1" and limit "20" give earningReport/1/20.
     */
    @FormUrlEncoded
    @POST("earningReport/{page}/{limit}")
    fun getSalesSummary(@FieldMap queryMap: HashMap<String, String>, @Path("page") page: String, @Path("limit") limit: String): Call<SalesSummaryResponse>


    @FormUrlEncoded
    @POST("wallet_balance")
    fun getWalletDetails(@Field("customer_id") customer_id: String): Call<WalletDetailResponse>


    /**
     * Arguments run limit then page, as in getOrderListV1; each path value is URL-encoded before
     * it is substituted.
     */
    @POST("v1/api/txnList/{page}/{limit}")
    @FormUrlEncoded
    fun getTransactionsList(@FieldMap queryMap: HashMap<String, String>, @Path("limit") limit: String, @Path("page") page: String): Call<TransactionListResponse>

    @POST("v1/api/txnDetail")
    @FormUrlEncoded
    fun getTransactionDetail(@FieldMap queryMap: HashMap<String, String>): Call<TransactionDetailResponse>


    /**
     * Text fields come from the part map, each key naming a part. Null entries in the image list
     * and a null video are skipped, so images alone, a video alone, or both can be sent.
     */
    @POST("v1/api/returnImages")
    @Multipart
    fun orderReturnRequest(
        @PartMap requestBody: HashMap<String, RequestBody>,
        @Part file: List<MultipartBody.Part?>?,
        @Part video: MultipartBody.Part?
    ): Call<BasicResponse>


    @FormUrlEncoded
    @POST("sendOTPToMobile")
    fun sendOtp(@FieldMap queryMap: Map<String, String>): Call<BasicResponseCI>

    @FormUrlEncoded
    @POST("checkOTP")
    fun checkOtp(@FieldMap queryMap: Map<String, String>): Call<BasicResponseCI>


    @FormUrlEncoded
    @POST("saveMobileByUserId")
    fun saveMobileNo(@FieldMap queryMap: Map<String, String>): Call<BasicResponseCI>

    /**
     * Overload without an image. The next overload adds an optional profile picture part, which
     * Retrofit omits when it is null.
     */
    @Multipart
    @POST("updateprofile")
    suspend fun updateProfile(@PartMap requestBody: HashMap<String, RequestBody>): Response<BasicResponse>


    @Multipart
    @POST("updateprofile")
    suspend fun updateProfile(
        @PartMap requestBody: HashMap<String, RequestBody>, @Part profileImg: MultipartBody.Part?
    ): Response<BasicResponse>

    /**
     * Parameterless GET that returns a Call rather than suspending.
     */
    @GET("tambolaHome")
    fun getTambolaImage() : Call<TambolaImage>


    /**
     * Coroutine counterpart of getUserDetails. It sends every map entry as a form field rather
     * than only customer_id.
     */
    @FormUrlEncoded
    @POST("lifetime")
    suspend fun getUserDetail(@FieldMap params : HashMap<String, String>) : Response<LifeTimeResponse>


}
