package com.telsanix.platform.tiktok;

import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves TikTok inline emote references within TextSegments into EmoteSegments
 * using the Twemoji CDN.
 *
 * TikTok comment text may contain shortcodes like [shortcode].
 * The TikTok API carries them as regular text — here we parse and resolve.
 *
 * Strategy:
 * - Our SHORTCODE_MAP maps friendly names to Unicode codepoints (hex).
 * - Known shortcodes become EmoteSegments pointing to the Twemoji PNG.
 * - Unknown shortcodes are dropped from the output.
 */
public final class TikTokEmoteResolver {

    private static final String TWEMOJI_BASE =
            "https://cdn.jsdelivr.net/gh/twitter/twemoji@14.0.2/assets/72x72/";

    private TikTokEmoteResolver() {}

    // ── Common TikTok emote shortcodes → Twemoji hex codepoint ───────────────
    // TikTok uses [shortcode] syntax in comments.
    private static final Map<String, String> SHORTCODE_MAP = Map.ofEntries(
            Map.entry("happy",      "1f604"), // 😄
            Map.entry("waving",     "1f44b"), // 👋
            Map.entry("cry",        "1f622"), // 😢
            Map.entry("laugh",      "1f602"), // 😂
            Map.entry("surprised",  "1f62e"), // 😮
            Map.entry("rage",       "1f621"), // 😡
            Map.entry("cool",       "1f60e"), // 😎
            Map.entry("smile",      "1f642"), // 🙂
            Map.entry("awkward",    "1f605"), // 😅
            Map.entry("sad",        "1f641"), // 🙁
            Map.entry("victory",    "270c"),  // ✌
            Map.entry("blowkiss",   "1f618"), // 😘
            Map.entry("drool",      "1f924"), // 🤤
            Map.entry("loveface",   "1f60d"), // 😍
            Map.entry("think",      "1f914"), // 🤔
            Map.entry("boo",        "1f47b"), // 👻
            Map.entry("hug",        "1f917"), // 🤗
            Map.entry("yummy",      "1f60b"), // 😋
            Map.entry("wow",        "1f62f"), // 😯
            Map.entry("facewithrollingeyes", "1f644"), // 🙄
            Map.entry("comfycrying","1f972"), // 🥲
            Map.entry("angel",      "1f607"), // 😇
            Map.entry("money",      "1f911"), // 🤑
            Map.entry("nerd",       "1f913"), // 🤓
            Map.entry("slap",       "1f91a"), // 🤚
            Map.entry("strongman",  "1f4aa"), // 💪
            Map.entry("fireworks",  "1f386"), // 🎆
            Map.entry("xxx",        "1f92c"), // 🤬
            Map.entry("gg",         "1f3ae"), // 🎮
            Map.entry("lol",        "1f923")  // 🤣
    );

    // Regex to detect [shortcode] tokens in TikTok text
    private static final Pattern PATTERN = Pattern.compile("\\[([a-zA-Z0-9_]+)\\]");

    // Mention pattern: @[username] → @username (stripped of brackets)
    private static final Pattern MENTION = Pattern.compile("@\\[([^\\]]+)\\]");

    /**
     * Splits TikTok text segments by shortcodes, inserting EmoteSegments where found.
     * Preserves non-shortcode text as TextSegments (including @[mention] → @mention).
     */
    public static List<MessageSegment> resolve(List<MessageSegment> segments, Platform platform) {
        // Non-text segments pass through unchanged, and segment order is kept.
        List<MessageSegment> out = new ArrayList<>();
        for (MessageSegment seg : segments) {
            if (seg instanceof MessageSegment.TextSegment ts) {
                out.addAll(splitText(ts.text(), platform));
            } else {
                out.add(seg);
            }
        }
        return out;
    }

    /**
     * Mentions are rewritten before shortcode scanning, so "@[name]" never reaches the shortcode
     * pattern; a name made only of letters, digits and underscores would otherwise be taken as a
     * shortcode.
     */
    private static List<MessageSegment> splitText(String text, Platform platform) {
        // Normalize mentions first
        text = MENTION.matcher(text).replaceAll("@$1");

        List<MessageSegment> result = new ArrayList<>();
        Matcher m = PATTERN.matcher(text);
        int last = 0;

        // A known code becomes an EmoteSegment; an unknown code's bracketed text is skipped
        // because last still moves past it. Example: "hi [foo] [cool]" gives TextSegment "hi ",
        // TextSegment " " and one EmoteSegment for 1f60e.
        while (m.find()) {
            // Lookup is case-insensitive: "[COOL]" and "[cool]" both map to 1f60e, and the emote
            // id is always the lower-cased form.
            String code = m.group(1).toLowerCase();
            String hex  = SHORTCODE_MAP.get(code);

            // Plain text before the match
            if (m.start() > last)
                result.add(new MessageSegment.TextSegment(text.substring(last, m.start())));
            // last moves past every match, known or not, so text between and after matches is
            // never emitted twice.
            last = m.end();

            if (hex != null) {
                result.add(new MessageSegment.EmoteSegment(
                        "tiktok_" + code,
                        TWEMOJI_BASE + hex + ".png",
                        m.group(0),
                        platform));
            }
        }

        if (last < text.length())
            result.add(new MessageSegment.TextSegment(text.substring(last)));

        // Empty input, or input that was only unknown shortcodes, yields one TextSegment holding
        // the normalized text instead of an empty list.
        if (result.isEmpty())
            result.add(new MessageSegment.TextSegment(text));

        return result;
    }
}
