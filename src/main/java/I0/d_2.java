/*
 * Rebuilds a SuperSavedState from a parcel and accepts only the empty marker: the nested
 * superclass state must read back as null, and the shared EMPTY_STATE instance is returned.
 */
package I0;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SuperSavedState;

// The creator of SuperSavedState: the abstract base can only be unparceled as the empty marker.
public final class d_2 implements Parcelable.ClassLoaderCreator<SuperSavedState> {
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }

    @Override
    public SuperSavedState createFromParcel(Parcel source, ClassLoader loader) {
        // A non-null nested state means a subclass's state was written here, and this fails rather
        // than dropping that state.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SuperSavedState.EMPTY_STATE;
    }

    @Override
    public SuperSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public SuperSavedState[] newArray(int size) {
        return new SuperSavedState[size];
    }
}
