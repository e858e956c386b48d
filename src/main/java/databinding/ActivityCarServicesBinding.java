/*
 * Inflates activity_car_services under a FrameLayout root and looks up toolbarContainer once, in
 * the private constructor, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ir.mimelin.android.R;

/**
 * View binding for layout activity_car_services, written by hand in the form the binding generator
 * gives: the root and the views with ids that the activity reads.
 */
public final class ActivityCarServicesBinding {
  private final FrameLayout rootView;

  public final LinearLayout toolbarContainer;

  private ActivityCarServicesBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById gives null when the layout has no such id, and the field then stays null.
    this.toolbarContainer = rootView.findViewById(R.id.toolbarContainer);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCarServicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the root by hand makes the inflater return the root
    // itself, not the parent, so the cast to FrameLayout holds; parent must be non-null when
    // attachToParent is true.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_car_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityCarServicesBinding(root);
  }
}
