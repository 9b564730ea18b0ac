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
 * Photo gallery 77544
 */
public final class Gallery77544 extends PhotoGalleryActivity {

    /** Adapter for the view pager */
    private Gallery77544PagerAdapter adapter;

    @Override
    final FragmentStatePagerAdapter createAdapter() {

        // Kept in a field because getCachedFragment asks this adapter, not the pager, for its
        // pages.
        adapter = new Gallery77544PagerAdapter(this, getSupportFragmentManager());

        return adapter;

    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {

        return new Gallery77544WallpaperReceiver(this);

    }

    @Override
    final Fragment getCachedFragment(int position) {

        return adapter.getCachedFragment(position);

    }


}
