/*
 * Injects a MainActivity through MainSubcomponent as soon as a context becomes available. The
 * constructor registers a listener that calls injectActivity, and the injected flag limits
 * injection to one time.
 */
package ir.mimelin.android.ui.main.view;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import main.MainSubcomponent;

public abstract class Hilt_MainActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_MainActivity() {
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
     * Reaches its component by casting the activity to GeneratedComponentManager, so the runtime
     * activity must implement that interface and the subcomponent must accept a MainActivity.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MainSubcomponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
}
