/*
 * Wires the app's objects together through a tree of containers. The root container keeps eight
 * singletons, built lazily and cached: Context, Gson, PreferenceHelper, ApiService, Repository,
 * LocalRepository, AppDataManager and the DataManager made from it. Nested builders create
 * service, activity-retained, activity, fragment and ViewModel containers, and all of them read
 * those singletons back from the root. Activities receive the cached PreferenceHelper and, for
 * most screens, a newly built presenter. Fragments with an injector receive only a new presenter,
 * services receive the DataManager, and ViewModels are built fresh from a map keyed by string. A
 * caller must create the root through builder().applicationContextModule(...).build() before any
 * inject call.
 */
package ir.mimelin.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import addbill.AddBillActivityInjector;
import addbill.BillPresenter;
import addbill.BillView;
import addcard.AddCardActivityInjector;
import addcard.AddCardView;
import addcardpresenter.AddCardPresenter;
import addnumber.AddNumberActivityInjector;
import addnumber.AddNumberView;
import addnumberpresenter.AddNumberPresenter;
import addsheba.AddShebaActivityInjector;
import addsheba.AddShebaView;
import addshebapresenter.AddShebaPresenter;
import adduserid.AddUserIdActivityInjector;
import adduserid.AddUserIdView;
import adduseridpresenter.AddUserIdPresenter;
import address.AddressViewModelKeyProvider;
import api.ApiClientInjector;
import app.api.ApiHelperImpl;
import app.api.ApiService;
import api.RetrofitFactory;
import appsetting.AppSettingInjector;
import app.settings.ui.SettingPresenterImpl;
import auth.AuthActivityInjector;
import auth.AuthView;
import authpresenter.AuthPresenter;
import base.BaseActivityInjector;
import base.BaseView;
import bill.BillActivityInjector;
import billfines.BillFinesActivityInjector;
import billinquiry.BillInquiryFragmentInjector;
import billinquiry.BillInquiryPresenter;
import billmobile.BillMobileFragmentInjector;
import billmobile.BillMobilePresenter;
import billmobile.BillMobileView;
import billphone.BillPhoneActivityInjector;
import billservice.BillServiceFragmentInjector;
import billservice.BillServicePresenter;
import billutility.BillUtilityActivityInjector;
import billutility.BillUtilityViewModelKeyProvider;
import bimebazaar.BimeBazaarActivityInjector;
import app.insurance.bimebazaar.BimeBazaarPresenterImpl;
import cards.CardsFragmentInjector;
import cards.CardsView;
import cardslist.CardsListActivityInjector;
import cardslist.CardsListPresenter;
import cardspresenter.CardsPresenter;
import carservices.CarServicesActivityInjector;
import app.insurance.callback.InsuranceCallback;
import carservicespresenter.CarServicesPresenter;
import changepassword.ChangePasswordActivityInjector;
import changepassword.ChangePasswordView;
import changepasswordpresenter.ChangePasswordPresenter;
import channel.ChannelViewModelKeyProvider;
import charities.CharityViewModelKeyProvider;
import charity.BaseCharityActivityInjector;
import charitystore.CharityStoreFragmentInjector;
import charitystorepresenter.CharityStorePresenter;
import chargecode.ChargeCodeFragmentInjector;
import chargecodepresenter.ChargeCodePresenter;
import citieslist.CitiesListActivityInjector;
import citieslist.CitiesListPresenter;
import citieslist.CitiesListView;
import crisp.CrispActivityInjector;
import crisp.CrispPresenter;
import crisp.CrispView;
import app.data.AppDataManager;
import app.data.DataManager;
import db.LocalRepository;
import db.Repository;
import delivery.DeliveryMethodInfoViewModelKeyProvider;
import di.ActivityComponentBase;
import di.ActivityRetainedComponentBase;
import di.BaseInjector;
import di.ComponentBase;
import di.FragmentComponentBase;
import di.ServiceComponentBase;
import di.ViewModelComponentBase;
import directcharge.DirectChargeFragmentInjector;
import directcharge.DirectChargeView;
import directchargepresenter.DirectChargePresenter;
import earnincome.EarnIncomeFragmentInjector;
import earnincome.EarnIncomeView;
import earnincomepresenter.EarnIncomePresenter;
import edituser.EditUserInfoActivityInjector;
import edituser.EditUserInfoView;
import edituserpresenter.EditUserInfoPresenter;
import enterpassword.EnterPasswordFragmentInjector;
import enterpassword.EnterPasswordView;
import enterpasswordpresenter.EnterPasswordPresenter;
import finesinquiry.BillFinesInquiryFragmentInjector;
import finesinquiry.BillFinesInquiryPresenter;
import finesinquiry.BillFinesInquiryView;
import flightcities.FlightCitiesFragmentInjector;
import flightcities.FlightCitiesPresenter;
import flightresult.FlightResultFragmentInjector;
import flightresult.FlightResultPresenter;
import flightresult.FlightResultView;
import identifiercode.IdentifierCodeActivityInjector;
import identifiercode.IdentifierCodeView;
import identifiercodepresenter.IdentifierCodePresenter;
import identityverification.IdentityVerificationActivityInjector;
import identityverificationpresenter.IdentityVerificationPresenter;
import income.IncomeFragmentInjector;
import incomepresenter.IncomePresenter;
import internet.InternetFragmentInjector;
import internet.InternetView;
import internetpackage.InternetPackageActivityInjector;
import internetpackage.InternetPackageView;
import internetpackagepresenter.InternetPackagePresenter;
import internetpresenter.InternetPresenter;
import invitees.ContactPresenter;
import invitees.SendInvitationPresenter;
import landing.LandingActivityInjector;
import landing.LandingView;
import landingpresenter.LandingPresenter;
import landline.BillLandLineFragmentInjector;
import landline.BillLandLinePresenter;
import landline.BillLandLineView;
import listofperson.ListOfPersonFragmentInjector;
import listofperson.ListOfPersonPresenter;
import listofperson.ListOfPersonView;
import mainpresenter.MainPresenter;
import mainview.MainActivityInjector;
import mainview.MainView;
import mainviewmodel.MainViewModelKeyProvider;
import messaging.AppFirebaseMessagingInjector;
import mobilecharge.MobileNetAndChargeInjector;
import mobilecharge.PaymentPresenter;
import modules.ApiServiceFactory;
import modules.AppModule;
import modules.CompositeDisposableFactory;
import modules.ContextFactory;
import modules.PreferenceHelperFactory;
import modules.GsonFactory;
import modules.HeaderMapFactory;
import modules.HeadersFactory;
import modules.PrefFileNameFactory;
import modules.DatabaseNameFactory;
import modules.SchedulerProviderFactory;
import modules.DataManagerFactory;
import modules.LocalRepositoryFactory;
import moneytransfer.MoneyTransferActivityInjector;
import moneytransfer.MoneyTransferView;
import moneytransferpresenter.MoneyTransferPresenter;
import mycards.MyCardsFragmentInjector;
import mycards.MyCardsView;
import mycardspresenter.MyCardsPresenter;
import myids.MyIdsFragmentInjector;
import myids.MyIdsView;
import myidspresenter.MyIdsPresenter;
import myinformation.MyInformationViewModelKeyProvider;
import myitems.MyItemsFragmentInjector;
import myitems.MyItemsView;
import myitemspresenter.MyItemsPresenter;
import mytickets.MyTicketFragmentInjector;
import mytickets.MyTicketPresenter;
import mytickets.MyTicketView;
import numbers.NumbersActivityInjector;
import numbers.NumbersView;
import numberspresenter.NumbersPresenter;
import onboarding.OnBoardingActivityInjector;
import onboarding.OnBoardingPresenter;
import passengers.PassengersInformationFragmentInjector;
import passengers.PassengersInformationPresenter;
import passengers.PassengersInformationView;
import payfines.BillPayFinesFragmentInjector;
import payfines.BillPayFinesPresenter;
import payway.PayWayFragmentInjector;
import payway.PayWayPresenter;
import payway.PayWayView;
import planeticket.PlaneTicketActivityInjector;
import hd.AppPreferenceHelper;
import hd.PreferenceHelper;
import preregister.PreRegisterFragmentInjector;
import preregister.PreRegisterView;
import preregisterpresenter.PreRegisterPresenter;
import profitdonation.ProfitDonationFragmentInjector;
import profitdonation.ProfitDonationPresenter;
import reason.ReasonFragmentInjector;
import reason.ReasonPresenter;
import recentpayment.RecentPaymentActivityInjector;
import recentpayment.RecentPaymentView;
import recentpaymentpresenter.RecentPaymentPresenter;
import referid.AuthReferIdFragmentInjector;
import referid.AuthReferIdView;
import referidpresenter.AuthReferIdPresenter;
import refund.RefundActivityInjector;
import refund.RefundPresenter;
import resetpass.ResetPassFragmentInjector;
import resetpass.ResetPassView;
import resetpasspresenter.ResetPassPresenter;
import resultrefund.ResultRefundFragmentInjector;
import resultrefund.ResultRefundPresenter;
import shop.ShopActivityInjector;
import shop.ShopPresenter;
import shop.ShopView;
import shop.ShopViewModelKeyProvider;
import shortcuts.ShortcutsActivityInjector;
import shortcuts.ShortcutsView;
import shortcutspresenter.ShortcutsPresenter;
import sourcebank.SelectSourceBankFragmentInjector;
import sourcebank.SourceBankPresenter;
import sourcebank.SourceBankView;
import subcategories.SubcategoriesActivityInjector;
import subcategories.SubcategoriesView;
import subcategoriespresenter.SubcategoriesPresenter;
import transactions.TransactionsFragmentInjector;
import transactions.TransactionsView;
import transactionspresenter.TransactionsPresenter;
import transferfinalize.MoneyTransferFinalizeFragmentInjector;
import transferfinalize.MoneyTransferFinalizeView;
import transferfinalizepresenter.MoneyTransferFinalizePresenter;
import transferinitiate.MoneyTransferInitiateFragmentInjector;
import transferinitiate.MoneyTransferInitiateView;
import transferinitiatepresenter.MoneyTransferInitiatePresenter;
import useraccount.UserAccountActivityInjector;
import useraccountpresenter.UserAccountPresenter;
import userincome.UserIncomeInfoInjector;
import userincome.UserIncomePresenter;
import userincome.UserIncomeView;
import utilityinquiry.BillUtilityInquiryFragmentInjector;
import utilityinquiry.BillUtilityInquiryPresenter;
import utilityinquiry.BillUtilityInquiryView;
import verification.IdentityVerificationFragmentInjector;
import verification.VerificationView;
import verificationform.IdentityVerificationFormFragmentInjector;
import verificationform.IdentityVerificationFormView;
import verificationformpresenter.IdentityVerificationFormPresenter;
import verificationpresenter.VerificationPresenter;
import verificationstatus.VerificationStatusFragmentInjector;
import verificationstatus.VerificationStatusView;
import verificationstatuspresenter.VerificationStatusPresenter;
import verify.VerifyFragmentInjector;
import verify.VerifyView;
import verifyidentity.VerifyIdentityInfoFragmentInjector;
import verifyidentity.VerifyIdentityInfoView;
import verifyidentitypresenter.VerifyIdentityInfoPresenter;
import verifypresenter.VerifyPresenter;
import wallet.WalletActivityInjector;
import wallet.WalletView;
import walletpresenter.WalletPresenter;
import widgets.StackWidgetDestCardInjector;
import widgets.StackWidgetOriginCardInjector;
import widgets.WidgetQuickAccessInjector;
import withdrawal.WithdrawalActivityInjector;
import withdrawal.WithdrawalView;
import withdrawalpresenter.WithdrawalPresenter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.mimelin.android.service.AppFirebaseMessagingService;
import ir.mimelin.android.ui.auth.enter_password.view.EnterPasswordFragment;
import ir.mimelin.android.ui.auth.password.reset.view.ResetPassFragment;
import ir.mimelin.android.ui.auth.pre_register.view.PreRegisterFragment;
import ir.mimelin.android.ui.auth.refer_id.view.AuthReferIdFragment;
import ir.mimelin.android.ui.auth.self.view.AuthActivity;
import ir.mimelin.android.ui.auth.verify.view.VerifyFragment;
import ir.mimelin.android.ui.base.view.BaseActivity;
import ir.mimelin.android.ui.income.self.view.IncomeFragment;
import ir.mimelin.android.ui.income.tabs.earn_income.self.view.EarnIncomeFragment;
import ir.mimelin.android.ui.income.tabs.earn_income.userIncomeInfo.UserIncomeInfoActivity;
import ir.mimelin.android.ui.income.tabs.ids.view.MyIdsFragment;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactActivityInjector;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactResultActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactView;
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesFragment;
import ir.mimelin.android.ui.income.tabs.invitees.view.SendInvitationFragment;
import ir.mimelin.android.ui.income.tabs.invitees.view.SendInvitationFragmentInjector;
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesView;
import ir.mimelin.android.ui.income.tabs.learn.LearnIncomeFragment;
import ir.mimelin.android.ui.information.InformationActivity;
import ir.mimelin.android.ui.information.fragments.AddPhoneInfoFragment;
import ir.mimelin.android.ui.information.fragments.InformationListDetailsFragment;
import ir.mimelin.android.ui.information.fragments.InformationListFragment;
import ir.mimelin.android.ui.information.viewModel.MyInformationViewModel;
import ir.mimelin.android.ui.landing.view.LandingActivity;
import ir.mimelin.android.ui.main.sections.profile.ProfileFragment;
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingActivity;
import ir.mimelin.android.ui.main.sections.showcase.main.MainShowcaseFragment;
import ir.mimelin.android.ui.main.sections.showcase.shopshowcase.view.ShopShowcaseFragment;
import ir.mimelin.android.ui.main.view.MainActivity;
import ir.mimelin.android.ui.main.viewmodel.MainViewModel;
import ir.mimelin.android.ui.messaging.channel.ChannelFragment;
import ir.mimelin.android.ui.messaging.channel.self.ChannelActivity;
import ir.mimelin.android.ui.messaging.channel.self.ChannelViewModel;
import ir.mimelin.android.ui.onboarding.OnBoardingActivity;
import ir.mimelin.android.ui.profile.sections.identityVerification.self.view.IdentityVerificationActivity;
import ir.mimelin.android.ui.profile.sections.identityVerification.verification.view.IdentityVerificationFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verificationForm.view.IdentityVerificationFormFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verificationStatus.view.VerificationStatusFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verifyIdentityInfo.view.VerifyIdentityInfoFragment;
import ir.mimelin.android.ui.profile.tabs.others.changepass.view.ChangePasswordActivity;
import ir.mimelin.android.ui.profile.tabs.others.crisp.CrispActivity;
import ir.mimelin.android.ui.profile.tabs.others.edituser.view.EditUserInfoActivity;
import ir.mimelin.android.ui.profile.tabs.others.identifier_code.view.IdentifierCodeActivity;
import ir.mimelin.android.ui.profile.tabs.others.numbers.add.view.AddNumberActivity;
import ir.mimelin.android.ui.profile.tabs.others.numbers.view.NumbersActivity;
import ir.mimelin.android.ui.profile.tabs.others.shortcuts.view.ShortcutsActivity;
import ir.mimelin.android.ui.profile.tabs.others.user_account.view.UserAccountActivity;
import ir.mimelin.android.ui.profile.tabs.user_ids.add.view.AddUserIdActivity;
import ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view.SubcategoriesActivity;
import ir.mimelin.android.ui.shop.activity.PurchaseOrderDetailsActivity;
import ir.mimelin.android.ui.shop.cart.CartActivity;
import ir.mimelin.android.ui.shop.cart.address.addOrEdit.AddressAddOrEditFragment;
import ir.mimelin.android.ui.shop.cart.address.self.AddressActivity;
import ir.mimelin.android.ui.shop.cart.address.self.AddressViewModel;
import ir.mimelin.android.ui.shop.cart.deliver.DeliverMethodInfoActivity;
import ir.mimelin.android.ui.shop.cart.deliver.DeliveryMethodInfoViewModel;
import ir.mimelin.android.ui.shop.fragments.category.CategoryFragment;
import ir.mimelin.android.ui.shop.fragments.moreIShopItems.MoreShopItemsFragment;
import ir.mimelin.android.ui.shop.fragments.product.ProductFragment;
import ir.mimelin.android.ui.shop.fragments.product.ProductSpecificationFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.CartFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.PurchasesFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.StoreCartFragment;
import ir.mimelin.android.ui.shop.fragments.store.StoreFragment;
import ir.mimelin.android.ui.shop.self.ShopActivity;
import ir.mimelin.android.ui.shop.self.ShopViewModel;
import ir.mimelin.android.ui.transactions.view.TransactionsFragment;
import ir.mimelin.android.ui.venesh.myCars.MyCarsFragment;
import ir.mimelin.android.ui.venesh.myCars.SaveLicenceCardFragment;
import ir.mimelin.android.ui.venesh.myCars.SaveVehicleCardFragment;
import ir.mimelin.android.ui.venesh.view.CarServicesActivity;
import ir.mimelin.android.ui.vitrin.bill.BillActivity;
import ir.mimelin.android.ui.vitrin.bill.add_bill.AddBillActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.BillInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.BillFinesActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.fines_inquiry.BillFinesInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.pay_fines.BillPayFinesFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.BillPhoneActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.land_line.BillLandLineFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile.BillMobileFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityViewModel;
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.fragment.BillUtilityInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.services.BillServiceFragment;
import ir.mimelin.android.ui.vitrin.cards.CardsListActivity;
import ir.mimelin.android.ui.vitrin.cards.cards.add.view.AddCardActivity;
import ir.mimelin.android.ui.vitrin.cards.cards.view.CardsFragment;
import ir.mimelin.android.ui.vitrin.cards.myCards.add.view.AddShebaActivity;
import ir.mimelin.android.ui.vitrin.cards.myCards.view.MyCardsFragment;
import ir.mimelin.android.ui.vitrin.charities.baseActivity.BaseCharityActivity;
import ir.mimelin.android.ui.vitrin.charities.charityStore.CharityStoreFragment;
import ir.mimelin.android.ui.vitrin.charities.institutes.showcase.CharityShowcaseFragment;
import ir.mimelin.android.ui.vitrin.charities.moreItems.MoreCharityItemsFragment;
import ir.mimelin.android.ui.vitrin.charities.profitDonation.ProfitDonationFragment;
import ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent.AddRecurrentFragment;
import ir.mimelin.android.ui.vitrin.charities.recurrent.view.RecurrentCharityPaymentFragment;
import ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel;
import ir.mimelin.android.ui.vitrin.flight.FlightActivity;
import ir.mimelin.android.ui.vitrin.flight.cities.FlightCitiesFragment;
import ir.mimelin.android.ui.vitrin.flight.cities.select_city.CitiesListActivity;
import ir.mimelin.android.ui.vitrin.flight.myTickets.MyTicketFragment;
import ir.mimelin.android.ui.vitrin.flight.passengers.PassengersInformationFragment;
import ir.mimelin.android.ui.vitrin.flight.passengers.info.SelectInformationActivity;
import ir.mimelin.android.ui.vitrin.flight.refund.RefundActivity;
import ir.mimelin.android.ui.vitrin.flight.refund.list_of_person.ListOfPersonFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.pay_way.PayWayFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.reason.ReasonFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.result_of_refund.ResultRefundFragment;
import ir.mimelin.android.ui.vitrin.flight.result.FlightResultFragment;
import ir.mimelin.android.ui.vitrin.flight.self.PlaneTicketActivity;
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity;
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.InsuranceShowcaseFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferFinalize.view.MoneyTransferFinalizeFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferInitiate.view.MoneyTransferInitiateFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.navigateToBankPortal.NavigateToBankPortalFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.source_bank.SelectSourceBankFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.view.MoneyTransferActivity;
import ir.mimelin.android.ui.vitrin.myItems.recentPayment.view.RecentPaymentActivity;
import ir.mimelin.android.ui.vitrin.myItems.view.MyItemsFragment;
import ir.mimelin.android.ui.vitrin.phone.MobileNetAndChargeActivity;
import ir.mimelin.android.ui.vitrin.phone.internet.packages.view.InternetPackageActivity;
import ir.mimelin.android.ui.vitrin.phone.internet.view.InternetFragment;
import ir.mimelin.android.ui.vitrin.phone.mobile.code.view.ChargeCodeFragment;
import ir.mimelin.android.ui.vitrin.phone.mobile.direct.view.DirectChargeFragment;
import ir.mimelin.android.ui.wallet.wallet.view.WalletActivity;
import ir.mimelin.android.ui.wallet.withdrawal.view.WithdrawalActivity;
import ir.mimelin.android.ui.widgets.StackWidgetDestCardService;
import ir.mimelin.android.ui.widgets.StackWidgetOriginCardService;
import ir.mimelin.android.ui.widgets.WidgetQuickAccessService;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.Headers;

