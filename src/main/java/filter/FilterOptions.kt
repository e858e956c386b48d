package filter

/** The channel filter screen's options. */
class FilterOptions {

    /** The filters the user picked. */
    class Filters
}
