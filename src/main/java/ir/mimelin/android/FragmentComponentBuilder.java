/*
 * Narrows Hilt's fragment builder so that fragment chains as this type and build returns
 * FragmentComponentBase without a cast.
 */
package ir.mimelin.android;

import di.FragmentComponentBase;

/** Builds a FragmentComponentBase; Hilt's builder type, so Hilt's managers can use it. */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment);

  @Override
  FragmentComponentBase build();
}
