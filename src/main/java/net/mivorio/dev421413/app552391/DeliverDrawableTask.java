/*
 * Posted by IconQueueWorker after an icon is read from the typed array, it hands that drawable to
 * the request's target on the loader's handler; a null target is skipped.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
    final IconQueueWorker worker;
    final LoadRequest request;
    final Drawable drawable;

    DeliverDrawableTask(IconQueueWorker iconQueueWorker, LoadRequest loadRequest, Drawable drawable) {
        this.worker = iconQueueWorker;
        this.request = loadRequest;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (this.request.target != null) {
            this.request.target.onDrawableLoaded(this.drawable);
        }
    }
}
