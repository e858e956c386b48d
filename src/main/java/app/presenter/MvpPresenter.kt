/*
 * V is contravariant, so a presenter for a general view also accepts any more specific screen.
 */
package app.presenter

/**
 * What a screen calls on its presenter: it attaches itself as the view, and clears the state when
 * it goes away.
 */
interface MvpPresenter<in V> {
    fun attachView(view: V)
    fun clearState()
}
