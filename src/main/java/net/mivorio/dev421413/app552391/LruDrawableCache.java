/*
 * DrawableCache backed by Picasso's LruCache, which keys bitmaps by string, so each icon index is
 * stored under its decimal string and every drawable becomes a bitmap on the way in. Reads wrap
 * the stored bitmap in a new BitmapDrawable using resources from a weakly held context.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private WeakReference<Context> contextRef = null;
    private final LruCache cache;

    public LruDrawableCache(Context context) {
        this.cache = new LruCache(context);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable get(int id) {
        Bitmap bitmap = this.cache.get(Integer.toString(id));
        Resources resources = null;
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }
        // A collected context yields null even when the bitmap is cached, so contains can be true
        // while get returns null; both loader and worker treat that as a miss.
        if (bitmap == null || resources == null) {
            return null;
        }
        return new BitmapDrawable(resources, bitmap);
    }

    @Override
    public final void put(int id, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Render non-bitmap drawables into a bitmap of at least 1x1
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Drawables with no intrinsic size report a value of 0 or less, and
            // Bitmap.createBitmap rejects such sizes, so each side is raised to 1.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            Bitmap createdBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createdBitmap);
            // Bounds must match the canvas, or the drawable draws at whatever bounds it had
            // before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmap = createdBitmap;
        }
        if (bitmap != null) {
            this.cache.set(Integer.toString(id), bitmap);
        }
    }

    @Override
    public final boolean contains(int id) {
        // A key whose bitmap was evicted counts as absent.
        return this.cache.get(Integer.toString(id)) != null;
    }
}
