/*
 * Bitmap store keyed by asset path, checked by ImageLoader and its worker before decoding.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String path);

    void put(String path, Bitmap bitmap);

    boolean contains(String path);
}
