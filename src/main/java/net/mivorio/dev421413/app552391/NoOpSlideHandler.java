/*
 * Implements SlideHandler as a disabled handler: every override answers false or zero, so no view
 * is judged slidable and applySlide does nothing in any direction.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideHandler extends SlideHandler {

    @Override
    protected final boolean isSlideEnabled() {
        return false;
    }

    @Override
    protected final boolean canSlideView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean applySlide(Activity activity, ViewGroup viewGroup, SlideDirection direction) {
        return false;
    }

    @Override
    protected final int getSlideMode() {
        return 0;
    }
}
