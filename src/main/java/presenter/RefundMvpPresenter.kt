package presenter

typealias RefundMvpPresenter<V> = app.presenter.MvpPresenter<V>
