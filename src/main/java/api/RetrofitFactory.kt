/*
 * Builds an OkHttp client, a Retrofit instance and the ApiHelperImpl over both, and these depend
 * on each other: the client's interceptor reads the helper's token, and the helper is made from
 * the client and the service. Each call to provide builds a new client, connection pool and
 * helper.
 */
package api

import android.content.Context
import app.api.ApiHelperImpl
import app.api.ApiService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ir.mimelin.android.R
import okhttp3.Headers
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Builds the app's ApiService: Retrofit with Gson over OkHttp. The base URL is a setting: the
 * system property api.base.url, else the api_base_url resource.
 */
object RetrofitFactory {

    /** Every request carries [headers] and, once a session is saved, its token. */
    @JvmStatic
    fun provide(headers: Headers, context: Context): ApiHelperImpl {
        // Assigned last; the interceptor reads it only when a request is sent, and that needs the
        // service created on the assigning line.
        lateinit var apiHelper: ApiHelperImpl
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header() replaces a value of the same name, so these fixed headers override any the
            // call sets itself.
            headers.forEach { (name, value) -> request.header(name, value) }
            // Read per request, so a later login or logout applies without rebuilding the client.
            apiHelper.authorization?.let { request.header("Authorization", it) }
            chain.proceed(request.build())
        }.build()
        // Retrofit rejects a base URL without a trailing slash, whichever source supplies it.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(MainThreadCallAdapterFactory)
            .build()
        apiHelper = ApiHelperImpl(retrofit.create(ApiService::class.java), client)
        return apiHelper
    }

    /**
     * RxJava 2's call adapter, each reply handed to the main thread: the chains subscribe on io
     * and observe nowhere, and their observers touch views and LiveData.
     */
    private object MainThreadCallAdapterFactory : CallAdapter.Factory() {
        private val rx = RxJava2CallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val adapter = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = adapter.responseType()
                /**
                 * Service methods must return Single, because each adapted value is cast to Single
                 * before observeOn.
                 */
                override fun adapt(call: Call<Any>): Any =
                    (adapter.adapt(call) as Single<*>).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
