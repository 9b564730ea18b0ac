/*
 * Receives a loaded bitmap drawable from tasks posted on ImageLoader's handler.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapDrawable bitmapDrawable);
}
