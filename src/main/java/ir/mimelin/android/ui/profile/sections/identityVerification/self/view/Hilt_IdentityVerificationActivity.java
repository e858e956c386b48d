/*
 * Injects IdentityVerificationActivity through IdentityVerificationActivitySubcomponent. The
 * constructor registers a context-available listener that calls injectActivity, and the injected
 * flag is set before the inject call so the activity's members are injected at most once.
 */
package ir.mimelin.android.ui.profile.sections.identityVerification.self.view;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import identityverification.IdentityVerificationActivitySubcomponent;

public abstract class Hilt_IdentityVerificationActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_IdentityVerificationActivity() {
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
     * The activity casts itself to GeneratedComponentManager to reach its component. The runtime
     * object must therefore implement that interface and be an IdentityVerificationActivity for
     * the inject call to succeed.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((IdentityVerificationActivitySubcomponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(UnsafeCasts.<IdentityVerificationActivity>unsafeCast(this));
        }
    }
}
