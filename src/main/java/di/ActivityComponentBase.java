/*
 * Declares the activity-level component: an abstract members-injection method for each activity,
 * plus the Hilt entry points through which Hilt's managers get a fragment component builder and
 * the default view model factory. It also implements a set of per-feature interfaces, so one
 * component object serves all of them, and a concrete subclass must supply every abstract method.
 * The only bodies here are two bridges that forward Hilt's entry point method names to abstract
 * getters, so the subclass provides each builder or factory exactly once.
 */
package di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ir.mimelin.android.ui.base.view.BaseActivity;

import addsheba.AddShebaActivityInjector;
import billutility.BillUtilityActivityInjector;
import channelself.ChannelActivitySubcomponent;
import identityverification.IdentityVerificationActivitySubcomponent;
import ir.mimelin.android.ui.auth.self.view.AuthActivity;
import ir.mimelin.android.ui.income.tabs.earn_income.userIncomeInfo.UserIncomeInfoActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.ContactResultActivity;
import ir.mimelin.android.ui.income.tabs.invitees.view.InviteActivity;
import ir.mimelin.android.ui.landing.view.LandingActivity;
import ir.mimelin.android.ui.main.view.MainActivity;
import ir.mimelin.android.ui.messaging.channel.self.ChannelActivity;
import ir.mimelin.android.ui.onboarding.OnBoardingActivity;
import ir.mimelin.android.ui.profile.sections.identityVerification.self.view.IdentityVerificationActivity;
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
import ir.mimelin.android.ui.shop.cart.address.self.AddressActivity;
import ir.mimelin.android.ui.shop.cart.deliver.DeliverMethodInfoActivity;
import ir.mimelin.android.ui.shop.self.ShopActivity;
import ir.mimelin.android.ui.vitrin.bill.BillActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.fines.BillFinesActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.phone.BillPhoneActivity;
import ir.mimelin.android.ui.vitrin.bill.inquiry.utility.BillUtilityActivity;
import ir.mimelin.android.ui.vitrin.cards.myCards.add.view.AddShebaActivity;
import ir.mimelin.android.ui.vitrin.charities.baseActivity.BaseCharityActivity;
import ir.mimelin.android.ui.vitrin.flight.FlightActivity;
import ir.mimelin.android.ui.vitrin.flight.cities.select_city.CitiesListActivity;
import ir.mimelin.android.ui.vitrin.flight.self.PlaneTicketActivity;
import ir.mimelin.android.ui.vitrin.moneytransfer.view.MoneyTransferActivity;
import ir.mimelin.android.ui.vitrin.myItems.recentPayment.view.RecentPaymentActivity;
import ir.mimelin.android.ui.vitrin.phone.MobileNetAndChargeActivity;
import ir.mimelin.android.ui.vitrin.phone.internet.packages.view.InternetPackageActivity;
import ir.mimelin.android.ui.wallet.wallet.view.WalletActivity;
import ir.mimelin.android.ui.wallet.withdrawal.view.WithdrawalActivity;
import landing.LandingActivityComponent;
import main.MainSubcomponent;
import onboarding.OnBoardingSubcomponent;

import app.settings.ui.AppSettingSubcomponent;
import cardslist.CardsListActivityInjector;
import ir.mimelin.android.ui.main.sections.profile.appSetting.AppSettingActivity;
import ir.mimelin.android.ui.vitrin.cards.CardsListActivity;
import ir.mimelin.android.ui.vitrin.insurance.bime_bazaar.BimeBazaarActivity;

import addcard.AddCardActivityInjector;
import information.InformationActivityComponent;
import ir.mimelin.android.ui.information.InformationActivity;
import ir.mimelin.android.ui.venesh.view.CarServicesActivity;
import ir.mimelin.android.ui.vitrin.bill.add_bill.AddBillActivity;
import ir.mimelin.android.ui.vitrin.cards.cards.add.view.AddCardActivity;
import ir.mimelin.android.ui.vitrin.flight.passengers.info.SelectInformationActivity;

import ir.mimelin.android.ui.vitrin.flight.refund.RefundActivity;

