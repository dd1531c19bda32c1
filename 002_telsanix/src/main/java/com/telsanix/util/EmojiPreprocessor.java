package com.telsanix.util;

import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Detecta secuencias Unicode de emoji en segmentos de texto y las separa
 * como {@link MessageSegment.EmoteSegment} con URL de Twemoji CDN.
 *
 * <p>Cubre:</p>
 * <ul>
 *   <li>Emojis simples: 😀 👍 🎉 ✨</li>
 *   <li>Modificador de variación U+FE0F: ❤️ ⭐</li>
 *   <li>Tono de piel: 👋🏽</li>
 *   <li>ZWJ: 👨‍👩‍👧 🏳️‍🌈</li>
 *   <li>Indicadores regionales de bandera: 🇪🇸 🇦🇷</li>
 *   <li>Keycaps: 5️⃣ #️⃣ *️⃣</li>
 * </ul>
 *
 * <p>Para caracteres "base" ambiguos (símbolos Unicode que pueden
 * renderizarse como texto o emoji, p. ej. ❤ U+2764), solo se expanden
 * cuando van seguidos de un VS16 (U+FE0F), tono de piel o ZWJ.</p>
 */
public class EmojiPreprocessor {

    private static final String TWEMOJI_BASE =
            "https://cdn.jsdelivr.net/gh/twitter/twemoji@14.0.2/assets/72x72/";

    private record EmojiMatch(int length, String cpHex) {}

    private EmojiPreprocessor() {}

    /**
     * Recibe la lista de segmentos parseados y devuelve una nueva lista donde
     * los segmentos de texto que contienen emojis Unicode quedan separados en
     * TEXT + EMOTE + TEXT + …
     */
    public static List<MessageSegment> expand(List<MessageSegment> input, Platform platform) {
        List<MessageSegment> out = new ArrayList<>();
        for (MessageSegment seg : input) {
            if (seg instanceof MessageSegment.TextSegment ts) {
                // Non-text segments pass through untouched and in order.
                out.addAll(expandText(ts.text(), platform));
            } else {
                out.add(seg);
            }
        }
        return out;
    }

    private static List<MessageSegment> expandText(String text, Platform platform) {
        List<MessageSegment> result = new ArrayList<>();
        // Null or empty text yields no segments at all, not an empty text segment.
        if (text == null || text.isEmpty()) return result;

        // Works on code points, not chars, so surrogate pairs are never split.
        int[] cps = text.codePoints().toArray();
        int len = cps.length;
        StringBuilder pending = new StringBuilder();
        int i = 0;

        while (i < len) {
            EmojiMatch match = matchEmojiAt(cps, i, len);
            if (match != null) {
                if (pending.length() > 0) {
                    result.add(new MessageSegment.TextSegment(pending.toString()));
                    pending.setLength(0);
                }
                String url  = TWEMOJI_BASE + match.cpHex() + ".png";
                // The emote name is the exact source text, including any FE0F removed from the
                // hex.
                String name = new String(cps, i, match.length());
                result.add(new MessageSegment.EmoteSegment("emoji_" + match.cpHex(), url, name, platform));
                i += match.length();
            } else {
                pending.appendCodePoint(cps[i]);
                i++;
            }
        }

        if (pending.length() > 0) {
            result.add(new MessageSegment.TextSegment(pending.toString()));
        }
        return result;
    }

