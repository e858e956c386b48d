package base

/** The screen an API call reports to: the one ResultListener. */
typealias ApiCallView = app.core.base.ResultListener
