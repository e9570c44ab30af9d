package com.sydatra.android.jjss1.cache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bitmaps by name, shared between the decoding threads and the main thread; a null bitmap is kept
 * under its name too.
 */
public class MemoryCache {

	/**
	 * HashMap keeps null values, which is how a name whose decode failed is remembered.
	 */
	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	/**
	 * This is the map's own key set, not a copy, so it changes as puts arrive.
	 */
	public Set<String> keys() {
		return cache.keySet();
	}

	public Bitmap get(String key) {
		return cache.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}
}
