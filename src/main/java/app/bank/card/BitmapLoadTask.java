/*
 * Downloads an image on a background thread from the first URL string passed to execute, decodes
 * it into a Bitmap, and then sets it on the ImageView given to the constructor, on the UI thread.
 * A bad URL, a failed read or a failed decode is only printed, so null reaches onPostExecute.
 */
package app.bank.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public ImageView imageView;

    public BitmapLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;

        String urlStr = urls[0];
        try {
           URL url = new URL(urlStr);
           try (InputStream is = url.openStream()) {
               bitmap = BitmapFactory.decodeStream(is);
           }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }
}
