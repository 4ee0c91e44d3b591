package app.state;

/**
 * The empty superclass state that SuperSavedState.EMPTY_STATE holds.
 */
public final class EmptySavedState extends SuperSavedState {
}
