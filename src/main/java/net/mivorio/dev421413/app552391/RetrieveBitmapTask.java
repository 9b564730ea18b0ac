/*
 * Posted by BitmapLoadWorker for a path already cached; it reads the cache again on the handler
 * thread and calls back only if the bitmap is still there, since its soft reference may have been
 * cleared in between.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class RetrieveBitmapTask implements Runnable {
    final BitmapLoadWorker worker;
    final ImageRequest request;

    RetrieveBitmapTask(BitmapLoadWorker bitmapLoadWorker, ImageRequest imageRequest) {
        this.worker = bitmapLoadWorker;
        this.request = imageRequest;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            Bitmap bitmap = this.worker.loader.cache.get(this.request.path);
            if (bitmap != null) {
                this.request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
