package di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ir.mimelin.android.ui.base.view.BaseActivity;

/** An activity's component: injects the activity and builds its fragments' components. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

  public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoriesBuilder();

  public abstract ir.mimelin.android.FragmentComponentBuilder getFragmentComponentBuilder();

  public abstract void inject(BaseActivity activity);

  @Override
  public ir.mimelin.android.FragmentComponentBuilder fragmentComponentBuilder() {
    return getFragmentComponentBuilder();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getViewModelFactoriesBuilder();
  }
}
