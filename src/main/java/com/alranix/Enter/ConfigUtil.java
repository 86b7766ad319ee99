/*
 * Wraps one private SharedPreferences file, named by the constructor's dataName, in typed save and
 * load calls. Each save opens an editor, writes a single key and commits it. Each load returns 0,
 * 0f, false or an empty string when the key is absent.
 */
package com.alranix.Enter;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {
	private SharedPreferences config;

	private final String dataName;
	private Context context;

	public ConfigUtil(Context context, String dataName) {

		this.dataName = dataName;

		this.context = context;

		init();

	}

	private void init() {

		// init must run before any save or load, since every method dereferences config.
		config = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);

	}

	public void saveInt(String type, int data) {
		SharedPreferences.Editor et = config.edit();
		et.putInt(type, data);
		// commit writes to storage before returning, and its success flag is dropped.
		et.commit();
	}

	public int loadInt(String type) {
		return config.getInt(type, 0);
	}

	public void saveFloat(String type, float data) {
		SharedPreferences.Editor et = config.edit();
		et.putFloat(type, data);
		et.commit();
	}

	public float loadFloat(String type) {
		return config.getFloat(type, 0);
	}

	public void saveBoolean(String type, boolean data) {
		SharedPreferences.Editor et = config.edit();
		et.putBoolean(type, data);
		et.commit();
	}

	public boolean loadBoolean(String type) {
		return config.getBoolean(type, false);
	}

	public void saveString(String type, String data) {
		SharedPreferences.Editor et = config.edit();
		et.putString(type, data);
		et.commit();
	}

	public String loadString(String type) {
		return config.getString(type, "");
	}

}
