/*
 * Injects an AppSettingActivity through AppSettingSubcomponent once the activity has a context.
 * The constructor registers a context-available listener, and that listener calls injectActivity.
 * The injected flag makes sure members are injected only once.
 */
package ir.mimelin.android.ui.main.sections.profile.appSetting;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.settings.ui.AppSettingSubcomponent;

import ir.mimelin.android.ui.base.view.BaseActivity;

public abstract class Hilt_AppSettingActivity extends BaseActivity {

    /**
     * Set before the component call, so a later call to injectActivity, whether direct or from the
     * listener, does nothing.
     */
    public boolean injected = false;

    public Hilt_AppSettingActivity() {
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

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AppSettingSubcomponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(UnsafeCasts.<AppSettingActivity>unsafeCast(this));
        }
    }
}
