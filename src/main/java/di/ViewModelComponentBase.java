/*
 * Hands a view model's providers, keyed by class name, to HiltViewModelFactory through its entry
 * point. A subclass supplies the map, and getHiltViewModelMap returns that same map unchanged, so
 * its keys are exactly what the factory sees.
 */
package di;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** The component of one view model: its providers by class name. */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map<String, Provider<ViewModel>> getViewModelProviders();

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return getViewModelProviders();
  }
}
