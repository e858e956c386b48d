/*
 * Subclasses write only onSuccess. The constructor flags switch each automatic view update on or
 * off, so a chain that manages loading itself can turn hideLoading or showLoading off or on. A
 * null view turns every such update into nothing.
 */
package app.api

import app.core.base.ResultListener
import io.reactivex.observers.DisposableSingleObserver

/**
 * The observer every Rx API chain ends in. Replies arrive on the main thread (api.RetrofitFactory's
 * call adapter). onSuccess is the caller's; on a failure the view's loading is hidden (hideLoading)
 * and a message shown (showError): the server's own (showApiMessage) or a general one.
 */
abstract class ApiObserver<T>(
    private val view: ResultListener?,
    private val hideLoading: Boolean = true,
    private val showLoading: Boolean = false,
    private val showError: Boolean = true,
    private val showApiMessage: Boolean = true
) : DisposableSingleObserver<T>() {

    override fun onStart() {
        // onStart runs on subscribing, before the request is sent.
        if (showLoading) view?.showLoading()
    }

    abstract override fun onSuccess(result: T?)

    override fun onError(t: Throwable) {
        if (hideLoading) view?.hideLoading()
        if (showError) view?.showMessage(errorMessage(t, showApiMessage))
    }
}
