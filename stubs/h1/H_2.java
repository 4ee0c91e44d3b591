// Stand-in for kotlinx.coroutines' JobImpl: the job element of a context, a its parent.
package h1;

public final class H_2 implements R0.i {
    public final H_2 a;

    /**
     * Keeps the parent only; the real JobImpl also registers as the parent's child, so
     * cancellation does not pass between them here.
     */
    public H_2(H_2 parent) {
        this.a = parent;
    }

    @Override
    public Object d(Object key) {
        return key == k_2.b ? this : null;
    }
}
