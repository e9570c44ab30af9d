/*
 * Wraps one SharedPreferences file, "puzzle" in private mode unless another is given. A single
 * Editor is taken at construction and reused for every write, and each write ends with commit,
 * which saves synchronously. Reads return "" or 0 for absent keys.
 */
package com.sydatra.android.jjss1;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {
	
	private SharedPreferences sp;
	
	private SharedPreferences.Editor editor;
	
	private String name = "puzzle";
	private int mode = Context.MODE_PRIVATE;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences(name, mode);
		editor = sp.edit();
	}
	
	public SharedPreferencesUtil(Context context, String name, int mode) {
		sp = context.getSharedPreferences(name, mode);
		editor = sp.edit();
	}
	

	/**
	 * All entries of the map are written in one commit.
	 */
	public void add(Map<String, String> map) {
		Set<String> set = map.keySet();
		for (String key : set) {
			editor.putString(key, map.get(key));
		}
		editor.commit();
	}
	
	/**
	 * A null or empty key is ignored and nothing is committed.
	 */
	public void addInt(String key, int value) {
		if (!TextUtils.isEmpty(key)) {
			editor.putInt(key, value);
			editor.commit();
		}
	}
	
	public void deleteAll() throws Exception {
		editor.clear();
		editor.commit();
	}

	public void delete(String key) throws Exception {
		editor.remove(key);
		editor.commit();
	}

	public String get(String key) {
		if (null != sp) {
			return sp.getString(key, "");
		}
		return "";
	}
	
	public int getInt(String key) {
		if (null != sp) {
			return sp.getInt(key, 0);
		}
		return 0;
	}

	public SharedPreferences.Editor getEditor(){
		return editor;
	}
}
