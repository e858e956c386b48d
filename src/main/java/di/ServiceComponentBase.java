package di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** A service's component. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
}
