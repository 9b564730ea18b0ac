/*
 * Base for one ad network: subclasses give a layout, say whether they are enabled, load an ad into
 * a view and attach it to a container, and the lifecycle hooks do nothing unless overridden.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network. FallbackManager hands it the lifecycle and, when it is chosen as a fallback,
 * itself as the listener.
 */
public abstract class AdNetwork {
    FallbackListener listener;
    boolean isFallback;

    protected abstract int getLayoutId();

    protected abstract boolean isEnabled();

    protected abstract boolean loadAd(Activity activity, View view);

    public abstract boolean attachAd(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection);

    protected void onCreate(Activity activity) {
    }

    protected void onResume(Activity activity) {
    }

    protected void onDestroy(Activity activity) {
    }
}
