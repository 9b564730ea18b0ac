/*
 * Rebuilds a SlidingPanel.SavedState from a Parcel through its Parcel constructor, and gives typed
 * arrays for the framework's state restore.
 */
package net.mivorio.dev421413.app552391;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of SlidingPanel.SavedState.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
    @Override
    public final SlidingPanel.SavedState createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
