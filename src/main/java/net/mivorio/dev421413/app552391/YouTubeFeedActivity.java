/*
 * Supplies the hooks that YouTubeActivityBase needs for one feed screen: the layout, the list
 * view, the item layout and the feed URL. The base drives loading and reloading. This class only
 * keeps the adapter it is given and attaches that adapter to the list.
 */
package net.mivorio.dev421413.app552391;

import android.os.Bundle;
import android.widget.ListView;

/**
 * Lists the videos of the feed that the youtube_feed_url setting names.
 */
public class YouTubeFeedActivity extends YouTubeActivityBase {

    private VideoCursorAdapter adapter;

    @Override
    public void onCreate(Bundle icicle) {
        // The base reads the list view and contentLayout in its onCreate, so they must exist first.
        setContentView(R.layout.youtube_feed);
        super.onCreate(icicle);
    }

    @Override
    protected VideoCursorAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void setAdapter(VideoCursorAdapter adapter) {
        this.adapter = adapter;
        // getListView looks the list up by id on every call, so it works only after setContentView
        // has run.
        getListView().setAdapter(adapter);
    }

    @Override
    protected String getFeedUrl() {
        // The URL comes only from this method, so a subclass that overrides getFeedUrl points the
        // same screen at another feed.
        return getString(R.string.youtube_feed_url);
    }

    @Override
    protected ListView getListView() {
        return (ListView) findViewById(R.id.videoList);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.youtube_item;
    }

    @Override
    protected void onFeedLoaded() {
        // The base reloads the list itself when the feed is processed.
    }

    /**
     * The base calls this before any adapter is set. swapCursor leaves the old cursor open, since
     * the activity still manages it.
     */
    @Override
    protected void clearFeed() {
        if (adapter != null) {
            adapter.swapCursor(null);
        }
    }

    @Override
    protected boolean showHomeUp() {
        return true;
    }
}
