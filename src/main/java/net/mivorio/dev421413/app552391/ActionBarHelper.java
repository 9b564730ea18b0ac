/*
 * Static helpers that screens call from their lifecycle and menu callbacks: reading the manifest
 * theme, setting the action bar's logo and up options, showing the bar again on resume, inflating
 * the refresh menu and closing the screen on up/home.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the screens.
 */
public final class ActionBarHelper {

    /** The theme that the manifest gives the application. */
    static int getThemeId(Activity activity) {
        // The theme comes from ApplicationInfo, the application-wide value, so any theme set on
        // the activity itself is not read here.
        return activity.getApplicationInfo().theme;
    }

    static void setupDisplayOptions(ActionBar actionBar, boolean useLogo, boolean showHomeUp) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setDisplayHomeAsUpEnabled(showHomeUp);
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        activity.setTheme(themeId);
    }

    /** Shows the action bar again when the screen comes back to the front. */
    static void updateActionBar(ActionBar actionBar, int themeId) {
        if (actionBar != null) {
            actionBar.show();
        }
    }

    static void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.refresh, menu);
    }

    /** Up/home closes the screen; any other item is left to the caller. */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes this screen so the one below it returns; returning true stops any
            // further handling of the item.
            activity.finish();
            return true;
        }
        return false;
    }
}
