/*
 * Holds an image and its optional matrix together, so that ImageViewTouchBase.setImage can post
 * them as one object and apply both once the view has a width.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** An image waiting to be applied to an {@code ImageViewTouchBase}, with its transform */
final class ImageState {

    /** Image to show */
    final Drawable image;

    /** Transform applied on top of fitting the image to the view, or null for none */
    private final Matrix transform;

    /**
     * Create an instance of ImageState
     *
     * @param image Image to show
     * @param transform Transform to apply, or null for none
     */
    ImageState(Drawable image, Matrix transform) {

        this.image = image;
        // Only the references are final; the Matrix is not copied, so it stays shared with whoever
        // passed it in.
        this.transform = transform;

    }

    /**
     * Get the transform to apply with the image
     *
     * @return Transform, or null for none
     */
    final Matrix getTransform() {

        return transform;

    }


}
