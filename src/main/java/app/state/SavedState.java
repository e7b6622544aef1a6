/*
 * Base for parcelable state that wraps a parent state, using the shared emptyState marker where
 * the parcel held none. Reading from a parcel turns a null parent into emptyState, while the
 * Parcelable constructor rejects null and turns emptyState back into null, so writeToParcel writes
 * null for it and CREATOR reads that back as emptyState.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;


public abstract class SavedState implements Parcelable {

    // Marker standing in for a missing super state
    public static final EmptyState emptyState = new EmptyState();

    public final Parcelable superState;

    /**
     * Expects the parent state to be the first value in the parcel.
     */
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

    // Reads back only the empty state: a SavedState subclass brings its own creator
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            // Only a null parent matches the empty state, so any other value is rejected rather
            // than dropped.
            if (in.readParcelable(loader) != null) {
                throw new IllegalStateException("superState must be null");
            }
            return emptyState;
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
