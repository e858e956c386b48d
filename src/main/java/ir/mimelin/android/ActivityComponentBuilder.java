/*
 * Narrows Hilt's activity builder so that activity chains as this type and build returns
 * ActivityComponentBase without a cast.
 */
package ir.mimelin.android;

import di.ActivityComponentBase;

/** Builds an ActivityComponentBase; Hilt's builder type, so Hilt's managers can use it. */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(android.app.Activity activity);

  @Override
  ActivityComponentBase build();
}
