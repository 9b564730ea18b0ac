/*
 * Receives an icon drawable once IconLoader has loaded it in the background.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
