/*
 * Declares the fragment-level component: an abstract members-injection method for each fragment
 * class, the per-feature fragment interfaces it also implements, and Hilt's fragment view model
 * factory entry point. A concrete subclass supplies every abstract method and whatever the
 * implemented interfaces declare, so one object serves all of them. The only body here forwards
 * the entry point name getHiltInternalFactoryFactory to getInternalFactoryFactory, so the factory
 * is supplied once.
 */
package di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import billmobile.BillMobileFragmentInjector;
import billservice.BillServiceFragmentInjector;
import cards.CardsFragmentInjector;
import channel.ChannelSubcomponent;
import ir.mimelin.android.ui.auth.enter_password.view.EnterPasswordFragment;
import ir.mimelin.android.ui.auth.password.reset.view.ResetPassFragment;
import ir.mimelin.android.ui.auth.pre_register.view.PreRegisterFragment;
import ir.mimelin.android.ui.auth.refer_id.view.AuthReferIdFragment;
import ir.mimelin.android.ui.auth.verify.view.VerifyFragment;
import ir.mimelin.android.ui.income.self.view.IncomeFragment;
import ir.mimelin.android.ui.income.tabs.earn_income.self.view.EarnIncomeFragment;
import ir.mimelin.android.ui.income.tabs.ids.view.MyIdsFragment;
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteesFragment;
import ir.mimelin.android.ui.income.tabs.invitees.view.SendInvitationFragment;
import income.LearnIncomeFragmentInjector;
import ir.mimelin.android.ui.main.sections.profile.ProfileFragment;
import ir.mimelin.android.ui.main.sections.showcase.main.MainShowcaseFragment;
import ir.mimelin.android.ui.main.sections.showcase.shopshowcase.view.ShopShowcaseFragment;
import ir.mimelin.android.ui.messaging.channel.ChannelFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verification.view.IdentityVerificationFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verificationForm.view.IdentityVerificationFormFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verificationStatus.view.VerificationStatusFragment;
import ir.mimelin.android.ui.profile.sections.identityVerification.verifyIdentityInfo.view.VerifyIdentityInfoFragment;
import ir.mimelin.android.ui.shop.cart.address.addOrEdit.AddressAddOrEditFragment;
import ir.mimelin.android.ui.shop.fragments.category.CategoryFragment;
import ir.mimelin.android.ui.shop.fragments.moreIShopItems.MoreShopItemsFragment;
import ir.mimelin.android.ui.shop.fragments.product.ProductFragment;
import ir.mimelin.android.ui.shop.fragments.product.ProductSpecificationFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.CartFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.PurchasesFragment;
import ir.mimelin.android.ui.shop.fragments.purchase.StoreCartFragment;
import ir.mimelin.android.ui.shop.fragments.store.StoreFragment;
import ir.mimelin.android.ui.transactions.view.TransactionsFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.BillInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.fines_inquiry.BillFinesInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.pay_fines.BillPayFinesFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.land_line.BillLandLineFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.mobile.BillMobileFragment;
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.fragment.BillUtilityInquiryFragment;
import ir.mimelin.android.ui.vitrin.bill.services.BillServiceFragment;
import ir.mimelin.android.ui.vitrin.cards.cards.view.CardsFragment;
import ir.mimelin.android.ui.vitrin.cards.myCards.view.MyCardsFragment;
import ir.mimelin.android.ui.vitrin.charities.charityStore.CharityStoreFragment;
import ir.mimelin.android.ui.vitrin.charities.institutes.showcase.CharityShowcaseFragment;
import ir.mimelin.android.ui.vitrin.charities.moreItems.MoreCharityItemsFragment;
import ir.mimelin.android.ui.vitrin.charities.profitDonation.ProfitDonationFragment;
import ir.mimelin.android.ui.vitrin.charities.recurrent.addRecurrent.AddRecurrentFragment;
import ir.mimelin.android.ui.vitrin.flight.cities.FlightCitiesFragment;
import ir.mimelin.android.ui.vitrin.flight.myTickets.MyTicketFragment;
import ir.mimelin.android.ui.vitrin.flight.passengers.PassengersInformationFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.list_of_person.ListOfPersonFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.pay_way.PayWayFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.reason.ReasonFragment;
import ir.mimelin.android.ui.vitrin.flight.refund.result_of_refund.ResultRefundFragment;
import ir.mimelin.android.ui.vitrin.flight.result.FlightResultFragment;
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.fragments.InsuranceShowcaseFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferFinalize.view.MoneyTransferFinalizeFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.moneyTransferInitiate.view.MoneyTransferInitiateFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.navigateToBankPortal.NavigateToBankPortalFragment;
import ir.mimelin.android.ui.vitrin.myItems.view.MyItemsFragment;
import ir.mimelin.android.ui.vitrin.phone.internet.view.InternetFragment;
import ir.mimelin.android.ui.vitrin.phone.mobile.code.view.ChargeCodeFragment;
import ir.mimelin.android.ui.vitrin.phone.mobile.direct.view.DirectChargeFragment;
import mainshowcase.MainShowcaseSubcomponent;
import shopshowcase.ShopShowcaseSubcomponent;
import ui.profile.ProfileFragmentComponent;
import utilityinquiry.BillUtilityInquiryFragmentInjector;
import verification.IdentityVerificationFragmentSubcomponent;

