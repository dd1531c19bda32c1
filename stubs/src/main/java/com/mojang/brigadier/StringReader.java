// Stand-in for Brigadier's StringReader (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier;

/** A command line and a read position. */
public final class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }

    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    public boolean canRead() { return cursor < string.length(); }

    public char peek() { return string.charAt(cursor); }

    public String getRemaining() { return string.substring(cursor); }

    /** Reads up to the next space (or the end). */
    public String readUnquotedString() {
        // Stops only at spaces; Brigadier stops at disallowed characters too.
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    /** Reads everything left. */
    public String readRemaining() {
        String s = getRemaining();
        cursor = string.length();
        return s;
    }
}
