/*
 * Injects OnBoardingActivity through OnBoardingSubcomponent when its context becomes available.
 * The constructor only registers the listener, and the listener calls injectActivity, which is
 * guarded by the injected flag.
 */
package ir.mimelin.android.ui.onboarding;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import onboarding.OnBoardingSubcomponent;

public abstract class Hilt_OnBoardingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_OnBoardingActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Can also be called directly. The flag means only the first call, from here or from the
     * listener, reaches the subcomponent, and the cast assumes the runtime activity is an
     * OnBoardingActivity.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((OnBoardingSubcomponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .inject(UnsafeCasts.<OnBoardingActivity>unsafeCast(this));
        }
    }
}
