/*
 * Listener on a SlidingPanel's animation that sets the panel to GONE when the animation ends, so
 * the closed panel takes no layout space and gets no touches.
 */
package net.mivorio.dev421413.app552391;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel once its closing animation has ended.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    PanelAnimationListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
