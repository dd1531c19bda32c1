/*
 * Keeps two bounded, synchronized caches: name-label widths and contrast-adjusted name colours.
 * MessageRenderer reads both on every row it draws. A miss computes the value through Font or
 * ColorUtil and stores it. invalidateAll empties both caches.
 */
package com.telsanix.render;

import com.telsanix.util.ColorUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.Font;

/**
 * Render-path caches that stop re-measuring and re-resolving unchanged username strings
 * every frame. Both caches are synchronized, bounded LRU maps.
 */
public final class NameMeasureCache {

	private static final int WIDTH_CAP = 512;
	private static final int COLOR_CAP = 256;

	/**
	 * Access order (the true argument) moves an entry to newest on every get. After each put,
	 * removeEldestEntry drops the least recently used entry once the size passes 512.
	 */
	private static final Map<String, Integer> WIDTH =
		Collections.synchronizedMap(new LinkedHashMap<String, Integer>(WIDTH_CAP + 1, 0.75f, true) {
			@Override protected boolean removeEldestEntry(Map.Entry<String, Integer> e) { return size() > WIDTH_CAP; }
		});

	private static final Map<Long, Integer> COLOR =
		Collections.synchronizedMap(new LinkedHashMap<Long, Integer>(COLOR_CAP + 1, 0.75f, true) {
			@Override protected boolean removeEldestEntry(Map.Entry<Long, Integer> e) { return size() > COLOR_CAP; }
		});

	private NameMeasureCache() {}

	public static int width(Font tr, String displayName) {
		// A null name measures as 0 and is never cached.
		if (displayName == null) return 0;
		Integer cached = WIDTH.get(displayName);
		if (cached != null) return cached;
		// The width includes the ": " suffix but is stored under the bare name.
		int w = tr.width(displayName + ": ");
		WIDTH.put(displayName, w);
		return w;
	}

	public static int color(int rawColor, int bgColor) {
		// Packs the raw RGB into bits 24–47 and the background RGB into bits 0–23, ignoring alpha.
		// For example, raw 0x123456 on background 0x000000 gives key 0x123456000000.
		long key = ((long) (rawColor & 0xFFFFFF) << 24) | (bgColor & 0xFFFFFF);
		Integer cached = COLOR.get(key);
		if (cached != null) return cached;
		// Both colours are made opaque before the contrast check, so the cached result matches the
		// alpha-free key.
		int resolved = ColorUtil.ensureContrast(0xFF000000 | rawColor, 0xFF000000 | bgColor);
		COLOR.put(key, resolved);
		return resolved;
	}

	public static void invalidateAll() {
		WIDTH.clear();
		COLOR.clear();
	}
}
