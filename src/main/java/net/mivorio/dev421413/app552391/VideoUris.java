/*
 * Gives the videos table its content uri. YouTubeProvider's query sorts videos newest first only
 * when the uri equals this one.
 */
package net.mivorio.dev421413.app552391;

import android.net.Uri;

/**
 * The videos table of YouTubeProvider: _id, channel_id, title, video_id, description, pubdate,
 * thumb. channel_id is the _id of the feed the video came from.
 */
public final class VideoUris {
    public static final Uri CONTENT_URI = Uri.parse("content://" + YouTubeProvider.AUTHORITY + "/videos");
}
