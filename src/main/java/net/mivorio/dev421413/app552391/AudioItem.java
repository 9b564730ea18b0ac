/*
 * An empty Parcelable that can be carried in a Bundle or Intent, with CREATOR handing back a fresh
 * instance.
 */
package net.mivorio.dev421413.app552391;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with no state: it writes nothing, and its creator reads nothing.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
