/*
 * Acts as one facade that satisfies ApiService, DbHelper, PreferenceHelper and DataManager at
 * once, so callers hold a single object while each call goes to the matching constructor
 * collaborator: network requests to mApiHelper, stored settings and session values to
 * mPreferencesHelper, and debit-card records to mDbHelper. Nearly every method is a one-line
 * pass-through that returns the delegate's result unchanged, either an RxJava Single or the value
 * of a suspend call. Real logic lives only in the session methods, where logout runs saveSession
 * before clearing phone, user and recent numbers, and in the car-body helpers that build a
 * one-field form map.
 */
package app.data

import bills.ElectricityBillInquiryResponse
import bills.GasBillInquiryResponse
import bills.InsuranceServiceResult
import bills.PhoneBillInquiryResponse
import bills.TicketsBillInquiryResponse
import bills.WaterBillInquiryResponse
import showcase.ShopShowcaseResponse
import app.api.ApiService
import app.information.EditBillRequest
import app.information.InformationListResponse
import charity.GiveawayCharityResponse
import charity.GiveawayDetailsResponse
import charity.GiveawayRequest
import charity.GiveawayResponse
import charity.RecurrentCharityRequest
import charity.RecurrentCharityResponse
import charity.RecurrentPaymentsResponse
import handshake.HandshakeResponse
import messaging.InAppMessagesResponse
import element.ElementData
import transaction.CreditWithdrawalResponse
import transaction.IranKishBody
import transaction.IranKishInitRequest
import transaction.IranKishInitResponse
import payment.PaymentResponse
import transaction.ProfitCreditLimitsResponse
import transaction.TransactionResponse
import io.reactivex.Single
import flight.Airport
import flight.AirportSearchResponse
import flight.FlightBookRequest
import flight.FlightRefundPenaltyRequest
import flight.FlightRefundPenaltyResponse
import flight.FlightRefundRequest
import flight.FlightReserveResponse
import flight.FlightSearchResponse
import flight.FlightTicketLinkResponse
import flight.PreviousPassengersResponse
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
import user.RecentlyUsedBill
import user.RegisteredByPreRegistrationResponse
import user.ShortcutsResponse
import user.RecentlyUsedNumbers
import user.User
import user.UserMessageResponse
import user.UserRolesResponse
import user.WalletDetailsResponse
import user.WalletOverallDailyResponse
import carservicedata.CarServicesToggleResponse
import carservicedata.DrivingAccidentResponse
import carservicedata.NegativeScoreResponse
import carservicedata.TechnicalInspectionResponse
import setting.SettingModel
import insuranceconfig.BimeConfigResponse
import carbody.BimeCarBodyResponse
import hd.PreferenceHelper
import carbodyoffer.BimeCarBodyOffersResponse
import airport.SelectedAirport
import insurancecommon.BimeCarInvoiceResponse
import insurancecommon.BimeCarsResponse
import insurancecommon.BimeCitiesResponse
import insurancecommon.BimeDeliveryTimesResponse
import carcomplete.BimeCarCompleteResponse
import session.LoggedInMode
import myinsurance.BimeInsurancesResponse
import thirdparty.BimeCarThirdPartyOffersResponse
import thirdparty.BimeCarThirdPartyResponse
import dana.DanaInsurancePdfResponse
import retrofit2.Response
import irankish.IranKishValidateBody
import irankish.IranKishValidateCardBody
import irankish.IranKishValidateGoodsBody
import irankish.IranKishValidateInvoiceBody
import irankish.IranKishValidateRefundBody
import component.ComponentsResponse
import markup.MarkupResponse
import db.DbHelper
import channel.ChannelResponse
import channel.ChannelsPageRequest
import channel.ChannelsPageResponse
import transfer.AvailableBanksResponse
import transfer.BanksListResponse
import transfer.CardPasswordRequest
import transfer.MoneyTransferFinalizeRequest
import transfer.MoneyTransferResponse
import transfer.TransactionUpdateRequest
import transfer.TransactionUpdateResponse
import parsian.ParsianInitResponse
import inquiry.BillInquiryResponse
import inquiry.MobileInternetInquiryResponse
import common.BaseResponse
import common.GeneralProfitsResponse
import common.LoginResponse
import common.ReferRequest
import common.ReferResponse
import common.UserInfoResponse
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
import otp.OtpResponse
import address.AddressesResponse
import bills.BillRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import android.content.Context
import ir.mimelin.android.data.database.repository.debitcard.DebitCard
import ir.mimelin.android.data.model.api.auth.PreRegisterResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.common.FileUploadResponse
import ir.mimelin.android.data.model.api.insurance.bime_bazaar.thirdparty.ThirdPartyConfigResponse
import ir.mimelin.android.data.model.api.learnIncome.LearnAsReadResponse
import ir.mimelin.android.data.model.api.shop.address.Address
import ir.mimelin.android.data.model.api.user.IdentityVerificationResponse
import ir.mimelin.android.data.preferences.model.SavedDestinationCard
import ir.mimelin.android.ui.auth.password.set.SetPasswordRequest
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
 * The collaborators are private vals, so every forwarded call reaches the same three instances for
 * the object's whole life. Each network override only calls mApiHelper, so the Retrofit
 * annotations written here record the route but do not shape the request; changing an annotation
 * here alone leaves what mApiHelper sends unchanged.
 */
