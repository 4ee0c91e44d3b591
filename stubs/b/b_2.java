// Stand-in for androidx.activity's ActivityResultCallback.
package b;

public interface b_2 {
    void a(Object result);
}
