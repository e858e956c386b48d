/*
 * Kotlin callers read these getters as the ctx and root properties.
 */
package mvp;

import android.content.Context;
import android.view.View;

/** A view built in code, in getter form (ListSheetImpl overrides these as functions). */
public interface MvpView {
    Context getCtx();

    View getRoot();
}
