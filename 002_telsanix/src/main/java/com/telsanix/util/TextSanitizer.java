package com.telsanix.util;

/**
 * Sanea texto entrante del chat antes de mostrarlo.
 *
 * Recorta del FINAL del texto los codepoints invisibles (espacios, controles,
 * rellenos Hangul, joiners, marcas direccionales…) que solo ocupan ancho en
 * pantalla. Los caracteres visibles, emojis incluidos, pasan INTACTOS.
 */
public final class TextSanitizer {

    private TextSanitizer() {
    }

    /** Quita el relleno invisible del final del texto; los caracteres visibles no se tocan. */
    public static String trimTrailingInvisible(final String s) {
        if (s == null || s.isEmpty()) return s;
        int end = s.length();
        while (end > 0) {
            final int cp = s.codePointBefore(end);
            if (!isInvisible(cp)) break;
            end -= Character.charCount(cp);
        }
        if (end == s.length()) return s;
        return s.substring(0, end);
    }

    private static boolean isInvisible(final int cp) {
        // Whitespace ASCII.
        if (cp == ' ' || cp == '\t' || cp == '\n' || cp == '\r'
                || cp == '\u000B' || cp == '\u000C') return true;
        // Controles C0 + C1.
        if (cp <= 0x1F || (cp >= 0x7F && cp <= 0x9F)) return true;
        // Soft hyphen / Arabic Letter Mark.
        if (cp == 0x00AD || cp == 0x061C) return true;
        // Combining Grapheme Joiner / Hangul Choseong & Jungseong Filler / Hangul Filler
        // y su forma de ancho medio. Sin glifo propio pero avanzan ancho.
        if (cp == 0x034F || cp == 0x115F || cp == 0x1160 || cp == 0x3164 || cp == 0xFFA0) return true;
        // Vocales inherentes jemer (sin glifo).
        if (cp == 0x17B4 || cp == 0x17B5) return true;
        // Selectores de variación y separador vocálico mongoles.
        if (cp >= 0x180B && cp <= 0x180F) return true;
        // General Punctuation / formatos invisibles: zero-width y marcas (200B–200F),
        // direccionales y NNBSP (202A–202F), word joiner e isolates (2060–206F).
        if (cp >= 0x200B && cp <= 0x200F) return true;
        if (cp >= 0x202A && cp <= 0x202F) return true;
        if (cp >= 0x2060 && cp <= 0x206F) return true;
        // Braille en blanco: se usa para nombres invisibles.
        if (cp == 0x2800) return true;
        // Variation Selectors 1–16.
        if (cp >= 0xFE00 && cp <= 0xFE0F) return true;
        // Byte Order Mark / replacement characters.
        if (cp == 0xFEFF || cp == 0xFFFC || cp == 0xFFFD) return true;
        // Tags (Plane 14).
        if (cp >= 0xE0000 && cp <= 0xE007F) return true;
        // Variation Selectors Supplement.
        if (cp >= 0xE0100 && cp <= 0xE01EF) return true;
        // NBSP y NNBSP.
        return cp == 0x00A0 || cp == 0x202F;
    }
}
