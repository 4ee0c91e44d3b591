// Stand-in for an androidx.activity back-press type: BackCallbackRegistry only holds one.
package androidx.activity;

public class z {
}
