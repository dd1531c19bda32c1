package com.obdavex.tiktok;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON of the recorder's messages; null fields are left out.
 */
public final class Jsons {
    /**
     * Gson instances are thread-safe, so this single shared one serves every caller.
     */
    private static final Gson GSON = new Gson();

    private Jsons() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * Gives null for text that is not valid JSON of the type.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only parse errors become null. Any other runtime exception from Gson still reaches
            // the caller.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
