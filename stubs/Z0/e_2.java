// Stand-in for kotlin's Intrinsics: null checks.
package Z0;

public final class e_2 {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Kotlin throws UninitializedPropertyAccessException here, not IllegalStateException.
     */
    public static void g(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
