/*
 * Drawable store keyed by icon index, used by IconLoader and its worker.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable get(int id);

    void put(int id, Drawable drawable);

    boolean contains(int id);
}
