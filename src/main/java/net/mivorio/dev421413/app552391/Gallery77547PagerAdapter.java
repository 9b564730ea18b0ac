/*
 * Supplies a ViewPager with one PhotoViewerFragment per entry of the gallery's photo file array.
 * Each page is built from the file, title and caption at the same index, plus the gallery's
 * uiVisible and viewerMode values as they are when the page is created. The base
 * FragmentStatePagerAdapter decides when pages are created and destroyed. instantiateItem stores
 * each page it returns as a weak reference in fragmentCache, keyed by position. destroyItem clears
 * that reference and getCachedFragment reads it, so the gallery can reach a live page without
 * keeping it in memory.
 */
package net.mivorio.dev421413.app552391;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the view pager
 */
public final class Gallery77547PagerAdapter extends FragmentStatePagerAdapter {

    /** Enclosing Gallery77547 instance */
    final Gallery77547 gallery;

    /** Hold a reference to the current fragments in the ViewPager so we can reference them later */
    private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

    /**
     * Create an instance of Gallery77547PagerAdapter
     *
     * @param gallery Enclosing instance of Gallery77547
     * @param fragmentManager Fragment manager
     */
    public Gallery77547PagerAdapter(Gallery77547 gallery, FragmentManager fragmentManager) {

        super(fragmentManager);

        this.gallery = gallery;

    }

    /**
     * Get a fragment from the fragment cache
     *
     * @param position Array position to return
     * @return Fragment contained in the fragment cache
     */
    public final Fragment getCachedFragment(int position) {

        // Returns null when no page was instantiated at this position, when destroyItem has
        // cleared it, or when the fragment was garbage collected.
        WeakReference<Fragment> weakReference = fragmentCache.get(position);

        if (weakReference != null) {
            return weakReference.get();
        }

        return null;

    }


    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);

        // The reference is cleared after the base class removes the page, so getCachedFragment
        // returns null for this position. The map entry itself stays until instantiateItem
        // replaces it.
        WeakReference<Fragment> weakReference = fragmentCache.get(position);

        if (weakReference != null) {
            weakReference.clear();
        }

    }

    @Override
    public final int getCount() {

        // For example, five file entries give positions 0 to 4. getItem also uses these positions
        // as indexes into the title and caption arrays.
        return gallery.getResources().getStringArray(R.array.Gallery77547_photo_files).length;

    }

    @Override
    public final Fragment getItem(int position) {

        Fragment fragment = null;

        Resources resources = gallery.getResources();

        if (resources != null) {

            String[] photoFiles = resources.getStringArray(R.array.Gallery77547_photo_files);
            String[] photoTitles = resources.getStringArray(R.array.Gallery77547_photo_titles);
            String[] photoCaptions = resources.getStringArray(R.array.Gallery77547_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null) {

                fragment = PhotoViewerFragment.newInstance("Gallery77547/gallery_552391_421413_77547/" + photoFiles[position], photoTitles[position], photoCaptions[position], gallery.uiVisible, gallery.viewerMode);

            }

        }

        return fragment;

    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // The base class may hand back an existing fragment instead of calling getItem, so the
        // cache is filled here to cover both paths.
        PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) super.instantiateItem(container, position);

        if (photoViewerFragment != null) {

            WeakReference<Fragment> weakReference = fragmentCache.get(position);

            if (weakReference != null) {
                weakReference.clear();
            }

            fragmentCache.put(position, new WeakReference<Fragment>(photoViewerFragment));

        }

        return photoViewerFragment;

    }


}
