/*
 * Serves a generated 48×16 PNG from a local JDK HttpServer and binds a banner element whose image
 * URL points at it through BannerPresenter. The test then polls the main looper until the banner's
 * ImageView holds a bitmap. It checks that the bitmap has the served size and that a tap hands the
 * same element to the callback. The server is stopped in finally, whatever the outcome.
 */
package ui.home

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.sun.net.httpserver.HttpServer
import ir.mimelin.android.R
import ir.mimelin.android.data.model.api.element.Element
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ProductType
import showcase.ShopShowcaseResponse
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {

    @Test
    fun bannerShowsTheServedImageAndReportsItsElementOnTap() {
        // The image is encoded in memory. Its 48×16 size is what the later assertion compares,
        // proving the served bytes reached the view.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 16, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 binds a free port, read back through server.address.port when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The content length is sent as exactly png.size, and use closes the body stream,
            // which ends the exchange.
            createContext("/banner.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
            start()
        }
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
            val tapped = mutableListOf<Element>()
            val view = activity.createBannerView { tapped += it }
            // The banner root is placed in a ConstraintLayout set as the activity's content, so it
            // is attached before binding.
            activity.setContentView(androidx.constraintlayout.widget.ConstraintLayout(activity).apply { addView(view.root) })
            val element = Element(key = "brand", image = Element.Image("http://127.0.0.1:${server.address.port}/banner.png"))
            BannerPresenter(view, ProductType.BRAND).bind(ShopShowcaseResponse.Section.Item(elements = listOf(element)), 1)

            // This assumes the banner's image is the first child of its root.
            val image = (view.root as android.view.ViewGroup).getChildAt(0) as ImageView
            val deadline = System.currentTimeMillis() + 10_000
            // Loading happens off the test thread, so the loop sleeps 20 ms and drains the main
            // looper each round, for up to 10 seconds. If no bitmap arrives, the cast below fails.
            while (image.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            assertEquals(48 to 16, bitmap.width to bitmap.height)
            image.performClick()
            // A single tap must produce exactly one callback, carrying the bound element.
            assertEquals(listOf(element), tapped)
        } finally {
            server.stop(0)
        }
    }
}
