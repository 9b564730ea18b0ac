/*
 * Shows and hides a panel anchored to the bottom of its parent, and can slide it up or down by its
 * own height with an accelerating motion over a set duration. setOpen is the only way to change
 * state, and it ignores a request for the state the panel is already in. Only the closing slide
 * adds a fade and gets a listener.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

    private int duration = 300;
    /**
     * Holds the last state requested through setOpen, not whether an animation has finished.
     */
    private boolean open = false;
    private Animation fadeAnimation=null;
    /**
     * Attached only to the closing slide; the opening slide has no listener.
     */
    Animation.AnimationListener animationListener = new PanelAnimationListener(this);

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // The duration is in milliseconds; 300 is used when the attribute is absent.
        duration = a.getInt(R.styleable.SlidingPanel_duration, 300);
        a.recycle();

        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    public final void setOpen(boolean bOpen, boolean bAnimate) {
        if (bOpen == open) return;
        Rect rect = new Rect();
        // True when any part of the panel is on screen; a panel that is not visible is closed at
        // once, without animating.
        boolean bVisible = getLocalVisibleRect(rect);

        TranslateAnimation outAnim = null;
        AnimationSet animationSet = new AnimationSet(true);


        open = bOpen;
        if (open) {
            // Replacing the layout params pins the panel to the bottom of a RelativeLayout parent
            // at full width.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(params);
            setVisibility(VISIBLE);

            if (bAnimate) {
                // Starts one panel height below its resting place: for a height of 200 px the
                // panel moves from y=200 up to y=0.
                outAnim= new TranslateAnimation(0, 0, getHeight(), 0);
            }
        } else {
            if (bAnimate && bVisible) {
                outAnim = new TranslateAnimation(0, 0, 0, getHeight());
                outAnim.setAnimationListener(animationListener);

                animationSet.addAnimation(fadeAnimation);
            } else {
                setVisibility(GONE);
            }
        }

        // outAnim stays null when opening without animation, or when closing a panel that is not
        // visible, so no animation starts then.
        if (bAnimate && outAnim != null) {
            animationSet.addAnimation(outAnim);
            animationSet.setDuration(duration);
            // Because the set was built with a shared interpolator, this interpolator and the
            // duration apply to the slide and, on close, to the fade as well.
            animationSet.setInterpolator(new AccelerateInterpolator(1.0f));

            startAnimation(animationSet);
        }
    }

    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR =
                new SavedStateCreator();

        int value;

        /**
         * Fields are read in the order writeToParcel writes them: the parent state first, then
         * value.
         */
        SavedState(Parcel in) {
            super(in);
            value = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(value);
        }
    }

}
