// Stand-in for kotlin's Function2.
package Y0;

public interface p_2 {
    Object d(Object p1, Object p2);
}
