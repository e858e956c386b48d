/*
 * Narrows Hilt's retained builder so that build yields ActivityRetainedComponentBase directly,
 * with no cast at the call site.
 */
package ir.mimelin.android;

import di.ActivityRetainedComponentBase;

/** Builds an ActivityRetainedComponentBase; Hilt's builder type, so Hilt's managers can use it. */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  ActivityRetainedComponentBase build();
}
