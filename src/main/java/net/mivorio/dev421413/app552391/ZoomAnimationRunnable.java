/*
 * Animates a zoom by calling the base view's zoomTo around a fixed focus point once per run. It
 * reposts itself on the base handler until duration milliseconds have passed since startTime. The
 * scale changes linearly: startScale plus scaleDelta times the elapsed time, with elapsed time
 * capped at duration.
 */
package net.mivorio.dev421413.app552391;

/** The runnable used to perform an asynchronous animated zoom operation */
final class ZoomAnimationRunnable implements Runnable {

    final ImageViewTouchBase base;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focusX;
    final float focusY;

    ZoomAnimationRunnable(ImageViewTouchBase base, float durationMs, long startTime, float startScale, float scaleDelta, float focalX, float focalY) {

        this.base = base;
        this.duration = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.focusX = focalX;
        this.focusY = focalY;

    }

    @Override
    public final void run() {

        long currentMs = System.currentTimeMillis();
        // For example, with startScale 1, scaleDelta 0.005 and duration 200, a run 100 ms in zooms
        // to 1.5. Any run at 200 ms or later zooms to exactly 2 and does not repost.
        float currentTime = Math.min(duration, currentMs - startTime);
        // scaleDelta is the change in scale per elapsed millisecond
        float newScale = startScale + (scaleDelta * currentTime);

        base.zoomTo(newScale, focusX, focusY);

        if (currentTime < duration) {
            base.handler.post(this);
        }

    }


}
