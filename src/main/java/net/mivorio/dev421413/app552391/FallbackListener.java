/*
 * FallbackManager implements this; an ad network calls it to restart the list of networks or to
 * move on to the next one.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad network when it needs the next network to try in its place.
 */
public interface FallbackListener {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View view);
}
