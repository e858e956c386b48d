package app.base.presenter

import app.core.view.PaymentView
import app.presenter.MvpPresenter

/**
 * Presenter contract without methods of its own.
 *
 * @param V The type of the view that the presenter will manage.
 */
interface ScopedPresenterContract<V : PaymentView> : MvpPresenter<V>
