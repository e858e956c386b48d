/*
 * Declares the HTTP surface the app calls: one Retrofit interface where each annotated method
 * stands for a single request. The requests cover sign-in, user data, wallet, bills, flights,
 * payment gateways, shop carts, insurance and content feeds. Retrofit builds each URL from the
 * relative path plus the @Path and @Query values. It builds each body from @Field or @FieldMap
 * form fields, or from a @Body object passed through the client's converter. The only outside
 * state read here is SessionStore.getSecret(), which two transaction calls use as a default path
 * value. Several paths are declared more than once, differing only in return style, parsed type or
 * HTTP verb, so callers must pick the intended twin.
 */
package app.api

import address.AddressesResponse

import bills.ElectricityBillInquiryResponse
import bills.GasBillInquiryResponse
import bills.InsuranceServiceResult
import bills.PhoneBillInquiryResponse
import bills.TicketsBillInquiryResponse
import bills.WaterBillInquiryResponse

import carbody.BimeCarBodyResponse

import carbodyoffer.BimeCarBodyOffersResponse

import carcomplete.BimeCarCompleteResponse

import carservicedata.CarServicesToggleResponse
import carservicedata.DrivingAccidentResponse
import carservicedata.NegativeScoreResponse
import carservicedata.TechnicalInspectionResponse

import channel.ChannelResponse
import channel.ChannelsPageRequest
import channel.ChannelsPageResponse

import charity.GiveawayCharityResponse
import charity.GiveawayDetailsResponse
import charity.GiveawayRequest
import charity.GiveawayResponse
import charity.RecurrentCharityRequest
import charity.RecurrentCharityResponse
import charity.RecurrentPaymentsResponse

import common.BaseResponse
import common.GeneralProfitsResponse
import common.LoginResponse
import common.ReferRequest
import common.ReferResponse
import common.UserInfoResponse

import component.ComponentsResponse

import io.reactivex.Single

import dana.DanaInsurancePdfResponse

import element.ElementData

import flight.AirportSearchResponse
import flight.FlightBookRequest
import flight.FlightRefundPenaltyRequest
import flight.FlightRefundPenaltyResponse
import flight.FlightRefundRequest
import flight.FlightReserveResponse
import flight.FlightSearchResponse
import flight.FlightTicketLinkResponse
import flight.PreviousPassengersResponse

import handshake.HandshakeResponse
import messaging.InAppMessagesResponse

import app.information.EditBillRequest
import app.information.InformationListResponse

import inquiry.BillInquiryResponse
import inquiry.MobileInternetInquiryResponse

import insurancecommon.BimeCarInvoiceResponse
import insurancecommon.BimeCarsResponse
import insurancecommon.BimeCitiesResponse
import insurancecommon.BimeDeliveryTimesResponse

import insuranceconfig.BimeConfigResponse

import irankish.IranKishValidateBody
import irankish.IranKishValidateCardBody
import irankish.IranKishValidateGoodsBody
import irankish.IranKishValidateInvoiceBody
import irankish.IranKishValidateRefundBody

import markup.MarkupResponse

import myinsurance.BimeInsurancesResponse

import otp.OtpResponse

import parsian.ParsianInitResponse

import session.SessionStore

import shop.CartInvoiceRequest
import shop.CartTransactionsResponse
import shop.ShopCartAddRequest
import shop.ShopCartRequest
import shop.ShopCartResponse
import shop.ShopCartsTransactionsResponse
import shop.ShopCategoriesResponse
import shop.ShopCategoryResponse
import shop.ShopFileResponse
import shop.ShopMoreInfoResponse
import shop.ShopProductsResponse
import shop.ShopStoresResponse

import showcase.ShopShowcaseResponse

import thirdparty.BimeCarThirdPartyOffersResponse
import thirdparty.BimeCarThirdPartyResponse

import transaction.CreditWithdrawalResponse
import transaction.IranKishBody
import transaction.IranKishInitRequest
import transaction.IranKishInitResponse
import payment.PaymentResponse
import transaction.ProfitCreditLimitsResponse
import transaction.TransactionResponse

import transfer.AvailableBanksResponse
import transfer.BanksListResponse
import transfer.MoneyTransferResponse
import transfer.TransactionUpdateResponse
import transfer.CardPasswordRequest.CardPasswordBody
import transfer.MoneyTransferFinalizeRequest.MoneyTransferFinalizeBody
import transfer.TransactionUpdateRequest.TransactionUpdateBody

import user.DeletedInviteesResponse
import user.DetailedReferIdsResponse
import user.FavoriteNumberRequest
import user.FavoriteNumbersResponse
import user.InviteesResponse
import user.LatestInviteesCountResponse
import user.LatestInviteesResponse
import user.PreregisterFriendsPostResponse
import user.PreregisterFriendsRequest
import user.PreregisterFriendsResponse
import user.ReferIdsResponse
import user.RegisteredByPreRegistrationResponse
import user.ShortcutsResponse
import user.UserMessageResponse
import user.UserRolesResponse
import user.WalletDetailsResponse
import user.WalletOverallDailyResponse

import bills.BillRequest

import ir.mimelin.android.data.model.api.auth.PreRegisterResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.FileUploadResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty.ThirdPartyConfigResponse
import ir.mimelin.android.data.model.api.learnIncome.LearnAsReadResponse
import ir.mimelin.android.data.model.api.shop.address.Address
import ir.mimelin.android.data.model.api.user.IdentityVerificationResponse
import ir.mimelin.android.ui.auth.password.set.SetPasswordRequest

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the app's API. Paths have no leading slash, so they resolve under the
 * Retrofit base URL's path. Suspend methods return the parsed body and throw HttpException on a
 * non-2xx status. The others return Single of the parsed type. Several endpoints are declared in both
 * forms.
 */
