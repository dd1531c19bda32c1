/*
 * Splits the plain-text segments of a message around URL matches and returns a new list in which
 * each URL becomes a segment carrying its visible text and a link target. Non-text segments and
 * empty or null texts are passed through untouched and keep their order; a null or empty input
 * list is returned as is.
 */
package com.telsanix.util;

import com.telsanix.model.MessageSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detects URLs in a list of {@link MessageSegment}s and replaces them with
 * {@link MessageSegment.UrlSegment} instances so the renderer can make them clickable.
 */
public final class UrlDetector {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "(?i)\\b(?:https?://|www\\.)[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+"
    );

    private UrlDetector() {}

    public static List<MessageSegment> tokenize(final List<MessageSegment> segments) {
        if (segments == null || segments.isEmpty()) return segments;

        final List<MessageSegment> out = new ArrayList<>(segments.size() + 2);

        for (final MessageSegment seg : segments) {
            if (!(seg instanceof MessageSegment.TextSegment ts)) {
                out.add(seg);
                continue;
            }
            final String text = ts.text();
            if (text == null || text.isEmpty()) {
                out.add(seg);
                continue;
            }

            final Matcher m = URL_PATTERN.matcher(text);
            int last = 0;
            while (m.find()) {
                if (m.start() > last) {
                    out.add(new MessageSegment.TextSegment(text.substring(last, m.start())));
                }
                final String raw = m.group();
                final String href = raw.startsWith("http") ? raw : "https://" + raw;
                out.add(new MessageSegment.UrlSegment(raw, href));
                last = m.end();
            }
            if (last < text.length()) {
                out.add(new MessageSegment.TextSegment(text.substring(last)));
            }
            // A match always ends past index 0, so last is 0 only when nothing matched; the
            // whole-text copy added just above then exists and is swapped back.
            if (last == 0) {
                // No URL found: keep the original segment instead of the copy just added.
                out.set(out.size() - 1, seg);
            }
        }

        return out;
    }
}
