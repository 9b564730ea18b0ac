/*
 * Robolectric tests for the photo gallery screens. Each test opens a gallery, waits for its first
 * photo to be decoded off the main thread, then drives menu items, broadcasts or hand-built touch
 * events. It checks the scale, the caption panel, toasts, and the bitmap that WallpaperStandIn
 * captures. The helpers pump the main looper because the photo load, the zoom animation and tap
 * confirmation all finish through posted messages or other threads. clearWallpaper resets the
 * captured bitmap before each test because the field is static.
 */
package net.mivorio.dev421413.app552391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.WallpaperStandIn.class)
public class GalleryTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class of SDK 36 that the SDK 35 jar
     * lacks, so it cannot load. This stand-in keeps what the gallery gives setStream.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperStandIn {
        /**
         * Static because Robolectric creates the shadow instances itself, so the tests can reach
         * the bitmap only through the class.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = BitmapFactory.decodeStream(stream);
            // The gallery receives 1 as the new wallpaper's id, and the tests check only the
            // stored bitmap.
            return 1;
        }
    }

    @Before
    public void clearWallpaper() {
        WallpaperStandIn.wallpaper = null;
    }

    /** Runs the main looper until done holds; the photo and the wallpaper are set on other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // idle runs the messages already due on the main looper, such as results that the
            // loading thread posted back.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens a gallery and waits until the photo of its first page is shown. */
    static PhotoGalleryActivity open(Class<? extends PhotoGalleryActivity> galleryClass) throws Exception {
        PhotoGalleryActivity gallery = Robolectric.buildActivity(galleryClass).setup().get();
        // A drawable on the first page's image view shows that the background decode has finished.
        waitFor(() -> photo(gallery).getDrawable() != null);
        return gallery;
    }

    static ImageViewTouch photo(PhotoGalleryActivity gallery) {
        return (ImageViewTouch) gallery.getCachedFragment(0).getView().findViewById(R.id.photo_image);
    }

    static String[] array(PhotoGalleryActivity gallery, String suffix) {
        Resources resources = gallery.getResources();
        // Example: Gallery77543 with the suffix _photo_files looks up the array resource named
        // Gallery77543_photo_files.
        String name = gallery.getClass().getSimpleName() + suffix;
        return resources.getStringArray(resources.getIdentifier(name, "array", gallery.getPackageName()));
    }

    /** The first photo of a gallery, decoded straight from its asset. */
    static Bitmap firstPhotoAsset(PhotoGalleryActivity gallery) throws Exception {
        String name = gallery.getClass().getSimpleName();
        // substring(7) drops the seven letters of Gallery. Gallery77543 gives the folder
        // Gallery77543/gallery_552391_421413_77543/.
        String folder = name + "/gallery_552391_421413_" + name.substring(7) + "/";
        return BitmapFactory.decodeStream(gallery.getAssets().open(folder + array(gallery, "_photo_files")[0]));
    }

    /** Sends one touch event; xy holds x and y of each pointer. */
    static void touch(View view, long time, int action, float... xy) {
        // Two floats per pointer: six values give three pointers, and an odd trailing value is
        // dropped by the integer division.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
        }
        // dispatchTouchEvent sends the event along the view's normal touch path, so its touch
        // listener and onTouchEvent both see it.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, properties.length, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    static void doubleTap(ImageViewTouch view) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, 100f, 100f);
        // Each down and up are 50 ms apart and the taps are 100 ms apart. This keeps both taps
        // inside the double-tap timeout, so the detector reports one double tap instead of two
        // single taps.
        touch(view, t + 50, MotionEvent.ACTION_UP, 100f, 100f);
        touch(view, t + 100, MotionEvent.ACTION_DOWN, 100f, 100f);
        touch(view, t + 150, MotionEvent.ACTION_UP, 100f, 100f);
        // The zoom animates for 200 ms of real time; the looper runs it to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Two fingers go down spans[0] apart, then move to each following span in turn. */
    static void pinch(ImageViewTouch view, float... spans) {
        long t = SystemClock.uptimeMillis();
        // Both fingers sit symmetrically about x = 160 at y = 100, so the focus stays fixed and
        // only the span changes.
        float c = 160f;
        touch(view, t, MotionEvent.ACTION_DOWN, c - spans[0] / 2, 100f);
        // Pointer index 1 shifted into the action marks the second finger as the one going down.
        // The event still lists both pointers.
        touch(view, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                c - spans[0] / 2, 100f, c + spans[0] / 2, 100f);
        for (int i = 1; i < spans.length; i++) {
            // Moves are 10 ms apart. Example: spans 200, 300 and 1200 put the fingers at 60 and
            // 260, then 10 and 310, then -440 and 760.
            touch(view, t + 10 * i, MotionEvent.ACTION_MOVE, c - spans[i] / 2, 100f, c + spans[i] / 2, 100f);
        }
        float last = spans[spans.length - 1];
        // The second finger lifts first, then a plain ACTION_UP lists only the first finger, so
        // the gesture ends completely before the next one.
        touch(view, t + 100, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                c - last / 2, 100f, c + last / 2, 100f);
        touch(view, t + 100, MotionEvent.ACTION_UP, c - last / 2, 100f);
    }

    @Test
    public void eachGalleryOpensOnItsFirstPhoto() throws Exception {
        for (Class<? extends PhotoGalleryActivity> galleryClass : new Class[] {Gallery77543.class,
                Gallery77544.class, Gallery77545.class, Gallery77546.class, Gallery77547.class}) {
            PhotoGalleryActivity gallery = open(galleryClass);
            View page = gallery.getCachedFragment(0).getView();

            assertEquals(array(gallery, "_photo_files").length,
                    ((ViewPager) gallery.findViewById(R.id.gallery_pager)).getAdapter().getCount());
            assertEquals(array(gallery, "_photo_titles")[0], ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
            assertEquals(array(gallery, "_photo_captions")[0], ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
            assertEquals(View.VISIBLE, page.findViewById(R.id.photo_caption_panel).getVisibility());
            // sameAs compares size, config and pixels, so the photo shown must match the asset
            // decoded at full size, not a scaled copy.
            assertTrue(firstPhotoAsset(gallery).sameAs(((BitmapDrawable) photo(gallery).getDrawable()).getBitmap()));
        }
    }

    @Test
    public void setAsWallpaperSetsThePhotoAndTheBroadcastEndsTheRequest() throws Exception {
        PhotoGalleryActivity gallery = open(Gallery77543.class);

        shadowOf(gallery).clickMenuItem(R.id.set_wallpaper);

        // The flag and the progress dialog are set before the background write finishes, which is
        // why they can be checked straight after the click.
        assertTrue(gallery.settingWallpaper);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> WallpaperStandIn.wallpaper != null);
        assertTrue(firstPhotoAsset(gallery).sameAs(WallpaperStandIn.wallpaper));

        // The system broadcasts the change; Robolectric does not.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wallpaperBroadcastWithoutARequestShowsNoToast() throws Exception {
        PhotoGalleryActivity gallery = open(Gallery77543.class);

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // No request is pending, so the receiver answers the broadcast with no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failingToSetTheWallpaperEndsTheRequest() throws Exception {
        PhotoGalleryActivity gallery = open(Gallery77543.class);
        // The path argument changes after the photo is shown, so the wallpaper request reads
        // missing.png instead of the displayed photo.
        gallery.getCachedFragment(0).getArguments().putString("path", "missing.png");

        shadowOf(gallery).clickMenuItem(R.id.set_wallpaper);
        // The wait is on the flag, not on a bitmap: a failed request must still clear
        // settingWallpaper, and the captured bitmap stays null.
        waitFor(() -> !gallery.settingWallpaper);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(WallpaperStandIn.wallpaper);
    }

    @Test
    public void doubleTapZoomsInThenBackToOne() throws Exception {
        ImageViewTouch photo = photo(open(Gallery77543.class));

        doubleTap(photo);
        // nextDoubleTapScale(1, max) gives the scale that the first double tap should reach from
        // 1, so the zoom step is not hard-coded here.
        assertEquals(photo.nextDoubleTapScale(1f, photo.getMaxZoom()), photo.getScale(), 0.001f);

        // Twice 2 is past the max zoom of 3, so the next double tap goes back to 1.
        doubleTap(photo);
        assertEquals(1f, photo.getScale(), 0.001f);
    }

    @Test
    public void pinchIsKeptBetweenMinAndMaxZoom() throws Exception {
        ImageViewTouch photo = photo(open(Gallery77543.class));

        pinch(photo, 200f, 300f, 1200f);
        // A span that grows from 200 to 1200 asks for six times the scale, more than the max zoom,
        // so the scale stops at getMaxZoom.
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        assertFalse(photo.scaling);

        pinch(photo, 1200f, 1100f, 200f);
        // The reverse span change would take the scale from 3 to 0.5, but it stops at 0.9, the
        // lower bound the view keeps.
        assertEquals(0.9f, photo.getScale(), 0.001f);
    }

    @Test
    public void flingWithoutItsDownEventIsIgnored() throws Exception {
        ImageViewTouch photo = photo(open(Gallery77543.class));

        // The down went to another view, so the gesture detector has none to hand with the fling.
        long t = SystemClock.uptimeMillis();
        // Four moves 50 px apart and an up at x = 300 make a fast horizontal motion with no
        // ACTION_DOWN before it.
        for (int i = 0; i < 4; i++) {
            touch(photo, t + 10 * i, MotionEvent.ACTION_MOVE, 100f + 50 * i, 100f);
        }
        touch(photo, t + 40, MotionEvent.ACTION_UP, 300f, 100f);

        assertEquals(1f, photo.getScale(), 0.001f);
    }

    @Test
    public void decodingAStreamThatNeedsAMarkReadsTheWholePhoto() throws Exception {
        PhotoGalleryActivity gallery = open(Gallery77543.class);
        String path = gallery.getCachedFragment(0).getArguments().getString("path");
        // The asset is wrapped in a BufferedInputStream, which supports mark and reset. The result
        // must still match the full decode pixel for pixel.
        InputStream stream = new BufferedInputStream(gallery.getAssets().open(path));

        assertTrue(firstPhotoAsset(gallery).sameAs(ImageUtils.decodeSampled(stream)));
    }

    @Test
    public void tapHidesAndShowsTheActionBarAndCaptionPanel() throws Exception {
        PhotoGalleryActivity gallery = open(Gallery77543.class);
        View panel = gallery.getCachedFragment(0).getView().findViewById(R.id.photo_caption_panel);

        // The first tap hides the bar and the panel and the second shows them again, so each round
        // expects the state in this array.
        for (boolean visible : new boolean[] {false, true}) {
            long t = SystemClock.uptimeMillis();
            touch(photo(gallery), t, MotionEvent.ACTION_DOWN, 100f, 100f);
            touch(photo(gallery), t + 50, MotionEvent.ACTION_UP, 100f, 100f);
            // The tap is confirmed once no second tap has followed; then the panel slides.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(visible, gallery.getSupportActionBar().isShowing());
            assertEquals(visible ? View.VISIBLE : View.GONE, panel.getVisibility());
        }
    }
}