interface ApiService {

    /**
     * Uses the PUT verb on user/info. Each map entry becomes one form field, and Retrofit throws
     * if the map holds a null key or null value.
     */
    @FormUrlEncoded
    @PUT("user/info")
    fun patchUserInfo(@FieldMap data: Map<String, String>)
            : Single<BaseResponse>

    /**
     * The identifier fills {id} and is percent-encoded, so a slash inside it is sent as %2F rather
     * than adding a path level.
     */
    @GET("products/insurance/dana/mehreDana/{id}/pdf")
    fun getDanaInsurancePdf(@Path("id")  identifier:String)
            : Single<DanaInsurancePdfResponse>

    /**
     * Same request as getUserInfo below. This form returns Single instead of suspending.
     */
    @GET("user/info")
    fun fetchUserInfo(): Single<UserInfoResponse>

    @GET("user/info")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * The body is parsed directly as the nested LoginResponse.LoginData type, while the OTP login
     * below parses the whole LoginResponse.
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun postLogin(@FieldMap data: Map<String, String>)
            : Single<LoginResponse.LoginData>

    /**
     * Same form-map style as the password login, but on the v2 OTP route and parsed into the outer
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("v2/auth/otp/login")
    fun postLoginOtp(@FieldMap data: Map<String, String>)
            : Single<LoginResponse>

    /**
     * The handshake fields come entirely from the caller's map; this interface adds nothing to
     * them.
     */
    @FormUrlEncoded
    @POST("handshake")
    fun postHandshake(@FieldMap data: Map<String, String>)
            : Single<HandshakeResponse>

    @GET("user/message")
    suspend fun getUserMessage()
            : UserMessageResponse

    /**
     * Returning Response makes the Single succeed for any HTTP status, so callers must check
     * code() themselves. The body is read into memory as raw bytes, not converted.
     */
    @FormUrlEncoded
    @POST("notification/id")
    fun updateNotificationId(@FieldMap data: Map<String, String>)
            : Single<Response<ResponseBody>>

    /**
     * The device id is sent as the form field deviceUID.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    suspend fun postLogout(@Field("deviceUID") deviceId: String)
            : BaseResponse

    /**
     * The page request is serialized by the converter set on the Retrofit instance, not
     * form-encoded.
     */
    @POST("services/channels")
    suspend fun postChannelsPage(@Body pageRequest: ChannelsPageRequest)
            : ChannelsPageResponse

    /**
     * All four query values are primitives, so each is always sent. Booleans print as true or
     * false and numbers as digits. For example, fromTime 0, considerFromTime false, count 20 and
     * reverse true give ?fromTime=0&considerFromTime=false&count=20&reverse=true.
     */
    @GET("services/channels/{identifier}")
    suspend fun getChannelMessages(
        @Path("identifier") identifier: String,
        @Query("fromTime") fromTime: Long,
        @Query("considerFromTime") considerFromTime: Boolean,
        @Query("count") count: Int,
        @Query("reverse") reverse: Boolean
    ) : ChannelResponse

    /**
     * Uses the services/bills/inquiry route with an operator segment. getPhoneBillInquiry uses the
     * v2 route without one, and both parse PhoneBillInquiryResponse.
     */
    @GET("services/bills/inquiry/phone/{operator}/{phoneNumber}")
    fun getPhoneBillInquiryByOperator(
        @Path("operator") operator: String,
        @Path("phoneNumber") phoneNumber: String
    )
            : Single<PhoneBillInquiryResponse>

    /**
     * The bill id becomes one encoded path segment.
     */
    @GET("services/bill/v2/inquiry/water/{billId}")
    fun getWaterBillInquiry(@Path("billId") billId: String)
            : Single<WaterBillInquiryResponse>

    @GET("services/bill/v2/inquiry/phone/{phoneNumber}")
    fun getPhoneBillInquiry(@Path("phoneNumber") phoneNumber: String)
            : Single<PhoneBillInquiryResponse>

    /**
     * Segment order is gasId then type; swapping the arguments sends them into the wrong slots.
     */
    @GET("services/bill/v2/inquiry/gas/{gasId}/{type}")
    fun getGasBillInquiry(@Path("gasId") gasId: String, @Path("type") type: String): Single<GasBillInquiryResponse>

    @GET("services/bill/v2/inquiry/tickets/{barcode}")
    fun getTicketsBillInquiry(@Path("barcode") barcode: String): Single<TicketsBillInquiryResponse>

    /**
     * The match text is sent as a query value, percent-encoded by Retrofit.
     */
    @GET("airline/airport/search/name")
    fun searchAirportsByName(@Query("match") match: String): Single<AirportSearchResponse>

    /**
     * All eight values are path segments in fixed order, and the Int counts print as digits. For
     * example, adult 2, child 1 and infant 0 produce .../2/1/0/... between tripType and departure.
     * Every value must be non-null.
     */
    @GET("ticket/flight/search/{trip_type}/{adult}/{child}/{infant}/{departure}/{destination}/{departure_date}/{return_date}")
    fun searchFlights(
        @Path("trip_type") tripType: String,
        @Path("adult") adult: Int,
        @Path("child") child: Int,
        @Path("infant") infant: Int,
        @Path("departure") departure: String,
        @Path("destination") destination: String,
        @Path("departure_date") departureDate: String,
        @Path("return_date") returnDate: String
    ): Single<FlightSearchResponse>

