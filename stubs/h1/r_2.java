// Stand-in for kotlinx.coroutines' CoroutineDispatcher: the dispatcher element of a context, e runs a block.
package h1;

public abstract class r_2 implements R0.i {
    public abstract void e(Runnable block);

    @Override
    public Object d(Object key) {
        return key == k_2.a ? this : null;
    }
}
