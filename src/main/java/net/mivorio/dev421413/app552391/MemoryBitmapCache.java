/*
 * Path-to-bitmap map holding soft references, so the VM may clear a bitmap under memory pressure;
 * the key then stays, contains stays true and get returns null.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> bitmaps = new HashMap<>();

    @Override
    public final Bitmap get(String path) {
        return this.bitmaps.get(path).get();
    }

    @Override
    public final void put(String path, Bitmap bitmap) {
        this.bitmaps.put(path, new SoftReference<>(bitmap));
    }

    @Override
    public final boolean contains(String path) {
        return this.bitmaps.containsKey(path);
    }
}
