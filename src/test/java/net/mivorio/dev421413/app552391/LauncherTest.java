/*
 * Robolectric tests for the launcher list, its row taps, ActivityLauncher's handling of an unknown
 * name, and SlidingPanel. startLauncher is shared with StartApp. It sets the activity up and then
 * joins the icon loader's thread, so every requested icon is loaded before the rows are checked.
 */
package net.mivorio.dev421413.app552391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Opens the launcher and waits until the icons that its rows asked for have been delivered. */
    static LauncherActivity startLauncher() throws InterruptedException {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.iconLoader.loaderThread.join();
        // The second idle delivers the icons that the loader thread posted back to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsEachScreenWithItsTitleAndIcon() throws Exception {
        LauncherActivity activity = startLauncher();
        ListView list = activity.getListView();
        String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);

        // Six titles are expected, and all rows must be laid out at once, because getChildCount
        // counts only the rows on screen.
        assertEquals(6, titles.length);
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.icon);
            assertNotNull(titles[i], icon.getDrawable());
            // The cache is keyed by row position, so entry i belongs to row i.
            assertNotNull(activity.iconLoader.cache.get(i));
        }
    }

    @Test
    public void tapOnARowStartsThatScreen() throws Exception {
        LauncherActivity activity = startLauncher();
        ListView list = activity.getListView();

        // Row 5, the sixth and last, opens YouTubeFeedActivity; position and id are both 5.
        list.performItemClick(list.getChildAt(5), 5, 5);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeFeedActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownClassNameStartsNothing() throws Exception {
        LauncherActivity activity = startLauncher();

        // The test checks only that no intent was recorded, not what else the launcher does with
        // the unknown name.
        ActivityLauncher.launchActivityByName(activity, "NoSuchScreen", "Nothing");

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void slidingPanelShowsAndHidesOncePerChange() {
        // With a null AttributeSet the panel is built without XML attributes. Adding it to a
        // RelativeLayout gives it a parent and layout params.
        SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication(), null);
        new RelativeLayout(RuntimeEnvironment.getApplication()).addView(panel);

        panel.setOpen(true, false);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.setOpen(false, false);
        assertEquals(View.GONE, panel.getVisibility());

        // Already closed: the call is ignored, so a panel made visible meanwhile stays so.
        panel.setVisibility(View.VISIBLE);
        panel.setOpen(false, false);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
