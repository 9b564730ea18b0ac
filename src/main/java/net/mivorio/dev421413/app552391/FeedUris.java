/*
 * Holds the content URI that queries on the feeds table go to, under YouTubeProvider's authority.
 */
package net.mivorio.dev421413.app552391;

import android.net.Uri;

/**
 * The feeds table of YouTubeProvider: _id, title, link, last_update. A feed's own uri ends with its
 * _id.
 */
public final class FeedUris {
    public static final Uri CONTENT_URI = Uri.parse("content://" + YouTubeProvider.AUTHORITY + "/feeds");
}
