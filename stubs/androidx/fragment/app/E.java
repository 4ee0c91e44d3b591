// Stand-in for an androidx.fragment host type: BackCallbackRegistry only keeps one as its host.
package androidx.fragment.app;

public class E {
}
