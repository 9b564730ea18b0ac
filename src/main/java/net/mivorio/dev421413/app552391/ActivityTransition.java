/*
 * The task runs straight away on the caller's thread, and prepare does nothing, so the two may be
 * called in any order.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;

/**
 * Opens a screen with the platform's own window animation; there is nothing of its own to set up.
 */
final class ActivityTransition {

    static void prepare() {
    }

    static void start(Activity activity, Runnable task) {
        task.run();
    }
}
