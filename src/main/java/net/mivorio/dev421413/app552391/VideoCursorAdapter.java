/*
 * Binds rows of a videos cursor to list items and opens a video when its row is tapped. bindView
 * fills the title, date and thumbnail views from the cursor's current row. onItemClick reads
 * video_id from the tapped row and passes a view intent to ActivityLauncher.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one video per row: title, published date and thumbnail. A tap on a row of the given list
 * opens the video's YouTube watch address.
 */
public class VideoCursorAdapter extends ResourceCursorAdapter implements AdapterView.OnItemClickListener {

    /**
     * The context must be an activity: taps start the video through it.
     */
    public VideoCursorAdapter(Context context, Cursor cursor, ListView listView, int itemLayout) {
        // No flags: the activity manages the cursor and reloads it when a feed is processed.
        super(context, itemLayout, cursor, 0);
        // The adapter is the list's only item click listener, so setting another listener on the
        // same list would stop taps from opening videos.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.videoTitle)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        ((TextView) view.findViewById(R.id.videoDate)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
        // Picasso loads the thumbnail asynchronously into this row's image view. The thumb column
        // holds the url attribute of the entry's media:thumbnail.
        Picasso.with(context).load(cursor.getString(cursor.getColumnIndexOrThrow("thumb"))).into((ImageView) view.findViewById(R.id.videoThumb));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns the adapter's cursor already moved to position, so the next read comes
        // from the tapped row.
        Cursor cursor = (Cursor) getItem(position);
        String videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
        ActivityLauncher.startIntent((Activity) mContext, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
    }
}
