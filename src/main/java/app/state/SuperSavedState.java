/*
 * Keeps a parent view's saved state inside a subclass's parcelable state. The wrapped state
 * round-trips through a Parcel, with EMPTY_STATE standing for "no parent state" on the object side
 * and null standing for it inside the Parcel.
 */
package app.state;

import I0.d_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for saved view state that wraps the state of the superclass.
 */
public abstract class SuperSavedState implements Parcelable {

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<SuperSavedState> CREATOR =
            new d_2(2);

    public final Parcelable superState;

    public SuperSavedState() {
        this.superState = null;
    }

    public SuperSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, so writeToParcel later writes null for it.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SuperSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read back becomes EMPTY_STATE, so superState is non-null after unparceling.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
