package da

/** The name ApiService and AppDataManager give RxJava 2's Single. */
typealias g_2<T> = io.reactivex.Single<T>
