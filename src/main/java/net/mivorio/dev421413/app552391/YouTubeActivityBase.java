/*
 * Base screen that lists the videos of one feed, taken from a content provider, and decides when
 * to refetch that feed through YouTubeService. Subclasses supply the feed URL, list view, item
 * layout and adapter. onCreate and onResume call fetchFeed, which finds the feed's row and its
 * channelId. If the stored last_update is empty, unreadable or more than five minutes old,
 * fetchFeed registers a response receiver and starts the service. Broadcasts then drive the
 * action-bar progress indicator: a matching finished broadcast reloads the cursor and stores a new
 * last_update. onPause unregisters both receivers and stops the service.
 */
package net.mivorio.dev421413.app552391;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;
import java.util.Date;

public abstract class YouTubeActivityBase extends SherlockActivity {

    /**
     * -1 means no theme has been chosen yet; onCreate looks it up only in that case.
     */
    int themeId = -1;
    private MenuItem refreshItem;
    /**
     * Records a showProgress call made before the menu existed, so that onCreateOptionsMenu can
     * repeat it.
     */
    private boolean progressPending;
    Cursor cursor = null;
    /**
     * Set in onCreate from getFeedUrl. Both receivers match incoming URLs against their own
     * activity's value.
     */
    String feedUrl;
    /**
     * Row id of this feed, parsed from the URI returned by the insert in fetchFeed; it stays -1
     * until a query on that URI returns a row.
     */
    long channelId = -1;

    private YouTubeStartReceiver startReceiver;
    private YouTubeResponseReceiver responseReceiver;

    private void registerStartReceiver() {
        // onCreate and onResume both call this, so the null check keeps the receiver from being
        // registered twice.
        if (startReceiver == null) {
            IntentFilter startIntentFilter = new IntentFilter("net.mivorio.dev421413.app552391.intent.action.FEED_STARTING");
            startIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            startReceiver = new YouTubeStartReceiver(this);
            registerReceiver(startReceiver, startIntentFilter);
        }
    }

    /**
     * Queries the videos whose channel_id equals channelId; before fetchFeed sets channelId, the
     * argument is "-1".
     */
    final void loadCursor() {
        ContentResolver cr = getContentResolver();

        String[] cols = {"_id", "title", "video_id", "description", "pubdate", "thumb"};
        String[] selectionArgs = {Long.toString(channelId)};

        // The old cursor is released from activity management before the field is replaced, so
        // only the new cursor stays managed.
        if (cursor!=null) {
            stopManagingCursor(cursor);
            cursor.deactivate();
            cursor=null;
        }
        cursor = cr.query(VideoUris.CONTENT_URI, cols, "channel_id = ?", selectionArgs, null);
        startManagingCursor(cursor);
    }

    abstract protected VideoCursorAdapter getAdapter();

    abstract protected void setAdapter(VideoCursorAdapter adapter);

    abstract protected String getFeedUrl();

    abstract protected ListView getListView();

    abstract protected int getItemLayout();

    abstract protected void onFeedLoaded();

    abstract protected boolean showHomeUp();

    public final void fetchFeed(boolean proceedEvenIfDBHasData) {
        // A non-null responseReceiver marks a fetch in progress, because the receiver clears it
        // when it handles the finished broadcast.
        if (responseReceiver != null) {
            // it's already fetching the feed
            return;
        }

        if (feedUrl == null || feedUrl.equals("")) return;

        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put("title", feedUrl);
        values.put("link", feedUrl);
        Uri newuri = cr.insert(FeedUris.CONTENT_URI, values);

        boolean proceed = false;

        String currentDate = DateUtils.getCurrentDateString();

        Cursor cDate = cr.query(newuri, null, null, null, null);
        if (cDate != null && cDate.moveToFirst()) {
            // channelId is set only when the inserted feed URI can be queried; otherwise proceed
            // stays false and nothing is fetched.
            channelId = ContentUris.parseId(newuri);

            if (proceedEvenIfDBHasData) {
                proceed = true;
            } else {
                String oldDateString = cDate.getString(cDate.getColumnIndexOrThrow("last_update"));
                if (oldDateString == null || oldDateString.equals("")) {
                    proceed = true;
                } else {
                    Date oldDate = DateUtils.parseDate(oldDateString);
                    if (oldDate != null) {
                        final Calendar cal = Calendar.getInstance();
                        cal.setTime(oldDate);
                        // Refetch only when last_update plus five minutes is before now: a stored
                        // 10:00 with a current time of 10:07 gives 10:05 < 10:07, so it proceeds;
                        // at 10:03 it does not.
                        cal.add(Calendar.MINUTE, 5);
                        oldDate = cal.getTime();

                        Date currDate = DateUtils.parseDate(currentDate);
                        // If the current date cannot be parsed, result stays -1 and the feed is
                        // fetched.
                        int result = -1;
                        if (oldDate != null && currDate != null) {
                            result = oldDate.compareTo(currDate);
                        }

                        if (result < 0) proceed = true;
                    } else {
                        proceed = true;
                    }
                }
            }

            cDate.close();
        }

        if (proceed) {
            // A forced refresh keeps the listed items; only the automatic path clears them before
            // downloading.
            if (!proceedEvenIfDBHasData) {
                clearFeed();
            }

            // register for notification received from the service
            IntentFilter responseFilter = new IntentFilter("net.mivorio.dev421413.app552391.intent.action.FEED_PROCESSED");
            responseFilter.addCategory(Intent.CATEGORY_DEFAULT);
            // create the receiver only when needed
            responseReceiver = new YouTubeResponseReceiver(this);
            registerReceiver(responseReceiver, responseFilter);

            // Clear the update date so that if this download is cancelled then it
            // will fetch from the network instead of using the old data
            ContentValues valuesUpdate = new ContentValues();
            valuesUpdate.put("last_update", "");
            cr.update(FeedUris.CONTENT_URI, valuesUpdate, "_id=?", new String[]{"" + channelId});

            // The service gets the URL and channel id; the receivers compare the URL in its
            // broadcasts with feedUrl.
            startService(new Intent(this, YouTubeService.class).putExtra("URL", feedUrl).putExtra("CHANNEL_ID", channelId).putExtra("REMOVE_ITEMS_NOT_IN_FEED", false));
        } else {
            unregisterResponseReceiver();
        }
    }

