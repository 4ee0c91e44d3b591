// Stand-in for kotlinx.coroutines' MainDispatcherLoader: a is the main dispatcher.
package kotlinx.coroutines.internal;

public final class l_2 {
    public static final i1.c a = new i1.c();
}
