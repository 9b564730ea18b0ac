/*
 * A JUnit test used as a way to run the app: it builds the launcher through
 * LauncherTest.startLauncher, then prints the activity title and each row's title, indented, to
 * standard output. It asserts nothing.
 */
package net.mivorio.dev421413.app552391;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host, Robolectric, and prints what the launcher screen shows. Run it
 * with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LauncherActivity activity = LauncherTest.startLauncher();
        ListView list = activity.getListView();
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            System.out.println("  " + title.getText());
        }
    }
}
