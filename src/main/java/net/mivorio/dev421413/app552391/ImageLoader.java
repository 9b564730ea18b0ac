/*
 * Loads bitmaps from asset paths on a background BitmapLoadWorker thread, with the soft-reference
 * cache made by getInstance. load returns a cached drawable at once, or queues an ImageRequest and
 * returns null, the result then arriving through the callback on the handler of the thread that
 * built the loader.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    final BitmapCache cache;
    final Handler mainHandler = new Handler();
    final ArrayList<ImageRequest> requests;
    private final BitmapLoadWorker loaderRunnable = new BitmapLoadWorker(this);
    WeakReference<Context> contextRef = null;
    private Thread loaderThread = new Thread(this.loaderRunnable);

    private ImageLoader(BitmapCache bitmapCache, Context context) {
        this.cache = bitmapCache;
        this.requests = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Each call builds a separate loader with its own empty cache and thread; nothing is shared
     * between instances.
     */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    // Returns the cached drawable, or queues an asset load and returns null
    public final BitmapDrawable load(String path, BitmapCallback bitmapCallback) {
        if (this.cache.contains(path)) {
            Bitmap bitmap = this.cache.get(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        ImageRequest imageRequest = new ImageRequest(this, path, bitmapCallback);
        this.requests.add(imageRequest);
        // A finished thread cannot be restarted, so a new one is made on the same runnable, as in
        // IconLoader.load.
        if (this.loaderThread.getState() == Thread.State.NEW) {
            this.loaderThread.start();
        } else if (this.loaderThread.getState() == Thread.State.TERMINATED) {
            this.loaderThread = new Thread(this.loaderRunnable);
            this.loaderThread.start();
        }
        return null;
    }
}
