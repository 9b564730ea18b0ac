/*
 * Adds touch gestures to the matrix-drawn image view. Every touch event goes both to a
 * ScaleGestureDetector for pinches and to a GestureDetector for taps, drags and flings. Pinch
 * steps reach ImageViewTouchScaleListener through OnScaleListener. The fields scaling,
 * currentScale and zoomState are package-visible, and the listeners are given this view. zoomTo
 * and scrollByAnimated animate by posting runnables to the base class handler.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that zooms with a pinch or a double tap and pans with a drag or a fling
 */
public final class ImageViewTouch extends ImageViewTouchBase {

    /** Detects pinches */
    final ScaleGestureDetector scaleDetector;

    /** Detects taps, double taps, drags, flings and long presses */
    private final GestureDetector gestureDetector;

    /** Receives the steps of a pinch */
    private final OnScaleListener scaleListener = new ImageViewTouchScaleListener(this);

    /** True while a pinch is in progress */
    boolean scaling;

    /** Last scale set by a gesture, which the next pinch step starts from */
    float currentScale = 1f;

    /** 1 once a pinch has zoomed the image */
    int zoomState;

    /**
     * Create an instance of ImageViewTouch
     *
     * @param context Context
     * @param attrs Layout attributes
     */
    public ImageViewTouch(Context context, AttributeSet attrs) {

        super(context, attrs);

        gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                // Only the factor and the focus are passed on, so the listener does not depend on
                // the detector; the value it returns tells the detector whether this step was
                // consumed.
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());

            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

                // Clears the pinch flag so that drags and flings are handled again.
                scaling = false;

            }

        });

    }

    /** Called after a long press on any image view has been handled */
    static void notifyLongPress() {

        // Nothing else follows a long press in the galleries.

    }

    /**
     * Get the scale the next double tap zooms to
     *
     * @param scale Current scale
     * @param maxZoom Max zoom
     * @return Twice the current scale while that stays within the max zoom, else 1
     */
    final float nextDoubleTapScale(float scale, float maxZoom) {

        // Compared after doubling, as an animated zoom may stop a little short of its target
        if (scale * 2f > maxZoom) {
            // Example with max zoom 3: scale 1 gives 2; scale 2 would give 4, so the result goes
            // back to 1; scale 1.6 gives 3.2, which is also back to 1.
            return 1f;
        }

        return scale * 2f;

    }

    /**
     * Zoom the image to a scale over a duration
     *
     * @param scale Scale to zoom to
     * @param x Centre x of the zoom
     * @param y Centre y of the zoom
     * @param durationMs Duration of the animation in milliseconds
     */
    final void zoomTo(float scale, float x, float y, float durationMs) {

        float startScale = getScale();

        // The runnable gets the start time, the start scale and the change per millisecond; for
        // example, going from 1 to 3 over 300 ms gives a rate of 2/300.
        handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, x, y));

    }

    /**
     * Scroll the image with an eased animation
     *
     * @param dx Horizontal scroll
     * @param dy Vertical scroll
     */
    final void scrollByAnimated(float dx, float dy) {

        handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), dx, dy));

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Both detectors see every event; the gesture listener itself ignores drags and flings
        // during a pinch.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // Always returns true so that this view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;

    }


}
