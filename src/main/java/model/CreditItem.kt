package model

/** One credit row of the credit list. */
class CreditItem
