/*
 * Declares the service-level Hilt component with one abstract inject overload per service class,
 * which a concrete subclass must supply. The overload that runs is chosen by the static type of
 * the instance passed in.
 */
package di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.mimelin.android.service.AppFirebaseMessagingService;
import ir.mimelin.android.ui.widgets.StackWidgetDestCardService;
import ir.mimelin.android.ui.widgets.StackWidgetOriginCardService;
import ir.mimelin.android.ui.widgets.WidgetQuickAccessService;

/** A service's component. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
  public abstract void inject(WidgetQuickAccessService instance);

  public abstract void inject(AppFirebaseMessagingService instance);

  public abstract void inject(StackWidgetOriginCardService instance);

  public abstract void inject(StackWidgetDestCardService instance);
}
