/*
 * Loads icons by index from a typed-array resource on a background thread, answering at once from
 * a DrawableCache when it can. load queues a LoadRequest and starts the IconQueueWorker thread if
 * it is new or finished; the worker reads the request list, cache, handler and references straight
 * from this object's fields. Results return through the Handler made in the constructor, so the
 * loader must be built on a thread with a Looper.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final DrawableCache cache;
    final Handler mainHandler;
    final ArrayList<LoadRequest> requests;
    final IconQueueWorker loaderRunnable;
    /**
     * Weak references let the context and typed array be collected; the worker then reloads the
     * array from the context's resources.
     */
    WeakReference<Context> contextRef;
    WeakReference<TypedArray> iconArrayRef;
    private int iconArrayResId;
    Thread loaderThread;

    IconLoader(DrawableCache cache, Context context) {
        this.mainHandler = new Handler();
        this.loaderRunnable = new IconQueueWorker(this);
        this.loaderThread = new Thread(this.loaderRunnable);
        this.cache = cache;
        this.requests = new ArrayList<>();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<>(context);
        Resources resources = context.getResources();
        if (resources != null) {
            this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    // Returns the cached icon, or queues a load of the icon at drawableId and returns null
    public final Drawable load(int drawableId, DrawableCallback target) {
        // On a cache hit the drawable is returned at once and the target is not called.
        if (this.cache.contains(drawableId)) {
            Drawable drawable = this.cache.get(drawableId);
            if (drawable != null) {
                return drawable;
            }
        }
        LoadRequest request = new LoadRequest(this);
        request.drawableId = drawableId;
        request.target = target;
        this.requests.add(request);
        // A Thread can be started only once, so a terminated one is replaced by a new Thread on
        // the same runnable; a thread still running is left to keep draining the list.
        if (this.loaderThread.getState() == Thread.State.NEW) {
            this.loaderThread.start();
        } else if (this.loaderThread.getState() == Thread.State.TERMINATED) {
            this.loaderThread = new Thread(this.loaderRunnable);
            this.loaderThread.start();
        }
        return null;
    }

    /**
     * Recycles the held typed array if it is still reachable; a collected one needs nothing.
     */
    public final void recycleIcons() {
        TypedArray typedArray;
        if (this.iconArrayRef != null && (typedArray = this.iconArrayRef.get()) != null) {
            typedArray.recycle();
        }
    }

    /**
     * Recycles the old array before obtaining a fresh one from the same resource id; null
     * resources skip obtaining a new one.
     */
    public final void reloadIcons(Resources resources) {
        recycleIcons();
        if (resources != null) {
            this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(this.iconArrayResId));
        }
    }
}
