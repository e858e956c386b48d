package wallet

/** One row of the wallet list. */
class WalletItem
