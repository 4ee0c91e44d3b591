// Stand-in for kotlin's helpers: K rethrows a failure result, A adds an element to a coroutine context.
package P0;

import R0.i;

public final class a_2 {
    public static void K(Object result) {
        if (result instanceof Throwable) {
            a_2.<RuntimeException>rethrow((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    public static i A(i context, i element) {
        return key -> {
            Object found = element.d(key);
            return found != null ? found : context.d(key);
        };
    }
}
