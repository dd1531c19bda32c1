package com.telsanix.model;

/** A fragment of a chat message: either plain text, an emote image, or a URL. */
public sealed interface MessageSegment permits MessageSegment.TextSegment, MessageSegment.EmoteSegment, MessageSegment.UrlSegment {

    /**
     * Plain text fragment; text is stored as given.
     */
    record TextSegment(String text) implements MessageSegment {
    }

    /** The four-argument constructor creates an emote that is not zero-width. */
    record EmoteSegment(String emoteId, String url, String name, Platform platform, boolean zeroWidth) implements MessageSegment {
        /**
         * Shorthand for ordinary emotes; zeroWidth is always false here.
         */
        public EmoteSegment(String emoteId, String url, String name, Platform platform) {
            this(emoteId, url, name, platform, false);
        }
    }

    /**
     * text is what is shown and url is the link target; the two can differ.
     */
    record UrlSegment(String text, String url) implements MessageSegment {
    }
}