    @GET("airline/previousPassengers")
    fun getPreviousPassengers(): Single<PreviousPassengersResponse>

    /**
     * Takes a HashMap rather than Map, so callers must hold that concrete type; each entry becomes
     * one form field.
     */
    @FormUrlEncoded
    @POST("ticket/flight/reserve")
    fun reserveFlight(@FieldMap data: HashMap<String, String>):
            Single<FlightReserveResponse>

    /**
     * Returns PaymentResponse, the same type the other payment-starting calls here return.
     */
    @POST("ticket/flight/book")
    fun bookFlight(@Body data: FlightBookRequest): Single<PaymentResponse>

    @GET("ticket/flight/generateTicketDownloadLink/{id}")
    fun getFlightTicketDownloadLink(@Path("id") id: String): Single<FlightTicketLinkResponse>

    @POST("ticket/flight/refund")
    fun postFlightRefund(@Body refundRequest: FlightRefundRequest): Single<BaseResponse>

    /**
     * Sent as a POST with a request body even though the name starts with get.
     */
    @POST("ticket/flight/refundPenaltyAmount")
    fun getFlightRefundPenaltyAmount(@Body refundRequest: FlightRefundPenaltyRequest):
            Single<FlightRefundPenaltyResponse>

    @GET("services/bill/v2/inquiry/electricity/{billId}")
    fun getElectricityBillInquiry(@Path("billId") billId: String): Single<ElectricityBillInquiryResponse>

    @GET("user/shortcuts")
    fun getShortcuts(): Single<ShortcutsResponse>

    /**
     * Adding a shortcut replies with the whole ShortcutsResponse, the same type the list and
     * delete calls return.
     */
    @FormUrlEncoded
    @POST("user/shortcuts")
    fun postShortcut(@Field("transactionId") transactionId: String): Single<ShortcutsResponse>

    @HTTP(hasBody = false, method = "DELETE", path = "user/shortcuts/{identifier}")
    fun deleteShortcut(@Path("identifier") identifier: String): Single<ShortcutsResponse>

    @GET("transaction/credit/profitToCreditConvert/limits")
    suspend fun getProfitToCreditLimits()
            : ProfitCreditLimitsResponse

    /**
     * The identifier is sent as a form field, not in the path.
     */
    @FormUrlEncoded
    @POST("pay/credit")
    fun payCredit(@Field("identifier") identifier: String): Single<TransactionResponse>

    /**
     * Each map entry becomes a query parameter with its Boolean printed, followed by page. For
     * example, a map {k=true} with page 2 gives ?k=true&page=2.
     */
    @GET("transaction")
    fun getTransactions(
        @QueryMap data: Map<String, Boolean>,
        @Query("page") page: Int
    ): Single<TransactionResponse>

    @GET("transaction/{identifier}")
    fun getTransaction(@Path("identifier") identifier: String)
            : Single<TransactionResponse>

    /**
     * Deletes by identifier in the path; the reply is only the base response.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "transaction/{identifier}")
    fun deleteTransaction(@Path("identifier") identifier: String)
            : Single<BaseResponse>

    /**
     * The request object is converted into the body; the reply type is shared with postOtp.
     */
    @POST("v2/auth/otp/setPassword")
    fun postSetPassword(@Body setPasswordRequest: SetPasswordRequest)
            : Single<OtpResponse>

    @FormUrlEncoded
    @POST("v2/auth/otp")
    fun postOtp(@FieldMap data: Map<String, String>)
            : Single<OtpResponse>

    @GET("user/verification")
    fun getVerification(): Single<IdentityVerificationResponse>

    /**
     * The raw RequestBody is sent as is, with its own content type, bypassing the converter.
     */
    @PUT("user/verification")
    fun putVerification(@Body body: RequestBody)
            : Single<IdentityVerificationResponse>

    /**
     * PATCH with no body parameter, so Retrofit sends an empty body and the code travels only in
     * the query string.
     */
    @PATCH("user/verification")
    fun patchVerification(@Query("code") verifyCode: String)
            : Single<BaseResponse>

    @GET("user/verification/resendSms")
    fun resendVerificationSms(): Single<BaseResponse>

    /**
     * The refer request is converted into the body of a PUT.
     */
    @PUT("user/referer")
    fun updateReferer(@Body refer: ReferRequest): Single<ReferResponse>

    /**
     * The wire field names are oldpass and password, not the Kotlin parameter names.
     */
    @FormUrlEncoded
    @PUT("auth/password/change")
    fun changePassword(
        @Field("oldpass") oldPass: String,
        @Field("password") newPass: String
    ): Single<BaseResponse>

    /**
     * Phone, token and new password are all sent as form fields.
     */
    @FormUrlEncoded
    @PUT("auth/password/change/token")
    fun changePasswordWithToken(
        @Field("phone") phone: String,
        @Field("token") token: String,
        @Field("password") password: String
    ): Single<BaseResponse>

    /**
     * Only the phone field is sent.
     */
    @FormUrlEncoded
    @POST("auth/password/forgot")
    fun postPasswordForgot(@Field("phone") phone: String)
            : Single<BaseResponse>

