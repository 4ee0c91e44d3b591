// Stand-in for kotlinx.coroutines' CoroutineScope: a gives its context.
package h1;

public interface m_2 {
    R0.i a();
}
