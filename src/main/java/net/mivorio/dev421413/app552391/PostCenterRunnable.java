/*
 * When run, applies an ImageState's image and transform to an ImageViewTouchBase, with or without
 * animation. This lets the call be posted to a handler and performed later.
 */
package net.mivorio.dev421413.app552391;

/** Used to apply an image to an {@code ImageViewTouchBase} asynchronously */
final class PostCenterRunnable implements Runnable {

    final ImageViewTouchBase base;
    final ImageState target;
    final boolean animate;

    PostCenterRunnable(ImageViewTouchBase base, ImageState target, boolean animate) {

        this.base = base;
        this.target = target;
        this.animate = animate;

    }

    @Override
    public final void run() {

        base.setImage(target.image, target.getTransform(), animate);

    }


}
