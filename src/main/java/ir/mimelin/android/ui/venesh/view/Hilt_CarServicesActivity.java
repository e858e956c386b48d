package ir.mimelin.android.ui.venesh.view;

import ir.mimelin.android.ui.base.view.BaseActivity;

/**
 * Injection base of CarServicesActivity. BaseActivity injects the activity, once its context is
 * available, through the activity component's inject(CarServicesActivity).
 */
public abstract class Hilt_CarServicesActivity extends BaseActivity {
}
