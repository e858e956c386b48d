package shortcuts

/** The view type its presenter is bound to; these sources name no member of it. */
interface ShortcutsView