    /**
     * Intenta coincidir un emoji empezando en la posición {@code i} del array
     * de code points. Devuelve null si no hay emoji en esa posición.
     *
     * <p>Un codepoint base suelto fuera del plano suplementario (dígitos, ©,
     * flechas, <i>dingbats</i>…) no se acepta como emoji por sí solo.</p>
     */
    private static EmojiMatch matchEmojiAt(int[] cps, int i, int len) {
        int cp = cps[i];

        if (!isEmojiBase(cp)) return null;

        // ── Indicadores regionales (🇪🇸, 🇦🇷, …) ────────────────────────
        if (isRegionalIndicator(cp)) {
            // Two consecutive indicators form one flag, e.g. U+1F1EA U+1F1F8 gives "1f1ea-1f1f8";
            // a third starts a new match.
            if (i + 1 < len && isRegionalIndicator(cps[i + 1])) {
                return new EmojiMatch(2, toHex(cp) + "-" + toHex(cps[i + 1]));
            }
            // A lone indicator is still emitted, since it is in the supplementary range.
            return new EmojiMatch(1, toHex(cp));
        }

        // ── Keycap sequences: 1️⃣ 2️⃣ #️⃣ *️⃣ ─────────────────────────────
        if (isKeycapBase(cp)) {
            int j = i + 1;
            boolean hasVS = false;
            if (j < len && cps[j] == 0xFE0F) { hasVS = true; j++; }
            // Keycap needs U+20E3; "1" followed by FE0F but no 20E3 drops to the general path and,
            // as a single code point, stays text.
            if (j < len && cps[j] == 0x20E3) {
                String hex = toHex(cp) + (hasVS ? "-fe0f-20e3" : "-20e3");
                // Length covers base, optional FE0F and 20E3: 2 or 3 code points.
                return new EmojiMatch(j - i + 1, hex);
            }
            // si no hay 20E3, no es keycap — continúa con el matching general
        }

        // ── Secuencia general (simples, ZWJ, skin tones) ──────────────────
        List<Integer> seq = new ArrayList<>();
        seq.add(cp);
        int j = i + 1;

        // Modificador de variación VS16: solo queda en el hex cuando el emoji
        // está compuesto (base + ZWJ o base + tono de piel).
        // Para emojis simples se consume pero no entra al hex,
        // así ❤️ → ❤ y se mapea correctamente con Twemoji.

        if (j < len && cps[j] == 0xFE0F) { seq.add(cps[j]); j++; }

        // Tono de piel (🏻-🏿)
        if (j < len && isSkinTone(cps[j])) {
            seq.add(cps[j]); j++;
            if (j < len && cps[j] == 0xFE0F) { seq.add(cps[j]); j++; }
        }

        // ZWJ sequences: base [FE0F] [skin] (ZWJ base [FE0F] [skin])*
        while (j + 1 < len && cps[j] == 0x200D) {
            int next = cps[j + 1];
            // A ZWJ followed by a non-emoji ends the sequence before the ZWJ, which is then
            // emitted as plain text.
            if (!isEmojiBase(next)) break;
            seq.add(0x200D); seq.add(next); j += 2;
            if (j < len && cps[j] == 0xFE0F) { seq.add(cps[j]); j++; }
            if (j < len && isSkinTone(cps[j])) {
                seq.add(cps[j]); j++;
                if (j < len && cps[j] == 0xFE0F) { seq.add(cps[j]); j++; }
            }
        }

        // Quitar el VS16 solo en un codepoint simple (p.ej. ❤️ en U+2764+U+FE0F):
        // Twemoji no lo incluye. En secuencias compuestas (ZWJ o base+piel)
        // la FE0F permanece en el hex.
        boolean isComplex = seq.size() > 1
                && (seq.contains(0x200D) || seq.stream().anyMatch(EmojiPreprocessor::isSkinTone));
        // Only a lone base plus FE0F is trimmed, e.g. U+2764 U+FE0F gives hex "2764"; with a skin
        // tone or ZWJ the FE0F stays in the hex.
        if (!isComplex && seq.size() == 2 && seq.get(1) == 0xFE0F) {
            seq.remove(1);
        }

        // seqLen counts consumed code points, including a dropped FE0F, so the caller skips past
        // it; seq may hold fewer entries.
        int seqLen = j - i;

        // Filtro: un codepoint suelto solo se emite si está en el plano
        // suplementario; dígitos, ©, flechas, etc. quedan como texto.
        if (seqLen == 1 && !isHighPriorityEmoji(cp)) return null;

        StringBuilder hexSb = new StringBuilder();
        for (int k = 0; k < seq.size(); k++) {
            if (k > 0) hexSb.append('-');
            hexSb.append(toHex(seq.get(k)));
        }
        return new EmojiMatch(seqLen, hexSb.toString());
    }

    // ── Predicados ────────────────────────────────────────────────────────

