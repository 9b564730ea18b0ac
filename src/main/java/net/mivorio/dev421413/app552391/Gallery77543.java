/*
 * Ties the shared gallery screen to its own pager adapter and wallpaper receiver.
 * PhotoGalleryActivity calls createAdapter and createWallpaperReceiver from onCreate, and
 * getCachedFragment when it toggles the UI or sets a wallpaper.
 */
package net.mivorio.dev421413.app552391;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Photo gallery 77543
 */
public final class Gallery77543 extends PhotoGalleryActivity {

    /** Adapter for the view pager */
    private Gallery77543PagerAdapter adapter;

    @Override
    final FragmentStatePagerAdapter createAdapter() {

        // Kept in a field because getCachedFragment asks this adapter, not the pager, for its
        // pages.
        adapter = new Gallery77543PagerAdapter(this, getSupportFragmentManager());

        return adapter;

    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {

        return new Gallery77543WallpaperReceiver(this);

    }

    @Override
    final Fragment getCachedFragment(int position) {

        return adapter.getCachedFragment(position);

    }


}
