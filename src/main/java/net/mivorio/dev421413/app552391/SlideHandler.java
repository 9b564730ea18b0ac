/*
 * Abstract strategy for sliding a view in: subclasses say whether sliding is on and whether a view
 * can slide, apply the slide to a container and report a mode.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Decides whether and how a view slides in.
 */
public abstract class SlideHandler {

    protected abstract boolean isSlideEnabled();

    protected abstract boolean canSlideView(Activity activity, View view);

    public abstract boolean applySlide(Activity activity, ViewGroup viewGroup, SlideDirection direction);

    protected abstract int getSlideMode();
}