/**
 * Root container. Its constructor is private, so instances come only from Builder.build(), which
 * returns it typed as ComponentBase. The raw and unchecked warnings are suppressed for the (T)
 * casts in SwitchingProvider and the raw Provider casts in the ViewModel map. Cached objects live
 * in the eight Provider fields below. Each is set once in initialize and wrapped in DoubleCheck,
 * which caches the first value it produces so later get() calls return that same object.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationComponent extends ComponentBase {
    // A reference to this component that is handed to every nested builder and SwitchingProvider.
    // Through it they read this component's private provider fields when get() runs; nested
    // containers hold this reference and never copy the providers.
    private final ApplicationComponent applicationComponent = this;

    // This holds the PreferenceHelper (case 3). Every activity injection reads
    // it, and so does VerifyPresenter.
    private Provider<PreferenceHelper> preferenceHelperProvider;

    // Case 2. Cases 1, 3 (through createPreferenceHelper), 5 (through createApiHelper) and 7 all
    // read it, so on any build chain it is the first object finished, and every consumer shares
    // one Context.
    private Provider<Context> contextProvider;

    // Case 4, built once from the app module alone. Both AppPreferenceHelper objects use it, and
    // it is injected directly into AppFirebaseMessagingService, MobileNetAndChargeActivity and
    // LandingActivity.
    private Provider<Gson> gsonProvider;

    // Case 5. Building it runs createApiHelper, so the first get() here also calls RetrofitFactory
    // and makes the second AppPreferenceHelper. In this file case 1 is the only reader.
    private Provider<ApiService> apiServiceProvider;

    // Case 7. Only case 6 reads it, so the Repository is first built when LocalRepository is first
    // needed, and it is reachable from outside only through that LocalRepository.
    private Provider<Repository> repositoryProvider;

    // Case 6: the Repository from case 7 passed through LocalRepositoryFactory. AppDataManager
    // (case 1) is its only consumer in this file.
    private Provider<LocalRepository> localRepositoryProvider;

    // Case 1, the concrete AppDataManager. Case 0 reads it, and three fragment presenters read it
    // directly, so those presenters hold this exact object rather than whatever DataManagerFactory
    // returns for it.
    private Provider<AppDataManager> appDataManagerProvider;

    // Case 0, the DataManager handed to Base, to the four services, to every ViewModel and to most
    // presenters. Its first get() builds case 1 and, through it, every other cached object in this
    // component.
    private Provider<DataManager> sourceProvider;

    // Passed to every factory call in this file. It is read at each call rather than once, so a
    // factory such as SchedulerProviderFactory is asked again every time a presenter or ViewModel
    // is built.
    private final AppModule appModule;

    // Supplies the application object for case 2 and for the ViewModel factory in
    // ActivityComponent.getInternalFactoryFactory. Builder.build() will not construct a component
    // without it.
    private final ApplicationContextModule applicationContextModule;

    // Stores both modules before initialize runs, because the SwitchingProvider cases read them
    // through these fields. initialize only creates providers and calls none, so constructing the
    // component builds none of the singletons.
    private ApplicationComponent(AppModule appModuleParam,
            ApplicationContextModule applicationContextModuleParam) {

        this.appModule = appModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        initialize(appModuleParam, applicationContextModuleParam);

    }

    // Each call returns an independent Builder. Each component built from one gets its own
    // singletons, so two roots would hold two separate AppDataManager objects.
    public static Builder builder() {
        return new Builder();
    }

    // The only caller is case 5, which sits behind the DoubleCheck on apiServiceProvider, so this runs
    // once per component. It builds ApiHelperImpl through RetrofitFactory with fresh headers and
    // the cached Context. It then sets the object's preference helper through injectApiHelper
    // before returning it.
    private ApiHelperImpl createApiHelper() {
        // createHeaders runs first, then contextProvider.get(). After RetrofitFactory returns,
        // injectApiHelper runs on the object it produced.
        return injectApiHelper(RetrofitFactory.provide(createHeaders(), contextProvider.get()));
    }

    // Every call creates a new AppPreferenceHelper. Case 3 calls it to fill the cached
    // PreferenceHelper, and injectApiHelper calls it again, so the ApiHelperImpl holds a
    // different AppPreferenceHelper object from the one in preferenceHelperProvider. Both use the file name
    // from PrefFileNameFactory and share the cached Context and Gson.
    private AppPreferenceHelper createPreferenceHelper() {
        // Arguments go in the order Context, file name, Gson. PrefFileNameFactory is asked again
        // on each call, so each helper gets whatever name it returns at that moment.
        return new AppPreferenceHelper(contextProvider.get(), PrefFileNameFactory.provide(appModule), gsonProvider.get());
    }

    // The header map from HeaderMapFactory is used only to build the Headers. A new pair
    // is made on every call, and createApiHelper is the only caller.
    private Headers createHeaders() {
        return HeadersFactory.provide(appModule, HeaderMapFactory.provide(appModule));
    }

    // Each SwitchingProvider receives only this component and a case id, and reads its sibling
    // providers inside get(). That is why the fields below can be assigned in any order, provided
    // all eight are set before the first get(). The id given to each provider must match the case
    // that builds the declared type; a mismatch fails only later, with a ClassCastException where
    // the value is used.
    private void initialize(final AppModule appModuleParam,
            final ApplicationContextModule applicationContextModuleParam) {
        this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(applicationComponent, 2));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(applicationComponent, 4));
        this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceHelper>(applicationComponent, 3));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(applicationComponent, 5));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository>(applicationComponent, 7));
        this.localRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalRepository>(applicationComponent, 6));
        this.appDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppDataManager>(applicationComponent, 1));
        this.sourceProvider = DoubleCheck.provider(new SwitchingProvider<DataManager>(applicationComponent, 0));
    }

    // Delegates to injectBase. The instance is filled in place, so the caller's own reference is
    // the one that receives the fields.
    @Override
    public void inject(Base base) {
        injectBase(base);
    }

    // Returns a new builder on each call. Every ServiceComponent built from it shares this root's
    // singletons and caches nothing of its own.
    @Override
    public ir.mimelin.android.ServiceComponentBuilder getServiceComponentBuilder() {
        return new ServiceComponentBuilder(applicationComponent);
    }

    // Contributes no flag values: the Guava set returned is empty and immutable.
    @Override
    public Set<Boolean> getFragmentGetContextFixDisabledFlags() {
        return com.google.common.collect.ImmutableSet.of();
    }

    // Returns a new builder per call. Each build() creates a separate ActivityRetainedComponent
    // with its own lifecycle object, while all of them share this root.
    @Override
    public ir.mimelin.android.ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    // ApiHelperImpl comes out of RetrofitFactory already constructed, so its preference helper is
    // set afterwards through the injector rather than through a constructor. The same object is
    // returned so createApiHelper can wrap the factory call in one expression.
    private ApiHelperImpl injectApiHelper(ApiHelperImpl instance) {
        // The injector runs after RetrofitFactory.provide has returned, so no preference helper is
        // set on the ApiHelperImpl while the factory is building it.
        ApiClientInjector.inject(instance, createPreferenceHelper());
        return instance;
    }

    // Sets three things through BaseInjector: the cached DataManager, then a composite disposable
    // and a scheduler provider requested from the app module at this moment. Injecting the same
    // Base again would pass fresh factory results for the last two, while the DataManager stays
    // the same object.
    private Base injectBase(Base instance) {
        BaseInjector.injectSource(instance, sourceProvider.get());
        BaseInjector.injectCompositeDisposable(instance, CompositeDisposableFactory.provide(appModule));
        BaseInjector.injectSchedulerProvider(instance, SchedulerProviderFactory.provide(appModule));
        return instance;
    }

    // Collects the modules for the root. Only applicationContextModule is required, and calling
    // its setter more than once keeps the last value.
    public static final class Builder {
        private AppModule appModule;

        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException at once on a null argument, so a null
            // module fails here, at the call site, rather than in build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Each call constructs a new component, so calling build() twice on one builder yields two
         * unrelated sets of singletons that share one ApplicationContextModule.
         */
        public ComponentBase build() {
            // this builder has no setter for the app module, so a default one is made here
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Throws IllegalStateException if applicationContextModule was never set. The check
            // comes before the constructor runs, so no component exists yet when it fails.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponent(appModule, applicationContextModule);
        }
    }

    // One class serves all eight root providers, and the int id picks the branch in get(). It
    // keeps no cache, so each get() runs its case again; the one-object-per-component behavior
    // comes only from the DoubleCheck wrappers set up in initialize.
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final ApplicationComponent applicationComponent;

        /**
         * Fixed at construction. Only 0 to 7 are handled; any other value reaches the default
         * branch.
         */
        private final int id;

        SwitchingProvider(ApplicationComponent applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each case pulls its inputs from the root's providers, so a nested get() builds
            // dependencies before the object that needs them. For example, the first DataManager
            // request enters case 0, then case 1, and case 1 enters cases 2, 3, 4, 5, 6 and 7 in
            // that order before AppDataManager's constructor runs. Case 3 reaches case 4 through
            // createPreferenceHelper, and case 6 reaches case 7.
            switch (id) {
                case 0: // DataManager
                // Reads appDataManagerProvider, so once case 0 is built, both cases are cached and
                // the same AppDataManager backs both.
                return (T) DataManagerFactory.provide(applicationComponent.appModule, applicationComponent.appDataManagerProvider.get());

                case 1: // AppDataManager
                // Arguments are evaluated left to right: Context, then PreferenceHelper, then
                // ApiService, then LocalRepository. So Gson exists before the API client is made,
                // and the Repository is the last singleton created.
                return (T) new AppDataManager(applicationComponent.contextProvider.get(), applicationComponent.preferenceHelperProvider.get(), applicationComponent.apiServiceProvider.get(), applicationComponent.localRepositoryProvider.get());

                case 2: // Context
                // provideApplication takes the application out of the context module, and
                // ContextFactory turns it into the Context cached for the whole component.
                return (T) ContextFactory.provide(applicationComponent.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule));

                case 3: // PreferenceHelper
                // The first AppPreferenceHelper is made here and kept. injectApiHelper makes
                // a second one through createPreferenceHelper.
                return (T) PreferenceHelperFactory.provide(applicationComponent.appModule, applicationComponent.createPreferenceHelper());

                case 4: // Gson
                // Depends only on the app module, so Gson can be built at any point in a chain
                // without pulling in other cases.
                return (T) GsonFactory.provide(applicationComponent.appModule);

                case 5: // ApiService
                // This runs createApiHelper, which calls RetrofitFactory and creates the
                // second AppPreferenceHelper.
                return (T) ApiServiceFactory.provide(applicationComponent.appModule, applicationComponent.createApiHelper());

                case 6: // LocalRepository
                // Pulls case 7 first. No other case reads repositoryProvider, so the Repository is
                // held only by the LocalRepository made here.
                return (T) LocalRepositoryFactory.provide(applicationComponent.appModule, applicationComponent.repositoryProvider.get());

                case 7: // Repository
                // Repository takes the cached Context and a fresh value from
                // DatabaseNameFactory.
                return (T) new Repository(applicationComponent.contextProvider.get(), DatabaseNameFactory.provide(applicationComponent.appModule));

                // Reached only by a provider created with an id outside 0 to 7. initialize assigns
                // each of those eight ids exactly once.
                default: throw new AssertionError(id);
            }
        }
    }

    // Requires a Service before build(). A null argument throws at service(), and calling build()
    // without any service(...) call throws IllegalStateException.
    private static final class ServiceComponentBuilder implements ir.mimelin.android.ServiceComponentBuilder {
        private final ApplicationComponent applicationComponent;

        private Service service;

        private ServiceComponentBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponent(applicationComponent, service);
        }
    }

    // Has no providers of its own. Each injection reads the root's cached DataManager, so every
    // service shares the same DataManager object with activities, fragments and ViewModels.
    private static final class ServiceComponent extends ServiceComponentBase {
        private final ApplicationComponent applicationComponent;

        private final ServiceComponent serviceComponent = this;

        private ServiceComponent(ApplicationComponent applicationComponentParam, Service service) {
            this.applicationComponent = applicationComponentParam;
        }

        /**
         * Each inject override here forwards to a private helper named after the service. The
         * helper fills the instance in place, and its return value is discarded.
         */
        @Override
        public void inject(WidgetQuickAccessService arg0) {
            injectWidgetQuickAccessService(arg0);
        }

        @Override
        public void inject(AppFirebaseMessagingService arg0) {
            injectAppFirebaseMessagingService(arg0);
        }

        @Override
        public void inject(StackWidgetOriginCardService arg0) {
            injectStackWidgetOriginCardService(arg0);
        }

        @Override
        public void inject(StackWidgetDestCardService arg0) {
            injectStackWidgetDestCardService(arg0);
        }

        /**
         * Passes only the DataManager; this widget service gets no Gson, scheduler or disposable
         * from this container.
         */
        private WidgetQuickAccessService injectWidgetQuickAccessService(WidgetQuickAccessService instance) {
            WidgetQuickAccessInjector.inject(instance, applicationComponent.sourceProvider.get());
            return instance;
        }

        /**
         * Two separate injector calls, the DataManager first and then Gson. Both are cached
         * singletons from the root, so repeated injections pass the same two objects.
         */
        private AppFirebaseMessagingService injectAppFirebaseMessagingService(AppFirebaseMessagingService instance) {
            AppFirebaseMessagingInjector.inject(instance, applicationComponent.sourceProvider.get());
            AppFirebaseMessagingInjector.injectGson(instance, applicationComponent.gsonProvider.get());
            return instance;
        }

        /**
         * The origin card service and the destination card service are each injected through their
         * own injector class with the shared DataManager. A dependency added to one must be wired
         * into the other's helper separately.
         */
        private StackWidgetOriginCardService injectStackWidgetOriginCardService(StackWidgetOriginCardService instance) {
            StackWidgetOriginCardInjector.inject(instance, applicationComponent.sourceProvider.get());
            return instance;
        }

        /**
         * Mirrors the origin card helper, with the same single DataManager argument.
         */
        private StackWidgetDestCardService injectStackWidgetDestCardService(StackWidgetDestCardService instance) {
            StackWidgetDestCardInjector.inject(instance, applicationComponent.sourceProvider.get());
            return instance;
        }
    }

    // Needs no input, so build() cannot fail on a missing requirement. It returns a new retained
    // component on each call.
    private static final class ActivityRetainedComponentBuilder implements ir.mimelin.android.ActivityRetainedComponentBuilder {
        private final ApplicationComponent applicationComponent;

        private ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedComponent(applicationComponent);
        }
    }

    // Sits between the root and the activity components. It holds only the lifecycle provider, and
    // the activity components built through it receive this same retained component.
    private static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        /**
         * Wrapped in DoubleCheck in initialize, so getActivityRetainedLifecycle returns one
         * lifecycle object for the whole life of this retained component.
         */
        private Provider<ActivityRetainedLifecycle> lifecycleProvider;

        private final ActivityRetainedComponent activityRetainedComponent = this;

        private final ApplicationComponent applicationComponent;

        private ActivityRetainedComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        /**
         * Returns a new builder per call. It carries this retained component, so activity
         * components built from it share its lifecycle.
         */
        @Override
        public ir.mimelin.android.ActivityComponentBuilder getActivityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
        }

        private void initialize() {
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponent, activityRetainedComponent, 0));
        }

        /**
         * A separate provider class with its own id space: id 0 here means the retained lifecycle,
         * not the root's DataManager.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ApplicationComponent applicationComponent;

            private final ActivityRetainedComponent activityRetainedComponent;

            private final int id;

            SwitchingProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponent activityRetainedComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // only the activity retained lifecycle (id 0) is provided here
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // newInstance creates a new lifecycle object on each call. The DoubleCheck around
                // this provider is what makes it one per retained component.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    // ActivityComponent.getInternalFactoryFactory creates one of these on each call and passes it
    // to the ViewModel factory. A SavedStateHandle must be supplied before build().
    private static final class ViewModelComponentBuilder implements ir.mimelin.android.ViewModelComponentBuilder {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private ViewModelComponentBuilder(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws here; build() without any call throws IllegalStateException.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Each build() gives a new ViewModelComponent, so its providers, and the ViewModels
            // they create, are not shared between builds.
            return new ViewModelComponent(applicationComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    // Holds one provider per ViewModel type. The providers are not wrapped in DoubleCheck, so each
    // get() constructs a new ViewModel; any reuse of one instance depends on whoever stores the
    // result.
    private static final class ViewModelComponent extends ViewModelComponentBase {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ViewModelComponent viewModelComponent = this;

        /**
         * These eight fields are set in initialize and read only by getViewModelProviders. Each is
         * a SwitchingProvider whose id selects the matching case in the nested class.
         */
        private Provider<AddressViewModel> addressViewModelProvider;

        private Provider<BillUtilityViewModel> billUtilityViewModelProvider;

        private Provider<ChannelViewModel> channelViewModelProvider;

        private Provider<CharityViewModel> charityViewModelProvider;

        private Provider<DeliveryMethodInfoViewModel> deliveryMethodInfoViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<MyInformationViewModel> myInformationViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private ViewModelComponent(ApplicationComponent applicationComponentParam,
                ActivityRetainedComponent activityRetainedComponentParam, SavedStateHandle savedStateHandleParam) {
            this.applicationComponent = applicationComponentParam;
            this.activityRetainedComponent = activityRetainedComponentParam;


            initialize(savedStateHandleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            this.addressViewModelProvider = new SwitchingProvider<AddressViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 0);
            this.billUtilityViewModelProvider = new SwitchingProvider<BillUtilityViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 1);
            this.channelViewModelProvider = new SwitchingProvider<ChannelViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 2);
            this.charityViewModelProvider = new SwitchingProvider<CharityViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 3);
            this.deliveryMethodInfoViewModelProvider = new SwitchingProvider<DeliveryMethodInfoViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 4);
            this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 5);
            this.myInformationViewModelProvider = new SwitchingProvider<MyInformationViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 6);
            this.shopViewModelProvider = new SwitchingProvider<ShopViewModel>(applicationComponent, activityRetainedComponent, viewModelComponent, 7);
        }

        @Override
        public Map<String, Provider<ViewModel>> getViewModelProviders() {
            // Keys are fully qualified class names written as string literals, so renaming or
            // moving a ViewModel class leaves its key here unchanged. The raw Provider casts are
            // needed because Provider<AddressViewModel> is not a Provider<ViewModel> in Java
            // generics. ImmutableMap rejects duplicate keys at build(), so two entries with the
            // same name would throw IllegalArgumentException. A new map is built on every call.
            return com.google.common.collect.ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(8).put("ir.mimelin.android.ui.shop.cart.address.self.AddressViewModel", ((Provider) addressViewModelProvider)).put("ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityViewModel", ((Provider) billUtilityViewModelProvider)).put("ir.mimelin.android.ui.messaging.channel.self.ChannelViewModel", ((Provider) channelViewModelProvider)).put("ir.mimelin.android.ui.vitrin.charities.viewModel.CharityViewModel", ((Provider) charityViewModelProvider)).put("ir.mimelin.android.ui.shop.cart.deliver.DeliveryMethodInfoViewModel", ((Provider) deliveryMethodInfoViewModelProvider)).put("ir.mimelin.android.ui.main.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("ir.mimelin.android.ui.information.viewModel.MyInformationViewModel", ((Provider) myInformationViewModelProvider)).put("ir.mimelin.android.ui.shop.self.ShopViewModel", ((Provider) shopViewModelProvider)).build();
        }

        /**
         * Its own id space from 0 to 7, unrelated to the root's ids. Each get() calls a
         * constructor directly, so two get() calls on the same provider give two distinct
         * ViewModels.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ApplicationComponent applicationComponent;

            private final ActivityRetainedComponent activityRetainedComponent;

            private final ViewModelComponent viewModelComponent;

            private final int id;

            SwitchingProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponent activityRetainedComponent,
                    ViewModelComponent viewModelComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // AddressViewModel
                    // All cases except BillUtilityViewModel pass only the cached DataManager, so
                    // those ViewModels share the root's single AppDataManager-backed source.
                    return (T) new AddressViewModel(applicationComponent.sourceProvider.get());

                    case 1: // BillUtilityViewModel
                    // Also gets a composite disposable and a scheduler provider from the app
                    // module, in the order disposable then scheduler. That is the reverse of the
                    // presenter constructors in ActivityComponent and FragmentComponent.
                    return (T) new BillUtilityViewModel(applicationComponent.sourceProvider.get(), CompositeDisposableFactory.provide(applicationComponent.appModule), SchedulerProviderFactory.provide(applicationComponent.appModule));

                    case 2: // ChannelViewModel
                    return (T) new ChannelViewModel(applicationComponent.sourceProvider.get());

                    case 3: // CharityViewModel
                    return (T) new CharityViewModel(applicationComponent.sourceProvider.get());

                    case 4: // DeliveryMethodInfoViewModel
                    return (T) new DeliveryMethodInfoViewModel(applicationComponent.sourceProvider.get());

                    case 5: // MainViewModel
                    return (T) new MainViewModel(applicationComponent.sourceProvider.get());

                    case 6: // MyInformationViewModel
                    return (T) new MyInformationViewModel(applicationComponent.sourceProvider.get());

                    case 7: // ShopViewModel
                    return (T) new ShopViewModel(applicationComponent.sourceProvider.get());

                    // Any id outside 0 to 7 fails here; initialize sets only those eight.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    // Collects the Activity for a new ActivityComponent. It is tied to the retained component that
    // created it.
    private static final class ActivityComponentBuilder implements ir.mimelin.android.ActivityComponentBuilder {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if activity(...) was never called. The builder is not
            // cleared by build(), so each later build() makes another ActivityComponent with the
            // last activity set.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponent(applicationComponent, activityRetainedComponent, activity);
        }
    }

    // Keeps no cached state of its own. Each presenter getter constructs a new presenter per call,
    // and each injection helper reads the root's cached PreferenceHelper. Two activities of the
    // same type therefore share the PreferenceHelper and DataManager but not a presenter.
    private static final class ActivityComponent extends ActivityComponentBase {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ActivityComponent activityComponent = this;

        private ActivityComponent(ApplicationComponent applicationComponentParam,
                ActivityRetainedComponent activityRetainedComponentParam, Activity activity) {
            this.applicationComponent = applicationComponentParam;
            this.activityRetainedComponent = activityRetainedComponentParam;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Builds a new factory on each call from the application object, the key set from
            // getViewModelKeys and a new ViewModelComponentBuilder tied to this retained
            // component. That builder is how the factory later creates ViewModelComponent
            // instances.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent));
        }

        @Override
        public ir.mimelin.android.FragmentComponentBuilder getFragmentComponentBuilder() {
            // Passes this activity component along so that fragments can reach
            // getInternalFactoryFactory and getSourceBankPresenter through it.
            return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * Each inject override below forwards to a private helper named after the activity. The
         * helper fills the instance in place, and its return value is discarded.
         */
        @Override
        public void inject(BaseActivity arg0) {
            injectBaseActivity(arg0);
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        @Override
        public void inject(FlightActivity arg0) {
            injectFlightActivity(arg0);
        }

        @Override
        public void inject(PlaneTicketActivity arg0) {
            injectPlaneTicketActivity(arg0);
        }

        @Override
        public void inject(BillActivity arg0) {
            injectBillActivity(arg0);
        }

        @Override
        public void inject(BillPhoneActivity arg0) {
            injectBillPhoneActivity(arg0);
        }

        @Override
        public void inject(BillUtilityActivity arg0) {
            injectBillUtilityActivity(arg0);
        }

        @Override
        public void inject(BimeBazaarActivity arg0) {
            injectBimeBazaarActivity(arg0);
        }

        @Override
        public void inject(CarServicesActivity arg0) {
            injectCarServicesActivity(arg0);
        }

        @Override
        public void inject(MobileNetAndChargeActivity arg0) {
            injectMobileNetAndChargeActivity(arg0);
        }

        @Override
        public void inject(WalletActivity arg0) {
            injectWalletActivity(arg0);
        }

        @Override
        public void inject(WithdrawalActivity arg0) {
            injectWithdrawalActivity(arg0);
        }

        @Override
        public void inject(BillFinesActivity arg0) {
            injectBillFinesActivity(arg0);
        }

        @Override
        public void inject(CitiesListActivity arg0) {
            injectCitiesListActivity(arg0);
        }

        @Override
        public void inject(AddCardActivity arg0) {
            injectAddCardActivity(arg0);
        }

        @Override
        public void inject(AddShebaActivity arg0) {
            injectAddShebaActivity(arg0);
        }

        @Override
        public void inject(ShopActivity arg0) {
            injectShopActivity(arg0);
        }

        @Override
        public void inject(AuthActivity arg0) {
            injectAuthActivity(arg0);
        }

        @Override
        public void inject(ShortcutsActivity arg0) {
            injectShortcutsActivity(arg0);
        }

        @Override
        public void inject(IdentifierCodeActivity arg0) {
            injectIdentifierCodeActivity(arg0);
        }

        @Override
        public void inject(CrispActivity arg0) {
            injectCrispActivity(arg0);
        }

        @Override
        public void inject(MoneyTransferActivity arg0) {
            injectMoneyTransferActivity(arg0);
        }

        @Override
        public void inject(LandingActivity arg0) {
            injectLandingActivity(arg0);
        }

        @Override
        public void inject(OnBoardingActivity arg0) {
            injectOnBoardingActivity(arg0);
        }

        @Override
        public void inject(AddUserIdActivity arg0) {
            injectAddUserIdActivity(arg0);
        }

        @Override
        public void inject(ChangePasswordActivity arg0) {
            injectChangePasswordActivity(arg0);
        }

        @Override
        public void inject(InviteActivity arg0) {
            injectInviteActivity(arg0);
        }

        @Override
        public void inject(SubcategoriesActivity arg0) {
            injectSubcategoriesActivity(arg0);
        }

        @Override
        public void inject(NumbersActivity arg0) {
            injectNumbersActivity(arg0);
        }

        @Override
        public void inject(InternetPackageActivity arg0) {
            injectInternetPackageActivity(arg0);
        }

        @Override
        public void inject(BaseCharityActivity arg0) {
            injectBaseCharityActivity(arg0);
        }

        @Override
        public void inject(RecentPaymentActivity arg0) {
            injectRecentPaymentActivity(arg0);
        }

        @Override
        public void inject(CardsListActivity arg0) {
            injectCardsListActivity(arg0);
        }

        @Override
        public void inject(PurchaseOrderDetailsActivity arg0) {
            injectPurchaseOrderDetailsActivity(arg0);
        }

        /**
         * This override calls no injector, so a CartActivity receives neither the PreferenceHelper
         * nor a presenter from this component.
         */
        @Override
        public void inject(CartActivity arg0) {
        }

        @Override
        public void inject(AddressActivity arg0) {
            injectAddressActivity(arg0);
        }

        @Override
        public void inject(DeliverMethodInfoActivity arg0) {
            injectDeliverMethodInfoActivity(arg0);
        }

        @Override
        public void inject(ChannelActivity arg0) {
            injectChannelActivity(arg0);
        }

        @Override
        public void inject(ContactActivity arg0) {
            injectContactActivity(arg0);
        }

        @Override
        public void inject(ContactResultActivity arg0) {
            injectContactResultActivity(arg0);
        }

        @Override
        public void inject(UserIncomeInfoActivity arg0) {
            injectUserIncomeInfoActivity(arg0);
        }

        @Override
        public void inject(IdentityVerificationActivity arg0) {
            injectIdentityVerificationActivity(arg0);
        }

        @Override
        public void inject(EditUserInfoActivity arg0) {
            injectEditUserInfoActivity(arg0);
        }

        @Override
        public void inject(UserAccountActivity arg0) {
            injectUserAccountActivity(arg0);
        }

        @Override
        public void inject(AddNumberActivity arg0) {
            injectAddNumberActivity(arg0);
        }

        @Override
        public void inject(InformationActivity arg0) {
            injectInformationActivity(arg0);
        }

        @Override
        public void inject(AppSettingActivity arg0) {
            injectAppSettingActivity(arg0);
        }

        @Override
        public void inject(SelectInformationActivity arg0) {
            injectSelectInformationActivity(arg0);
        }

        @Override
        public void inject(RefundActivity arg0) {
            injectRefundActivity(arg0);
        }

        @Override
        public void inject(AddBillActivity arg0) {
            injectAddBillActivity(arg0);
        }

        /**
         * Shows the first step of every activity helper in this class: BaseActivityInjector sets
         * the cached PreferenceHelper. Screen-specific injectors run after it, and this base case
         * stops after that step.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * A new MainPresenter is built at each call, so a second injection would pass a second,
         * distinct presenter while the PreferenceHelper stays the same object.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            MainActivityInjector.inject(instance, getMainPresenter());
            return instance;
        }

        /**
         * FlightActivity receives only the PreferenceHelper; no presenter is built for it here.
         */
        private FlightActivity injectFlightActivity(FlightActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * PlaneTicketActivity, BillActivity, BillPhoneActivity, BillUtilityActivity,
         * BillFinesActivity, MobileNetAndChargeActivity and BaseCharityActivity all take a
         * PaymentPresenter, each through its own injector and each as a separate instance.
         */
        private PlaneTicketActivity injectPlaneTicketActivity(PlaneTicketActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            PlaneTicketActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Same shape as the plane ticket helper: PreferenceHelper first, then a new
         * PaymentPresenter through BillActivityInjector.
         */
        private BillActivity injectBillActivity(BillActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BillActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * The phone bill screen also gets its own PaymentPresenter. Its landline and mobile
         * fragments get their own presenters from FragmentComponent instead.
         */
        private BillPhoneActivity injectBillPhoneActivity(BillPhoneActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BillPhoneActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Receives a PaymentPresenter. BillUtilityViewModel, which is created separately through
         * the ViewModel map, has its own disposable and scheduler.
         */
        private BillUtilityActivity injectBillUtilityActivity(BillUtilityActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BillUtilityActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Uses BimeBazaarPresenterImpl. Its getter passes the arguments in a different order from
         * the other presenters.
         */
        private BimeBazaarActivity injectBimeBazaarActivity(BimeBazaarActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BimeBazaarActivityInjector.inject(instance, getBimeBazaarPresenter());
            return instance;
        }

        /**
         * The presenter's type argument is InsuranceCallback rather than a view interface. It is
         * still built fresh with the shared DataManager.
         */
        private CarServicesActivity injectCarServicesActivity(CarServicesActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            CarServicesActivityInjector.inject(instance, getCarServicesPresenter());
            return instance;
        }

        /**
         * Three injections in order: the PreferenceHelper, the cached Gson, then a new
         * PaymentPresenter, each through a separate injector method.
         */
        private MobileNetAndChargeActivity injectMobileNetAndChargeActivity(
                MobileNetAndChargeActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            MobileNetAndChargeInjector.injectGson(instance, applicationComponent.gsonProvider.get());
            MobileNetAndChargeInjector.injectPayment(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Injects a new WalletPresenter after the PreferenceHelper; the wallet and withdrawal
         * screens do not share a presenter.
         */
        private WalletActivity injectWalletActivity(WalletActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            WalletActivityInjector.inject(instance, getWalletPresenter());
            return instance;
        }

        /**
         * Injects a new WithdrawalPresenter. It shares only the DataManager with WalletActivity's
         * presenter.
         */
        private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            WithdrawalActivityInjector.inject(instance, getWithdrawalPresenter());
            return instance;
        }

        /**
         * Receives a new PaymentPresenter. The fines inquiry and fines payment fragments receive
         * their own presenters through FragmentComponent.
         */
        private BillFinesActivity injectBillFinesActivity(BillFinesActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BillFinesActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Injects a CitiesListPresenter typed on CitiesListView, built fresh with the shared
         * DataManager.
         */
        private CitiesListActivity injectCitiesListActivity(CitiesListActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            CitiesListActivityInjector.inject(instance, getCitiesListPresenter());
            return instance;
        }

        /**
         * Injects a new AddCardPresenter after the PreferenceHelper.
         */
        private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AddCardActivityInjector.inject(instance, getAddCardPresenter());
            return instance;
        }

        /**
         * Injects a new AddShebaPresenter, built the same way as the card presenter.
         */
        private AddShebaActivity injectAddShebaActivity(AddShebaActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AddShebaActivityInjector.inject(instance, getAddShebaPresenter());
            return instance;
        }

        /**
         * Gets a ShopPresenter through the injector. ShopViewModel is created separately through
         * the ViewModel map and does not share this presenter.
         */
        private ShopActivity injectShopActivity(ShopActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            ShopActivityInjector.inject(instance, getShopPresenter());
            return instance;
        }

        /**
         * Injects an AuthPresenter. The auth fragments (enter password, reset, pre-register, refer
         * id, verify) each get their own presenter from FragmentComponent.
         */
        private AuthActivity injectAuthActivity(AuthActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AuthActivityInjector.inject(instance, getAuthPresenter());
            return instance;
        }

        /**
         * Injects a new ShortcutsPresenter after the PreferenceHelper.
         */
        private ShortcutsActivity injectShortcutsActivity(ShortcutsActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            ShortcutsActivityInjector.inject(instance, getShortcutsPresenter());
            return instance;
        }

        /**
         * Injects a new IdentifierCodePresenter after the PreferenceHelper.
         */
        private IdentifierCodeActivity injectIdentifierCodeActivity(IdentifierCodeActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            IdentifierCodeActivityInjector.inject(instance, getIdentifierCodePresenter());
            return instance;
        }

        /**
         * Injects a new CrispPresenter after the PreferenceHelper.
         */
        private CrispActivity injectCrispActivity(CrispActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            CrispActivityInjector.inject(instance, getCrispPresenter());
            return instance;
        }

        /**
         * Injects a MoneyTransferPresenter. The initiate, finalize and source bank fragments get
         * separate presenters through FragmentComponent.
         */
        private MoneyTransferActivity injectMoneyTransferActivity(MoneyTransferActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            MoneyTransferActivityInjector.inject(instance, getMoneyTransferPresenter());
            return instance;
        }

        /**
         * After the PreferenceHelper, the LandingPresenter is set and then the cached Gson,
         * through two distinct LandingActivityInjector methods.
         */
        private LandingActivity injectLandingActivity(LandingActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            LandingActivityInjector.injectLanding(instance, getLandingPresenter());
            LandingActivityInjector.injectGson(instance, applicationComponent.gsonProvider.get());
            return instance;
        }

        /**
         * OnBoardingPresenter is typed on Object and built fresh at each injection.
         */
        private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            OnBoardingActivityInjector.inject(instance, getOnBoardingPresenter());
            return instance;
        }

        /**
         * Injects a new AddUserIdPresenter after the PreferenceHelper.
         */
        private AddUserIdActivity injectAddUserIdActivity(AddUserIdActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AddUserIdActivityInjector.inject(instance, getAddUserIdPresenter());
            return instance;
        }

        /**
         * Injects a new ChangePasswordPresenter after the PreferenceHelper.
         */
        private ChangePasswordActivity injectChangePasswordActivity(
                ChangePasswordActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            ChangePasswordActivityInjector.inject(instance, getChangePasswordPresenter());
            return instance;
        }

        /**
         * InviteActivity receives only the PreferenceHelper from this helper.
         */
        private InviteActivity injectInviteActivity(InviteActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * Injects a new SubcategoriesPresenter after the PreferenceHelper.
         */
        private SubcategoriesActivity injectSubcategoriesActivity(SubcategoriesActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            SubcategoriesActivityInjector.inject(instance, getSubcategoriesPresenter());
            return instance;
        }

        /**
         * The numbers list and AddNumberActivity each get their own presenter, built from the same
         * DataManager.
         */
        private NumbersActivity injectNumbersActivity(NumbersActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            NumbersActivityInjector.inject(instance, getNumbersPresenter());
            return instance;
        }

        /**
         * Injects a new InternetPackagePresenter. InternetFragment's presenter is a separate
         * InternetPresenter.
         */
        private InternetPackageActivity injectInternetPackageActivity(
                InternetPackageActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            InternetPackageActivityInjector.inject(instance, getInternetPackagePresenter());
            return instance;
        }

        /**
         * Charity screens share this activity's injection path, which passes a new
         * PaymentPresenter through BaseCharityActivityInjector.
         */
        private BaseCharityActivity injectBaseCharityActivity(BaseCharityActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            BaseCharityActivityInjector.inject(instance, getPaymentPresenter());
            return instance;
        }

        /**
         * Injects a new RecentPaymentPresenter after the PreferenceHelper.
         */
        private RecentPaymentActivity injectRecentPaymentActivity(RecentPaymentActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            RecentPaymentActivityInjector.inject(instance, getRecentPaymentPresenter());
            return instance;
        }

        /**
         * CardsListPresenter is typed on BaseView, and it is built fresh at each injection.
         */
        private CardsListActivity injectCardsListActivity(CardsListActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            CardsListActivityInjector.inject(instance, getCardsListPresenter());
            return instance;
        }

        /**
         * PurchaseOrderDetailsActivity, AddressActivity, DeliverMethodInfoActivity,
         * ChannelActivity, ContactResultActivity, InformationActivity and
         * SelectInformationActivity take only the PreferenceHelper from their helpers here.
         */
        private PurchaseOrderDetailsActivity injectPurchaseOrderDetailsActivity(
                PurchaseOrderDetailsActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * PreferenceHelper only. No presenter is injected into this activity.
         */
        private AddressActivity injectAddressActivity(AddressActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * PreferenceHelper only, through the same BaseActivityInjector call as the others.
         */
        private DeliverMethodInfoActivity injectDeliverMethodInfoActivity(
                DeliverMethodInfoActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * PreferenceHelper only.
         */
        private ChannelActivity injectChannelActivity(ChannelActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * ContactActivityInjector lives in the invitees view package. Its ContactPresenter is
         * distinct from the SendInvitationPresenter built for SendInvitationFragment.
         */
        private ContactActivity injectContactActivity(ContactActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            ContactActivityInjector.inject(instance, getContactPresenter());
            return instance;
        }

        /**
         * PreferenceHelper only.
         */
        private ContactResultActivity injectContactResultActivity(ContactResultActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * Uses UserIncomeInfoInjector, whose name omits "Activity", to pass a new
         * UserIncomePresenter.
         */
        private UserIncomeInfoActivity injectUserIncomeInfoActivity(
                UserIncomeInfoActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            UserIncomeInfoInjector.inject(instance, getUserIncomePresenter());
            return instance;
        }

        /**
         * Injects IdentityVerificationPresenter typed on Object. The verification fragments get
         * their own presenters through FragmentComponent.
         */
        private IdentityVerificationActivity injectIdentityVerificationActivity(
                IdentityVerificationActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            IdentityVerificationActivityInjector.inject(instance, getIdentityVerificationPresenter());
            return instance;
        }

        /**
         * Injects a new EditUserInfoPresenter after the PreferenceHelper.
         */
        private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            EditUserInfoActivityInjector.inject(instance, getEditUserInfoPresenter());
            return instance;
        }

        /**
         * UserAccountPresenter is typed on Object and built fresh at each injection.
         */
        private UserAccountActivity injectUserAccountActivity(UserAccountActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            UserAccountActivityInjector.inject(instance, getUserAccountPresenter());
            return instance;
        }

        /**
         * Injects a new AddNumberPresenter after the PreferenceHelper.
         */
        private AddNumberActivity injectAddNumberActivity(AddNumberActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AddNumberActivityInjector.inject(instance, getAddNumberPresenter());
            return instance;
        }

        /**
         * PreferenceHelper only. Its fragments get nothing from FragmentComponent, because their
         * inject overrides are empty.
         */
        private InformationActivity injectInformationActivity(InformationActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * SettingPresenterImpl is typed on BaseView, the same view type as CardsListPresenter, and
         * passes through AppSettingInjector.
         */
        private AppSettingActivity injectAppSettingActivity(AppSettingActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AppSettingInjector.inject(instance, getSettingPresenter());
            return instance;
        }

        /**
         * PreferenceHelper only.
         */
        private SelectInformationActivity injectSelectInformationActivity(
                SelectInformationActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            return instance;
        }

        /**
         * RefundPresenter is typed on Object. The refund fragments (list of person, pay way,
         * reason, result) each get their own presenter.
         */
        private RefundActivity injectRefundActivity(RefundActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            RefundActivityInjector.inject(instance, getRefundPresenter());
            return instance;
        }

        /**
         * AddBillActivity receives a BillPresenter from getAddBillPresenter; the getter is named
         * after the activity, not after the presenter class.
         */
        private AddBillActivity injectAddBillActivity(AddBillActivity instance) {
            BaseActivityInjector.inject(instance, applicationComponent.preferenceHelperProvider.get());
            AddBillActivityInjector.inject(instance, getAddBillPresenter());
            return instance;
        }

        /**
         * Builds the set from eight key providers: six through Guava's fixed-argument overload and
         * two through its varargs array. ImmutableSet drops duplicates, so two providers returning
         * the same key would leave fewer than eight entries. A new set is built on each call.
         */
        public Set<String> getViewModelKeys() {
            return com.google.common.collect.ImmutableSet.of(AddressViewModelKeyProvider.provide(), BillUtilityViewModelKeyProvider.provide(), ChannelViewModelKeyProvider.provide(), CharityViewModelKeyProvider.provide(), DeliveryMethodInfoViewModelKeyProvider.provide(), MainViewModelKeyProvider.provide(),
                    new String[]{MyInformationViewModelKeyProvider.provide(), ShopViewModelKeyProvider.provide()});
        }

        /**
         * Presenter getters follow one shape: the cached DataManager, then a scheduler provider,
         * then a composite disposable, the last two requested from the app module on every call.
         * None of them caches, so each call returns a new presenter.
         */
        private MainPresenter<MainView> getMainPresenter() {
            return new MainPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * The Object type argument affects only compile-time checks; construction matches the
         * other presenters.
         */
        private RefundPresenter<Object> getRefundPresenter() {
            return new RefundPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Non-generic, unlike most presenters here. Seven activity helpers call it.
         */
        private PaymentPresenter getPaymentPresenter() {
            return new PaymentPresenter(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * The argument order differs from the rest of the file: composite disposable, scheduler
         * provider, then DataManager. Keep this order when editing, because it follows this
         * constructor, not the common pattern.
         */
        private BimeBazaarPresenterImpl getBimeBazaarPresenter() {
            return new BimeBazaarPresenterImpl(CompositeDisposableFactory.provide(applicationComponent.appModule), SchedulerProviderFactory.provide(applicationComponent.appModule), applicationComponent.sourceProvider.get());
        }

        /**
         * The type argument is InsuranceCallback, imported from the insurance package rather than
         * a view interface.
         */
        private CarServicesPresenter<InsuranceCallback> getCarServicesPresenter() {
            return new CarServicesPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape: DataManager, scheduler provider, composite disposable.
         */
        private WalletPresenter<WalletView> getWalletPresenter() {
            return new WalletPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on WithdrawalView.
         */
        private WithdrawalPresenter<WithdrawalView> getWithdrawalPresenter() {
            return new WithdrawalPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on CitiesListView.
         */
        private CitiesListPresenter<CitiesListView> getCitiesListPresenter() {
            return new CitiesListPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ShopView.
         */
        private ShopPresenter<ShopView> getShopPresenter() {
            return new ShopPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on AuthView.
         */
        private AuthPresenter<AuthView> getAuthPresenter() {
            return new AuthPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ShortcutsView.
         */
        private ShortcutsPresenter<ShortcutsView> getShortcutsPresenter() {
            return new ShortcutsPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on IdentifierCodeView.
         */
        private IdentifierCodePresenter<IdentifierCodeView> getIdentifierCodePresenter() {
            return new IdentifierCodePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on CrispView.
         */
        private CrispPresenter<CrispView> getCrispPresenter() {
            return new CrispPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Builds BillPresenter on BillView for AddBillActivity.
         */
        private BillPresenter<BillView> getAddBillPresenter() {
            return new BillPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on AddCardView.
         */
        private AddCardPresenter<AddCardView> getAddCardPresenter() {
            return new AddCardPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on LandingView; Gson reaches LandingActivity separately, not
         * through this presenter.
         */
        private LandingPresenter<LandingView> getLandingPresenter() {
            return new LandingPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on NumbersView.
         */
        private NumbersPresenter<NumbersView> getNumbersPresenter() {
            return new NumbersPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on AddNumberView.
         */
        private AddNumberPresenter<AddNumberView> getAddNumberPresenter() {
            return new AddNumberPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * SettingPresenterImpl, typed on BaseView, comes from the app settings package but is
         * built like the others.
         */
        private SettingPresenterImpl<BaseView> getSettingPresenter() {
            return new SettingPresenterImpl<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on AddShebaView.
         */
        private AddShebaPresenter<AddShebaView> getAddShebaPresenter() {
            return new AddShebaPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object, like the refund and identity verification presenters.
         */
        private OnBoardingPresenter<Object> getOnBoardingPresenter() {
            return new OnBoardingPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on AddUserIdView.
         */
        private AddUserIdPresenter<AddUserIdView> getAddUserIdPresenter() {
            return new AddUserIdPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ChangePasswordView.
         */
        private ChangePasswordPresenter<ChangePasswordView> getChangePasswordPresenter() {
            return new ChangePasswordPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on SubcategoriesView.
         */
        private SubcategoriesPresenter<SubcategoriesView> getSubcategoriesPresenter() {
            return new SubcategoriesPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private UserAccountPresenter<Object> getUserAccountPresenter() {
            return new UserAccountPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on InternetPackageView.
         */
        private InternetPackagePresenter<InternetPackageView> getInternetPackagePresenter() {
            return new InternetPackagePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on RecentPaymentView.
         */
        private RecentPaymentPresenter<RecentPaymentView> getRecentPaymentPresenter() {
            return new RecentPaymentPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on BaseView, the shared base view type.
         */
        private CardsListPresenter<BaseView> getCardsListPresenter() {
            return new CardsListPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ContactView.
         */
        private ContactPresenter<ContactView> getContactPresenter() {
            return new ContactPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on UserIncomeView.
         */
        private UserIncomePresenter<UserIncomeView> getUserIncomePresenter() {
            return new UserIncomePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private IdentityVerificationPresenter<Object> getIdentityVerificationPresenter() {
            return new IdentityVerificationPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on EditUserInfoView.
         */
        private EditUserInfoPresenter<EditUserInfoView> getEditUserInfoPresenter() {
            return new EditUserInfoPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on MoneyTransferView.
         */
        private MoneyTransferPresenter<MoneyTransferView> getMoneyTransferPresenter() {
            return new MoneyTransferPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Defined on ActivityComponent but called only from
         * FragmentComponent.injectSelectSourceBankFragment; no activity helper here uses it. The
         * fragment still gets a new instance at each injection.
         */
        private SourceBankPresenter<SourceBankView> getSourceBankPresenter() {
            return new SourceBankPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }
    }

    // Collects the Fragment for a new FragmentComponent. The component is bound to the activity
    // component that created this builder.
    private static final class FragmentComponentBuilder implements ir.mimelin.android.FragmentComponentBuilder {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ActivityComponent activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException if fragment(...) was never called. A null argument
            // already fails in fragment(...).
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent(applicationComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    // No fragment helper sets a PreferenceHelper on the fragment itself; each helper sets exactly
    // one presenter, and many inject overrides do nothing. The verify presenter is the one place
    // the PreferenceHelper reaches a fragment's objects.
    private static final class FragmentComponent extends FragmentComponentBase {
        private final ApplicationComponent applicationComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ActivityComponent activityComponent;

        private final FragmentComponent fragmentComponent = this;

        private FragmentComponent(ApplicationComponent applicationComponentParam,
                ActivityRetainedComponent activityRetainedComponentParam,
                ActivityComponent activityComponentParam, Fragment fragment) {
            this.applicationComponent = applicationComponentParam;
            this.activityRetainedComponent = activityRetainedComponentParam;
            this.activityComponent = activityComponentParam;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Delegates to the owning activity component, so a fragment's ViewModel factory uses
            // the same application object, key set and retained component as its activity. Each
            // call still creates a new factory.
            return activityComponent.getInternalFactoryFactory();
        }

        /**
         * Non-empty inject overrides forward to a private helper named after the fragment; the
         * returned instance is discarded.
         */
        @Override
        public void inject(EnterPasswordFragment arg0) {
            injectEnterPasswordFragment(arg0);
        }

        @Override
        public void inject(ChargeCodeFragment arg0) {
            injectChargeCodeFragment(arg0);
        }

        /**
         * Empty overrides like this one leave the fragment untouched. A dependency added to such a
         * fragment needs an injector call placed here.
         */
        @Override
        public void inject(SaveVehicleCardFragment arg0) {
        }

        /**
         * No injection for InformationListFragment, matching InformationActivity, which receives
         * only the PreferenceHelper.
         */
        @Override
        public void inject(InformationListFragment arg0) {
        }

        @Override
        public void inject(ListOfPersonFragment arg0) {
            injectListOfPersonFragment(arg0);
        }

        /**
         * No injection for AddRecurrentFragment.
         */
        @Override
        public void inject(AddRecurrentFragment arg0) {
        }

        /**
         * No injection for AddressAddOrEditFragment.
         */
        @Override
        public void inject(AddressAddOrEditFragment arg0) {
        }

        /**
         * No injection for InsuranceShowcaseFragment.
         */
        @Override
        public void inject(InsuranceShowcaseFragment arg0) {
        }

        /**
         * No injection for ShopShowcaseFragment.
         */
        @Override
        public void inject(ShopShowcaseFragment arg0) {
        }

        /**
         * No injection for SaveLicenceCardFragment, like the vehicle card and MyCars fragments.
         */
        @Override
        public void inject(SaveLicenceCardFragment arg0) {
        }

        @Override
        public void inject(SendInvitationFragment arg0) {
            injectSendInvitationFragment(arg0);
        }

        /**
         * No injection for NavigateToBankPortalFragment, unlike the other money transfer
         * fragments.
         */
        @Override
        public void inject(NavigateToBankPortalFragment arg0) {
        }

        /**
         * CartFragment gets nothing here, in the same way the CartActivity override does nothing.
         */
        @Override
        public void inject(CartFragment arg0) {
        }

        @Override
        public void inject(MoneyTransferFinalizeFragment arg0) {
            injectMoneyTransferFinalizeFragment(arg0);
        }

        @Override
        public void inject(ProfitDonationFragment arg0) {
            injectProfitDonationFragment(arg0);
        }

        @Override
        public void inject(EarnIncomeFragment arg0) {
            injectEarnIncomeFragment(arg0);
        }

        @Override
        public void inject(MyIdsFragment arg0) {
            injectMyIdsFragment(arg0);
        }

        /**
         * No injection for MyCarsFragment.
         */
        @Override
        public void inject(MyCarsFragment arg0) {
        }

        @Override
        public void inject(TransactionsFragment arg0) {
            injectTransactionsFragment(arg0);
        }

        /**
         * No injection for ChannelFragment.
         */
        @Override
        public void inject(ChannelFragment arg0) {
        }

        @Override
        public void inject(CharityStoreFragment arg0) {
            injectCharityStoreFragment(arg0);
        }

        @Override
        public void inject(CardsFragment arg0) {
            injectCardsFragment(arg0);
        }

        /**
         * No injection for CharityShowcaseFragment, while CharityStoreFragment and
         * ProfitDonationFragment do get presenters.
         */
        @Override
        public void inject(CharityShowcaseFragment arg0) {
        }

        @Override
        public void inject(SelectSourceBankFragment arg0) {
            injectSelectSourceBankFragment(arg0);
        }

        /**
         * No injection for RecurrentCharityPaymentFragment.
         */
        @Override
        public void inject(RecurrentCharityPaymentFragment arg0) {
        }

        /**
         * No injection for ProfileFragment.
         */
        @Override
        public void inject(ProfileFragment arg0) {
        }

        /**
         * No injection for LearnIncomeFragment, unlike the earn income and ids tabs.
         */
        @Override
        public void inject(LearnIncomeFragment arg0) {
        }

        @Override
        public void inject(BillMobileFragment arg0) {
            injectBillMobileFragment(arg0);
        }

        @Override
        public void inject(FlightResultFragment arg0) {
            injectFlightResultFragment(arg0);
        }

        /**
         * No injection for AddPhoneInfoFragment.
         */
        @Override
        public void inject(AddPhoneInfoFragment arg0) {
        }

        @Override
        public void inject(InternetFragment arg0) {
            injectInternetFragment(arg0);
        }

        @Override
        public void inject(BillLandLineFragment arg0) {
            injectBillLandLineFragment(arg0);
        }

        /**
         * No injection for MainShowcaseFragment.
         */
        @Override
        public void inject(MainShowcaseFragment arg0) {
        }

        @Override
        public void inject(BillInquiryFragment arg0) {
            injectBillInquiryFragment(arg0);
        }

        @Override
        public void inject(FlightCitiesFragment arg0) {
            injectFlightCitiesFragment(arg0);
        }

        @Override
        public void inject(ReasonFragment arg0) {
            injectReasonFragment(arg0);
        }

        /**
         * No injection for StoreFragment.
         */
        @Override
        public void inject(StoreFragment arg0) {
        }

        @Override
        public void inject(MyItemsFragment arg0) {
            injectMyItemsFragment(arg0);
        }

        @Override
        public void inject(BillPayFinesFragment arg0) {
            injectBillPayFinesFragment(arg0);
        }

        @Override
        public void inject(VerifyIdentityInfoFragment arg0) {
            injectVerifyIdentityInfoFragment(arg0);
        }

        @Override
        public void inject(ResultRefundFragment arg0) {
            injectResultRefundFragment(arg0);
        }

        @Override
        public void inject(VerificationStatusFragment arg0) {
            injectVerificationStatusFragment(arg0);
        }

        @Override
        public void inject(IdentityVerificationFragment arg0) {
            injectIdentityVerificationFragment(arg0);
        }

        @Override
        public void inject(PayWayFragment arg0) {
            injectPayWayFragment(arg0);
        }

        @Override
        public void inject(PassengersInformationFragment arg0) {
            injectPassengersInformationFragment(arg0);
        }

        /**
         * No injection for InformationListDetailsFragment.
         */
        @Override
        public void inject(InformationListDetailsFragment arg0) {
        }

        /**
         * No injection for InviteesFragment.
         */
        @Override
        public void inject(InviteesFragment arg0) {
        }

        @Override
        public void inject(AuthReferIdFragment arg0) {
            injectAuthReferIdFragment(arg0);
        }

        @Override
        public void inject(MyTicketFragment arg0) {
            injectMyTicketFragment(arg0);
        }

        @Override
        public void inject(VerifyFragment arg0) {
            injectVerifyFragment(arg0);
        }

        /**
         * No injection for ProductFragment.
         */
        @Override
        public void inject(ProductFragment arg0) {
        }

        @Override
        public void inject(BillServiceFragment arg0) {
            injectBillServiceFragment(arg0);
        }

        /**
         * No injection for MoreCharityItemsFragment.
         */
        @Override
        public void inject(MoreCharityItemsFragment arg0) {
        }

        @Override
        public void inject(ResetPassFragment arg0) {
            injectResetPassFragment(arg0);
        }

        /**
         * No injection for StoreCartFragment.
         */
        @Override
        public void inject(StoreCartFragment arg0) {
        }

        @Override
        public void inject(DirectChargeFragment arg0) {
            injectDirectChargeFragment(arg0);
        }

        @Override
        public void inject(MoneyTransferInitiateFragment arg0) {
            injectMoneyTransferInitiateFragment(arg0);
        }

        @Override
        public void inject(BillFinesInquiryFragment arg0) {
            injectBillFinesInquiryFragment(arg0);
        }

        @Override
        public void inject(BillUtilityInquiryFragment arg0) {
            injectBillUtilityInquiryFragment(arg0);
        }

        @Override
        public void inject(IncomeFragment arg0) {
            injectIncomeFragment(arg0);
        }

        @Override
        public void inject(MyCardsFragment arg0) {
            injectMyCardsFragment(arg0);
        }

        @Override
        public void inject(PreRegisterFragment arg0) {
            injectPreRegisterFragment(arg0);
        }

        /**
         * The shop fragments from here down to PurchasesFragment get no injection.
         */
        @Override
        public void inject(ProductSpecificationFragment arg0) {
        }

        @Override
        public void inject(CategoryFragment arg0) {
        }

        @Override
        public void inject(MoreShopItemsFragment arg0) {
        }

        @Override
        public void inject(PurchasesFragment arg0) {
        }

        @Override
        public void inject(IdentityVerificationFormFragment arg0) {
            injectIdentityVerificationFormFragment(arg0);
        }

        /**
         * A new AuthReferIdPresenter is passed at each injection; its getter takes the
         * AppDataManager directly.
         */
        private AuthReferIdFragment injectAuthReferIdFragment(AuthReferIdFragment instance) {
            AuthReferIdFragmentInjector.inject(instance, getAuthReferIdPresenter());
            return instance;
        }

        /**
         * Injects a new BillFinesInquiryPresenter typed on BillFinesInquiryView.
         */
        private BillFinesInquiryFragment injectBillFinesInquiryFragment(BillFinesInquiryFragment instance) {
            BillFinesInquiryFragmentInjector.inject(instance, getBillFinesInquiryPresenter());
            return instance;
        }

        /**
         * BillInquiryPresenter is typed on Object and built fresh at each injection.
         */
        private BillInquiryFragment injectBillInquiryFragment(BillInquiryFragment instance) {
            BillInquiryFragmentInjector.inject(instance, getBillInquiryPresenter());
            return instance;
        }

        /**
         * Injects a new BillLandLinePresenter typed on BillLandLineView.
         */
        private BillLandLineFragment injectBillLandLineFragment(BillLandLineFragment instance) {
            BillLandLineFragmentInjector.inject(instance, getBillLandLinePresenter());
            return instance;
        }

        /**
         * Injects a new BillMobilePresenter typed on BillMobileView.
         */
        private BillMobileFragment injectBillMobileFragment(BillMobileFragment instance) {
            BillMobileFragmentInjector.inject(instance, getBillMobilePresenter());
            return instance;
        }

        /**
         * BillPayFinesPresenter is typed on Object and built fresh at each injection.
         */
        private BillPayFinesFragment injectBillPayFinesFragment(BillPayFinesFragment instance) {
            BillPayFinesFragmentInjector.inject(instance, getBillPayFinesPresenter());
            return instance;
        }

        /**
         * BillServicePresenter is typed on Object and built fresh at each injection.
         */
        private BillServiceFragment injectBillServiceFragment(BillServiceFragment instance) {
            BillServiceFragmentInjector.inject(instance, getBillServicePresenter());
            return instance;
        }

        /**
         * Injects a new BillUtilityInquiryPresenter; the hosting screen's BillUtilityViewModel is
         * a separate object.
         */
        private BillUtilityInquiryFragment injectBillUtilityInquiryFragment(BillUtilityInquiryFragment instance) {
            BillUtilityInquiryFragmentInjector.inject(instance, getBillUtilityInquiryPresenter());
            return instance;
        }

        /**
         * Injects a new CardsPresenter typed on CardsView.
         */
        private CardsFragment injectCardsFragment(CardsFragment instance) {
            CardsFragmentInjector.inject(instance, getCardsPresenter());
            return instance;
        }

        /**
         * ChargeCodePresenter is typed on Object and built fresh at each injection.
         */
        private ChargeCodeFragment injectChargeCodeFragment(ChargeCodeFragment instance) {
            ChargeCodeFragmentInjector.inject(instance, getChargeCodePresenter());
            return instance;
        }

        /**
         * CharityStorePresenter is typed on Object and built fresh at each injection.
         */
        private CharityStoreFragment injectCharityStoreFragment(CharityStoreFragment instance) {
            CharityStoreFragmentInjector.inject(instance, getCharityStorePresenter());
            return instance;
        }

        /**
         * Injects a new DirectChargePresenter typed on DirectChargeView.
         */
        private DirectChargeFragment injectDirectChargeFragment(DirectChargeFragment instance) {
            DirectChargeFragmentInjector.inject(instance, getDirectChargePresenter());
            return instance;
        }

        /**
         * Injects a new EarnIncomePresenter typed on EarnIncomeView.
         */
        private EarnIncomeFragment injectEarnIncomeFragment(EarnIncomeFragment instance) {
            EarnIncomeFragmentInjector.inject(instance, getEarnIncomePresenter());
            return instance;
        }

        /**
         * Injects a new EnterPasswordPresenter typed on EnterPasswordView.
         */
        private EnterPasswordFragment injectEnterPasswordFragment(EnterPasswordFragment instance) {
            EnterPasswordFragmentInjector.inject(instance, getEnterPasswordPresenter());
            return instance;
        }

        /**
         * FlightCitiesPresenter is typed on Object and built fresh at each injection.
         */
        private FlightCitiesFragment injectFlightCitiesFragment(FlightCitiesFragment instance) {
            FlightCitiesFragmentInjector.inject(instance, getFlightCitiesPresenter());
            return instance;
        }

        /**
         * Injects a new FlightResultPresenter typed on FlightResultView.
         */
        private FlightResultFragment injectFlightResultFragment(FlightResultFragment instance) {
            FlightResultFragmentInjector.inject(instance, getFlightResultPresenter());
            return instance;
        }

        /**
         * Injects a new IdentityVerificationFormPresenter typed on IdentityVerificationFormView.
         */
        private IdentityVerificationFormFragment injectIdentityVerificationFormFragment(IdentityVerificationFormFragment instance) {
            IdentityVerificationFormFragmentInjector.inject(instance, getIdentityVerificationFormPresenter());
            return instance;
        }

        /**
         * The injector comes from the verification package and passes a VerificationPresenter, not
         * the activity's IdentityVerificationPresenter.
         */
        private IdentityVerificationFragment injectIdentityVerificationFragment(IdentityVerificationFragment instance) {
            IdentityVerificationFragmentInjector.inject(instance, getVerificationPresenter());
            return instance;
        }

        /**
         * IncomePresenter is typed on Object and built fresh at each injection.
         */
        private IncomeFragment injectIncomeFragment(IncomeFragment instance) {
            IncomeFragmentInjector.inject(instance, getIncomePresenter());
            return instance;
        }

        /**
         * Injects a new InternetPresenter typed on InternetView.
         */
        private InternetFragment injectInternetFragment(InternetFragment instance) {
            InternetFragmentInjector.inject(instance, getInternetPresenter());
            return instance;
        }

        /**
         * Injects a new ListOfPersonPresenter typed on ListOfPersonView.
         */
        private ListOfPersonFragment injectListOfPersonFragment(ListOfPersonFragment instance) {
            ListOfPersonFragmentInjector.inject(instance, getListOfPersonPresenter());
            return instance;
        }

        /**
         * Injects a new MoneyTransferFinalizePresenter, separate from the activity's
         * MoneyTransferPresenter.
         */
        private MoneyTransferFinalizeFragment injectMoneyTransferFinalizeFragment(MoneyTransferFinalizeFragment instance) {
            MoneyTransferFinalizeFragmentInjector.inject(instance, getMoneyTransferFinalizePresenter());
            return instance;
        }

        /**
         * Injects a new MoneyTransferInitiatePresenter, separate from the finalize presenter.
         */
        private MoneyTransferInitiateFragment injectMoneyTransferInitiateFragment(MoneyTransferInitiateFragment instance) {
            MoneyTransferInitiateFragmentInjector.inject(instance, getMoneyTransferInitiatePresenter());
            return instance;
        }

        /**
         * Injects a new MyCardsPresenter typed on MyCardsView.
         */
        private MyCardsFragment injectMyCardsFragment(MyCardsFragment instance) {
            MyCardsFragmentInjector.inject(instance, getMyCardsPresenter());
            return instance;
        }

        /**
         * Injects a new MyIdsPresenter typed on MyIdsView.
         */
        private MyIdsFragment injectMyIdsFragment(MyIdsFragment instance) {
            MyIdsFragmentInjector.inject(instance, getMyIdsPresenter());
            return instance;
        }

        /**
         * MyItemsPresenter is built from the AppDataManager directly.
         */
        private MyItemsFragment injectMyItemsFragment(MyItemsFragment instance) {
            MyItemsFragmentInjector.inject(instance, getMyItemsPresenter());
            return instance;
        }

        /**
         * Injects a new MyTicketPresenter typed on MyTicketView.
         */
        private MyTicketFragment injectMyTicketFragment(MyTicketFragment instance) {
            MyTicketFragmentInjector.inject(instance, getMyTicketPresenter());
            return instance;
        }

        /**
         * Injects a new PassengersInformationPresenter typed on PassengersInformationView.
         */
        private PassengersInformationFragment injectPassengersInformationFragment(PassengersInformationFragment instance) {
            PassengersInformationFragmentInjector.inject(instance, getPassengersInformationPresenter());
            return instance;
        }

        /**
         * Injects a new PayWayPresenter typed on PayWayView.
         */
        private PayWayFragment injectPayWayFragment(PayWayFragment instance) {
            PayWayFragmentInjector.inject(instance, getPayWayPresenter());
            return instance;
        }

        /**
         * Injects a new PreRegisterPresenter typed on PreRegisterView.
         */
        private PreRegisterFragment injectPreRegisterFragment(PreRegisterFragment instance) {
            PreRegisterFragmentInjector.inject(instance, getPreRegisterPresenter());
            return instance;
        }

        /**
         * Injects a new ProfitDonationPresenter built from the AppDataManager.
         */
        private ProfitDonationFragment injectProfitDonationFragment(ProfitDonationFragment instance) {
            ProfitDonationFragmentInjector.inject(instance, getProfitDonationPresenter());
            return instance;
        }

        /**
         * ReasonPresenter is typed on Object and built fresh at each injection.
         */
        private ReasonFragment injectReasonFragment(ReasonFragment instance) {
            ReasonFragmentInjector.inject(instance, getReasonPresenter());
            return instance;
        }

        /**
         * Injects a new ResetPassPresenter typed on ResetPassView.
         */
        private ResetPassFragment injectResetPassFragment(ResetPassFragment instance) {
            ResetPassFragmentInjector.inject(instance, getResetPassPresenter());
            return instance;
        }

        /**
         * ResultRefundPresenter is typed on Object and built fresh at each injection.
         */
        private ResultRefundFragment injectResultRefundFragment(ResultRefundFragment instance) {
            ResultRefundFragmentInjector.inject(instance, getResultRefundPresenter());
            return instance;
        }

        private SelectSourceBankFragment injectSelectSourceBankFragment(SelectSourceBankFragment instance) {
            // This is the one fragment helper that takes its presenter from activityComponent
            // instead of from a getter in this class.
            SelectSourceBankFragmentInjector.inject(instance, activityComponent.getSourceBankPresenter());
            return instance;
        }

        /**
         * SendInvitationFragmentInjector lives in the invitees view package; its presenter is
         * typed on InviteesView.
         */
        private SendInvitationFragment injectSendInvitationFragment(SendInvitationFragment instance) {
            SendInvitationFragmentInjector.inject(instance, getSendInvitationPresenter());
            return instance;
        }

        /**
         * Injects a new TransactionsPresenter typed on TransactionsView.
         */
        private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
            TransactionsFragmentInjector.inject(instance, getTransactionsPresenter());
            return instance;
        }

        /**
         * Injects a new VerificationStatusPresenter typed on VerificationStatusView.
         */
        private VerificationStatusFragment injectVerificationStatusFragment(VerificationStatusFragment instance) {
            VerificationStatusFragmentInjector.inject(instance, getVerificationStatusPresenter());
            return instance;
        }

        /**
         * Injects a VerifyPresenter, the one fragment presenter here that also carries the
         * PreferenceHelper.
         */
        private VerifyFragment injectVerifyFragment(VerifyFragment instance) {
            VerifyFragmentInjector.inject(instance, getVerifyPresenter());
            return instance;
        }

        /**
         * Injects a new VerifyIdentityInfoPresenter typed on VerifyIdentityInfoView.
         */
        private VerifyIdentityInfoFragment injectVerifyIdentityInfoFragment(VerifyIdentityInfoFragment instance) {
            VerifyIdentityInfoFragmentInjector.inject(instance, getVerifyIdentityInfoPresenter());
            return instance;
        }

        /**
         * AuthReferIdPresenter, ProfitDonationPresenter and MyItemsPresenter take the concrete
         * AppDataManager singleton from appDataManagerProvider. Every other presenter in this file
         * takes the DataManager that case 0 builds from that same object.
         */
        private AuthReferIdPresenter<AuthReferIdView> getAuthReferIdPresenter() {
            return new AuthReferIdPresenter<>(applicationComponent.appDataManagerProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape: DataManager, scheduler provider, composite disposable. The last two are
         * requested anew on each call.
         */
        private BillFinesInquiryPresenter<BillFinesInquiryView> getBillFinesInquiryPresenter() {
            return new BillFinesInquiryPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private BillInquiryPresenter<Object> getBillInquiryPresenter() {
            return new BillInquiryPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on BillLandLineView.
         */
        private BillLandLinePresenter<BillLandLineView> getBillLandLinePresenter() {
            return new BillLandLinePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on BillMobileView.
         */
        private BillMobilePresenter<BillMobileView> getBillMobilePresenter() {
            return new BillMobilePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private BillPayFinesPresenter<Object> getBillPayFinesPresenter() {
            return new BillPayFinesPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private BillServicePresenter<Object> getBillServicePresenter() {
            return new BillServicePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on CardsView.
         */
        private CardsPresenter<CardsView> getCardsPresenter() {
            return new CardsPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private ChargeCodePresenter<Object> getChargeCodePresenter() {
            return new ChargeCodePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private CharityStorePresenter<Object> getCharityStorePresenter() {
            return new CharityStorePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on DirectChargeView.
         */
        private DirectChargePresenter<DirectChargeView> getDirectChargePresenter() {
            return new DirectChargePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Non-generic, like PaymentPresenter, and built with the usual scheduler and disposable
         * after its data source.
         */
        private ProfitDonationPresenter getProfitDonationPresenter() {
            return new ProfitDonationPresenter(applicationComponent.appDataManagerProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on EarnIncomeView.
         */
        private EarnIncomePresenter<EarnIncomeView> getEarnIncomePresenter() {
            return new EarnIncomePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on EnterPasswordView.
         */
        private EnterPasswordPresenter<EnterPasswordView> getEnterPasswordPresenter() {
            return new EnterPasswordPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private FlightCitiesPresenter<Object> getFlightCitiesPresenter() {
            return new FlightCitiesPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on FlightResultView.
         */
        private FlightResultPresenter<FlightResultView> getFlightResultPresenter() {
            return new FlightResultPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on IdentityVerificationFormView.
         */
        private IdentityVerificationFormPresenter<IdentityVerificationFormView> getIdentityVerificationFormPresenter() {
            return new IdentityVerificationFormPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private IncomePresenter<Object> getIncomePresenter() {
            return new IncomePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private ReasonPresenter<Object> getReasonPresenter() {
            return new ReasonPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ResetPassView.
         */
        private ResetPassPresenter<ResetPassView> getResetPassPresenter() {
            return new ResetPassPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on Object; otherwise the standard shape.
         */
        private ResultRefundPresenter<Object> getResultRefundPresenter() {
            return new ResultRefundPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Typed on InviteesView rather than a view named after the presenter.
         */
        private SendInvitationPresenter<InviteesView> getSendInvitationPresenter() {
            return new SendInvitationPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on TransactionsView.
         */
        private TransactionsPresenter<TransactionsView> getTransactionsPresenter() {
            return new TransactionsPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on BillUtilityInquiryView.
         */
        private BillUtilityInquiryPresenter<BillUtilityInquiryView> getBillUtilityInquiryPresenter() {
            return new BillUtilityInquiryPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on VerificationView.
         */
        private VerificationPresenter<VerificationView> getVerificationPresenter() {
            return new VerificationPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on VerificationStatusView.
         */
        private VerificationStatusPresenter<VerificationStatusView> getVerificationStatusPresenter() {
            return new VerificationStatusPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on VerifyIdentityInfoView.
         */
        private VerifyIdentityInfoPresenter<VerifyIdentityInfoView> getVerifyIdentityInfoPresenter() {
            return new VerifyIdentityInfoPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * The only presenter with a fourth argument. It is the cached PreferenceHelper, the same
         * object the activities receive, not the separate helper held inside ApiHelperImpl.
         */
        private VerifyPresenter<VerifyView> getVerifyPresenter() {
            return new VerifyPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule),
                    applicationComponent.preferenceHelperProvider.get());
        }

        /**
         * Standard shape, typed on MyCardsView.
         */
        private MyCardsPresenter<MyCardsView> getMyCardsPresenter() {
            return new MyCardsPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on MyIdsView.
         */
        private MyIdsPresenter<MyIdsView> getMyIdsPresenter() {
            return new MyIdsPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Through the AppDataManager, MyItemsFragment reaches the same object that backs every
         * DataManager-based presenter.
         */
        private MyItemsPresenter<MyItemsView> getMyItemsPresenter() {
            return new MyItemsPresenter<>(applicationComponent.appDataManagerProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on MyTicketView.
         */
        private MyTicketPresenter<MyTicketView> getMyTicketPresenter() {
            return new MyTicketPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on PassengersInformationView.
         */
        private PassengersInformationPresenter<PassengersInformationView> getPassengersInformationPresenter() {
            return new PassengersInformationPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on PayWayView.
         */
        private PayWayPresenter<PayWayView> getPayWayPresenter() {
            return new PayWayPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on PreRegisterView.
         */
        private PreRegisterPresenter<PreRegisterView> getPreRegisterPresenter() {
            return new PreRegisterPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on InternetView.
         */
        private InternetPresenter<InternetView> getInternetPresenter() {
            return new InternetPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on ListOfPersonView.
         */
        private ListOfPersonPresenter<ListOfPersonView> getListOfPersonPresenter() {
            return new ListOfPersonPresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on MoneyTransferFinalizeView.
         */
        private MoneyTransferFinalizePresenter<MoneyTransferFinalizeView> getMoneyTransferFinalizePresenter() {
            return new MoneyTransferFinalizePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }

        /**
         * Standard shape, typed on MoneyTransferInitiateView; each call returns a new presenter
         * sharing only the root's DataManager.
         */
        private MoneyTransferInitiatePresenter<MoneyTransferInitiateView> getMoneyTransferInitiatePresenter() {
            return new MoneyTransferInitiatePresenter<>(applicationComponent.sourceProvider.get(), SchedulerProviderFactory.provide(applicationComponent.appModule), CompositeDisposableFactory.provide(applicationComponent.appModule));
        }
    }
}
