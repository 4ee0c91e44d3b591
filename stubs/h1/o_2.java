// Stand-in for kotlinx.coroutines' launch: d runs the block on the dispatcher of the scope's context.
package h1;

public final class o_2 {
    /**
     * No Job is returned and the block gets a null continuation, unlike launch.
     */
    public static void d(m_2 scope, Y0.p_2 block) {
        ((r_2) scope.a().d(k_2.a)).e(() -> block.d(scope, null));
    }
}
