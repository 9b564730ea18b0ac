/*
 * When a broadcast arrives while the gallery's settingWallpaper flag is set, this shows a success
 * toast and ends the gallery's wallpaper request. Broadcasts at any other time do nothing.
 */
package net.mivorio.dev421413.app552391;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Listens for wallpaper like events
 */
final class Gallery77543WallpaperReceiver extends BroadcastReceiver {

    /** Enclosing Gallery77543 instance */
    final Gallery77543 gallery;

    Gallery77543WallpaperReceiver(Gallery77543 gallery) {

        this.gallery = gallery;

    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            // The gallery itself is passed to the static helper, so the receiver keeps no state of
            // its own.
            Gallery77543.endWallpaperRequest(gallery);
        }

    }


}
