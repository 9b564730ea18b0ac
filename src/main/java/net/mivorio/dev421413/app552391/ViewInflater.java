/*
 * Replaces a view inside its parent with a newly inflated layout and returns it, or returns null
 * without changes when the view, its inflater or its parent is missing.
 */
package net.mivorio.dev421413.app552391;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View replaceViewWithLayout(View oldView,int layoutId) {
        
        View newView = null;
        if (oldView != null) {
            LayoutInflater inflater = (LayoutInflater)oldView.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                ViewGroup vg = (ViewGroup)oldView.getParent();
                if (vg != null) {
                    // The index is read before removal so the new view takes the old slot;
                    // inflating with attachToRoot false avoids adding it twice.
                    int pos = vg.indexOfChild(oldView);
                    vg.removeView(oldView);
                    newView = inflater.inflate(layoutId,vg,false);
                    vg.addView(newView,pos);
                }
            }
        }
        
        return newView;
    }
}
