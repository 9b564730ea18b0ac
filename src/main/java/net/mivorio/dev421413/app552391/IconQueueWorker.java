/*
 * Background job for IconLoader that empties its request list, answering each request from the
 * cache when an entry exists or else reading the drawable at that index of the loader's typed
 * array. New drawables go into the cache and are handed over by a DeliverDrawableTask; cached ones
 * are re-read on the handler thread by a RetrieveCachedDrawableTask.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconQueueWorker implements Runnable {
    final IconLoader loader;

    IconQueueWorker(IconLoader iconLoader) {
        this.loader = iconLoader;
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (this.loader.requests.size() > 0) {
                LoadRequest request = this.loader.requests.remove(0);
                if (request != null) {
                    if (this.loader.cache.contains(request.drawableId) && this.loader.cache.get(request.drawableId) != null) {
                        this.loader.mainHandler.post(new RetrieveCachedDrawableTask(this, request));
                    } else {
                        Context context = null;
                        if (this.loader.contextRef != null) {
                            context = this.loader.contextRef.get();
                        }
                        TypedArray typedArray = null;
                        if (this.loader.iconArrayRef != null) {
                            typedArray = this.loader.iconArrayRef.get();
                        }
                        // When the weak reference to the array has been cleared, the array is
                        // obtained again from the context before the request is judged.
                        if (typedArray == null && context != null) {
                            this.loader.reloadIcons(context.getResources());
                            if (this.loader.iconArrayRef != null) {
                                typedArray = this.loader.iconArrayRef.get();
                            }
                        }
                        // The request is dropped unless a context and array exist and the index is
                        // at least 0, below the array length and below 16777215; index 20 in a
                        // 16-entry array, say, is skipped with no callback.
                        if (!(context == null || typedArray == null || request.drawableId < 0 || request.drawableId >= 16777215 || request.drawableId >= typedArray.length())) {
                            try {
                                // A missing resource here throws Resources.NotFoundException,
                                // which is caught so the remaining requests still run.
                                Drawable drawable = typedArray.getDrawable(request.drawableId);
                                if (drawable != null) {
                                    this.loader.cache.put(request.drawableId, drawable);
                                    this.loader.mainHandler.post(new DeliverDrawableTask(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
