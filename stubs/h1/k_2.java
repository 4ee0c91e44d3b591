// Stand-in for kotlinx.coroutines' context keys: a the dispatcher's, b the job's.
package h1;

public final class k_2 {
    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();
}
