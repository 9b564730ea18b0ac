/*
 * Draws an image through three matrices: baseMatrix fits the image inside the view, suppMatrix
 * holds zoom and pan, and displayMatrix is their product, handed to setImageMatrix. setImage
 * resets the fit and the zoom, and panBy is the only place that rebuilds the displayed matrix.
 * scrollBy and zoomTo follow each change with a correction from getCenter, so the image stays
 * centred or edge to edge.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Image view drawn through a matrix: the image is fitted to the view, and zoom and pan are applied
 * on top of that.
 */
public class ImageViewTouchBase extends ImageView {

    /** Handler the animation runnables post themselves to */
    final Handler handler = new Handler();

    /** Fits the image to the view */
    private final Matrix baseMatrix = new Matrix();

    /** Zoom and pan applied on top of the base matrix, in view coordinates */
    private final Matrix suppMatrix = new Matrix();

    /** Base and zoom matrices combined */
    private final Matrix displayMatrix = new Matrix();

    /** Bounds of the image, empty until an image is set */
    private final RectF imageRect = new RectF();

    /**
     * Create an instance of ImageViewTouchBase
     *
     * @param context Context
     * @param attrs Layout attributes
     */
    public ImageViewTouchBase(Context context, AttributeSet attrs) {

        super(context, attrs);

        // The MATRIX scale type makes ImageView draw through setImageMatrix instead of fitting the
        // image itself; baseMatrix does that fitting instead.
        setScaleType(ScaleType.MATRIX);

    }

    /**
     * Get the scale of the image relative to fitting the view
     *
     * @return Current scale, 1 when the image just fits
     */
    final float getScale() {

        float[] values = new float[9];
        suppMatrix.getValues(values);

        // Reads the scale of suppMatrix alone, because the fit to the view lives in baseMatrix.
        return values[Matrix.MSCALE_X];

    }

    /**
     * Get the largest scale the image may be zoomed to
     *
     * @return Max zoom
     */
    final float getMaxZoom() {

        return 3f;

    }

    /**
     * Zoom the image to a scale, keeping the point under the centre where it is
     *
     * @param scale Scale to zoom to
     * @param centerX Centre x of the zoom
     * @param centerY Centre y of the zoom
     */
    final void zoomTo(float scale, float centerX, float centerY) {

        float deltaScale = scale / getScale();
        // Scales by the ratio to the current scale about the centre point; for example, going from
        // 2 to 3 post-scales by 1.5.
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);

        // A zero scroll still rebuilds the display matrix and then recentres, which pulls back any
        // gap the zoom opened.
        scrollBy(0f, 0f);

    }

    /**
     * Move the image, leaving it wherever the move takes it
     *
     * @param dx Horizontal move
     * @param dy Vertical move
     */
    final void panBy(float dx, float dy) {

        suppMatrix.postTranslate(dx, dy);

        // Rebuilt as base then supp each time, so zoom and pan act in view coordinates after the
        // fit.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);

    }

    /**
     * Move the image, then apply the move from {@link #getCenter()}, so that the image stays
     * centred or leaves no gap at the sides
     *
     * @param dx Horizontal move
     * @param dy Vertical move
     */
    final void scrollBy(float dx, float dy) {

        panBy(dx, dy);

        RectF center = getCenter();
        // The second pan applies the correction measured after the first, so a drag past an edge
        // is pulled back.
        panBy(center.left, center.top);

    }

    /**
     * Get the move that would centre the image. Along a side where the image is smaller than the
     * view it is centred; along a side where it is larger it is moved until it leaves no gap.
     *
     * @return Rect whose left and top hold the horizontal and vertical move
     */
    final RectF getCenter() {

        RectF rect = new RectF(imageRect);
        displayMatrix.mapRect(rect);

        return new RectF(centerOffset(rect.left, rect.right, getWidth()), centerOffset(rect.top, rect.bottom, getHeight()), 0f, 0f);

    }

    /**
     * Get the move that centres one side of the image
     *
     * @param start Start of the image
     * @param end End of the image
     * @param size Size of the view
     * @return Move along this side
     */
    private static float centerOffset(float start, float end, int size) {

        if (end - start < size) {
            // Example: an image 200 wide with left at 50 in a view 300 wide moves by (300 - 200) /
            // 2 - 50 = 0; with left at 0 it moves by 50.
            return (size - (end - start)) / 2f - start;
        }

        if (start > 0f) {
            // For a larger image with a gap at the start, this moves it back by start so that its
            // start meets the view's edge.
            return -start;
        }

        if (end < size) {
            // For a gap at the end: end at 250 in a view 300 wide moves by 50.
            return size - end;
        }

        return 0f;

    }

    /**
     * Show an image fitted to the view. While the view has no size yet the image is posted to be
     * set again later.
     *
     * @param image Image to show
     * @param transform Zoom and pan to apply, or null for none
     * @param animate True to fade the image in
     */
    final void setImage(Drawable image, Matrix transform, boolean animate) {

        if (getWidth() <= 0) {
            // Before layout the width is 0, so there is nothing to fit to; PostCenterRunnable
            // carries the image, the transform and the fade flag to try again.
            handler.post(new PostCenterRunnable(this, new ImageState(image, transform), animate));
            return;
        }

        setImageDrawable(image);

        imageRect.set(0f, 0f, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // CENTER keeps the aspect ratio and centres the image wholly inside the view.
        baseMatrix.setRectToRect(imageRect, new RectF(0f, 0f, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);

        // Matrix.set resets to identity when given null
        suppMatrix.set(transform);
        // A zero pan rebuilds and applies the display matrix without recentring, so a given
        // transform is kept exactly.
        panBy(0f, 0f);

        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }

    }


}
