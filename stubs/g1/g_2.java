// Stand-in for kotlin.text's StringsKt: q finds a string from an index, r replaces each occurrence.
package g1;

public final class g_2 {
    public static int q(String text, String other, int startIndex, boolean ignoreCase) {
        for (int i = Math.max(startIndex, 0); i <= text.length() - other.length(); i++) {
            if (text.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static String r(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