    /**
     * Rx twin of getWalletOverallDaily; the map entries become query parameters.
     */
    @GET("user/wallet/overalldaily")
    fun fetchWalletOverallDaily(@QueryMap data: Map<String, String>)
            : Single<WalletOverallDailyResponse>

    @GET("user/wallet/overalldaily")
    suspend fun getWalletOverallDaily(@QueryMap data: Map<String, String>)
            : WalletOverallDailyResponse

    /**
     * Only the page number is sent as a query value.
     */
    @GET("user/wallet/details")
    fun getWalletDetails(@Query("page") page: Int)
            : Single<WalletDetailsResponse>

    /**
     * Rx twin of getWalletLatest, parsed into the same WalletDetailsResponse as getWalletDetails.
     */
    @GET("user/wallet/latest")
    fun fetchWalletLatest(@QueryMap data: Map<String, String>)
            : Single<WalletDetailsResponse>

    @GET("user/wallet/latest")
    suspend fun getWalletLatest(@QueryMap data: Map<String, String>)
            : WalletDetailsResponse

    /**
     * The utility, topup and internet calls below share one shape: a form map in, PaymentResponse
     * out.
     */
    @FormUrlEncoded
    @POST("transaction/bill/utility")
    fun postUtilityBill(@FieldMap data: Map<String, String>)
            : Single<PaymentResponse>

    @FormUrlEncoded
    @POST("transaction/mobile/topup")
    fun postMobileTopup(@FieldMap data: Map<String, String>)
            : Single<PaymentResponse>

    @FormUrlEncoded
    @POST("transaction/mobile/internet")
    fun postMobileInternet(@FieldMap data: Map<String, String>)
            : Single<PaymentResponse>

    /**
     * Three path segments in order: provider, SIM type, phone.
     */
    @GET("services/mobile/internet/{provider}/{sim_type}/{phone}")
    fun getMobileInternetInquiry(
        @Path("provider") provider: String,
        @Path("sim_type") simType: String,
        @Path("phone") phone: String
    ):
            Single<MobileInternetInquiryResponse>

    /**
     * The caller's credit string is sent unchanged as the amountToman field.
     */
    @FormUrlEncoded
    @POST("transaction/credit/add")
    fun postCreditAdd(@Field("amountToman") credit: String)
            : Single<PaymentResponse>

    @FormUrlEncoded
    @POST("transaction/credit/withdrawal")
    fun performWithdrawalTransaction(
        @Field("iban") iban: String? = null,
        @Field("amountRial") amountRial: String,
        @Field("type") type: String = "bank"
    )
            : Single<CreditWithdrawalResponse>

    /**
     * Rx twin of postGoodwillCharitySuspend; both post the same two fields to the same path.
     */
    @FormUrlEncoded
    @POST("transaction/goodwill/charity")
    fun postGoodwillCharity(
        @Field("amountToman") amount: String,
        @Field("charityId") id: String
    )
            : Single<PaymentResponse>

    @FormUrlEncoded
    @POST("transaction/goodwill/charity")
    suspend fun postGoodwillCharitySuspend(
        @Field("amountToman") amount: String,
        @Field("charityId") id: String
    )
            : PaymentResponse

    /**
     * Same path family as postIranKishInit but without an identifier segment.
     */
    @POST("mpl/irankish/initMoneyTransfer")
    fun initIranKishMoneyTransfer(@Body iranKishInitBody: IranKishInitRequest)
            : Single<IranKishInitResponse>

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("transaction/transferMoney/cardToCard/blind")
    fun postCardToCardBlind()
            : Single<PaymentResponse>

    /**
     * Here the secret must be passed explicitly; the PATCH and PUT calls on the same path default
     * it. The verb decides which operation the server runs.
     */
    @POST("transaction/{secret}")
    fun postTransactionUpdate(@Path("secret") secret: String, @Body data: TransactionUpdateBody)
            : Single<TransactionUpdateResponse>

    /**
     * When the secret is omitted, SessionStore.getSecret() is read at each call, and a null result
     * is replaced by an empty string. The identifier goes in the query and the body is converted.
     */
    @PATCH("transaction/{secret}")
    fun performRequestCardPassword(
        @Path("secret") secret: String = SessionStore.getSecret()
            ?: "", @Query("identifier") identifier: String, @Body data: CardPasswordBody
    )
            : Single<BaseResponse>

    /**
     * Same URL and defaulting as the PATCH above, but the PUT verb with a finalize body, parsed as
     * MoneyTransferResponse.
     */
    @PUT("transaction/{secret}")
    fun performMoneyTransferFinalize(
        @Path("secret") secret: String = SessionStore.getSecret()
            ?: "", @Query("identifier") identifier: String, @Body data: MoneyTransferFinalizeBody
    )
            : Single<MoneyTransferResponse>

    /**
     * When no body is passed, a new IranKishBody from its no-argument constructor is sent.
     */
    @POST("mpl/irankish/inquiry/{identifier}")
    fun postIranKishInquiry(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateCardBody> = IranKishBody()
    ): Single<TransactionResponse>

    /**
     * Unlike initIranKishMoneyTransfer, the identifier is placed in the path.
     */
    @POST("mpl/irankish/init/{identifier}")
    fun postIranKishInit(
        @Path("identifier") identifier: String,
        @Body body: IranKishInitRequest
    ): Single<IranKishInitResponse>

    /**
     * The four validate calls share this URL and differ only in the payload type inside
     * IranKishBody, which the converter serializes as passed.
     */
    @POST("mpl/irankish/validate/{identifier}")
    fun postIranKishValidate(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateInvoiceBody>
    ): Single<TransactionResponse>

