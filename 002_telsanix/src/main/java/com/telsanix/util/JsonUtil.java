package com.telsanix.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Shared Gson instance and null-safe readers for JSON API responses. */
public final class JsonUtil {

    public static final Gson GSON = new Gson();

    private JsonUtil() {}

    /** The value of {@code key} as a string, or {@code def} when it is missing, null or not a primitive. */
    public static String getString(JsonObject obj, String key, String def) {
        JsonElement e = obj == null ? null : obj.get(key);
        // A number or boolean comes back as its text. A JSON null is not a primitive, so it gives
        // def.
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    /** The value of {@code key} as an int, or {@code def} when it is missing or not a number. */
    public static int getInt(JsonObject obj, String key, int def) {
        JsonElement e = obj == null ? null : obj.get(key);
        // A numeric string such as "5" is not a number primitive, so it gives def.
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : def;
    }
}