class AppDataManager(
    private val mContext: Context,
    private val mPreferencesHelper: PreferenceHelper,
    private val mApiHelper: ApiService,
    private val mDbHelper: DbHelper
) : ApiService, DbHelper, PreferenceHelper, DataManager {

    // Invoked every time a session is saved; does nothing until replaced
    override var logoutCallback: () -> Unit = {}

    /**
     * Compares the stored integer mode with the type value of LOGGED_IN_MODE_SERVER and returns
     * false for any other stored integer. It reads only the stored mode, so it says nothing about
     * whether the saved access token would still be accepted.
     */
    override fun isServerLoggedIn(): Boolean {
        return getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_SERVER.type
    }

    /**
     * Clears local state only and sends no request; the server-side logout is postLogout, which
     * this method does not call. It also leaves debit cards, the unique id, the onboarding flag
     * and the notification id in place.
     */
    override fun logout() {
        // Passes LOGGED_OUT with empty strings for access token, refresh token and token type;
        // saveSession stores all four and then fires logoutCallback before the lines below run.
        saveSession(
            LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT, "", "",""
        )
        setTokenType("")
        // Phone and user are cleared only after logoutCallback has already run inside saveSession,
        // so a callback that reads getUserPhone or getUser still sees the old values.
        setUserPhone("")
        setUser(null)
        // Replaces the list with a fresh RecentlyUsedNumbers instead of removing entries one by one.
        setRecentlyUsedNumbers(RecentlyUsedNumbers())
    }

    /**
     * Reads the same stored integer as isServerLoggedIn and compares it with the guest type value
     * instead.
     */
    override fun isGuestMode(): Boolean {
        return getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_GUEST.type
    }

    /**
     * Writes mode, access token, refresh token and token type in that order and performs no checks
     * on them, so empty strings are stored as given; that is how logout blanks the tokens.
     */
    override fun saveSession(
        loggedInMode: LoggedInMode,
        accessToken: String,
        refreshToken: String,
        tokenType: String
    ) {
        setLoggedInMode(loggedInMode)
        setAccessToken(accessToken)
        setRefreshToken(refreshToken)
        setTokenType(tokenType)
        // Runs synchronously on the calling thread after all four writes, so the callback sees the
        // new values. An exception thrown by the callback leaves saveSession, and through it
        // logout before the phone, user and recent numbers are cleared.
        logoutCallback.invoke()
    }

    @GET("products/insurance/dana/mehreDana/{id}/pdf")
    override fun getDanaInsurancePdf(@Path("id") identifier: String): Single<DanaInsurancePdfResponse> {
        // The identifier fills the {id} path segment, and the result arrives already parsed into
        // DanaInsurancePdfResponse rather than as a raw ResponseBody.
        return mApiHelper.getDanaInsurancePdf(identifier)
    }

    @GET("services/bills/inquiry/phone/{operator}/{phoneNumber}")
    override fun getPhoneBillInquiryByOperator(
        @Path("operator") operator: String,
        @Path("phoneNumber") phoneNumber: String
    ): Single<PhoneBillInquiryResponse> {
        // Operator and number are both path segments, in that order; getPhoneBillInquiry reaches a
        // v2 path with the number alone and returns the same response type.
        return mApiHelper.getPhoneBillInquiryByOperator(operator, phoneNumber)
    }

    /**
     * Each map entry becomes one form field, so an empty map sends an empty form.
     */
    @FormUrlEncoded
    @PUT("products/bime/car/complete")
    override fun updateBimeCarComplete(@FieldMap data: Map<String, String>): Single<BimeCarCompleteResponse> {
        return mApiHelper.updateBimeCarComplete(data)
    }

    @GET("ticket/flight/search/{trip_type}/{adult}/{child}/{infant}/{departure}/{destination}/{departure_date}/{return_date}")
    override fun searchFlights(
        @Path("trip_type") tripType: String,
        @Path("adult") adult: Int,
        @Path("child") child: Int,
        @Path("infant") infant: Int,
        @Path("departure") departure: String,
        @Path("destination") destination: String,
        @Path("departure_date") departureDate: String,
        @Path("return_date") returnDate: String
    ): Single<FlightSearchResponse> {
        // All eight values fill path segments in the order shown. The passenger counts are Ints
        // written as decimal text, so 2 adults, 1 child and 0 infants give .../2/1/0/... .
        // returnDate is a non-null String, so a one-way search still has to supply some text for
        // that segment.
        return mApiHelper.searchFlights(tripType, adult, child, infant, departure, destination, departureDate, returnDate)
    }

    /**
     * Shares the transaction/{secret} path with performRequestCardPassword (PATCH) and
     * postTransactionUpdate (POST). Only the HTTP verb and body type tell the three requests
     * apart. Here the secret is in the path and the identifier goes in the query string.
     */
    @PUT("transaction/{secret}")
    override fun performMoneyTransferFinalize(
        @Path("secret") secret: String,
        @Query("identifier") identifier: String,
        @Body data: MoneyTransferFinalizeRequest.MoneyTransferFinalizeBody
    ): Single<MoneyTransferResponse> {
        return mApiHelper.performMoneyTransferFinalize(secret, identifier, data)
    }

    /**
     * Same endpoint as getThirdPartyConfig. The two differ only in the type the response is
     * read into.
     */
    @GET("products/bime/configs/{type}")
    override fun getBimeConfig(@Path("type") type: String): Single<BimeConfigResponse> {
        return mApiHelper.getBimeConfig(type)
    }

    /**
     * Read from preferences and paired with setOnboardingShown; no network call is made.
     */
    override fun isOnboardingShown(): Boolean {
        return mPreferencesHelper.isOnboardingShown()
    }

    @GET("services/bill/inquiry/{billid}/{paymentid}")
    override fun getBillInquiry(
        @Path("billid") billId: String?,
        @Path("paymentid") paymentId: String?
    ): Single<BillInquiryResponse> {
        // Uses the older services/bill/inquiry path without v2, unlike the typed water,
        // electricity, gas and tickets inquiries further down.
        return mApiHelper.getBillInquiry(billId,paymentId)
    }

    /**
     * Returns the raw Retrofit Response, so with the RxJava adapter a non-2xx status arrives as a
     * success item that the caller has to check through isSuccessful, not as an error, and the
     * body is left unparsed.
     */
    @FormUrlEncoded
    @POST("notification/id")
    override fun updateNotificationId(@FieldMap data: Map<String, String>) : Single<Response<ResponseBody>> {
        return mApiHelper.updateNotificationId(data)
    }

    /**
     * Comes from preferences; logout replaces it with an empty RecentlyUsedNumbers, while
     * addRecentlyUsedNumber and removeRecentlyUsedNumber change it one entry at a time.
     */
    override fun getRecentlyUsedNumbers(): RecentlyUsedNumbers {
        return mPreferencesHelper.getRecentlyUsedNumbers()
    }

    @GET("user/message")
    override suspend fun getUserMessage(): UserMessageResponse {
        return mApiHelper.getUserMessage()
    }

    @PUT("user/favoriteNumbers")
    override fun updateFavoriteNumbers(@Body userPhoneNumber: FavoriteNumberRequest): Single<FavoriteNumbersResponse> {
        return mApiHelper.updateFavoriteNumbers(userPhoneNumber)
    }

    /**
     * The only setter, setLearnIncomeSeen, takes no argument, and nothing in this class clears the
     * flag, logout included.
     */
    override fun isLearnIncomeSeen(): Boolean {
        return mPreferencesHelper.isLearnIncomeSeen()
    }

    /**
     * Same user/info path as fetchUserInfo. This form suspends and returns the body directly, so
     * with Retrofit's usual handling an HTTP failure surfaces as an exception in the coroutine
     * instead of through a Single's error path.
     */
    @GET("user/info")
    override suspend fun getUserInfo(): UserInfoResponse {
        return mApiHelper.getUserInfo()
    }

    /**
     * Returns BimeCitiesResponse, the same type getShopCities reads from shop/cities.
     */
    @GET("products/bime/cities")
    override fun getBimeCities(): Single<BimeCitiesResponse> {
        return mApiHelper.getBimeCities()
    }

    /**
     * Same endpoint as performGetLatestInvitees. That one is a suspend function; this one returns Single.
     * Query values come from the map's entries.
     */
    @GET("user/latestInvitees")
    override fun fetchLatestInvitees(@QueryMap data: Map<String, String>): Single<LatestInviteesResponse> {
        return mApiHelper.fetchLatestInvitees(data)
    }

    /**
     * page is a query parameter. The user/wallet/latest reads, fetchWalletLatest and
     * getWalletLatest, return the same WalletDetailsResponse type.
     */
    @GET("user/wallet/details")
    override fun getWalletDetails(@Query("page") page: Int): Single<WalletDetailsResponse> {
        return mApiHelper.getWalletDetails(page)
    }

    /**
     * Despite the post prefix, the route recorded is a PUT on shop/cart/extraInfo, with form
     * fields taken from the map.
     */
    @FormUrlEncoded
    @PUT("shop/cart/extraInfo")
    override suspend fun postCartExtraInfo(@FieldMap data: Map<String, String>): BaseResponse {
        return mApiHelper.postCartExtraInfo(data)
    }

    /**
     * Stored apart from the two tokens; saveSession and logout both write it.
     */
    override fun setTokenType(tokenType: String) {
        mPreferencesHelper.setTokenType(tokenType)
    }

    @GET("transaction/credit/profitToCreditConvert/limits")
    override suspend fun getProfitToCreditLimits(): ProfitCreditLimitsResponse {
        return mApiHelper.getProfitToCreditLimits()
    }

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/addresses")
    override suspend fun deleteAddresses(@FieldMap data: Map<String, String>): AddressesResponse {
        return mApiHelper.deleteAddresses(data)
    }

    /**
     * Reads, updates and deletes on user/myInformation all return the same InformationListResponse
     * type.
     */
    @PUT("user/myInformation")
    override suspend fun updateMyInformation(@Body request: EditBillRequest): InformationListResponse {
        return mApiHelper.updateMyInformation(request)
    }

    /**
     * Network read. setGeneralProfits and getSavedGeneralProfits keep the nested GeneralProfits in
     * preferences, and the saved copy is typed nullable.
     */
    @GET("services/generalProfits")
    override suspend fun getGeneralProfits(): GeneralProfitsResponse {
        return mApiHelper.getGeneralProfits()
    }

    /**
     * Sent as POST with a FlightRefundPenaltyRequest body even though it reads an amount;
     * postFlightRefund sends a FlightRefundRequest to ticket/flight/refund.
     */
    @POST("ticket/flight/refundPenaltyAmount")
    override fun getFlightRefundPenaltyAmount(@Body refundRequest: FlightRefundPenaltyRequest): Single<FlightRefundPenaltyResponse> {
        return mApiHelper.getFlightRefundPenaltyAmount(refundRequest)
    }

    /**
     * GET here, POST through postUserBills and DELETE through deleteUserBill on user/bills all
     * return InsuranceServiceResult.
     */
    @GET("user/bills")
    override fun getUserBills(): Single<InsuranceServiceResult> {
        return mApiHelper.getUserBills()
    }

    /**
     * With hasBody = false only the identifier in the path is sent, so no form annotation is
     * needed.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "transaction/{identifier}")
    override fun deleteTransaction(@Path("identifier") identifier: String): Single<BaseResponse> {
        return mApiHelper.deleteTransaction(identifier)
    }

    /**
     * cartId is nullable. getCartTransactionsSuspend hits the same path with no query and reads
     * ShopCartsTransactionsResponse instead of CartTransactionsResponse.
     */
    @GET("shop/transactions/carts")
    override suspend fun getCartTransactions(@Query("cartId") cartId: String?): CartTransactionsResponse {
        return mApiHelper.getCartTransactions(cartId)
    }

    @PUT("user/referer")
    override fun updateReferer(@Body refer:ReferRequest): Single<ReferResponse> {
        return mApiHelper.updateReferer(refer)
    }

    /**
     * Returns PaymentResponse, the type that the top-up, utility bill, flight booking, credit add
     * and charity calls also return.
     */
    @POST("transaction/shop/carts")
    override suspend fun createShopCartInvoice(@Body cartInvoiceRequest: CartInvoiceRequest): PaymentResponse {
        return mApiHelper.createShopCartInvoice(cartInvoiceRequest)
    }

    /**
     * Returns only BaseResponse, while the PUT on this path returns MoneyTransferResponse and the
     * POST returns TransactionUpdateResponse.
     */
    @PATCH("transaction/{secret}")
    override fun performRequestCardPassword(@Path("secret") secret: String, @Query("identifier") identifier: String, @Body data: CardPasswordRequest.CardPasswordBody): Single<BaseResponse> {
        return mApiHelper.performRequestCardPassword(secret, identifier, data)
    }

    @PATCH("user/giveaway")
    override suspend fun patchGiveaway(@Body request: GiveawayRequest?): GiveawayResponse {
        return mApiHelper.patchGiveaway(request)
    }

    /**
     * Replaces the stored SettingModel as a whole; getSetting hands back a non-null SettingModel.
     */
    override fun setSetting(setting: SettingModel) {
        mPreferencesHelper.setSetting(setting)
    }

    /**
     * Pages with page and pageSize, while the basedOnTag shop and product calls page with page and
     * numberInPage.
     */
    @GET("shop/stores")
    override suspend fun getShopStores(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ShopStoresResponse {
        return mApiHelper.getShopStores(page, pageSize)
    }

    /**
     * getServiceElementsSuspend is also a suspend function on services/elements/{section} with the
     * same parameter and return types; only the name of the path parameter differs.
     */
    @GET("services/elements/{section}")
    override suspend fun getServiceElements(@Path("section") type: String, @QueryMap data: Map<String, String>): ElementData {
        return mApiHelper.getServiceElements(type, data)
    }

    /**
     * Same path that deleteTransaction sends DELETE to; getTransactions lists transactions
     * instead.
     */
    @GET("transaction/{identifier}")
    override fun getTransaction(@Path("identifier") identifier: String): Single<TransactionResponse> {
        return mApiHelper.getTransaction(identifier)
    }

    /**
     * The identifier goes in the path. postIranKishInit returns IranKishInitResponse, while this
     * inquiry and every validate call return TransactionResponse.
     */
    @POST("mpl/irankish/inquiry/{identifier}")
    override fun postIranKishInquiry(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateCardBody>
    ): Single<TransactionResponse> {
        return mApiHelper.postIranKishInquiry(identifier, body)
    }

    @GET("user/registeredByPreRegistration")
    override fun getRegisteredByPreRegistration(@Query("page") page: Int): Single<RegisteredByPreRegistrationResponse> {
        return mApiHelper.getRegisteredByPreRegistration(page)
    }

    override fun setLearnIncomeSeen() {
        mPreferencesHelper.setLearnIncomeSeen()
    }

    /**
     * Same endpoint and form fields as postGoodwillCharitySuspend, but returns Single. The amount is
     * sent in toman, as a string, under amountToman.
     */
    @FormUrlEncoded
    @POST("transaction/goodwill/charity")
    override fun postGoodwillCharity(
        @Field("amountToman") amount: String,
        @Field("charityId") id: String
    ): Single<PaymentResponse> {
        return mApiHelper.postGoodwillCharity(amount, id)
    }

    /**
     * The RequestBody goes out exactly as the caller built it, so content type and encoding are
     * whatever the caller set; productId goes in the query string.
     */
    @POST("shop/fileForProduct")
    override suspend fun uploadProductFile(@Body file: RequestBody,@Query("productId") productId: String): ShopFileResponse {
        return mApiHelper.uploadProductFile(file, productId)
    }

    /**
     * Sends SetPasswordRequest in the v2 OTP flow and returns OtpResponse, like postOtp.
     */
    @POST("v2/auth/otp/setPassword")
    override fun postSetPassword(@Body setPasswordRequest: SetPasswordRequest): Single<OtpResponse> {
        return mApiHelper.postSetPassword(setPasswordRequest)
    }

    @FormUrlEncoded
    @POST("transaction/goodwill/charity")
    override suspend fun postGoodwillCharitySuspend(
        @Field("amountToman") amount: String,
        @Field("charityId") id: String
    ): PaymentResponse {
        return mApiHelper.postGoodwillCharitySuspend(amount, id)
    }

    /**
     * Every query parameter comes from the map; fetchShopProducts is the Single counterpart on the
     * same path.
     */
    @GET("shop/products")
    override suspend fun getShopProducts(@QueryMap data: Map<String, String>): ShopProductsResponse {
        return mApiHelper.getShopProducts(data)
    }

    /**
     * Form fields come from the map; postLoginOtp posts to the login sub-path and returns
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("v2/auth/otp")
    override fun postOtp(@FieldMap data: Map<String, String>): Single<OtpResponse> {
        return mApiHelper.postOtp(data)
    }

    /**
     * billId is the only path segment. Electricity uses the same v2 shape, gas adds a type
     * segment, and tickets take a barcode.
     */
    @GET("services/bill/v2/inquiry/water/{billId}")
    override fun getWaterBillInquiry(@Path("billId") billId: String): Single<WaterBillInquiryResponse> {
        return mApiHelper.getWaterBillInquiry(billId)
    }

    /**
     * Accepts null, unlike setRefreshToken and setTokenType, which take non-null strings;
     * saveSession always passes a non-null value.
     */
    override fun setAccessToken(accessToken: String?) {
        mPreferencesHelper.setAccessToken(accessToken)
    }

    /**
     * PUT on the path that postRecurrentCharity sends a POST to; both return
     * RecurrentCharityResponse, and so does deleteRecurrentPayments.
     */
    @PUT("schedule/payment/recurrent/charity")
    override suspend fun updateRecurrentCharity(@Body data: RecurrentCharityRequest): RecurrentCharityResponse {
        return mApiHelper.updateRecurrentCharity(data)
    }

    @GET("user/invitees/deleted/all")
    override fun getDeletedInvitees(@Query("page") page: Int): Single<DeletedInviteesResponse> {
        return mApiHelper.getDeletedInvitees(page)
    }

    override fun setGeneralProfits(generalProfits: GeneralProfitsResponse.ProfitsDetail.GeneralProfits) {
        mPreferencesHelper.setGeneralProfits(generalProfits)
    }

    /**
     * Returns the Boolean from preferences unchanged; takes the same FavoriteNumberRequest type
     * that addRecentlyUsedNumber stores.
     */
    override fun removeRecentlyUsedNumber(number: FavoriteNumberRequest): Boolean {
        return mPreferencesHelper.removeRecentlyUsedNumber(number)
    }

    /**
     * Same path as getBimeConfig, with the response read as ThirdPartyConfigResponse.
     */
    @GET("products/bime/configs/{type}")
    override fun getThirdPartyConfig(@Path("type") type: String): Single<ThirdPartyConfigResponse> {
        return mApiHelper.getThirdPartyConfig(type)
    }

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/referid")
    override suspend fun deleteReferId(@Field("referid") id: String): BaseResponse {
        return mApiHelper.deleteReferId(id)
    }

    /**
     * Four form fields. updateBankIban PUTs the same four, and deleteBankIban sends only iban.
     */
    @FormUrlEncoded
    @POST("user/bank/iban")
    override fun postBankIban(
        @Field("iban") iban: String,
        @Field("fname") fName: String,
        @Field("lname") lName: String,
        @Field("bank") bank: String,
    ): Single<BaseResponse> {
        return mApiHelper.postBankIban(iban, fName, lName, bank)
    }

    /**
     * phone and token go with the new password; changePassword sends oldpass and password to the
     * parent path instead.
     */
    @FormUrlEncoded
    @PUT("auth/password/change/token")
    override fun changePasswordWithToken(
        @Field("phone") phone: String,
        @Field("token") token: String,
        @Field("password") password: String
    ): Single<BaseResponse> {
        return mApiHelper.changePasswordWithToken(phone, token, password)
    }

    @POST("ticket/flight/refund")
    override fun postFlightRefund(@Body refundRequest: FlightRefundRequest): Single<BaseResponse> {
        return mApiHelper.postFlightRefund(refundRequest)
    }

    /**
     * Takes an Airport, while getSelectedAirports hands back SelectedAirport entries.
     */
    override fun addSelectedAirport(airport: Airport) {
        mPreferencesHelper.addSelectedAirport(airport)
    }

    /**
     * One of four methods on the validate path. Which one a caller picks decides the inner body
     * type, here IranKishValidateInvoiceBody.
     */
    @POST("mpl/irankish/validate/{identifier}")
    override fun postIranKishValidate(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateInvoiceBody>
    ): Single<TransactionResponse> {
        return mApiHelper.postIranKishValidate(identifier,body)
    }

    @GET("services/bill/v2/inquiry/electricity/{billId}")
    override fun getElectricityBillInquiry(@Path("billId") billId: String): Single<ElectricityBillInquiryResponse> {
        return mApiHelper.getElectricityBillInquiry(billId)
    }

    /**
     * PUT with ShopCartAddRequest. deleteShopCart sends ShopCartRequest in a DELETE body and
     * getShopCarts reads; all three return ShopCartResponse.
     */
    @PUT("shop/carts")
    override suspend fun updateShopCart(@Body request: ShopCartAddRequest): ShopCartResponse {
        return mApiHelper.updateShopCart(request)
    }

    /**
     * Suspend twin of fetchWalletLatest on the same path, with the query built from the map.
     */
    @GET("user/wallet/latest")
    override suspend fun getWalletLatest(@QueryMap data: Map<String, String>): WalletDetailsResponse {
        return mApiHelper.getWalletLatest(data)
    }

    /**
     * POST with an Address. patchAddress sends the same body type with PATCH, and deleteAddresses
     * sends form fields; all return AddressesResponse.
     */
    @POST("user/addresses")
    override suspend fun postAddress(@Body address: Address): AddressesResponse {
        return mApiHelper.postAddress(address)
    }

    @GET("user/verification/resendSms")
    override fun resendVerificationSms(): Single<BaseResponse> {
        return mApiHelper.resendVerificationSms()
    }

    /**
     * Unlike the PUT and PATCH on this path, no identifier query is sent, only the secret and the
     * body.
     */
    @POST("transaction/{secret}")
    override fun postTransactionUpdate(
        @Path("secret") secret: String,
        @Body data: TransactionUpdateRequest.TransactionUpdateBody
    ): Single<TransactionUpdateResponse> {
        return mApiHelper.postTransactionUpdate(secret, data)
    }

    /**
     * Sends a FlightBookRequest body; reserveFlight posts form fields to ticket/flight/reserve
     * instead.
     */
    @POST("ticket/flight/book")
    override fun bookFlight(@Body data: FlightBookRequest): Single<PaymentResponse> {
        return mApiHelper.bookFlight(data)
    }

    /**
     * Replaces the whole stored list; logout calls it with an empty RecentlyUsedNumbers.
     */
    override fun setRecentlyUsedNumbers(usedNumbers: RecentlyUsedNumbers) {
        mPreferencesHelper.setRecentlyUsedNumbers(usedNumbers)
    }

    override fun addRecentlyUsedNumber(number: FavoriteNumberRequest) {
        mPreferencesHelper.addRecentlyUsedNumber(number)
    }

    /**
     * identifier is the only form field, and the result is a TransactionResponse, not a
     * PaymentResponse.
     */
    @FormUrlEncoded
    @POST("pay/credit")
    override fun payCredit(@Field("identifier") identifier: String): Single<TransactionResponse> {
        return mApiHelper.payCredit(identifier)
    }

    @FormUrlEncoded
    @POST("v2/auth/otp/login")
    override fun postLoginOtp(@FieldMap data: Map<String, String>): Single<LoginResponse> {
        return mApiHelper.postLoginOtp(data)
    }

    /**
     * categoryId fills the path; tagId is a nullable query.
     */
    @GET("shop/category/{categoryId}")
    override fun getShopCategory(
        @Path("categoryId") categoryId: String,
        @Query("tagId") tagId: String?
    ): Single<ShopCategoryResponse> {
        return mApiHelper.getShopCategory(categoryId, tagId)
    }

    override fun getSelectedAirports(): ArrayList<SelectedAirport> {
        return mPreferencesHelper.getSelectedAirports()
    }

    /**
     * Creates a shortcut from a transactionId form field. deleteShortcut removes one by path
     * identifier and getShortcuts reads; all return ShortcutsResponse.
     */
    @FormUrlEncoded
    @POST("user/shortcuts")
    override fun postShortcut(@Field("transactionId") transactionId: String): Single<ShortcutsResponse> {
        return mApiHelper.postShortcut(transactionId)
    }

    /**
     * client=android is fixed in the relative URL, so the method takes no parameters.
     * saveInAppMessages and getInAppMessages keep an InAppMessagingData in preferences.
     */
    @GET("services/inAppMessaging/general?client=android")
    override suspend fun getGeneralInAppMessages(): InAppMessagesResponse {
        return mApiHelper.getGeneralInAppMessages()
    }

    /**
     * Returns what addSavedDestinationCard stored, a transaction identifier paired with a
     * destination card number, as SavedDestinationCard entries.
     */
    override fun getSavedDestinationCards(): ArrayList<SavedDestinationCard> {
        return mPreferencesHelper.getSavedDestinationCards()
    }

    /**
     * Marks a component as read through a GET; componentId fills {id}.
     */
    @GET("services/components/markComponentAsRead/{id}")
    override suspend fun markComponentAsRead(@Path("id") componentId: String): LearnAsReadResponse {
        return mApiHelper.markComponentAsRead(componentId)
    }

    @GET("user/preregisterFriends")
    override fun performGetUserPreregisterFriends(
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int
    ): Single<PreregisterFriendsResponse> {
        return mApiHelper.performGetUserPreregisterFriends(page, numberInPage)
    }

    /**
     * The verification code travels in the query string. putVerification uploads a RequestBody,
     * and getVerification reads the state as IdentityVerificationResponse.
     */
    @PATCH("user/verification")
    override fun patchVerification(@Query("code") verifyCode: String): Single<BaseResponse> {
        return mApiHelper.patchVerification(verifyCode)
    }

    override fun getRecentlyUsedBill(): RecentlyUsedBill {
        return mPreferencesHelper.getRecentlyUsedBill()
    }

    @GET("shop/cities")
    override suspend fun getShopCities(): BimeCitiesResponse {
        return mApiHelper.getShopCities()
    }

    override suspend fun saveInAppMessages(inAppMessagingData: InAppMessagesResponse.InAppMessagingData) {
        return mPreferencesHelper.saveInAppMessages(inAppMessagingData)
    }

    @GET("user/giveaway/details")
    override suspend fun getGiveawayDetails(): GiveawayDetailsResponse {
        return mApiHelper.getGiveawayDetails()
    }

    @GET("user/wallet/latest")
    override fun fetchWalletLatest(@QueryMap data: Map<String, String>): Single<WalletDetailsResponse> {
        return mApiHelper.fetchWalletLatest(data)
    }

    @GET("user/latestInvitees")
    override suspend fun performGetLatestInvitees(@QueryMap data: Map<String, String>): LatestInviteesResponse {
        return mApiHelper.performGetLatestInvitees(data)
    }

    @GET("shop/products")
    override fun fetchShopProducts(@QueryMap data: Map<String, String>): Single<ShopProductsResponse> {
        return mApiHelper.fetchShopProducts(data)
    }

    @GET("user/addresses")
    override suspend fun getAddresses(): AddressesResponse {
        return mApiHelper.getAddresses()
    }

    /**
     * POST with form fields. Its offers sub-path is postBimeCarThirdPartyOffers, the same split
     * the car-body pair postBimeCarBody and postBimeCarBodyOffers uses.
     */
    @FormUrlEncoded
    @POST("products/bime/car/thirdParty")
    override fun postBimeCarThirdParty(@FieldMap data: Map<String, String>): Single<BimeCarThirdPartyResponse> {
        return mApiHelper.postBimeCarThirdParty(data)
    }

    /**
     * provider, sim_type and phone are three path segments, in that order.
     */
    @GET("services/mobile/internet/{provider}/{sim_type}/{phone}")
    override fun getMobileInternetInquiry(
        @Path("provider") provider: String,
        @Path("sim_type") simType: String,
        @Path("phone") phone: String
    ): Single<MobileInternetInquiryResponse> {
        return mApiHelper.getMobileInternetInquiry(provider, simType, phone)
    }

    @GET("schedule/payment/recurrent")
    override suspend fun getRecurrentPayments(): RecurrentPaymentsResponse {
        return mApiHelper.getRecurrentPayments()
    }

    /**
     * retryCarBodyInitialize calls this with a map from identifierField, so that PUT carries one
     * identifier field or none.
     */
    @FormUrlEncoded
    @PUT("products/bime/car/body")
    override fun updateBimeCarBody(@FieldMap data: Map<String, String>): Single<BimeCarBodyResponse> {
        return mApiHelper.updateBimeCarBody(data)
    }

    /**
     * Typed as HashMap rather than Map, so a caller holding a read-only Map has to copy it into a
     * HashMap first.
     */
    @FormUrlEncoded
    @POST("ticket/flight/reserve")
    override fun reserveFlight(@FieldMap data: HashMap<String, String>): Single<FlightReserveResponse> {
        return mApiHelper.reserveFlight(data)
    }

    /**
     * Sends the page request as a POST body; getChannelMessages reads a single channel by
     * identifier.
     */
    @POST("services/channels")
    override suspend fun postChannelsPage(@Body pageRequest: ChannelsPageRequest): ChannelsPageResponse {
        return mApiHelper.postChannelsPage(pageRequest)
    }

    /**
     * The new password goes in a field named password, the same name changePasswordWithToken uses.
     */
    @FormUrlEncoded
    @PUT("auth/password/change")
    override fun changePassword(
        @Field("oldpass") oldPass: String,
        @Field("password") newPass: String
    ): Single<BaseResponse> {
        return mApiHelper.changePassword(oldPass, newPass)
    }

    /**
     * tagId and productType are nullable queries, unlike the basedOnTag calls, where productType
     * is required.
     */
    @GET("shop/categories")
    override suspend fun getShopCategories(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagId") tagId: String?,
        @Query("productType") productType: String?
    ): ShopCategoriesResponse {
        return mApiHelper.getShopCategories(page, pageSize, tagId, productType)
    }

    /**
     * Same IranKishInitRequest body as postIranKishInit, but with no identifier in the path.
     */
    @POST("mpl/irankish/initMoneyTransfer")
    override fun initIranKishMoneyTransfer(@Body iranKishInitBody: IranKishInitRequest): Single<IranKishInitResponse> {
        return mApiHelper.initIranKishMoneyTransfer(iranKishInitBody)
    }

    /**
     * Takes no arguments and sends no body.
     */
    @POST("transaction/transferMoney/cardToCard/blind")
    override fun postCardToCardBlind(): Single<PaymentResponse> {
        return mApiHelper.postCardToCardBlind()
    }

    /**
     * The fixed componentType=shop stays in the URL and the five queries are appended after it, as
     * in
     * shop/basedOnTag?componentType=shop&tag=a&page=1&numberInPage=10&categoryId=c&productType=p.
     */
    @GET("shop/basedOnTag?componentType=shop")
    override suspend fun getShopsByTagAndCategory(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("categoryId") categoryId: String,
        @Query("productType") productType: String
    ): ShopStoresResponse {
        return mApiHelper.getShopsByTagAndCategory(tag, page, numberInPage, categoryId, productType)
    }

    /**
     * Sends the device id as deviceUID and changes no local session state; the local side is
     * cleared by logout.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    override suspend fun postLogout(@Field("deviceUID") deviceId: String): BaseResponse {
        return mApiHelper.postLogout(deviceId)
    }

    @GET("services/bill/v2/inquiry/tickets/{barcode}")
    override fun getTicketsBillInquiry(@Path("barcode") barcode: String): Single<TicketsBillInquiryResponse> {
        return mApiHelper.getTicketsBillInquiry(barcode)
    }

    @GET("user/giveaway")
    override suspend fun getGiveaway(@Query("charityId") charityId: String): GiveawayCharityResponse {
        return mApiHelper.getGiveaway(charityId)
    }

    /**
     * Form fields come from the map; postMobileInternet posts to transaction/mobile/internet with
     * the same shape and return type.
     */
    @FormUrlEncoded
    @POST("transaction/mobile/topup")
    override fun postMobileTopup(@FieldMap data: Map<String, String>): Single<PaymentResponse> {
        return mApiHelper.postMobileTopup(data)
    }

    /**
     * All four values after identifier are queries written as text, so fromTime 0,
     * considerFromTime false, count 20 and reverse true give
     * ?fromTime=0&considerFromTime=false&count=20&reverse=true.
     */
    @GET("services/channels/{identifier}")
    override suspend fun getChannelMessages(
        @Path("identifier") identifier: String,
        @Query("fromTime") fromTime: Long,
        @Query("considerFromTime") considerFromTime: Boolean,
        @Query("count") count: Int,
        @Query("reverse") reverse: Boolean
    ): ChannelResponse {
        return mApiHelper.getChannelMessages(identifier, fromTime, considerFromTime, count, reverse)
    }

    /**
     * Returns every stored card from the database; getOwnedDebitCards passes an ownsTheCard flag
     * through to the database helper.
     */
    override fun getDebitCards(): List<DebitCard> {
        return mDbHelper.getDebitCards()
    }

    /**
     * Nullable so that logout can store null.
     */
    override fun setUser(user: User?) {
        mPreferencesHelper.setUser(user)
    }

    @GET("user/wallet/overalldaily")
    override suspend fun getWalletOverallDaily(@QueryMap data: Map<String, String>): WalletOverallDailyResponse {
        return mApiHelper.getWalletOverallDaily(data)
    }

    @GET("user/info")
    override fun fetchUserInfo(): Single<UserInfoResponse> {
        return mApiHelper.fetchUserInfo()
    }

    override fun getSetting(): SettingModel {
        return mPreferencesHelper.getSetting()
    }

    @GET("user/invitees")
    override suspend fun getInvitees(): InviteesResponse {
        return mApiHelper.getInvitees()
    }

    @POST("products/bime/uploader")
    override fun uploadBimeFile(@Body body: RequestBody): Single<FileUploadResponse> {
        return mApiHelper.uploadBimeFile(body)
    }

    @POST("schedule/payment/recurrent/charity")
    override suspend fun postRecurrentCharity(@Body data: RecurrentCharityRequest): RecurrentCharityResponse {
        return mApiHelper.postRecurrentCharity(data)
    }

    /**
     * logout stores null through setUser, so callers have to handle a missing user after a local
     * logout.
     */
    override fun getUser(): User? {
        return mPreferencesHelper.getUser()
    }

    @FormUrlEncoded
    @POST("products/bime/car/thirdParty/offers")
    override fun postBimeCarThirdPartyOffers(@FieldMap data: Map<String, String>): Single<BimeCarThirdPartyOffersResponse> {
        return mApiHelper.postBimeCarThirdPartyOffers(data)
    }

    /**
     * The amount goes in amountToman as a String, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("transaction/credit/add")
    override fun postCreditAdd(@Field("amountToman") credit: String): Single<PaymentResponse> {
        return mApiHelper.postCreditAdd(credit)
    }

    @PATCH("user/favoriteNumbers")
    override fun patchFavoriteNumbers(@Body userPhoneNumber: FavoriteNumberRequest): Single<FavoriteNumbersResponse> {
        return mApiHelper.patchFavoriteNumbers(userPhoneNumber)
    }

    /**
     * Takes an explicit Boolean, so unlike setLearnIncomeSeen it can also set the flag back to
     * false.
     */
    override fun setOnboardingShown(isShow: Boolean) {
        mPreferencesHelper.setOnboardingShown(isShow)
    }

    @GET("user/latestInviteesCount")
    override suspend fun getLatestInviteesCount(@QueryMap data: Map<String, String>): LatestInviteesCountResponse {
        return mApiHelper.getLatestInviteesCount(data)
    }

    /**
     * getMarkup reads the same path and returns a Single.
     */
    @GET("services/markup/{key}")
    override suspend fun getMarkupSuspend(@Path("key") key: String): MarkupResponse {
        return mApiHelper.getMarkupSuspend(key)
    }

    @FormUrlEncoded
    @POST("products/bime/car/body/offers")
    override fun postBimeCarBodyOffers(@FieldMap data: Map<String, String>): Single<BimeCarBodyOffersResponse> {
        return mApiHelper.postBimeCarBodyOffers(data)
    }

    /**
     * The vararg array is spread back out with *, so the database helper receives the same
     * individual cards; a call with no cards passes an empty array.
     */
    override fun removeCards(vararg card: DebitCard) {
        mDbHelper.removeCards(*card)
    }

    @GET("user/myReferIds")
    override fun getMyReferIds(): Single<ReferIdsResponse> {
        return mApiHelper.getMyReferIds()
    }

    /**
     * Returns the stored Int, while setLoggedInMode takes the LoggedInMode enum; the mode checks
     * above compare against each mode's type value.
     */
    override fun getLoggedInMode(): Int {
        return mPreferencesHelper.getLoggedInMode()
    }

    @GET("user/myInformation")
    override suspend fun getMyInformation(): InformationListResponse {
        return mApiHelper.getMyInformation()
    }

    /**
     * Spreads the array like removeCards; addCard covers the single-card case.
     */
    override fun addCards(vararg card: DebitCard) {
        mDbHelper.addCards(*card)
    }

    @GET("user/shortcuts")
    override fun getShortcuts(): Single<ShortcutsResponse> {
        return mApiHelper.getShortcuts()
    }

    /**
     * section fills the path, and paging uses page with numberInPage.
     */
    @GET("services/components/{section}")
    override suspend fun getComponents(
        @Path("section") section: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int
    ): ComponentsResponse {
        return mApiHelper.getComponents(section, page, numberInPage)
    }

    @GET("shop/transactions/carts")
    override suspend fun getCartTransactionsSuspend(): ShopCartsTransactionsResponse {
        return mApiHelper.getCartTransactionsSuspend()
    }

    override fun addCard(card: DebitCard) {
        mDbHelper.addCard(card)
    }

    /**
     * hasBody keeps its default of false, so only the id in the path is sent.
     */
    @HTTP(method = "DELETE", path = "schedule/payment/recurrent/all/{id}")
    override suspend fun deleteRecurrentPayments(@Path("id") id: String): RecurrentCharityResponse {
        return mApiHelper.deleteRecurrentPayments(id)
    }

    /**
     * componentType=product is fixed in the path. getProductsByTagAndCategory uses the same fixed
     * value and adds categoryId.
     */
    @GET("shop/basedOnTag?componentType=product")
    override suspend fun getProductsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("productType") productType: String
    ): ShopProductsResponse {
        return mApiHelper.getProductsByTag(tag, page, numberInPage, productType)
    }

    @GET("products/bime/deliveryTimes/{identifier}")
    override fun getBimeDeliveryTimes(
        @Path("identifier") identifier: String?,
        @Query("city") city: String?
    ): Single<BimeDeliveryTimesResponse> {
        return mApiHelper.getBimeDeliveryTimes(identifier, city)
    }

    override fun getOwnedDebitCards(ownsTheCard: Boolean): List<DebitCard> {
        return mDbHelper.getOwnedDebitCards(ownsTheCard)
    }

    @GET("services/toggle/carServices")
    override fun getCarServicesToggle(): Single<CarServicesToggleResponse> {
        return mApiHelper.getCarServicesToggle()
    }

    @GET("user/DetailedMyReferIds")
    override suspend fun getDetailedMyReferIds(): DetailedReferIdsResponse {
        return mApiHelper.getDetailedMyReferIds()
    }

    /**
     * Returns IranKishInitResponse, while every inquiry and validate call on mpl/irankish returns
     * TransactionResponse.
     */
    @POST("mpl/irankish/init/{identifier}")
    override fun postIranKishInit(
        @Path("identifier") identifier: String,
        @Body body: IranKishInitRequest
    ): Single<IranKishInitResponse> {
        return mApiHelper.postIranKishInit(identifier, body)
    }

    /**
     * logout does not call this, so stored debit cards remain after a local logout.
     */
    override fun clearDebitCards() {
        mDbHelper.clearDebitCards()
    }

    /**
     * Form fields come from the map. The response is read straight into LoginResponse.LoginData, unlike
     * postLoginOtp, which returns the whole LoginResponse.
     */
    @FormUrlEncoded
    @POST("auth/login")
    override fun postLogin(@FieldMap data: Map<String, String>): Single<LoginResponse.LoginData> {
        return mApiHelper.postLogin(data)
    }

    /**
     * Removes by id string rather than by DebitCard instance.
     */
    override fun removeCardById(id: String) {
        mDbHelper.removeCardById(id)
    }

    @GET("user/wallet/overalldaily")
    override fun fetchWalletOverallDaily(@QueryMap data: Map<String, String>): Single<WalletOverallDailyResponse> {
        return mApiHelper.fetchWalletOverallDaily(data)
    }

    /**
     * Non-null String; logout stores an empty string here rather than null.
     */
    override fun getUserPhone(): String {
        return mPreferencesHelper.getUserPhone()
    }

    @HTTP(hasBody = false, method = "DELETE", path = "user/shortcuts/{identifier}")
    override fun deleteShortcut(@Path("identifier") identifier: String): Single<ShortcutsResponse> {
        return mApiHelper.deleteShortcut(identifier)
    }

    /**
     * Goes to mApiHelper, not preferences, so the stored tokens and mode stay as they are; neither
     * logout nor saveSession calls it.
     */
    override fun resetAuthState() {
        mApiHelper.resetAuthState()
    }

    /**
     * Also handled by the network helper; neither logout nor saveSession calls it.
     */
    override fun clearCache() {
        mApiHelper.clearCache()
    }

    /**
     * Reads transaction/inquiry/{identifier} into a plain BaseResponse.
     */
    @GET("transaction/inquiry/{identifier}")
    override fun getInquiry(@Path("identifier") identifier: String): Single<BaseResponse> {
        return mApiHelper.getInquiry(identifier)
    }

    /**
     * serviceType picks the path segment and the map supplies the form fields, so serviceType "x"
     * with mapOf("a" to "1") posts a=1 to transaction/service/x.
     */
    @FormUrlEncoded
    @POST("transaction/service/{serviceType}")
    override fun postServicePayment(
        @Path("serviceType") serviceType: String,
        @FieldMap params: Map<String, String>
    ): Single<PaymentResponse> {
        return mApiHelper.postServicePayment(serviceType, params)
    }

    /** Starts a car-body insurance with the identifier as its only form field. */
    override fun initializeCarBody(identifier: String?): Single<BimeCarBodyResponse> {
        // A null identifier gives an empty map, so the POST goes out with no form fields at all.
        return mApiHelper.postBimeCarBody(identifierField(identifier))
    }

    /** Sends the car-body start again, as a PUT on the same path. */
    override fun retryCarBodyInitialize(identifier: String?): Single<BimeCarBodyResponse> {
        // Builds its map the same way as initializeCarBody, so both requests carry identical
        // fields and differ only in verb.
        return mApiHelper.updateBimeCarBody(identifierField(identifier))
    }

    /**
     * "42" gives mapOf("identifier" to "42") and null gives emptyMap(); the let block runs only
     * for non-null input, and the elvis supplies the empty map otherwise.
     */
    private fun identifierField(identifier: String?): Map<String, String> =
        identifier?.let { mapOf("identifier" to it) } ?: emptyMap()

    override fun setRememberLogin(remember: Boolean) {
        mPreferencesHelper.setRememberLogin(remember)
    }

    /**
     * identifier is the only form field; postParsianValidate sends it together with a token.
     */
    @FormUrlEncoded
    @POST("mpl/parsian/init")
    override fun postParsianInit(@Field("identifier") identifier: String): Single<ParsianInitResponse> {
        return mApiHelper.postParsianInit(identifier)
    }

    /**
     * getAvailableBanks reads services/availableBanks into AvailableBanksResponse instead.
     */
    @GET("services/getAllBanksListWithStatus")
    override fun getAllBanksWithStatus(): Single<BanksListResponse> {
        return mApiHelper.getAllBanksWithStatus()
    }

    @FormUrlEncoded
    @POST("transaction/mobile/internet")
    override fun postMobileInternet(@FieldMap data: Map<String, String>): Single<PaymentResponse> {
        return mApiHelper.postMobileInternet(data)
    }

    @FormUrlEncoded
    @PUT("user/referid")
    override fun updateReferId(@Field("referid") id: String): Single<BaseResponse> {
        return mApiHelper.updateReferId(id)
    }

    /**
     * Each Boolean map entry becomes a query pair written as true or false, and page is added, so
     * mapOf("k" to true) with page 2 gives ?k=true&page=2.
     */
    @GET("transaction")
    override fun getTransactions(
        @QueryMap data: Map<String, Boolean>,
        @Query("page") page: Int
    ): Single<TransactionResponse> {
        return mApiHelper.getTransactions(data, page)
    }

    /**
     * Passes the transaction identifier and card number to preferences as one pair;
     * getSavedDestinationCards returns what was stored.
     */
    override fun addSavedDestinationCard(
        transactionIdentifier: String,
        destinationCardNumber: String
    ) {
        return mPreferencesHelper.addSavedDestinationCard(transactionIdentifier, destinationCardNumber)
    }

    /**
     * type fills the path and id the query, and both are nullable; getShopMoreInfo is the Single
     * form.
     */
    @GET("shop/moreInfo/{type}")
    override suspend fun getShopMoreInfoSuspend(
        @Path("type") type: String?,
        @Query("id") id: String?
    ): ShopMoreInfoResponse {
        return mApiHelper.getShopMoreInfoSuspend(type, id)
    }

    @FormUrlEncoded
    @PUT("user/bank/iban")
    override fun updateBankIban(
        @Field("iban") iban: String,
        @Field("fname") fName: String,
        @Field("lname") lName: String,
        @Field("bank") bank: String
    ): Single<BaseResponse> {
        return mApiHelper.updateBankIban(iban, fName, lName, bank)
    }

    /**
     * PATCH on the path that updateBimeCarComplete sends with PUT. Both take form fields from
     * the map.
     */
    @FormUrlEncoded
    @PATCH("products/bime/car/complete")
    override fun patchBimeCarComplete(@FieldMap data: Map<String, String>): Single<BimeCarCompleteResponse> {
        return mApiHelper.patchBimeCarComplete(data)
    }

    /**
     * Stores the id locally only; updateNotificationId sends it to the server separately, and
     * getNotificationId is typed nullable.
     */
    override fun setNotificationId(id: String) {
        mPreferencesHelper.setNotificationId(id)
    }

    @GET("ticket/flight/generateTicketDownloadLink/{id}")
    override fun getFlightTicketDownloadLink(@Path("id") id: String): Single<FlightTicketLinkResponse> {
        return mApiHelper.getFlightTicketDownloadLink(id)
    }

    /**
     * gasId and then type fill two path segments.
     */
    @GET("services/bill/v2/inquiry/gas/{gasId}/{type}")
    override fun getGasBillInquiry(
        @Path("gasId") gasId: String,
        @Path("type") type: String
    ): Single<GasBillInquiryResponse> {
        return mApiHelper.getGasBillInquiry(gasId, type)
    }

    @GET("services/elements/{section}")
    override suspend fun getServiceElementsSuspend(
        @Path("section") section: String,
        @QueryMap data: Map<String, String>
    ): ElementData {
        return mApiHelper.getServiceElementsSuspend(section, data)
    }

    override fun setUserPhone(phone: String) {
        mPreferencesHelper.setUserPhone(phone)
    }

    @GET("services/markup/{key}")
    override fun getMarkup(@Path("key") key: String): Single<MarkupResponse> {
        return mApiHelper.getMarkup(key)
    }

    @GET("shop/basedOnTag?componentType=product")
    override suspend fun getProductsByTagAndCategory(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("categoryId") categoryId: String,
        @Query("productType") productType: String
    ): ShopProductsResponse {
        return mApiHelper.getProductsByTagAndCategory(tag, page, numberInPage, categoryId, productType)
    }

    @GET("shop/moreInfo/{type}")
    override fun getShopMoreInfo(
        @Path("type") type: String?,
        @Query("id") id: String?
    ): Single<ShopMoreInfoResponse> {
        return mApiHelper.getShopMoreInfo(type, id)
    }

    @GET("services/availableBanks")
    override fun getAvailableBanks(): Single<AvailableBanksResponse> {
        return mApiHelper.getAvailableBanks()
    }

    /**
     * identifier and token are both form fields; the result is a TransactionResponse, like the
     * mpl/irankish validate calls.
     */
    @FormUrlEncoded
    @POST("mpl/parsian/validate")
    override fun postParsianValidate(
        @Field("identifier") identifier: String,
        @Field("token") token: String
    ): Single<TransactionResponse> {
        return mApiHelper.postParsianValidate(identifier, token)
    }

    /**
     * A single id form field goes in a DELETE body and the call returns the same
     * InformationListResponse as the read and update.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/myInformation")
    override suspend fun deleteMyInformation(@Field("id") id: String): InformationListResponse {
        return mApiHelper.deleteMyInformation(id)
    }

    /**
     * Only the phone is sent; changePasswordWithToken takes the phone again together with a token.
     */
    @FormUrlEncoded
    @POST("auth/password/forgot")
    override fun postPasswordForgot(@Field("phone") phone: String): Single<BaseResponse> {
        return mApiHelper.postPasswordForgot(phone)
    }

    /**
     * A GET that returns PaymentResponse, the type the POST payment calls return.
     */
    @GET("products/bime/payment/{identifier}")
    override fun getBimePayment(@Path("identifier") identifier: String): Single<PaymentResponse> {
        return mApiHelper.getBimePayment(identifier)
    }

    /**
     * The id, both flags and the timestamp go to preferences unchanged.
     */
    override suspend fun updateInAppMessage(id: String, showLater: Boolean, neverShow: Boolean, timestamp: Long) {
        return mPreferencesHelper.updateInAppMessage(id, showLater, neverShow, timestamp)
    }

    @PUT("user/verification")
    override fun putVerification(@Body body: RequestBody): Single<IdentityVerificationResponse> {
        return mApiHelper.putVerification(body)
    }

    override fun getSavedGeneralProfits(): GeneralProfitsResponse.ProfitsDetail.GeneralProfits? {
        return mPreferencesHelper.getSavedGeneralProfits()
    }

    /**
     * Typed nullable and read from preferences, not from getGeneralInAppMessages.
     */
    override suspend fun getInAppMessages(): InAppMessagesResponse.InAppMessagingData? {
        return mPreferencesHelper.getInAppMessages()
    }

    /**
     * Same path as performGetUserPreregisterFriends, but sends no page or numberInPage.
     */
    @GET("user/preregisterFriends")
    override suspend fun getPreregisterFriendsSuspend(): PreregisterFriendsResponse {
        return mApiHelper.getPreregisterFriendsSuspend()
    }

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/favoriteNumbers")
    override fun deleteFavoriteNumber(@Field("phoneNumber") number: String): Single<FavoriteNumbersResponse> {
        return mApiHelper.deleteFavoriteNumber(number)
    }

    @GET("user/verification")
    override fun getVerification(): Single<IdentityVerificationResponse> {
        return mApiHelper.getVerification()
    }

    /**
     * match is a query string; airports the user picks are stored locally through
     * addSelectedAirport.
     */
    @GET("airline/airport/search/name")
    override fun searchAirportsByName(@Query("match") match: String): Single<AirportSearchResponse> {
        return mApiHelper.searchAirportsByName(match)
    }

    @GET("airline/previousPassengers")
    override fun getPreviousPassengers(): Single<PreviousPassengersResponse> {
        return mApiHelper.getPreviousPassengers()
    }

    @GET("products/bime/cars")
    override fun getBimeCars(): Single<BimeCarsResponse> {
        return mApiHelper.getBimeCars()
    }

    @GET("products/bime/myInsurances")
    override fun getMyBimeInsurances(): Single<BimeInsurancesResponse> {
        return mApiHelper.getMyBimeInsurances()
    }

    /**
     * Same URL as postIranKishValidate. Here the body wraps IranKishValidateCardBody, the same type
     * postIranKishInquiry sends.
     */
    @POST("mpl/irankish/validate/{identifier}")
    override fun postIranKishValidateBody(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateCardBody>
    ): Single<TransactionResponse> {
        return mApiHelper.postIranKishValidateBody(identifier,body)
    }

    @PATCH("user/addresses")
    override suspend fun patchAddress(@Body address: Address): AddressesResponse {
        return mApiHelper.patchAddress(address)
    }

    /**
     * Returns PreregisterFriendsPostResponse, not the PreregisterFriendsResponse type the two GETs
     * on this path return.
     */
    @POST("user/preregisterFriends")
    override fun postPreregisterFriends(@Body request: PreregisterFriendsRequest): Single<PreregisterFriendsPostResponse> {
        return mApiHelper.postPreregisterFriends(request)
    }

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "user/bank/iban")
    override fun deleteBankIban(@Field("iban") iban: String): Single<BaseResponse> {
        return mApiHelper.deleteBankIban(iban)
    }

    /**
     * saveSession calls this first, before any token is written.
     */
    override fun setLoggedInMode(mode: LoggedInMode) {
        mPreferencesHelper.setLoggedInMode(mode)
    }

    @GET("products/bime/car/invoice/{identifier}")
    override fun getBimeCarInvoice(@Path("identifier") identifier: String?): Single<BimeCarInvoiceResponse> {
        return mApiHelper.getBimeCarInvoice(identifier)
    }

    /**
     * Same URL as the other validate calls. This one's body wraps IranKishValidateGoodsBody.
     */
    @POST("mpl/irankish/validate/{identifier}")
    override fun postIranKishValidateGoods(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateGoodsBody>
    ): Single<TransactionResponse> {
        return mApiHelper.postIranKishValidateGoods(identifier, body)
    }

    /**
     * licenseNumber is the only form field; the technical-inspection and driving-accident calls
     * send vin instead.
     */
    @FormUrlEncoded
    @POST("services/rahvar/negativeScore")
    override fun postRahvarNegativeScore(@Field("licenseNumber") license: String): Single<NegativeScoreResponse> {
        return mApiHelper.postRahvarNegativeScore(license)
    }

    override fun getNotificationId(): String? {
        return mPreferencesHelper.getNotificationId()
    }

    /**
     * Non-null; whether the id is read or created is decided in mPreferencesHelper, and logout
     * does not clear it.
     */
    override fun getOrCreateUniqueId(): String {
        return mPreferencesHelper.getOrCreateUniqueId()
    }

    /**
     * Sent as PUT on user/info, the path that fetchUserInfo and getUserInfo read with GET.
     */
    @FormUrlEncoded
    @PUT("user/info")
    override fun patchUserInfo(@FieldMap data: Map<String, String>): Single<BaseResponse> {
        return mApiHelper.patchUserInfo(data)
    }

    @FormUrlEncoded
    @POST("services/rahvar/technicalInspection")
    override fun postRahvarTechnicalInspection(@Field("vin") vin: String): Single<TechnicalInspectionResponse> {
        return mApiHelper.postRahvarTechnicalInspection(vin)
    }

    /**
     * mobileNumber goes in the path, not in a form field.
     */
    @GET("auth/preRegistration/checkNumber/{mobileNumber}")
    override fun checkPreRegistrationNumber(@Path("mobileNumber") mobileNumber: String): Single<PreRegisterResponse> {
        return mApiHelper.checkPreRegistrationNumber(mobileNumber)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "shop/carts")
    override suspend fun deleteShopCart(@Body request: ShopCartRequest): ShopCartResponse {
        return mApiHelper.deleteShopCart(request)
    }

    @POST("user/bills")
    override fun postUserBills(@Body userBillsRequest: BillRequest?): Single<InsuranceServiceResult> {
        return mApiHelper.postUserBills(userBillsRequest)
    }

    /**
     * client is passed in by the caller here, unlike getGeneralInAppMessages, which fixes
     * client=android in its URL.
     */
    @GET("shop/showcase")
    override suspend fun performGetShopShowcase(
        @Query("productType") productType: String,
        @Query("client") client: String
    ): ShopShowcaseResponse {
        return mApiHelper.performGetShopShowcase(productType,client)
    }

    @FormUrlEncoded
    @POST("handshake")
    override fun postHandshake(@FieldMap data: Map<String, String>): Single<HandshakeResponse> {
        return mApiHelper.postHandshake(data)
    }

    @HTTP(hasBody = false, method = "DELETE", path = "user/bills/{identifier}")
    override fun deleteUserBill(@Path("identifier") identifier: String?): Single<InsuranceServiceResult> {
        return mApiHelper.deleteUserBill(identifier)
    }

    @GET("services/bill/v2/inquiry/phone/{phoneNumber}")
    override fun getPhoneBillInquiry(@Path("phoneNumber") phoneNumber: String): Single<PhoneBillInquiryResponse> {
        return mApiHelper.getPhoneBillInquiry(phoneNumber)
    }

    /**
     * Fourth method on the validate path, this one wrapping IranKishValidateRefundBody.
     */
    @POST("mpl/irankish/validate/{identifier}")
    override fun postIranKishValidateRefund(
        @Path("identifier") identifier: String,
        @Body body: IranKishBody<IranKishValidateRefundBody>
    ): Single<TransactionResponse> {
        return mApiHelper.postIranKishValidateRefund(identifier,body)
    }

    @GET("shop/carts")
    override suspend fun getShopCarts(): ShopCartResponse {
        return mApiHelper.getShopCarts()
    }

    /**
     * Takes a non-null String, unlike setAccessToken; logout stores an empty string through
     * saveSession.
     */
    override fun setRefreshToken(refreshToken: String) {
        mPreferencesHelper.setRefreshToken(refreshToken)
    }

    /**
     * Same fixed componentType=shop as getShopsByTagAndCategory, but without the categoryId query.
     */
    @GET("shop/basedOnTag?componentType=shop")
    override suspend fun getShopsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("numberInPage") numberInPage: Int,
        @Query("productType") productType: String
    ): ShopStoresResponse {
        return mApiHelper.getShopsByTag(tag, page, numberInPage, productType)
    }

    /**
     * initializeCarBody calls this with the map built by identifierField.
     */
    @FormUrlEncoded
    @POST("products/bime/car/body")
    override fun postBimeCarBody(@FieldMap data: Map<String, String>): Single<BimeCarBodyResponse> {
        return mApiHelper.postBimeCarBody(data)
    }

    @FormUrlEncoded
    @POST("transaction/bill/utility")
    override fun postUtilityBill(@FieldMap data: Map<String, String>): Single<PaymentResponse> {
        return mApiHelper.postUtilityBill(data)
    }

    @GET("user/roles/my")
    override suspend fun getMyRoles(): UserRolesResponse {
        return mApiHelper.getMyRoles()
    }

    /**
     * iban is nullable, the only nullable field in this form. The amount goes under amountRial,
     * unlike amountToman in postCreditAdd and the charity calls, so the number passed has to be in
     * the unit that field name states.
     */
    @FormUrlEncoded
    @POST("transaction/credit/withdrawal")
    override fun performWithdrawalTransaction(
        @Field("iban") iban: String?,
        @Field("amountRial") amountRial: String,
        @Field("type") type: String
    ): Single<CreditWithdrawalResponse> {
        return mApiHelper.performWithdrawalTransaction(iban, amountRial, type)
    }

    @FormUrlEncoded
    @POST("services/rahvar/drivingAccident")
    override fun postRahvarDrivingAccident(@Field("vin") vin: String): Single<DrivingAccidentResponse> {
        return mApiHelper.postRahvarDrivingAccident(vin)
    }


    /**
     * Holds TAG as a compile-time constant, reachable as AppDataManager.TAG without an instance.
     */
    companion object {
        const val TAG = "AppDataManager"
    }
}
