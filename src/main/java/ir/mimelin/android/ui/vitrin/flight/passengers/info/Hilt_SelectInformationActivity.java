package ir.mimelin.android.ui.vitrin.flight.passengers.info;

import ir.mimelin.android.ui.base.view.BaseActivity;

/**
 * SelectInformationActivity's Hilt base: the activity gets only what every activity gets, so
 * BaseActivity's injection (the component's inject for the activity's class) serves it.
 */
public abstract class Hilt_SelectInformationActivity extends BaseActivity {
}
