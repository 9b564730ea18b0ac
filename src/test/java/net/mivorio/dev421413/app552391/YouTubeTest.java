/*
 * Robolectric tests for the YouTube feed screen and its provider. Setting up a screen only records
 * a service start, so runFetch takes that intent, runs the service's onHandleIntent on the test
 * thread, and idles the main looper so the broadcasts reach the screen. Tests that need feed XML
 * serve it from FeedServer on port 8552. The others start no server, so their fetch fails to
 * download and only the broadcasts remain.
 */
package net.mivorio.dev421413.app552391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YouTubeTest {

    static YouTubeFeedActivity open() {
        return Robolectric.buildActivity(YouTubeFeedActivity.class).setup().get();
    }

    /** Runs the fetch that the screen started, as the service would, and delivers its broadcasts. */
    static void runFetch(YouTubeFeedActivity activity) {
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(YouTubeService.class.getName(), started.getComponent().getClassName());
        // buildService(...).create() gives a created service, so onHandleIntent can run
        // synchronously on the test thread.
        Robolectric.buildService(YouTubeService.class, started).create().get().onHandleIntent(started);
        // idle delivers FEED_STARTING and FEED_PROCESSED to the screen's receivers on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFeedsVideosAndATapOpensOne() throws Exception {
        HttpServer server = FeedServer.start(8552);
        YouTubeFeedActivity activity = open();
        try {
            runFetch(activity);
        } finally {
            // The server stops right after the fetch; the list is then read from the provider, not
            // from the network.
            server.stop(0);
        }
        ListView list = activity.getListView();
        // The titles are listed newest first because the provider sorts videos by pubdate DESC.
        String[] titles = {"Harbour at dusk", "Mountain lake timelapse", "Forest walk in spring"};

        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.videoTitle);
            assertEquals(titles[i], title.getText().toString());
        }

        // Position 1 is the second row, whose video_id is stubVideo02, so the opened uri ends with
        // it.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=stubVideo02"), opened.getData());
    }

    @Test
    public void unreachableFeedEndsProgressWithAnEmptyList() {
        YouTubeFeedActivity activity = open();
        // Robolectric does not expose the platform's options menu, so the screen gets one to read.
        RoboMenu menu = new RoboMenu(activity);
        // Calling onCreateOptionsMenu by hand gives the screen a menu to update. After
        // FEED_PROCESSED the refresh item must have no action view, which shows that progress has
        // ended.
        activity.onCreateOptionsMenu(menu);

        runFetch(activity);

        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("net.mivorio.dev421413.app552391.intent.action.FEED_STARTING", sent.get(0).getAction());
        assertEquals("net.mivorio.dev421413.app552391.intent.action.FEED_PROCESSED", sent.get(1).getAction());
        assertNull(menu.findItem(R.id.refresh).getActionView());
        assertEquals(0, activity.getListView().getCount());
    }

    @Test
    public void reopenedWithinFiveMinutesFetchesOnlyOnRefresh() {
        // The first screen's fetch records the feed as updated, so a second screen opened straight
        // after starts no service.
        runFetch(open());

        YouTubeFeedActivity again = open();
        assertNull(shadowOf(again).getNextStartedService());

        // A refresh click starts the service even though the last update is recent.
        shadowOf(again).clickMenuItem(R.id.refresh);
        assertEquals(YouTubeService.class.getName(), shadowOf(again).getNextStartedService().getComponent().getClassName());
    }

    /** A second feed screen, on another feed. */
    public static class OtherFeedActivity extends YouTubeFeedActivity {
        @Override
        protected String getFeedUrl() {
            // Same host and port as the test feed server but another path, so the provider stores
            // it as a separate feed row because link is unique.
            return "http://127.0.0.1:8552/feeds/other.xml";
        }
    }

    @Test
    public void aScreenKeepsItsFeedWhenAnotherFeedScreenOpens() {
        ActivityController<YouTubeFeedActivity> first = Robolectric.buildActivity(YouTubeFeedActivity.class).setup();
        long channelId = first.get().channelId;

        // pause and resume bracket the second screen's setup, as when the user leaves the first
        // screen and comes back to it.
        first.pause();
        Robolectric.buildActivity(OtherFeedActivity.class).setup();
        first.resume();

        assertEquals(channelId, first.get().channelId);
    }

    @Test
    public void insertingAFeedLinkTwiceKeepsOneRow() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("title", "feed");
        values.put("link", "http://127.0.0.1:8552/feeds/videos.xml");

        Uri first = cr.insert(FeedUris.CONTENT_URI, values);
        // The second insert finds the link and returns the first row's uri instead of adding a
        // row.
        assertEquals(first, cr.insert(FeedUris.CONTENT_URI, values));

        Cursor feeds = cr.query(FeedUris.CONTENT_URI, null, null, null, null);
        assertEquals(1, feeds.getCount());
        feeds.close();
    }
}
