/*
 * Declares the component that outlives configuration changes. The subclass supplies its
 * ActivityRetainedLifecycle and an activity component builder, and activityComponentBuilder
 * forwards ActivityComponentManager's entry point name to that builder.
 */
package di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The component that outlives an activity's configuration changes. */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  /**
   * Re-declared as abstract so the concrete subclass, not this class, provides the lifecycle
   * object.
   */
  @Override
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

  public abstract ir.mimelin.android.ActivityComponentBuilder getActivityComponentBuilder();

  /**
   * The covariant return means the app's ActivityComponentBuilder type must extend the builder
   * type Hilt's entry point declares.
   */
  @Override
  public ir.mimelin.android.ActivityComponentBuilder activityComponentBuilder() {
    return getActivityComponentBuilder();
  }
}