/** An activity's component: injects the activity and builds its fragments' components. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    LandingActivityComponent,
    MainSubcomponent,
    OnBoardingSubcomponent,
    ChannelActivitySubcomponent,
    IdentityVerificationActivitySubcomponent,
    BillUtilityActivityInjector,
    AddShebaActivityInjector,
    AppSettingSubcomponent,
    CardsListActivityInjector,
    InformationActivityComponent,
    AddCardActivityInjector,
    refund.RefundActivityInjector {

  /**
   * The view model factory source that the getHiltInternalFactoryFactory bridge below hands to
   * Hilt's default view model factories.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory();

  /**
   * Its return type must be a subtype of Hilt's fragment component builder type, because
   * fragmentComponentBuilder below returns it as an override of the entry point's method.
   */
  public abstract ir.mimelin.android.FragmentComponentBuilder getFragmentComponentBuilder();

  /**
   * Java picks among these inject overloads by the argument's static type, at compile time. A
   * caller that holds an activity as a BaseActivity reference reaches this method, not the more
   * specific one below.
   */
  public abstract void inject(BaseActivity activity);

  /**
   * An activity whose static type is not listed here but extends BaseActivity also resolves to
   * inject(BaseActivity); a type that matches neither does not compile.
   */
  public abstract void inject(MainActivity instance);

  public abstract void inject(FlightActivity instance);

  public abstract void inject(PlaneTicketActivity instance);

  public abstract void inject(BillActivity instance);

  public abstract void inject(BillPhoneActivity instance);

  public abstract void inject(BillUtilityActivity instance);

  public abstract void inject(MobileNetAndChargeActivity instance);

  public abstract void inject(WalletActivity instance);

  public abstract void inject(WithdrawalActivity instance);

  public abstract void inject(BillFinesActivity instance);

  public abstract void inject(CitiesListActivity instance);

  /**
   * The component also implements AddShebaActivityInjector; if that interface declares this same
   * signature, the subclass's single implementation serves both.
   */
  public abstract void inject(AddShebaActivity instance);

  public abstract void inject(ShopActivity instance);

  public abstract void inject(AuthActivity instance);

  public abstract void inject(ShortcutsActivity instance);

  public abstract void inject(IdentifierCodeActivity instance);

  /**
   * Takes the same CrispActivity type as CrispActivityInjector.inject, the static setter for the
   * activity's mPresenter field.
   */
  public abstract void inject(CrispActivity instance);

  public abstract void inject(MoneyTransferActivity instance);

  public abstract void inject(LandingActivity instance);

  public abstract void inject(OnBoardingActivity instance);

  public abstract void inject(AddUserIdActivity instance);

  public abstract void inject(ChangePasswordActivity instance);

  public abstract void inject(InviteActivity instance);

  public abstract void inject(SubcategoriesActivity instance);

  public abstract void inject(NumbersActivity instance);

  public abstract void inject(InternetPackageActivity instance);

  /**
   * Declared for the base type BaseCharityActivity, so any subclass held under that type resolves
   * here.
   */
  public abstract void inject(BaseCharityActivity instance);

  public abstract void inject(RecentPaymentActivity instance);

  public abstract void inject(PurchaseOrderDetailsActivity instance);

  public abstract void inject(CartActivity instance);

  public abstract void inject(AddressActivity instance);

  public abstract void inject(DeliverMethodInfoActivity instance);

  public abstract void inject(ChannelActivity instance);

  public abstract void inject(ContactActivity instance);

  public abstract void inject(ContactResultActivity instance);

  public abstract void inject(UserIncomeInfoActivity instance);

  public abstract void inject(IdentityVerificationActivity instance);

  public abstract void inject(EditUserInfoActivity instance);

  public abstract void inject(UserAccountActivity instance);

  public abstract void inject(AddNumberActivity instance);

  public abstract void inject(BimeBazaarActivity instance);

  public abstract void inject(CardsListActivity instance);

  public abstract void inject(AppSettingActivity instance);

  public abstract void inject(CarServicesActivity instance);

  public abstract void inject(AddCardActivity instance);

  public abstract void inject(InformationActivity instance);

  public abstract void inject(SelectInformationActivity instance);

  public abstract void inject(AddBillActivity instance);

  /**
   * Its feature interface, refund.RefundActivityInjector, is named by its full package in the
   * implements list.
   */
  public abstract void inject(RefundActivity instance);

  /**
   * Required by FragmentComponentManager.FragmentComponentBuilderEntryPoint; forwarding to the
   * abstract getter leaves the subclass one method to implement for the builder.
   */
  @Override
  public ir.mimelin.android.FragmentComponentBuilder fragmentComponentBuilder() {
    return getFragmentComponentBuilder();
  }

  /**
   * Required by DefaultViewModelFactories.ActivityEntryPoint, the name Hilt calls; it returns
   * whatever getInternalFactoryFactory supplies.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactoryFactory();
  }
}
