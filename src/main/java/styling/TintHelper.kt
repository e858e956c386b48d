package styling

import android.content.Context

/** Holds the context that Material buttons are built in. */
class TintHelper(val ctx: Context)
