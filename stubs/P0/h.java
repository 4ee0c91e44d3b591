// Stand-in for kotlin's Unit: c is its one value.
package P0;

public final class h {
    public static final h c = new h();
}
