/*
 * Builds a plain Dialog bound to the given activity, with the default dialog theme.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.app.Dialog;

public final class DialogFactory {

    static Dialog createDialog(Activity activity) {
        return new Dialog(activity);
    }
}
