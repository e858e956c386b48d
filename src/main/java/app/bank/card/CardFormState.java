/*
 * Process-wide mutable flags; whoever sets one must clear it again, or every later card field
 * stays unformatted.
 */
package app.bank.card;

/**
 * Switches read by CardNumberWatcher: while one is set, the watcher leaves the card number as typed
 * (one for fields with a prefix layout, one for fields without).
 */
public final class CardFormState {
    public static boolean skipFormatWithPrefixLayout;
    public static boolean skipFormatWithoutPrefixLayout;

    private CardFormState() {
    }
}
