/*
 * Posted by BitmapLoadWorker after a decode to pass the new drawable to the request's callback on
 * the loader's handler thread; with no callback nothing is delivered, though the bitmap stays
 * cached.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.BitmapDrawable;

final class DeliverBitmapDrawableTask implements Runnable {
    final BitmapLoadWorker worker;
    final ImageRequest request;
    final BitmapDrawable drawable;

    DeliverBitmapDrawableTask(BitmapLoadWorker bitmapLoadWorker, ImageRequest imageRequest, BitmapDrawable bitmapDrawable) {
        this.worker = bitmapLoadWorker;
        this.request = imageRequest;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }
    }
}
