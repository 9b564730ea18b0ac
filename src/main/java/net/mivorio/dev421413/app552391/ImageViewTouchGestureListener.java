package net.mivorio.dev421413.app552391;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for the ImageViewTouch class
 */
final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    /** Enclosing image view instance for the callback */
    final ImageViewTouch imageView;

    /**
     * Creates an instance of ImageViewTouchGestureListener with the specified image view as the callback.
     *
     * @param imageView Image view callback
     */
    ImageViewTouchGestureListener(ImageViewTouch imageView) {

        this.imageView = imageView;

    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {

        float scale = imageView.getScale();
        float x = e.getX();
        float y = e.getY();

        // The target is clamped between 0.9 and the max zoom. currentScale is set before the
        // animation so that a pinch starting mid-animation scales from the target.
        float nextScale = imageView.nextDoubleTapScale(scale, imageView.getMaxZoom());
        float targetZoom = Math.min(imageView.getMaxZoom(), Math.max(nextScale, 0.9f));

        imageView.currentScale = targetZoom;
        imageView.zoomTo(targetZoom, x, y, 200f);

        imageView.invalidate();

        return super.onDoubleTap(e);

    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // The down event can be null here, in which case the fling is left unhandled.
        if (e1 == null || e2 == null) {
            return false;
        }

        // Flings involving more than one pointer are ignored so that lifting fingers after a pinch
        // does not pan the image.
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }

        if (imageView.scaleDetector.isInProgress()) {
            return false;
        }

        // The fling velocity is divided by 3 and used as the animated scroll distance.
        imageView.scrollByAnimated(velocityX / 3f, velocityY / 3f);

        imageView.invalidate();

        return super.onFling(e1, e2, velocityX, velocityY);

    }

    @Override
    public final void onLongPress(MotionEvent e) {

        super.onLongPress(e);

        // Ignore long presses that happen during a scale gesture
        if (!imageView.scaling) {

            imageView.performLongClick();

            ImageViewTouch.notifyLongPress();

        }

    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // The down event can be null here, in which case the scroll is left unhandled.
        if (e1 == null || e2 == null) {
            return false;
        }

        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }

        if (imageView.scaleDetector.isInProgress()) {
            return false;
        }

        // At scale 1 the drag is not consumed, so it is left for other handlers.
        if (imageView.getScale() == 1f) {
            return false;
        }

        // Negated because the distances are the previous position minus the current one.
        imageView.scrollBy(-distanceX, -distanceY);

        imageView.invalidate();

        return super.onScroll(e1, e2, distanceX, distanceY);

    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {

        // Consumes the tap only when a click listener handled it.
        if (imageView.performClick()) {
            return true;
        }

        return super.onSingleTapConfirmed(e);

    }


}
