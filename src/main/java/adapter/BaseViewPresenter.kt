/*
 * Each showcase item presenter holds its view from construction and gets one bind call per item.
 */
package adapter

import app.core.view.MvpView
import showcase.ShopShowcaseResponse

/** Binds one showcase section item to its view. */
abstract class BaseViewPresenter<V : MvpView>(val view: V) {
    abstract fun bind(data: ShopShowcaseResponse.Section.Item, position: Int)
}
