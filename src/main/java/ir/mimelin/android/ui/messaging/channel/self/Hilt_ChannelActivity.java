/*
 * Injects ChannelActivity through ChannelActivitySubcomponent. The constructor registers a
 * listener that runs injectActivity once a context is available. The injected flag is set before
 * the component is called, so a second call does not inject again.
 */
package ir.mimelin.android.ui.messaging.channel.self;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.mimelin.android.ui.base.view.BaseActivity;

import channelself.ChannelActivitySubcomponent;

public abstract class Hilt_ChannelActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_ChannelActivity() {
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
     * Reaches the component by casting the activity itself to GeneratedComponentManager, so the
     * runtime activity must implement that interface.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ChannelActivitySubcomponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(UnsafeCasts.<ChannelActivity>unsafeCast(this));
        }
    }
}
