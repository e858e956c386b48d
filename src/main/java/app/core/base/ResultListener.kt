/*
 * onRetry does nothing by default, so only screens that offer a retry override it.
 */
package app.core.base

/**
 * The screen a view model reports to: loading, messages and a retry after a failed request.
 * BaseActivity and BaseFragment give the first three.
 */
interface ResultListener {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun onRetry() {}
}
