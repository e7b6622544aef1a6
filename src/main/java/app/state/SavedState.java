package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o3_2;

public abstract class SavedState implements Parcelable {

    // Marker standing in for a missing super state
    public static final EmptyState emptyState = new EmptyState();

    public final Parcelable superState;

    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        if (superState == null) {
            superState = emptyState;
        }

        this.superState = superState;
    }

    public SavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }

        this.superState = superState != emptyState ? superState : null;
    }

    @Override
    public final int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeParcelable(superState, flags);
    }

    public SavedState() {
        superState = null;
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new o3_2(3);
}
