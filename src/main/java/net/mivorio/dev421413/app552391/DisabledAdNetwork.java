/*
 * An AdNetwork that never shows anything: it reports itself disabled, has layout id 0, and both
 * loading and attaching an ad return false without touching the activity or views.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DisabledAdNetwork extends AdNetwork {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean loadAd(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean attachAd(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
        return false;
    }
}
