package net.mivorio.dev421413.app552391;

import android.app.Activity;

/** Stand-in for the analytics service, which is not rebuilt here: it tracks nothing. */
final class AnalyticsTracker {

    static void init(Activity activity) {
    }
}
