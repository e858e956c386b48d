/*
 * Declares the application-level component: an inject method for Base, plus abstract getters for
 * the service builder, the retained component builder and the fragment context flags. Three bridge
 * methods forward the method names that Hilt's entry point interfaces declare to those getters. A
 * concrete subclass implements the getters and inject, so each builder is supplied in one place.
 */
package di;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ir.mimelin.android.Base;

/**
 * The application component. The bridge methods give Hilt's component managers the builders under
 * the names they look up.
 */
public abstract class ComponentBase implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /**
   * Members injection for the Application object; BaseInjector holds one setter for each of the
   * three Base fields that receive values.
   */
  public abstract void inject(Base base);

  public abstract ir.mimelin.android.ServiceComponentBuilder getServiceComponentBuilder();

  /**
   * Reaches Hilt only through getDisableFragmentGetContextFix below.
   */
  public abstract Set<Boolean> getFragmentGetContextFixDisabledFlags();

  public abstract ir.mimelin.android.ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder();

  /**
   * Forwards the retained component entry point, so ActivityRetainedComponentManager gets the same
   * builder that getActivityRetainedComponentBuilder returns.
   */
  @Override
  public ir.mimelin.android.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return getActivityRetainedComponentBuilder();
  }

  /**
   * Forwards ServiceComponentManager's entry point to the service builder getter.
   */
  @Override
  public ir.mimelin.android.ServiceComponentBuilder serviceComponentBuilder() {
    return getServiceComponentBuilder();
  }

  /**
   * Returns the flag set unchanged; Hilt's FragmentGetContextFix reads it to choose whether to
   * turn the fix off.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return getFragmentGetContextFixDisabledFlags();
  }
}
