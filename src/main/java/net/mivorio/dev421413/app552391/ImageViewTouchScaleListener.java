/*
 * Turns each pinch step into a zoom on the image view. The step factor multiplies the view's
 * stored currentScale, and the result is clamped between 0.9 and the maximum zoom. The view is
 * then zoomed around the focus point and redrawn.
 */
package net.mivorio.dev421413.app552391;

/**
 * Scale gesture listener
 */
final class ImageViewTouchScaleListener implements OnScaleListener {

    /** Enclosing image view instance for the callback */
    final ImageViewTouch imageView;

    ImageViewTouchScaleListener(ImageViewTouch imageView) {

        this.imageView = imageView;

    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {

        imageView.scaling = true;

        // For example, currentScale 2.0 with factor 1.1 gives 2.2. A factor of 0.4 from 2.0 gives
        // 0.8, which the clamp raises to 0.9.
        float targetZoom = imageView.currentScale * scaleFactor;

        targetZoom = Math.min(imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));

        imageView.zoomTo(targetZoom, focusX, focusY);

        imageView.currentScale = Math.min(imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));

        imageView.zoomState = 1;
        imageView.invalidate();

        return true;

    }


}
