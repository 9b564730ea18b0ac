package net.mivorio.dev421413.app552391;

import android.graphics.Bitmap;

/**
 * Bitmap cache keyed by asset path.
 */
public interface BitmapCache {
    Bitmap get(String str);

    void put(String str, Bitmap bitmap);

    boolean contains(String str);
}