    protected final void unregisterResponseReceiver() {
        if (responseReceiver != null) {
            unregisterReceiver(responseReceiver);
            responseReceiver = null;
        }
    }

    protected final void showProgress() {
        // Without a menu item yet, the request is kept in progressPending until the menu is
        // created.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
            progressPending = false;
        } else {
            progressPending = true;
        }
    }

    abstract protected void clearFeed();

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }

        // onFeedLoaded runs on every call, including the one from onPause, whether or not a fetch
        // finished.
        onFeedLoaded();
        progressPending = false;
    }

    @Override
    public void onBackPressed() {
        LifecycleHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        feedUrl = getFeedUrl();

        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeId(this);
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ActionBarHelper.setupDisplayOptions(ab, false, showHomeUp());
            ActionBarHelper.applyTheme(this, ab, themeId);
        }

        registerStartReceiver();

        // fetchFeed runs before loadCursor so that channelId comes from the feed row before the
        // videos are queried.
        fetchFeed(false);

        // With no feed URL there is no cursor and no adapter, so getAdapter may return null later.
        if (feedUrl != null && !feedUrl.equals("")) {
            loadCursor();
            setAdapter(new VideoCursorAdapter(this, cursor, getListView(), getItemLayout()));
        }

        LifecycleHooks.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
        AnalyticsTracker.init(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);

        refreshItem = menu.findItem(R.id.refresh);
        // Replays a progress request that arrived before refreshItem existed.
        if (progressPending) showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LifecycleHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                // Refresh skips the five-minute check, but it still returns early while a fetch is
                // running.
                fetchFeed(true);
                break;
            default:
                // false is returned only when neither the helper nor the superclass handles the
                // item.
                if (!ActionBarHelper.handleOptionsItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        result = false;
                    }
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        LifecycleHooks.onPause(this);
        super.onPause();
        if (startReceiver != null) {
            unregisterReceiver(startReceiver);
            startReceiver = null;
        }
        unregisterResponseReceiver();
        hideProgress();

        // The download is dropped when the screen pauses. Since fetchFeed cleared last_update
        // before starting it, the fetchFeed(false) in onResume sees an empty date and fetches
        // again.
        stopService(new Intent(this, YouTubeService.class));
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleHooks.onResume(this);

        registerStartReceiver();

        // This runs after onCreate's call as well; the responseReceiver guard keeps a running
        // fetch from starting twice.
        fetchFeed(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHooks.onStart(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleHooks.onStop(this);
    }

    public static class YouTubeResponseReceiver extends BroadcastReceiver {

        final YouTubeActivityBase activity;

        public YouTubeResponseReceiver(YouTubeActivityBase activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String url = intent.getStringExtra("URL");
            boolean bStarting = intent.getBooleanExtra("STARTING", false);

            if (intent.getAction().equals("net.mivorio.dev421413.app552391.intent.action.FEED_STARTING")) {
                this.activity.showProgress();

            } else  if (url!=null && url.equals(this.activity.feedUrl)) {
                // A processed broadcast for this feed with STARTING set only shows progress;
                // without it the download is treated as finished.
                if (bStarting) {
                    this.activity.showProgress();
                } else {
                    this.activity.hideProgress();

                    // Reload the cursor in the activity and data adapter
                    this.activity.loadCursor();
                    VideoCursorAdapter adapter = activity.getAdapter();
                    if (adapter != null) {
                        adapter.changeCursor(this.activity.cursor);
                        adapter.notifyDataSetChanged();
                    }
                    // Clearing the receiver here is what lets the next fetchFeed call start a new
                    // download.
                    this.activity.unregisterResponseReceiver();

                    // it's time to finalize the feed
                    String currentDate = DateUtils.getCurrentDateString();

                    ContentResolver cr = this.activity.getContentResolver();

                    // Store the last update date
                    ContentValues valuesUpdate = new ContentValues();
                    valuesUpdate.put("last_update", currentDate);
                    // This date is what the five-minute check in fetchFeed reads on later calls.
                    cr.update(FeedUris.CONTENT_URI, valuesUpdate, "_id=?", new String[]{"" + this.activity.channelId});
                }
            }
        }
    }

    public static class YouTubeStartReceiver extends BroadcastReceiver {

        final YouTubeActivityBase activity;

        public YouTubeStartReceiver(YouTubeActivityBase activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String url = intent.getStringExtra("URL");
            // Progress is shown only for the activity whose feedUrl matches the broadcast URL.
            if (url!=null && url.equals(this.activity.feedUrl)) {
                this.activity.showProgress();
            }
        }
    }
}
