// Stand-in for kotlin's Function1.
package Y0;

public interface l_2 {
    Object h(Object p1);
}
