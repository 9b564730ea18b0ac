/*
 * Builds the list from two string arrays matched by index: a row shows the title at its position,
 * and a tap launches the class name at the same position. Icons come from an IconLoader backed by
 * an LruDrawableCache and are recycled when the screen is destroyed.
 */
package net.mivorio.dev421413.app552391;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The app's start: lists its screens, each with its title and icon, and opens the one tapped.
 */
public final class LauncherActivity extends SherlockListActivity {

    IconLoader iconLoader;
    private String[] activityClasses;
    private String[] activityTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iconLoader = new IconLoader(new LruDrawableCache(this), this);
        activityClasses = getResources().getStringArray(R.array.activity_000_classes);
        activityTitles = getResources().getStringArray(R.array.activity_000_titles);

        setListAdapter(new ArrayAdapter<String>(this, R.layout.launcher_row, R.id.title, activityTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ImageView icon = (ImageView) row.findViewById(R.id.icon);
                // The tag lets an icon that arrives late skip a row now showing another entry.
                icon.setTag(position);
                // Shows whatever load returns now; the DrawableTarget keeps the view and the
                // position the icon belongs to.
                icon.setImageDrawable(iconLoader.load(position, new DrawableTarget(icon, position)));
                return row;
            }
        });
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // Both arrays are indexed by the tapped position, so they must have the same length and
        // order.
        ActivityLauncher.launchActivityByName(this, activityClasses[position], activityTitles[position]);
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy, while the loader still exists.
        iconLoader.recycleIcons();
        super.onDestroy();
    }
}
