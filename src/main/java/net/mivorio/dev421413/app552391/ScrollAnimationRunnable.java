/*
 * Performs one frame of an eased scroll per run and reposts itself on the base view's handler
 * until 500 ms have passed since startTime. Each frame works out the eased total offset for X and
 * Y, then pans only by the difference from the previous frame's offset, which is kept in lastX and
 * lastY. Once the time is up, it scrolls by whatever offset getCenter reports.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.RectF;

/** The runnable used to perform an asynchronous animated scroll operation */
final class ScrollAnimationRunnable implements Runnable {

    final ImageViewTouchBase base;
    final float duration;
    final long startTime;
    final float startX;
    final float startY;
    float lastX;
    float lastY;

    ScrollAnimationRunnable(ImageViewTouchBase base, long startTime, float startX, float startY) {

        this.base = base;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.startX = startX;
        this.startY = startY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;

    }

    @Override
    public final void run() {

        long now = System.currentTimeMillis();
        // Elapsed time is capped at 500, so a late final frame passes the end time to the easing
        // and the check below stops reposting.
        float currentMs = Math.min(duration, now - startTime);
        float newX = Easing.ease(currentMs, startX, duration);
        float newY = Easing.ease(currentMs, startY, duration);

        base.panBy(newX - lastX, newY - lastY);

        lastX = newX;
        lastY = newY;

        if (currentMs < duration) {
            base.handler.post(this);
        } else {

            RectF center = base.getCenter();

            if (center.left != 0f || center.top != 0f) {
                base.scrollBy(center.left, center.top); // final move back to the centred position
            }

        }

    }


}
