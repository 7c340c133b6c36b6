/*
 * Loads an image for a UnifiedImageView off the UI thread. onPreExecute marks the view as loading,
 * doInBackground downloads and decodes the first URL and puts the bitmap in the shared static
 * imageCache, and onPostExecute reads it back from that cache and shows it only if the view still
 * wants that URL. The url field carries the requested address from the background step to the
 * result step.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.Application.ThreadPools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoadTask
        extends AsyncTask {

    private String url;
    final UnifiedImageView view;

    public ImageLoadTask(UnifiedImageView imageView)
    {
        super();
        view = imageView;
    }

    /**
     * Returns null for a malformed address, a response without a length, an I/O error, or an
     * address already in the cache, which skips a second decode.
     */
    private synchronized Bitmap downloadBitmap(String address)
    {
        Bitmap bitmap = null;
        URL url;
        try
        {
            url = new URL(address);
        }
        catch (MalformedURLException e)
        {
            return bitmap;
        }

        try
        {
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.setConnectTimeout(10000);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Integer contentLength = Integer.valueOf(connection.getContentLength());
            // only responses with a known length are read
            if (contentLength.intValue() >= 0)
            {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte buffer[] = new byte[512];
                int offset = 0;
                Integer count;
                // Reads at most the remaining length in 512-byte chunks and stops early when read
                // returns 0 or -1; a 1200-byte body is read as 512, 512 and 176.
                while (offset < contentLength.intValue() && (count = Integer.valueOf(inputStream.read(buffer, 0, Math.min(buffer.length, contentLength.intValue() - offset)))).intValue() > 0)
                {
                    data.write(buffer, 0, count.intValue());
                    offset = offset + count.intValue();
                }
                if (!UnifiedImageView.imageCache.contains(address))
                {
                    bitmap = cn.com.Dorsaza.Android.MobileRadio.Extension.BitmapUtils.decodeByteArray(data.toByteArray(), 800, view.targetWidth, view.targetHeight);
                }
            }
            inputStream.close();
            connection.disconnect();
        }
        catch (IOException e)
        {
            // network errors are ignored
        }
        return bitmap;
    }

    /**
     * Only the first element is used. It is cleared in the array after loading, but the field
     * keeps the address and returns it for onPostExecute, or returns null when none was given.
     */
    public String loadImage(String... urls)
    {
        url = urls[0];
        if (url != null)
        {
            Bitmap bitmap = downloadBitmap(url);
            if (bitmap != null)
                UnifiedImageView.imageCache.put(url, bitmap, view.cacheMode);
            urls[0] = null;
        }
        return url;
    }

    public void applyImage(String loadedUrl)
    {
        super.onPostExecute(loadedUrl);
        // Comparing with the view's current imageUrl drops the result for a view that was rebound
        // to another address meanwhile.
        if (url != null && url.equals(view.imageUrl))
        {
            Bitmap bitmap = UnifiedImageView.imageCache.get(loadedUrl, view.cacheMode);
            if (bitmap == null)
            {
                // A cache miss, such as after a failed download, hands the address back to the
                // view's setImage.
                view.setImage(loadedUrl);
            } else if (view.displayMode == UnifiedImageView.SOURCE_URL)
            {
                // inside a list, only apply while the row is still visible
                if (view.parentView != null && (!ListView.class.isAssignableFrom(view.parentView.getClass()) || view.position >= ((ListView)view.parentView).getFirstVisiblePosition() && view.position <= ((ListView)view.parentView).getLastVisiblePosition()))
                {
                    view.setImageBitmap(bitmap);
                    view.setImageLoaded(true);
                }
            } else
            if (view != null)
            {
                view.setImageBitmap(bitmap);
                view.setImageLoaded(true);
            }
        }
    }

    @TargetApi(11)
    public AsyncTask executeParallel(String... urls)
    {
        // From API 11 the task runs on the shared tertiary executor so several images load in
        // parallel; earlier versions use plain execute.
        if (Build.VERSION.SDK_INT >= 11)
        {
            return executeOnExecutor(ThreadPools.tertiaryExecutor, urls);
        } else
        {
            return execute(urls);
        }
    }

    @Override
    public Object doInBackground(Object... params)
    {
        // The cast needs the task to be started with Strings, as executeParallel does.
        return loadImage((String[])params);
    }

    @Override
    public void onPostExecute(Object obj)
    {
        applyImage((String)obj);
    }

    @Override
    public void onPreExecute()
    {
        // Runs on the UI thread before doInBackground.
        view.loading = true;
        view.onLoadStarted();
        super.onPreExecute();
    }
}
