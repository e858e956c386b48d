/*
 * Narrows Hilt's service builder so that service chains as this type and build returns
 * ServiceComponentBase without a cast.
 */
package ir.mimelin.android;

import di.ServiceComponentBase;

/** Builds a ServiceComponentBase; Hilt's builder type, so Hilt's managers can use it. */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  @Override
  ServiceComponentBuilder service(android.app.Service service);

  @Override
  ServiceComponentBase build();
}
