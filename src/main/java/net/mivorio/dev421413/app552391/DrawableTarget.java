/*
 * Callback that puts a loaded icon into an ImageView only while the view still carries the integer
 * tag given when the load was requested, so a view reused for another item keeps its newer image.
 * The view is held softly and may be gone by delivery time.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class DrawableTarget implements DrawableCallback {
    private final SoftReference<ImageView> imageViewRef;
    private final int expectedTag;

    public DrawableTarget(ImageView imageView, int tagId) {
        this.imageViewRef = new SoftReference<>(imageView);
        this.expectedTag = tagId;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView imageView = this.imageViewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            // Only apply if the view has not been recycled for another item
            if (tag instanceof Integer && (Integer) tag == this.expectedTag) {
                // Clearing the tag makes any later delivery for the same id leave the view alone.
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
