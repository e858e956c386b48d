/*
 * Puts the presenter from subcategoriespresenter, typed to SubcategoriesView, straight into the
 * activity's mPresenter field, nothing more.
 */
package subcategories;

import ir.mimelin.android.ui.profile.tabs.user_ids.subcategories.view.SubcategoriesActivity;
import subcategoriespresenter.SubcategoriesPresenter;

/** Sets what ApplicationComponent injects into SubcategoriesActivity. */
public final class SubcategoriesActivityInjector {
  public static void inject(SubcategoriesActivity instance, SubcategoriesPresenter<SubcategoriesView> value) {
    instance.mPresenter = value;
  }
}
