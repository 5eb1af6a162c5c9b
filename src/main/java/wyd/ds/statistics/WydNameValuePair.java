/*
 * Collects request fields in a map and sends them as one JSON string. The constructors seed
 * different common fields, and put adds or replaces one. toHttpParams yields the single "req"
 * parameter, in the form WydHttpHandler.onFailed parses.
 */
package wyd.ds.statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WydNameValuePair {
	private Map<String, String> values = new HashMap<String, String>();

	/**
	 * The isTree argument is stored under the key "version".
	 */
	public WydNameValuePair(String appId, String channelId, String distributeId, String isTree, String imei) {
		values.put("appid", appId);
		values.put("channel", channelId);
		values.put("distributeid", distributeId);
		values.put("version", isTree);
		values.put("imei", imei);
	}

	/**
	 * This form stores distributeId with a capital I, and the three-argument form uses "appId".
	 * The server therefore receives different key spellings depending on which constructor is
	 * used.
	 */
	public WydNameValuePair(String appId, String channelId, String distributeId, String isTree, String imei,
			String payresult) {
		values.put("appid", appId);
		values.put("channel", channelId);
		values.put("distributeId", distributeId);
		values.put("version", isTree);
		values.put("imei", imei);
	}

	public WydNameValuePair(String appId, String channelId, String isTree) {
		values.put("appId", appId);
		values.put("channel", channelId);
		values.put("version", isTree);
	}

	/**
	 * A key set here replaces any value the constructor stored under that key.
	 */
	public void put(String key, String value) {
		values.put(key, value);
	}

	/**
	 * All values are sent as one JSON string under the single parameter "req".
	 */
	public List<NameValuePair> toHttpParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("req",new JSONObject(values).toString()));
		return params;
	}
}
