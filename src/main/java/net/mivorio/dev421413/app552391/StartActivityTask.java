/*
 * Holds an activity and an intent so that starting can be handed over as a Runnable; run calls
 * startActivity on the held activity.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when the transition runs it.
 */
final class StartActivityTask implements Runnable {
    final Activity activity;
    final Intent intent;

    StartActivityTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
