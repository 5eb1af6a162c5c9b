/*
 * Singleton store of statistics records in the "records" SharedPreferences file. WydHttpHandler
 * adds failed requests with put, and delete removes given keys. getInstance must be called with a
 * context before any instance method, because those methods use the static preferences it sets.
 */
package wyd.ds.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordsCache {
	private static RecordsCache instance = null;
	private static SharedPreferences sp;
	private static Context m_context;

	private String recordeId = "";

	private RecordsCache() {
		super();
	}

	/**
	 * The first context's application context is kept; later arguments are ignored.
	 */
	public static RecordsCache getInstance(Context context) {
		if (instance == null) {
			m_context = context.getApplicationContext();
			instance = new RecordsCache();
			sp = m_context.getSharedPreferences("records", Context.MODE_APPEND);
		}
		return instance;
	}

	public Map<String, ?> getAllRecords() {
		return sp.getAll();
	}

	public void put(int type, String params) {
		Editor editor = sp.edit();
		// Each key is the type followed by a random UUID, so equal records get distinct keys. For
		// example, type 2 gives "2" followed by the 36-character UUID string.
		editor.putString(type + UUID.randomUUID().toString(), params);
		editor.commit();
	}

	public void delete(Collection<String> keys) {
		Editor editor = sp.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}

	/**
	 * Each stored value is parsed as a JSON object. A value that fails to parse is printed and
	 * skipped, and an empty store does nothing.
	 */
	public void uploadRecords() {
		RecordsCache rc = RecordsCache.getInstance(m_context);
		Map<String, ?> records = rc.getAllRecords();
		if (records.size() > 0) {
			JSONArray recordArray = new JSONArray();
			for (Object obj : records.values()) {
				JSONObject json;
				try {
					json = new JSONObject(obj.toString());
					recordArray.put(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
