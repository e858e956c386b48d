// Stand-in for Anko's anko-support-v4 (not served by any registry here): intents from a fragment.
package org.jetbrains.anko.support.v4

import android.content.Intent
import androidx.fragment.app.Fragment

/** An explicit intent for the component T, made with the fragment's context. */
inline fun <reified T : Any> Fragment.intentFor(): Intent = Intent(requireContext(), T::class.java)
