/*
 * Fetches an image url with one shared OkHttpClient, decodes the bytes on OkHttp's worker thread,
 * and posts the outcome to the main thread. Each load reports the placeholder first, then exactly
 * one of onSuccess or onError, unless the returned Disposable is disposed first. get creates a
 * single instance from the application context.
 */
package imageloader

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import imagerequest.Disposable
import imagerequest.ImageRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Loads images over HTTP (OkHttp) and decodes them (BitmapFactory); results reach the target on the main thread. */
class ImageLoaderSingleton private constructor(private val context: Context) {

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    fun load(request: ImageRequest): Disposable {
        val target = request.target
        target.onPlaceholder(request.placeholder)
        // toHttpUrlOrNull returns null for a null, malformed or non-http(s) url. In that case
        // onError runs at once on the calling thread, and the returned Disposable does nothing.
        val url = request.url?.toHttpUrlOrNull()
        if (url == null) {
            target.onError(null)
            return object : Disposable { override fun dispose() {} }
        }
        val call = client.newCall(Request.Builder().url(url).build())
        val loading = object : Disposable {
            // The flag is volatile because dispose and the main-thread posts may run on different
            // threads, and checking it inside each post drops results that arrive after disposal.
            @Volatile var disposed = false
            override fun dispose() {
                disposed = true
                call.cancel()
            }
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { if (!loading.disposed) target.onError(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val bitmap = response.use {
                    // A 404 makes isSuccessful false, so bitmap is null and onError follows, and
                    // bytes that BitmapFactory cannot decode also give null. use closes the
                    // response in every case.
                    if (it.isSuccessful) it.body?.bytes()?.let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) } else null
                }
                main.post {
                    if (loading.disposed) return@post
                    if (bitmap != null) target.onSuccess(BitmapDrawable(context.resources, bitmap)) else target.onError(null)
                }
            }
        })
        return loading
    }

    companion object {
        @Volatile private var instance: ImageLoaderSingleton? = null

        fun get(context: Context): ImageLoaderSingleton =
            instance ?: synchronized(this) {
                instance ?: ImageLoaderSingleton(context.applicationContext).also { instance = it }
            }
    }
}
