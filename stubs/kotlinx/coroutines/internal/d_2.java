// Stand-in for kotlinx.coroutines' ContextScope: a scope of a context.
package kotlinx.coroutines.internal;

public final class d_2 implements h1.m_2 {
    public final R0.i context;

    public d_2(R0.i context) {
        this.context = context;
    }

    @Override
    public R0.i a() {
        return context;
    }
}
