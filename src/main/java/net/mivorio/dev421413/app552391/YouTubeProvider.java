/*
 * Backs two tables, feeds and videos, with one SQLite database that a helper opens on first use.
 * query and update use the uri's first path segment as the table name. insert picks the table by
 * comparing the uri with the videos uri, and delete always throws. A feed insert looks the link up
 * first, so adding a feed again returns the existing row's uri.
 */
package net.mivorio.dev421413.app552391;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores feeds and their videos in SQLite. The first path segment of a uri names the table. A feed
 * link is stored once, and a video once per feed.
 */
public final class YouTubeProvider extends ContentProvider {
    static final String AUTHORITY = "net.mivorio.dev421413.app552391.provider";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The CREATE TABLE statements run only when the database file does not exist yet.
        // onUpgrade is empty, so an existing file keeps the tables it already has.
        helper = new SQLiteOpenHelper(getContext(), "youtube.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE feeds (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT UNIQUE, last_update TEXT)");
                // A video fetched again replaces its row instead of adding a second one.
                db.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER, title TEXT, video_id TEXT, description TEXT, pubdate TEXT, thumb TEXT, UNIQUE (channel_id, video_id) ON CONFLICT REPLACE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() > 1) {
            // A feed's uri ends with its _id.
            selection = "_id = ?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        } else if (sortOrder == null && uri.equals(VideoUris.CONTENT_URI)) {
            // Videos are listed newest first; without an order SQLite returns them in index order.
            sortOrder = "pubdate DESC";
        }
        // getReadableDatabase opens or creates the file, so the first query of a fresh install
        // also creates both tables.
        return helper.getReadableDatabase().query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (uri.equals(VideoUris.CONTENT_URI)) {
            // Because the unique constraint uses ON CONFLICT REPLACE, a video already stored for
            // the same channel loses its old row, and the replacement gets a new _id.
            return ContentUris.withAppendedId(uri, db.insert("videos", null, values));
        }
        // A link that is already stored keeps its row, and that row's uri is returned.
        Cursor c = db.query("feeds", new String[]{"_id"}, "link = ?", new String[]{values.getAsString("link")}, null, null, null);
        long id = c.moveToFirst() ? c.getLong(0) : db.insert("feeds", null, values);
        c.close();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
