/*
 * Shared screen behind every gallery: onCreate inflates the pager and asks the subclass for its
 * adapter and wallpaper receiver, and the receiver is registered only between onResume and
 * onPause. A tap on a page calls toggleUi, which flips the action bar and every cached page's
 * caption panel together. Set wallpaper streams the current page's asset into WallpaperManager on
 * a worker thread behind a progress dialog. The request ends through endWallpaperRequest, from the
 * receiver or from the thread on failure.
 */
package net.mivorio.dev421413.app552391;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base for the photo galleries. Subclasses supply their pager adapter and wallpaper receiver.
 */
public abstract class PhotoGalleryActivity extends SherlockFragmentActivity {

    /** True from a set as wallpaper request until it ends */
    boolean settingWallpaper;

    /** True while the action bar and the caption panels are shown */
    boolean uiVisible = true;

    /**
     * Viewer mode handed to new pages. The galleries never change it, as a page shows its photo
     * one way only.
     */
    boolean viewerMode;

    /** Pager showing the photos */
    private ViewPager pager;

    /** Receiver told when the wallpaper changes */
    private BroadcastReceiver wallpaperReceiver;

    /** Progress shown while the wallpaper is being set */
    private ProgressDialog wallpaperProgress;

    /**
     * Create the adapter for the pager
     *
     * @return Pager adapter
     */
    abstract FragmentStatePagerAdapter createAdapter();

    /**
     * Create the receiver that ends a set as wallpaper request
     *
     * @return Wallpaper receiver
     */
    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * Get a page from the adapter's fragment cache
     *
     * @param position Page position
     * @return Page, or null if it is not in the cache
     */
    abstract Fragment getCachedFragment(int position);

    /**
     * End a set as wallpaper request
     *
     * @param gallery Gallery that made the request
     */
    static void endWallpaperRequest(PhotoGalleryActivity gallery) {

        // This touches the dialog, so it runs on the main thread; the failure path gets there
        // through runOnUiThread.
        gallery.settingWallpaper = false;
        gallery.wallpaperProgress.dismiss();

    }

    /** Show or hide the action bar and the caption panels of the pages */
    final void toggleUi() {

        uiVisible = !uiVisible;

        if (uiVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }

        // Walks every position, but only pages the adapter still has cached are updated;
        // newInstance takes a uiVisible flag for pages made later.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {

            PhotoViewerFragment page = (PhotoViewerFragment) getCachedFragment(i);

            if (page != null) {
                page.setUiVisible(uiVisible);
            }

        }

    }

    /** Set the photo of the page shown as the wallpaper, off the main thread */
    private void setAsWallpaper() {

        settingWallpaper = true;
        // The dialog is shown before the thread starts, so it exists before any path can reach
        // endWallpaperRequest.
        wallpaperProgress = ProgressDialog.show(this, null, getString(R.string.setting_wallpaper), true);

        // Read here on the main thread, so that the worker needs only the final path string.
        final String path = ((PhotoViewerFragment) getCachedFragment(pager.getCurrentItem())).getPath();

        new Thread(new Runnable() {

            @Override
            public void run() {

                try {

                    InputStream stream = getAssets().open(path);

                    try {
                        WallpaperManager.getInstance(PhotoGalleryActivity.this).setStream(stream);
                    } finally {
                        // Closed in finally, so the asset stream is released whether or not
                        // setStream throws.
                        stream.close();
                    }

                } catch (IOException e) {

                    // No wallpaper change will be broadcast, so the request ends here
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            endWallpaperRequest(PhotoGalleryActivity.this);

                        }

                    });

                }

            }

        }).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery);

        pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(createAdapter());

        wallpaperReceiver = createWallpaperReceiver();

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Registered in onResume and removed in onPause so the two stay balanced; a broadcast that
        // comes while the screen is paused is missed.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

    }

    @Override
    protected void onPause() {

        // Unregistered before super.onPause, mirroring the register after super.onResume.
        unregisterReceiver(wallpaperReceiver);

        super.onPause();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getSupportMenuInflater().inflate(R.menu.gallery, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.set_wallpaper) {
            setAsWallpaper();
            return true;
        }

        // Other items, such as home, go to the default handling.
        return super.onOptionsItemSelected(item);

    }


}
