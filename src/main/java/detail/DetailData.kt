package detail

/** A saved item shown as a detail row: the entries of My information. */
typealias DetailData = details.ListEntry
