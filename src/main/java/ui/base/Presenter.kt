/*
 * Narrows PaymentViewPresenter into a local presenter type that is contravariant in its view type.
 */
package ui.base

import app.presenter.PaymentViewPresenter

interface Presenter<in V> : PaymentViewPresenter<V>
