/*
 * Decides whether the display is small from its pixel height, taking metrics from the window for
 * an Activity and from resources otherwise; a null context is never small.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    public static boolean isSmallScreen(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            // Example: a 480-pixel-high display gives true, an 800-pixel one false.
            if (context instanceof Activity) {
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                Resources res = context.getResources();
                metrics = new DisplayMetrics();
                if (res != null) {
                    metrics = res.getDisplayMetrics();
                }
            }
        }

        // Small means a known display height of at most 500 pixels
        return !(context == null || metrics == null || metrics.heightPixels > 500);
    }
}
