// Stand-in for kotlin.coroutines' CoroutineContext: d gives the element for a key, or null.
package R0;

public interface i {
    Object d(Object key);
}
