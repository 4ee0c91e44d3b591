// Stand-in for kotlinx.coroutines' Dispatchers: a is the default, background one.
package h1;

public final class u_2 {
    public static final kotlinx.coroutines.scheduling.d_2 a = new kotlinx.coroutines.scheduling.d_2();
}
