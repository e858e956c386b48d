package presenter

typealias MvpPresenter<V> = app.presenter.MvpPresenter<V>
