/*
 * Runs on IntentService's worker thread, one intent at a time. It reads the URL and CHANNEL_ID
 * extras, parses the Atom document and inserts one videos row per entry through the content
 * resolver. Both broadcasts carry the URL and a STARTING flag, so a receiver can tell which feed
 * and which phase they belong to.
 */
package net.mivorio.dev421413.app552391;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Downloads a YouTube Atom channel feed and stores its videos under the channel id it is started
 * with. FEED_STARTING and FEED_PROCESSED bracket the work, and FEED_PROCESSED is sent even when the
 * download or parsing fails, so the screen always ends its progress.
 */
public class YouTubeService extends IntentService {

    public YouTubeService() {
        super("YouTubeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("URL");
        // -1 is used when the intent has no channel id, and the rows are then stored under
        // channel_id -1.
        long channelId = intent.getLongExtra("CHANNEL_ID", -1);
        broadcast("net.mivorio.dev421413.app552391.intent.action.FEED_STARTING", url, true);
        try (InputStream in = new URL(url).openStream()) {
            // The parser is not namespace aware, so elements are matched by their prefixed names.
            NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("entry");
            for (int i = 0; i < entries.getLength(); i++) {
                Element entry = (Element) entries.item(i);
                ContentValues values = new ContentValues();
                values.put("channel_id", channelId);
                values.put("title", text(entry, "title"));
                values.put("video_id", text(entry, "yt:videoId"));
                values.put("description", text(entry, "media:description"));
                values.put("pubdate", text(entry, "published"));
                values.put("thumb", ((Element) entry.getElementsByTagName("media:thumbnail").item(0)).getAttribute("url"));
                // Each entry is a separate provider call, so rows inserted before a failure stay
                // stored.
                getContentResolver().insert(VideoUris.CONTENT_URI, values);
            }
        } catch (Exception e) {
            // A feed that cannot be downloaded or parsed stores nothing more; FEED_PROCESSED follows.
        }
        broadcast("net.mivorio.dev421413.app552391.intent.action.FEED_PROCESSED", url, false);
    }

    private static String text(Element entry, String tag) {
        // Returns the text of the first matching descendant. If an entry lacks the tag, item(0) is
        // null, and the exception is caught in onHandleIntent, which ends the loop.
        return entry.getElementsByTagName(tag).item(0).getTextContent();
    }

    private void broadcast(String action, String url, boolean starting) {
        sendBroadcast(new Intent(action).addCategory(Intent.CATEGORY_DEFAULT).putExtra("URL", url).putExtra("STARTING", starting));
    }
}
