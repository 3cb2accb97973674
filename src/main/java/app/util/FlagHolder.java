/*
 * Holds one flag that is false for EMPTY and the no-argument form, and true once built from a
 * string range.
 */
package app.util;

public final class FlagHolder {
    public static final FlagHolder EMPTY = new FlagHolder();
    public final boolean enabled;

    public FlagHolder() {
        enabled = false;
    }

    public FlagHolder(String input, int start, int length) {
        // Throws StringIndexOutOfBoundsException unless the range fits: for "abc", start 1 and
        // length 2 ask for end 3 and pass, while length 3 asks for end 4 and throws.
        input.substring(start, length + start);
        enabled = true;
    }
}