import informationfragments.AddPhoneInfoFragmentComponent;
import informationfragments.InformationListFragmentComponent;
import ir.mimelin.android.ui.income.tabs.learn.LearnIncomeFragment;
import ir.mimelin.android.ui.information.fragments.AddPhoneInfoFragment;
import ir.mimelin.android.ui.information.fragments.InformationListFragment;
import ir.mimelin.android.ui.venesh.myCars.MyCarsFragment;
import ir.mimelin.android.ui.venesh.myCars.SaveLicenceCardFragment;
import ir.mimelin.android.ui.venesh.myCars.SaveVehicleCardFragment;
import mycars.SaveLicenceCardFragmentComponent;
import mycars.SaveVehicleCardFragmentComponent;

import informationfragments.InformationListDetailsFragmentComponent;
import ir.mimelin.android.ui.information.fragments.InformationListDetailsFragment;
import ir.mimelin.android.ui.vitrin.charities.recurrent.view.RecurrentCharityPaymentFragment;
import ir.mimelin.android.ui.vitrin.moneytransfer.source_bank.SelectSourceBankFragment;

/** A fragment's component. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ProfileFragmentComponent,
    MainShowcaseSubcomponent,
    ShopShowcaseSubcomponent,
    ChannelSubcomponent,
    IdentityVerificationFragmentSubcomponent,
    BillMobileFragmentInjector,
    BillUtilityInquiryFragmentInjector,
    BillServiceFragmentInjector,
    CardsFragmentInjector,
    LearnIncomeFragmentInjector,
    InformationListFragmentComponent,
    AddPhoneInfoFragmentComponent,
    SaveVehicleCardFragmentComponent,
    SaveLicenceCardFragmentComponent,
    sourcebank.SelectSourceBankFragmentInjector,
    InformationListDetailsFragmentComponent {

  /**
   * The factory source that the bridge at the end hands to Hilt's default view model factories for
   * fragments.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory();

  /**
   * There is no base-class overload here, unlike inject(BaseActivity) in the activity component. A
   * call compiles only if the argument's static type is one of these classes or a subclass of
   * exactly one of them; a plain Fragment reference matches none.
   */
  public abstract void inject(EnterPasswordFragment instance);

  public abstract void inject(ChargeCodeFragment instance);

  public abstract void inject(ListOfPersonFragment instance);

  public abstract void inject(AddRecurrentFragment instance);

  public abstract void inject(AddressAddOrEditFragment instance);

  public abstract void inject(InsuranceShowcaseFragment instance);

  public abstract void inject(ShopShowcaseFragment instance);

  public abstract void inject(NavigateToBankPortalFragment instance);

  public abstract void inject(CartFragment instance);

  public abstract void inject(MoneyTransferFinalizeFragment instance);

  public abstract void inject(ProfitDonationFragment instance);

  public abstract void inject(EarnIncomeFragment instance);

  public abstract void inject(MyIdsFragment instance);

  public abstract void inject(TransactionsFragment instance);

  public abstract void inject(ChannelFragment instance);

  public abstract void inject(CharityStoreFragment instance);

  public abstract void inject(CardsFragment instance);

  public abstract void inject(CharityShowcaseFragment instance);

  /**
   * ProfileFragmentComponent is also implemented; if it declares this signature, the subclass's
   * one implementation satisfies both.
   */
  public abstract void inject(ProfileFragment instance);

  /**
   * Paired in the implements list with BillMobileFragmentInjector, as CardsFragment,
   * BillServiceFragment, BillUtilityInquiryFragment and LearnIncomeFragment are with their own
   * injector interfaces.
   */
  public abstract void inject(BillMobileFragment instance);

  public abstract void inject(FlightResultFragment instance);

  public abstract void inject(InternetFragment instance);

  public abstract void inject(BillLandLineFragment instance);

  public abstract void inject(MainShowcaseFragment instance);

  public abstract void inject(BillInquiryFragment instance);

  public abstract void inject(FlightCitiesFragment instance);

  public abstract void inject(ReasonFragment instance);

  public abstract void inject(StoreFragment instance);

  public abstract void inject(MyItemsFragment instance);

  public abstract void inject(BillPayFinesFragment instance);

  public abstract void inject(VerifyIdentityInfoFragment instance);

  public abstract void inject(ResultRefundFragment instance);

  public abstract void inject(VerificationStatusFragment instance);

  public abstract void inject(IdentityVerificationFragment instance);

  public abstract void inject(PayWayFragment instance);

  public abstract void inject(PassengersInformationFragment instance);

  public abstract void inject(AuthReferIdFragment instance);

  public abstract void inject(MyTicketFragment instance);

  public abstract void inject(VerifyFragment instance);

  public abstract void inject(ProductFragment instance);

  public abstract void inject(BillServiceFragment instance);

  public abstract void inject(MoreCharityItemsFragment instance);

  public abstract void inject(ResetPassFragment instance);

  public abstract void inject(StoreCartFragment instance);

  public abstract void inject(DirectChargeFragment instance);

  public abstract void inject(MoneyTransferInitiateFragment instance);

  public abstract void inject(BillFinesInquiryFragment instance);

  public abstract void inject(BillUtilityInquiryFragment instance);

  public abstract void inject(IncomeFragment instance);

  public abstract void inject(MyCardsFragment instance);

  public abstract void inject(PreRegisterFragment instance);

  public abstract void inject(ProductSpecificationFragment instance);

  public abstract void inject(CategoryFragment instance);

  public abstract void inject(MoreShopItemsFragment instance);

  public abstract void inject(PurchasesFragment instance);

  public abstract void inject(IdentityVerificationFormFragment instance);

  public abstract void inject(InviteesFragment instance);

  public abstract void inject(SendInvitationFragment instance);

  /**
   * SaveVehicleCardFragment and SaveLicenceCardFragment each also have their own component
   * interface in the implements list.
   */
  public abstract void inject(SaveVehicleCardFragment instance);

  public abstract void inject(InformationListFragment instance);

  public abstract void inject(SaveLicenceCardFragment instance);

  public abstract void inject(MyCarsFragment instance);

  public abstract void inject(LearnIncomeFragment instance);

  public abstract void inject(AddPhoneInfoFragment instance);

  /**
   * Its feature interface, sourcebank.SelectSourceBankFragmentInjector, is named by its full
   * package in the implements list.
   */
  public abstract void inject(SelectSourceBankFragment instance);

  public abstract void inject(RecurrentCharityPaymentFragment instance);

  /**
   * This fragment's navigation arguments come separately, from
   * InformationListDetailsFragmentArgs.fromBundle.
   */
  public abstract void inject(InformationListDetailsFragment instance);

  /**
   * Required by DefaultViewModelFactories.FragmentEntryPoint, the name Hilt calls; it returns what
   * getInternalFactoryFactory supplies.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactoryFactory();
  }
}
