/*
 * Posted by IconQueueWorker when an icon was cached; on the handler thread it fetches the drawable
 * anew and skips the callback when the target is null or the cache now yields null.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.Drawable;

final class RetrieveCachedDrawableTask implements Runnable {
    final IconQueueWorker worker;
    final LoadRequest request;

    RetrieveCachedDrawableTask(IconQueueWorker iconQueueWorker, LoadRequest loadRequest) {
        this.worker = iconQueueWorker;
        this.request = loadRequest;
    }

    @Override
    public final void run() {
        if (this.request.target != null) {
            Drawable drawable = this.worker.loader.cache.get(this.request.drawableId);
            if (drawable != null) {
                this.request.target.onDrawableLoaded(drawable);
            }
        }
    }
}
