/*
 * Inflates activity_refund under a LinearLayout root and resolves its eight views with ids once,
 * in the private constructor, so the public fields hold the same views for the binding's whole
 * life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.mimelin.android.R;

/**
 * View binding for layout activity_refund, written by hand in the form the binding generator
 * gives: the root and the views with ids that the activity reads.
 */
public final class ActivityRefundBinding {
  private final LinearLayout rootView;

  public final LinearLayout toolbarContainer;

  public final View stepsLayout;

  public final TextView tvRefundAmount;

  public final TextView tvPayWay;

  public final ImageView ivFirstStep;

  public final ImageView ivSecondStep;

  public final ImageView ivThirdStep;

  public final ImageView ivFourthStep;

  private ActivityRefundBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup gives null if the layout lacks that id; nothing here checks for it.
    this.toolbarContainer = rootView.findViewById(R.id.toolbarContainer);
    // stepsLayout is typed as plain View, so anything beyond View members needs a cast by the
    // caller.
    this.stepsLayout = rootView.findViewById(R.id.stepsLayout);
    this.tvRefundAmount = rootView.findViewById(R.id.tvRefundAmount);
    this.tvPayWay = rootView.findViewById(R.id.tvPayWay);
    this.ivFirstStep = rootView.findViewById(R.id.ivFirstStep);
    this.ivSecondStep = rootView.findViewById(R.id.ivSecondStep);
    this.ivThirdStep = rootView.findViewById(R.id.ivThirdStep);
    this.ivFourthStep = rootView.findViewById(R.id.ivFourthStep);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRefundBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent at inflate time; the cast
    // throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityRefundBinding((LinearLayout) inflater.inflate(R.layout.activity_refund, null, false));
  }
}
