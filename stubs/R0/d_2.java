// Stand-in for kotlin.coroutines' Continuation.
package R0;

public interface d_2 {
}
