package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The view-model factory of a Hilt fragment: the fragment component's view models, else the delegate. */
public final class ViewModelFactories {
  private ViewModelFactories() {}

  public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
  }
}
