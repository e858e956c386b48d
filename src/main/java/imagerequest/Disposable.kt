/*
 * ImageLoaderSingleton.load returns this handle for the caller to keep and later dispose.
 */
package imagerequest

/** A running image load; dispose() cancels it, so its target hears nothing more. */
interface Disposable {
    fun dispose()
}