    /**
     * Card payload variant of the shared validate call.
     */
    @POST("mpl/irankish/validate/{identifier}")
    fun postIranKishValidateBody(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateCardBody>
    ): Single<TransactionResponse>

    /**
     * Goods payload variant of the shared validate call.
     */
    @POST("mpl/irankish/validate/{identifier}")
    fun postIranKishValidateGoods(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateGoodsBody>
    ): Single<TransactionResponse>

    /**
     * Refund payload variant of the shared validate call.
     */
    @POST("mpl/irankish/validate/{identifier}")
    fun postIranKishValidateRefund(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateRefundBody>
    ): Single<TransactionResponse>

    /**
     * A null tagId is left out of the query, so only categoryId is sent.
     */
    @GET("shop/category/{categoryId}")
    fun getShopCategory(
        @Path("categoryId") categoryId: String,
        @Query("tagId") tagId: String?
    ): Single<ShopCategoryResponse>

    /**
     * DELETE with no body; hasBody defaults to false.
     */
    @HTTP(method = "DELETE", path = "schedule/payment/recurrent/all/{id}")
    suspend fun deleteRecurrentPayments(@Path("id") id: String): RecurrentCharityResponse

    /**
     * POST creates and the PUT below updates on the same path with the same request type.
     */
    @POST("schedule/payment/recurrent/charity")
    suspend fun postRecurrentCharity(@Body data: RecurrentCharityRequest)
            : RecurrentCharityResponse

    /**
     * Lists recurrent payments with no parameters.
     */
    @GET("schedule/payment/recurrent")
    suspend fun getRecurrentPayments(): RecurrentPaymentsResponse

    @PUT("schedule/payment/recurrent/charity")
    suspend fun updateRecurrentCharity(@Body data: RecurrentCharityRequest)
            : RecurrentCharityResponse

    /**
     * The identifier is sent as a form field.
     */
    @FormUrlEncoded
    @POST("mpl/parsian/init")
    fun postParsianInit(@Field("identifier") identifier: String)
            : Single<ParsianInitResponse>

    /**
     * Sends the same identifier field as init, plus a token.
     */
    @FormUrlEncoded
    @POST("mpl/parsian/validate")
    fun postParsianValidate(
        @Field("identifier") identifier: String,
        @Field("token") token: String
    ): Single<TransactionResponse>

    /**
     * The mobile number is a path segment, so it is percent-encoded.
     */
    @GET("auth/preRegistration/checkNumber/{mobileNumber}")
    fun checkPreRegistrationNumber(@Path("mobileNumber") mobileNumber: String): Single<PreRegisterResponse>

    /**
     * A null cartId drops the query, making the request identical to getCartTransactionsSuspend's
     * but parsed as CartTransactionsResponse.
     */
    @GET("shop/transactions/carts")
    suspend fun getCartTransactions(@Query("cartId") cartId: String?): CartTransactionsResponse

    /**
     * Same URL as getCartTransactions with no query, parsed into a different type.
     */
    @GET("shop/transactions/carts")
    suspend fun getCartTransactionsSuspend(): ShopCartsTransactionsResponse

    /**
     * Reads the carts; the PUT and DELETE below return the same ShopCartResponse.
     */
    @GET("shop/carts")
    suspend fun getShopCarts(): ShopCartResponse

    /**
     * The add request is converted into the PUT body.
     */
    @PUT("shop/carts")
    suspend fun updateShopCart(@Body request: ShopCartAddRequest): ShopCartResponse

    /**
     * hasBody is set so the DELETE can carry the converted request.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "shop/carts")
    suspend fun deleteShopCart(@Body request: ShopCartRequest): ShopCartResponse

    /**
     * Form-encoded PUT; each map entry is one field.
     */
    @FormUrlEncoded
    @PUT("shop/cart/extraInfo")
    suspend fun postCartExtraInfo(@FieldMap data: Map<String, String>): BaseResponse

    /**
     * Starts payment of the carts and returns PaymentResponse like the other payment calls.
     */
    @POST("transaction/shop/carts")
    suspend fun createShopCartInvoice(@Body cartInvoiceRequest: CartInvoiceRequest): PaymentResponse

    /**
     * Rx twin of getShopProducts.
     */
    @GET("shop/products")
    fun fetchShopProducts(@QueryMap data: Map<String, String>): Single<ShopProductsResponse>

    /**
     * Defaults send productType=shop and client=android when the caller omits them.
     */
    @GET("shop/showcase")
    suspend fun performGetShopShowcase(
        @Query("productType") productType: String = "shop",
        @Query("client") client: String = "android"
    ): ShopShowcaseResponse

