/*
 * Narrows Hilt's view-model builder: savedStateHandle takes the handle and chains as this type,
 * and build returns ViewModelComponentBase without a cast.
 */
package ir.mimelin.android;

import di.ViewModelComponentBase;

/** Builds a ViewModelComponentBase; Hilt's builder type, so Hilt's managers can use it. */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle);

  @Override
  ViewModelComponentBase build();
}
