/*
 * Background job for ImageLoader that empties its request list, decodes each image missing from
 * the shared cache out of the app's assets, stores it and hands it back through the loader's
 * handler. A request whose bitmap is already cached is answered by a RetrieveBitmapTask that reads
 * the cache again on the handler thread; a fresh decode is delivered by a
 * DeliverBitmapDrawableTask carrying the drawable built here.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoadWorker implements Runnable {
    final ImageLoader loader;

    BitmapLoadWorker(ImageLoader imageLoader) {
        this.loader = imageLoader;
    }

    @Override
    public final void run() {
        synchronized (this) {
            // Runs until the list is empty; ImageLoader.load starts a new thread once this one has
            // terminated.
            while (this.loader.requests.size() > 0) {
                ImageRequest imageRequest = this.loader.requests.remove(0);
                if (imageRequest == null) {
                    break;
                } else if (!this.loader.cache.contains(imageRequest.path) || this.loader.cache.get(imageRequest.path) == null) {
                    Context context = null;
                    if (this.loader.contextRef != null) {
                        context = this.loader.contextRef.get();
                    }
                    if (context != null) {
                        try {
                            // If the asset cannot be opened or read, the IOException ends this
                            // request and its callback is never called.
                            InputStream stream = context.getResources().getAssets().open(imageRequest.path);
                            try {
                                Bitmap bitmap = ImageUtils.decodeSampled(stream);
                                if (bitmap != null) {
                                    this.loader.cache.put(imageRequest.path, bitmap);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                    this.loader.mainHandler.post(new DeliverBitmapDrawableTask(this, imageRequest, bitmapDrawable));
                                }
                            } finally {
                                stream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                } else {
                    this.loader.mainHandler.post(new RetrieveBitmapTask(this, imageRequest));
                }
            }
        }
    }
}