    @GET("shop/basedOnTag?componentType=shop")
    suspend fun getShopsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("productType") productType: String
    ): ShopStoresResponse

    /**
     * Same as getShopsByTag plus a categoryId query value.
     */
    @GET("shop/basedOnTag?componentType=shop")
    suspend fun getShopsByTagAndCategory(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("categoryId") categoryId: String,
        @Query("productType") productType: String
    ): ShopStoresResponse

    /**
     * Same query shape with componentType=product, parsed as ShopProductsResponse.
     */
    @GET("shop/basedOnTag?componentType=product")
    suspend fun getProductsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("productType") productType: String
    ): ShopProductsResponse

    /**
     * Product variant that also sends categoryId.
     */
    @GET("shop/basedOnTag?componentType=product")
    suspend fun getProductsByTagAndCategory(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("categoryId") categoryId: String,
        @Query("productType") productType: String
    ): ShopProductsResponse

    /**
     * Returns PaymentResponse for the identifier in the path.
     */
    @GET("products/bime/payment/{identifier}")
    fun getBimePayment(@Path("identifier") identifier: String): Single<PaymentResponse>

    /**
     * getThirdPartyConfig requests this same URL but parses it as ThirdPartyConfigResponse.
     */
    @GET("products/bime/configs/{type}")
    fun getBimeConfig(@Path("type") type: String): Single<BimeConfigResponse>

    /**
     * Same request as getBimeConfig, parsed into a different type.
     */
    @GET("products/bime/configs/{type}")
    fun getThirdPartyConfig(@Path("type") type: String): Single<ThirdPartyConfigResponse>

    /**
     * The third-party create and offers calls below post form maps to sibling paths.
     */
    @FormUrlEncoded
    @POST("products/bime/car/thirdParty")
    fun postBimeCarThirdParty(@FieldMap data: Map<String, String>): Single<BimeCarThirdPartyResponse>

    /**
     * PATCH on the same path that updateBimeCarComplete sends as PUT.
     */
    @FormUrlEncoded
    @PATCH("products/bime/car/complete")
    fun patchBimeCarComplete(@FieldMap data: Map<String, String>): Single<BimeCarCompleteResponse>

    /**
     * Posts to the thirdParty/offers path and parses BimeCarThirdPartyOffersResponse.
     */
    @FormUrlEncoded
    @POST("products/bime/car/thirdParty/offers")
    fun postBimeCarThirdPartyOffers(@FieldMap data: Map<String, String>): Single<BimeCarThirdPartyOffersResponse>

    /**
     * PUT here and POST in postBimeCarBody share one path and reply type.
     */
    @FormUrlEncoded
    @PUT("products/bime/car/body")
    fun updateBimeCarBody(@FieldMap data: Map<String, String>): Single<BimeCarBodyResponse>

    /**
     * POST twin of updateBimeCarBody.
     */
    @FormUrlEncoded
    @POST("products/bime/car/body")
    fun postBimeCarBody(@FieldMap data: Map<String, String>): Single<BimeCarBodyResponse>

    /**
     * Posts to the body/offers path and parses BimeCarBodyOffersResponse.
     */
    @FormUrlEncoded
    @POST("products/bime/car/body/offers")
    fun postBimeCarBodyOffers(@FieldMap data: Map<String, String>): Single<BimeCarBodyOffersResponse>

    /**
     * Parameterless GET for the car list.
     */
    @GET("products/bime/cars")
    fun getBimeCars(): Single<BimeCarsResponse>

    /**
     * Parameterless GET for the user's insurances.
     */
    @GET("products/bime/myInsurances")
    fun getMyBimeInsurances(): Single<BimeInsurancesResponse>

    /**
     * The parameter is nullable, but Retrofit throws IllegalArgumentException on a null path
     * value, so callers must pass an identifier.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "user/bills/{identifier}")
    fun deleteUserBill(@Path("identifier") identifier: String?): Single<InsuranceServiceResult>

    /**
     * The read, add and delete bill calls share InsuranceServiceResult as the reply.
     */
    @GET("user/bills")
    fun getUserBills(): Single<InsuranceServiceResult>

    @POST("user/bills")
    fun postUserBills(@Body userBillsRequest: BillRequest?): Single<InsuranceServiceResult>

    /**
     * The friends request is converted into the POST body.
     */
    @POST("user/preregisterFriends")
    fun postPreregisterFriends(@Body request: PreregisterFriendsRequest): Single<PreregisterFriendsPostResponse>

    /**
     * Rx twin of performGetLatestInvitees.
     */
    @GET("user/latestInvitees")
    fun fetchLatestInvitees(@QueryMap data: Map<String, String>): Single<LatestInviteesResponse>

    /**
     * The empty-map default sends no query parameters.
     */
    @GET("user/latestInvitees")
    suspend fun performGetLatestInvitees(@QueryMap data: Map<String, String> = emptyMap())
            : LatestInviteesResponse

    /**
     * Map entries become query parameters.
     */
    @GET("user/latestInviteesCount")
    suspend fun getLatestInviteesCount(@QueryMap data: Map<String, String>)
            : LatestInviteesCountResponse

    /**
     * Parameterless GET for the invitees list.
     */
    @GET("user/invitees")
    suspend fun getInvitees()
            : InviteesResponse

    /**
     * Paged by the page and pageSize query values.
     */
    @GET("shop/stores")
    suspend fun getShopStores(@Query("page") page: Int, @Query("pageSize") pageSize: Int)
            : ShopStoresResponse

    /**
     * PUT twin of patchBimeCarComplete.
     */
    @FormUrlEncoded
    @PUT("products/bime/car/complete")
    fun updateBimeCarComplete(@FieldMap data: Map<String, String>): Single<BimeCarCompleteResponse>

    /**
     * Same four fields as postBankIban; only the verb differs.
     */
    @FormUrlEncoded
    @PUT("user/bank/iban")
    fun updateBankIban(
        @Field("iban") iban: String,
        @Field("fname") fName: String,
        @Field("lname") lName: String,
        @Field("bank") bank: String
    ): Single<BaseResponse>

    /**
     * POST twin of updateBankIban.
     */
    @FormUrlEncoded
    @POST("user/bank/iban")
    fun postBankIban(
        @Field("iban") iban: String,
        @Field("fname") fName: String,
        @Field("lname") lName: String,
        @Field("bank") bank: String
    ): Single<BaseResponse>

    /**
     * hasBody is needed because the iban travels as a form field in the DELETE body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/bank/iban")
    fun deleteBankIban(@Field("iban") iban: String): Single<BaseResponse>

    /**
     * Paged by the page query value.
     */
    @GET("user/invitees/deleted/all")
    fun getDeletedInvitees(@Query("page") page: Int)
            : Single<DeletedInviteesResponse>

    /**
     * PUT here and PATCH in patchFavoriteNumbers send the same request type.
     */
    @PUT("user/favoriteNumbers")
    fun updateFavoriteNumbers(@Body userPhoneNumber: FavoriteNumberRequest)
            : Single<FavoriteNumbersResponse>

    /**
     * DELETE with a form body holding the phoneNumber field.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/favoriteNumbers")
    fun deleteFavoriteNumber(@Field("phoneNumber") number: String): Single<FavoriteNumbersResponse>

    /**
     * PATCH twin of updateFavoriteNumbers.
     */
    @PATCH("user/favoriteNumbers")
    fun patchFavoriteNumbers(@Body userPhoneNumber: FavoriteNumberRequest): Single<FavoriteNumbersResponse>

    /**
     * Paged by the page query value.
     */
    @GET("user/registeredByPreRegistration")
    fun getRegisteredByPreRegistration(@Query("page") page: Int): Single<RegisteredByPreRegistrationResponse>

    /**
     * The charity id is a query value.
     */
    @GET("user/giveaway")
    suspend fun getGiveaway(@Query("charityId") charityId: String)
            : GiveawayCharityResponse

    @PATCH("user/giveaway")
    suspend fun patchGiveaway(@Body request: GiveawayRequest?)
            : GiveawayResponse

    /**
     * Parameterless GET for giveaway details.
     */
    @GET("user/giveaway/details")
    suspend fun getGiveawayDetails()
            : GiveawayDetailsResponse

    /**
     * Rx call for the plain refer-id list; the suspend call below uses a separate detailed path.
     */
    @GET("user/myReferIds")
    fun getMyReferIds(): Single<ReferIdsResponse>

    /**
     * Parameterless suspend GET on the detailed path.
     */
    @GET("user/DetailedMyReferIds")
    suspend fun getDetailedMyReferIds()
            : DetailedReferIdsResponse

    /**
     * Update and delete send the same referid field; delete uses a DELETE body.
     */
    @FormUrlEncoded
    @PUT("user/referid")
    fun updateReferId(@Field("referid") id: String): Single<BaseResponse>

    /**
     * hasBody lets the DELETE carry the referid form field.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/referid")
    suspend fun deleteReferId(@Field("referid") id: String)
            : BaseResponse

    /**
     * numberInPage defaults to 10 when omitted.
     */
    @GET("user/preregisterFriends")
    fun performGetUserPreregisterFriends(
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int = 10
    ): Single<PreregisterFriendsResponse>

    /**
     * Sends no paging values, unlike the Rx call above.
     */
    @GET("user/preregisterFriends")
    suspend fun getPreregisterFriendsSuspend()
            : PreregisterFriendsResponse

    /**
     * A null type makes Retrofit throw, since it fills a path segment; a null id is simply left
     * out of the query.
     */
    @GET("shop/moreInfo/{type}")
    suspend fun getShopMoreInfoSuspend(@Path("type") type: String?, @Query("id") id: String?)
            : ShopMoreInfoResponse

    /**
     * Rx twin of getShopMoreInfoSuspend, with the same null rules.
     */
    @GET("shop/moreInfo/{type}")
    fun getShopMoreInfo(@Path("type") type: String?, @Query("id") id: String?)
            : Single<ShopMoreInfoResponse>

    /**
     * The raw RequestBody is sent unchanged, and productId rides in the query.
     */
    @POST("shop/fileForProduct")
    suspend fun uploadProductFile(
        @Body file: RequestBody,
        @Query("productId") productId: String
    ): ShopFileResponse


    /**
     * The raw RequestBody is sent unchanged, bypassing the converter.
     */
    @POST("products/bime/uploader")
    fun uploadBimeFile(@Body body: RequestBody): Single<FileUploadResponse>

    /**
     * The address calls below all reply with the full AddressesResponse.
     */
    @GET("user/addresses")
    suspend fun getAddresses()
            : AddressesResponse

    /**
     * The address object is converted into the PATCH body.
     */
    @PATCH("user/addresses")
    suspend fun patchAddress(@Body address: Address): AddressesResponse

    /**
     * The address object is converted into the POST body.
     */
    @POST("user/addresses")
    suspend fun postAddress(@Body address: Address)
            : AddressesResponse

    /**
     * DELETE with a form body built from the map.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/addresses")
    suspend fun deleteAddresses(@FieldMap data: Map<String, String>)
            : AddressesResponse

    /**
     * Parsed into the same BimeCitiesResponse type that getBimeCities uses.
     */
    @GET("shop/cities")
    suspend fun getShopCities()
            : BimeCitiesResponse

    /**
     * A null tagId or productType is omitted from the query, while page and pageSize are always
     * sent.
     */
    @GET("shop/categories")
    suspend fun getShopCategories(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagId") tagId: String?,
        @Query("productType") productType: String?
    ): ShopCategoriesResponse

    /**
     * Map entries become query parameters.
     */
    @GET("shop/products")
    suspend fun getShopProducts(@QueryMap data: Map<String, String>)
            : ShopProductsResponse

    /**
     * Parameterless GET for the information list.
     */
    @GET("user/myInformation")
    suspend fun getMyInformation()
            : InformationListResponse

    /**
     * The edit request is converted into the PUT body.
     */
    @PUT("user/myInformation")
    suspend fun updateMyInformation(@Body request: EditBillRequest)
            : InformationListResponse

    /**
     * DELETE carrying the id as a form field.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/myInformation")
    suspend fun deleteMyInformation(@Field("id") id: String): InformationListResponse

    /**
     * Parameterless GET for general profits.
     */
    @GET("services/generalProfits")
    suspend fun getGeneralProfits()
            : GeneralProfitsResponse

    /**
     * The fixed client=android query is part of the path string.
     */
    @GET("services/inAppMessaging/general?client=android")
    suspend fun getGeneralInAppMessages()
            : InAppMessagesResponse

    /**
     * Parameterless GET for the user's roles.
     */
    @GET("user/roles/my")
    suspend fun getMyRoles()
            : UserRolesResponse

    /**
     * Rx twin of getMarkupSuspend.
     */
    @GET("services/markup/{key}")
    fun getMarkup(@Path("key") key: String): Single<MarkupResponse>

    /**
     * Suspend twin of getMarkup.
     */
    @GET("services/markup/{key}")
    suspend fun getMarkupSuspend(@Path("key") key: String)
            : MarkupResponse

    /**
     * The section is a path segment, and paging is sent as page and numberInPage.
     */
    @GET("services/components/{section}")
    suspend fun getComponents(
        @Path("section") section: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int
    ): ComponentsResponse

    /**
     * A GET that the server treats as an action on the given component.
     */
    @GET("services/components/markComponentAsRead/{id}")
    suspend fun markComponentAsRead(@Path("id") componentId: String): LearnAsReadResponse

    /**
     * Same request as getServiceElementsSuspend; both are suspend calls.
     */
    @GET("services/elements/{section}")
    suspend fun getServiceElements(
        @Path("section") type: String,
        @QueryMap data: Map<String, String>
    ): ElementData

    /**
     * Parameterless Rx GET for the car services toggle.
     */
    @GET("services/toggle/carServices")
    fun getCarServicesToggle(): Single<CarServicesToggleResponse>

    /**
     * Same request as getServiceElements.
     */
    @GET("services/elements/{section}")
    suspend fun getServiceElementsSuspend(
        @Path("section") section: String,
        @QueryMap data: Map<String, String>
    )
            : ElementData

    /**
     * Parameterless Rx GET for available banks.
     */
    @GET("services/availableBanks")
    fun getAvailableBanks()
            : Single<AvailableBanksResponse>

    /**
     * Parameterless Rx GET for the banks list.
     */
    @GET("services/getAllBanksListWithStatus")
    fun getAllBanksWithStatus()
            : Single<BanksListResponse>

    /**
     * Parameterless Rx GET for the city list.
     */
    @GET("products/bime/cities")
    fun getBimeCities()
            : Single<BimeCitiesResponse>

    /**
     * A null identifier makes Retrofit throw; a null city is left out of the query.
     */
    @GET("products/bime/deliveryTimes/{identifier}")
    fun getBimeDeliveryTimes(
        @Path("identifier") identifier: String?,
        @Query("city") city: String?
    ): Single<BimeDeliveryTimesResponse>

    /**
     * A null identifier makes Retrofit throw, since it fills the path.
     */
    @GET("products/bime/car/invoice/{identifier}")
    fun getBimeCarInvoice(@Path("identifier") identifier: String?): Single<BimeCarInvoiceResponse>

    /**
     * The three calls below each post one form field.
     */
    @FormUrlEncoded
    @POST("services/rahvar/drivingAccident")
    fun postRahvarDrivingAccident(@Field("vin") vin: String)
            : Single<DrivingAccidentResponse>

    /**
     * Posts the license number as the licenseNumber field.
     */
    @FormUrlEncoded
    @POST("services/rahvar/negativeScore")
    fun postRahvarNegativeScore(@Field("licenseNumber") license: String):
            Single<NegativeScoreResponse>

    /**
     * Posts the vin as a form field.
     */
    @FormUrlEncoded
    @POST("services/rahvar/technicalInspection")
    fun postRahvarTechnicalInspection(@Field("vin") vin: String): Single<TechnicalInspectionResponse>

    /**
     * Both segments must be non-null at runtime, or Retrofit throws IllegalArgumentException.
     */
    @GET("services/bill/inquiry/{billid}/{paymentid}")

    fun getBillInquiry(
        @Path("billid") billId: String?,
        @Path("paymentid") paymentId: String?
    ): Single<BillInquiryResponse>

    /**
     * Tells whether the payment with this identifier went through; the reply's info is the
     * message to show.
     */
    @GET("transaction/inquiry/{identifier}")
    fun getInquiry(@Path("identifier") identifier: String): Single<BaseResponse>

    /**
     * Starts the payment of a service; the params are its form fields.
     */
    @FormUrlEncoded
    @POST("transaction/service/{serviceType}")
    fun postServicePayment(
        @Path("serviceType") serviceType: String,
        @FieldMap params: Map<String, String>
    ): Single<PaymentResponse>

    fun resetAuthState()

    /** Drops the HTTP client's cached replies. */
    fun clearCache()

}
