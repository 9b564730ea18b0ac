/*
 * Static pass-through from a screen's lifecycle callbacks to FallbackManager; a screen calls the
 * matching method from each of its own callbacks, and the activity goes on only where
 * FallbackManager takes one.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hands each lifecycle step of a screen on to FallbackManager, which drives the ad networks.
 */
public final class LifecycleHooks {

    static void onCreate(Activity activity, LinearLayout contentLayout) {
        // contentLayout is not passed on; FallbackManager gets only the activity.
        FallbackManager.onCreate(activity);
    }

    static void onStart(Activity activity) {
        FallbackManager.onStart();
    }

    static void onResume(Activity activity) {
        FallbackManager.onResume(activity);
    }

    static void onPause(Activity activity) {
        FallbackManager.onPause();
    }

    static void onStop(Activity activity) {
        FallbackManager.onStop();
    }

    static void onDestroy(Activity activity) {
        FallbackManager.onDestroy(activity);
    }

    /**
     * FallbackManager has no step for the back key, so nothing is handed on.
     */
    static void onBackPressed(Activity activity) {
    }
}
