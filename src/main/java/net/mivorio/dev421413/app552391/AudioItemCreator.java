/*
 * Parcelable creator for AudioItem that reads nothing from the parcel, so each call returns a new
 * default-constructed AudioItem.
 */
package net.mivorio.dev421413.app552391;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
