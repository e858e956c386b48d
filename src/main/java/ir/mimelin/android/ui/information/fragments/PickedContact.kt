package ir.mimelin.android.ui.information.fragments

/** A contact picked for the number form. */
class PickedContact(val phoneNumber: String?, val name: String?)
