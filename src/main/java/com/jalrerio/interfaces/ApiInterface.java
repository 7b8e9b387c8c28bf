/*
 * Declares the app's backend HTTP calls as a Retrofit service interface. Each relative path is
 * resolved against the base URL of the Retrofit instance that creates the proxy. Most calls POST a
 * form-encoded body built from @Field arguments. A few use GET with query or path values, and the
 * profile, passbook and business uploads send multipart bodies. Every method returns Call<String>,
 * so the caller chooses execute or enqueue and gets the body typed as a String to parse. Arguments
 * are positional Strings, so each call site must follow the declared order exactly.
 */
package com.jalrerio.interfaces;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("login")
    Call<String> Login(@Field("mobile") String mobile,
                       @Field("device_id") String device_id,
                       @Field("other") String other,
                       @Field("device") String device,
                       @Field("refer_id") String refer_id,
                       @Field("firebase_id") String firebase_id);

    /**
     * Unlike the other paths, this one has a v1/api/ prefix. It has no leading slash, so it is
     * appended to the base URL's path rather than replacing it.
     */
    @FormUrlEncoded
    @POST("v1/api/categorydetail")
    Call<String> getCategoryDetailV1(@Field("category_id") String category_id,
                                     @Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("promolist")
    Call<String> getPromos(@Field("customer_id") String customer_id);

    /**
     * Hits the same sharedlist endpoint as getSharedList but sends only customer_id, with no page
     * or limit fields.
     */
    @FormUrlEncoded
    @POST("sharedlist")
    Call<String> getSingleSharedList(@Field("customer_id") String customer_id);

    /**
     * Here page comes before limit, while search takes limit before page. Both are plain Strings,
     * so swapping them at a call site still compiles.
     */
    @FormUrlEncoded
    @POST("sharedlist")
    Call<String> getSharedList(@Field("page") String page,
                               @Field("limit") String limit,
                               @Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("productdetail")
    Call<String> GetProductDetail(@Field("product_id") String product_id,
                                  @Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("getCatelogDetail")
    Call<String> getCatalogDetail(@Field("id") String id,
                                  @Field("customer_id") String customer_id);

    /**
     * Seven positional String fields. Quantity and both amounts travel as text, so the caller
     * formats numbers itself, e.g. String.valueOf(2) for a quantity of two.
     */
    @FormUrlEncoded
    @POST("addtocartwithshare")
    Call<String> AddToCartShare(@Field("customer_id") String customer_id,
                                @Field("product_id") String product_id,
                                @Field("size_id") String size_id,
                                @Field("quantity") String quantity,
                                @Field("catelog_id") String catelog_id,
                                @Field("increase_amount") String increase_amount,
                                @Field("final_amount") String final_amount);

    @FormUrlEncoded
    @POST("checkavilablity")
    Call<String> checkAvailibility(@Field("product_id") String product_id,
                                   @Field("customer_id") String customer_id,
                                   @Field("pin_code") String pin_code);

    @FormUrlEncoded
    @POST("orderdetail")
    Call<String> GetOrderDetail(@Field("item_id") String item_id,
                                @Field("user_type") String user_type,
                                @Field("customer_id") String customer_id);

    /**
     * The Java parameter user_id is sent under the form name customer_id. The wire name always
     * comes from the annotation, not from the parameter name.
     */
    @FormUrlEncoded
    @POST("trackDetail")
    Call<String> trackDetail(@Field("customer_id") String user_id,
                             @Field("item_id") String item_id);

    /**
     * GET with customer_id appended as a query string, e.g. getPaymentMethod?customer_id=42. A
     * null argument drops the parameter entirely.
     */
    @GET("getPaymentMethod")
    Call<String> getPaymentMethod(@Query("customer_id") String customer_id);

    /**
     * Each map entry becomes a form-data part named by its key. The file part carries its own name
     * and filename, set when the caller builds it, e.g. with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("updateprofile")
    Call<String> updateProfile(@PartMap Map<String, RequestBody> requestBody, @Part MultipartBody.Part file);

    /**
     * The two updatePassbookDetails overloads post to the same endpoint. This one adds a file
     * part, and the next sends only the map.
     */
    @Multipart
    @POST("updateprofileAccount")
    Call<String> updatePassbookDetails(@PartMap Map<String, RequestBody> requestBody, @Part MultipartBody.Part file);

    @Multipart
    @POST("updateprofileAccount")
    Call<String> updatePassbookDetails(@PartMap Map<String, RequestBody> requestBody);

    /**
     * Each map entry becomes one form field. Retrofit throws if the map holds a null key or a null
     * value.
     */
    @FormUrlEncoded
    @POST("updateprofileBusiness")
    Call<String> updateBusinessProfile(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("updateprofileAddress")
    Call<String> updateProfileAddress(@FieldMap Map<String, String> options);

    /**
     * As in trackDetail, the user_id parameter is sent as customer_id.
     */
    @FormUrlEncoded
    @POST("becomesupplier")
    Call<String> becomeSupplier(@Field("customer_id") String user_id);

    @FormUrlEncoded
    @POST("lifetime")
    Call<String> getUserDetails(@Field("customer_id") String user_id);

    @FormUrlEncoded
    @POST("wallet_balance")
    Call<String> getWalletDetails(@Field("customer_id") String user_id);

    @FormUrlEncoded
    @POST("get_refund_wallethistory")
    Call<String> getRefundDetails(@Field("customer_id") String user_id);

    @FormUrlEncoded
    @POST("get_wallethistory")
    Call<String> getCashbackWalletHistory(@Field("customer_id") String user_id, @Field("wallet_type") String wallet_type);

    /**
     * Shares the changeorderstatus endpoint with ChangeOrdersStatus below. This variant adds
     * comment, reason and sellerAddressId to the three common fields.
     */
    @FormUrlEncoded
    @POST("changeorderstatus")
    Call<String> ChangeOrdersStatusCancel(@Field("customer_id") String customer_id,
                                          @Field("item_id") String item_id,
                                          @Field("status_id") String status_id,
                                          @Field("comment") String comment,
                                          @Field("reason") String reason,
                                          @Field("sellerAddressId") String sellerAddressId);

    @FormUrlEncoded
    @POST("changeorderstatus")
    Call<String> ChangeOrdersStatus(@Field("customer_id") String customer_id,
                                    @Field("item_id") String item_id,
                                    @Field("status_id") String status_id);

    /**
     * Up to five file parts follow the map. A null MultipartBody.Part argument is left out of the
     * request body instead of failing the call.
     */
    @Multipart
    @POST("updateprofileAccounttwo")
    Call<String> updateBusinessDetails(@PartMap Map<String, RequestBody> requestBody,
                                       @Part MultipartBody.Part file,
                                       @Part MultipartBody.Part file2,
                                       @Part MultipartBody.Part file3,
                                       @Part MultipartBody.Part file4,
                                       @Part MultipartBody.Part file5);


    @FormUrlEncoded
    @POST("productfeedback")
    Call<String> productFeedback(@Field("item_id") String item_id,
                                 @Field("customer_id") String customer_id,
                                 @Field("rating") String rating,
                                 @Field("comment") String comment);

    @FormUrlEncoded
    @POST("homeapiv1")
    Call<String> getHomeV1(@Field("customer_id") String customer_id, @Field("app_ver") String app_ver);

    @FormUrlEncoded
    @POST("collectionlist")
    Call<String> getOffers(@Field("customer_id") String customer_id);

    /**
     * All three values go into the path, e.g. ("7","1","20") gives categoryproducts/7/1/20. Path
     * values are URL-encoded, so a slash inside categoryId is escaped rather than adding a
     * segment. A null value makes Retrofit throw IllegalArgumentException.
     */
    @GET("categoryproducts/{categoryId}/{page}/{limit}")
    Call<String> getCatalogsByCategory(@Path("categoryId") String categoryId, @Path("page") String page, @Path("limit") String limit);

    /**
     * Takes limit before page, the reverse of getSharedList.
     */
    @FormUrlEncoded
    @POST("search")
    Call<String> search(@Field("limit") String limit,
                        @Field("page") String page,
                        @Field("search_keyword") String search_keyword,
                        @Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("topsellingcatelog/{page}/{limit}")
    Call<String> getNewCatalogs(@Field("customer_id") String customer_id,
                                @Path("page") String page,
                                @Path("limit") String limit);

    /**
     * Arguments go to three places: limit into the path, page into the query string and the rest
     * into the body. For example, limit "20" and page "2" give searchproduct/20?page=2.
     */
    @FormUrlEncoded
    @POST("searchproduct/{limit}")
    Call<String> getSearchCatalogList(@Path("limit") String limit,
                                      @Query("page") String page,
                                      @Field("keyword") String keyword,
                                      @Field("cus_id") String cus_id,
                                      @Field("keywordExtra") String keywordExtra);

    /**
     * Same argument layout as getSearchCatalogList, against the searchoffers path.
     */
    @FormUrlEncoded
    @POST("searchoffers/{limit}")
    Call<String> getSearchOffers(@Path("limit") String limit,
                                 @Query("page") String page,
                                 @Field("keyword") String keyword,
                                 @Field("cus_id") String cus_id,
                                 @Field("keywordExtra") String keywordExtra);

    /**
     * Parameterless GET.
     */
    @GET("states")
    Call<String> getStateList();

    @FormUrlEncoded
    @POST("city")
    Call<String> getCityList(@Field("state_id") String state_id);

    @FormUrlEncoded
    @POST("getCustomerAddress")
    Call<String> getCustomerAddress(@Field("customer_id") String customer_id);

    /**
     * Ten positional fields. This call sends is_active, while editCustomerAddress sends address_id
     * in its place and puts customer_id before it.
     */
    @FormUrlEncoded
    @POST("addCustomerAddress")
    Call<String> addCustomerAddress(@Field("name") String name,
                                    @Field("contact") String contact,
                                    @Field("address") String address,
                                    @Field("address2") String address2,
                                    @Field("landmark") String landmark,
                                    @Field("state") String state,
                                    @Field("city") String city,
                                    @Field("zipcode") String zipcode,
                                    @Field("is_active") String is_active,
                                    @Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("editCustomerAddress")
    Call<String> editCustomerAddress(@Field("name") String name,
                                     @Field("contact") String contact,
                                     @Field("address") String address,
                                     @Field("address2") String address2,
                                     @Field("landmark") String landmark,
                                     @Field("state") String state,
                                     @Field("city") String city,
                                     @Field("zipcode") String zipcode,
                                     @Field("customer_id") String customer_id,
                                     @Field("address_id") String address_id);

    @FormUrlEncoded
    @POST("notificationlist")
    Call<String> getNotifications(@Field("customer_id") String customer_id);

    /**
     * Keyed on user_id rather than the customer_id most other calls send.
     */
    @FormUrlEncoded
    @POST("mainfest")
    Call<String> getManifestList(@Field("user_id") String user_id);

    /**
     * total_amount and product_count are sent as strings, as with the other numeric fields.
     */
    @FormUrlEncoded
    @POST("applypromo")
    Call<String> applyPromoCode(@Field("customer_id") String customer_id,
                                @Field("coupon_code") String coupon_code,
                                @Field("payment_method") String payment_method,
                                @Field("total_amount") String total_amount,
                                @Field("supplier_id") String supplier_id,
                                @Field("catelog_id") String catelog_id,
                                @Field("product_count") String product_count);
    /**
     * Sends the same catelog_id, increase_amount and final_amount fields as AddToCartShare, but
     * with no product, size or quantity.
     */
    @FormUrlEncoded
    @POST("addtosharelist")
    Call<String> adtoShareList(@Field("customer_id") String customer_id,
                               @Field("catelog_id") String catelog_id,
                               @Field("increase_amount") String increase_amount,
                               @Field("final_amount") String final_amount);
}