    /** Caracteres que pueden comenzar un emoji (incluye flags y keycaps). */
    private static boolean isEmojiBase(int cp) {
        // Plano suplementario U+1F000–U+1FFFF
        if (cp >= 0x1F000 && cp <= 0x1FFFF) return true;
        // U+1FA00–U+1FAFF (symbols & pictographs extended)
        if (cp >= 0x1FA00 && cp <= 0x1FAFF) return true;
        // Misc technical
        if (cp >= 0x2300 && cp <= 0x23FF) return true;
        // This range already contains many of the single values tested below; those later checks
        // only matter outside it.
        if (cp >= 0x2600 && cp <= 0x27BF) return true; // Misc symbols + dingbats
        if (cp >= 0x2B00 && cp <= 0x2BFF) return true; // Misc symbols & arrows
        if (cp >= 0x2100 && cp <= 0x214F) return true; // Letter-like
        if (cp == 0x00A9 || cp == 0x00AE) return true; // ©®
        if (cp == 0x203C || cp == 0x2049) return true; // ‼⁉
        if (cp == 0x2122) return true;                 // ™
        if (cp >= 0x2194 && cp <= 0x2199) return true; // ↔↕…
        if (cp >= 0x21A9 && cp <= 0x21AA) return true; // ↩↪
        if (cp >= 0x231A && cp <= 0x231B) return true; // ⌚⌛
        if (cp == 0x2328) return true;                 // ⌨
        if (cp >= 0x23CF && cp <= 0x23D1) return true; // ⏏…
        if (cp >= 0x23E9 && cp <= 0x23F3) return true; // ⏩…⏳
        if (cp >= 0x23F8 && cp <= 0x23FA) return true; // ⏸⏹⏺
        if (cp == 0x24C2) return true;                 // Ⓜ
        if (cp >= 0x25AA && cp <= 0x25AB) return true; // ▪▫
        if (cp == 0x25B6 || cp == 0x25C0) return true; // ▶◀
        if (cp >= 0x25FB && cp <= 0x25FE) return true; // ◻◼◽◾
        if (cp >= 0x2614 && cp <= 0x2615) return true; // ☔☕
        if (cp >= 0x2648 && cp <= 0x2653) return true; // ♈–♓ (signos)
        if (cp == 0x267F || cp == 0x2693) return true; // ♿⚓
        if (cp == 0x26A1 || cp == 0x26AA || cp == 0x26AB) return true; // ⚡⚪⚫
        if (cp == 0x26BD || cp == 0x26BE) return true; // ⚽⚾
        if (cp == 0x26C4 || cp == 0x26C5) return true; // ⛄⛅
        if (cp == 0x26CE || cp == 0x26D4) return true; // ⛎⛔
        if (cp == 0x26EA) return true;                 // ⛪
        if (cp == 0x26F2 || cp == 0x26F3 || cp == 0x26F5) return true; // ⛲⛳⛵
        if (cp == 0x26FA || cp == 0x26FD) return true; // ⛺⛽
        if (cp == 0x2702 || cp == 0x2705) return true; // ✂✅
        if (cp >= 0x2708 && cp <= 0x270D) return true; // ✈…✍
        if (cp == 0x270F || cp == 0x2712 || cp == 0x2714 || cp == 0x2716) return true; // ✏✒✔✖
        if (cp == 0x271D || cp == 0x2721 || cp == 0x2728) return true; // ✝✡✨
        if (cp == 0x2733 || cp == 0x2734 || cp == 0x2744 || cp == 0x2747) return true; // ✳✴❄❇
        if (cp == 0x274C || cp == 0x274E) return true; // ❌❎
        if (cp >= 0x2753 && cp <= 0x2755) return true; // ❓❔❕
        if (cp == 0x2757) return true;                 // ❗
        if (cp >= 0x2763 && cp <= 0x2764) return true; // ❣❤
        if (cp >= 0x2795 && cp <= 0x2797) return true; // ➕➖➗
        if (cp == 0x27A1 || cp == 0x27B0 || cp == 0x27BF) return true; // ➡➰➿
        if (cp >= 0x2934 && cp <= 0x2935) return true; // ⤴⤵
        if (cp >= 0x2B05 && cp <= 0x2B07) return true; // ⬅⬆⬇
        if (cp >= 0x2B1B && cp <= 0x2B1C) return true; // ⬛⬜
        if (cp == 0x2B50 || cp == 0x2B55) return true; // ⭐⭕
        if (cp == 0x3030 || cp == 0x303D) return true; // 〰〽
        if (cp == 0x3297 || cp == 0x3299) return true; // ㊗㊙
        // Indicadores regionales (secuencias de bandera)
        if (isRegionalIndicator(cp)) return true;
        // Keycap base
        if (isKeycapBase(cp)) return true;
        return false;
    }

    /** Codepoints del plano suplementario (U+1F000+) se aceptan aun sueltos. */
    private static boolean isHighPriorityEmoji(int cp) {
        // Threshold used by the single-code-point filter in matchEmojiAt.
        return cp >= 0x1F000;
    }

    private static boolean isRegionalIndicator(int cp) {
        return cp >= 0x1F1E6 && cp <= 0x1F1FF;
    }

    private static boolean isKeycapBase(int cp) {
        return (cp >= 0x0030 && cp <= 0x0039) // 0–9
            || cp == 0x0023                   // #
            || cp == 0x002A;                   // *
    }

    private static boolean isSkinTone(int cp) {
        return cp >= 0x1F3FB && cp <= 0x1F3FF;
    }

    private static String toHex(int cp) {
        // toHexString is already lowercase and unpadded, matching file names like "2764".
        return Integer.toHexString(cp).toLowerCase();
    }
}
