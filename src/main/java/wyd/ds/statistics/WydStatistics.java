/*
 * Sends game statistics for one app to an HTTP server through static state that init fills and
 * every other method reads, so init must run first or the other calls fail on a null activity.
 * init stores the ids and base url, reads the app version name and device id, and sends the launch
 * report. Each report builds its parameters from the stored fields, wraps url, parameters, handler
 * and protocol type in a WydStatisticsRunnable, and posts it with runOnUiThread. onResume and
 * onPause instead upload the records held in RecordsCache as one request per protocol type, and
 * delete a batch's records once the server answers.
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WydStatistics {

	/**
	 * Sent as the "type" parameter: PAY by pay, BUY by buy.
	 */
	public final static String PAY = "01";
	public final static String BUY = "02";

	/**
	 * Set only by init; every method uses it to post work with runOnUiThread and as the context
	 * for handlers and the cache.
	 */
	private static Activity thisActivity;
	private static String appId;
	private static String channelId;
	private static String distributeId;
	private static String baseUrl;
	private static String imei;
	/**
	 * Stays null when the package lookup in init fails, and is then sent as null.
	 */
	private static String version;

	public static void init(Activity activity, String appid, String channelid,
			String distributeid, String url) {

		WydStatistics.thisActivity = activity;
		WydStatistics.appId = appid;
		WydStatistics.channelId = channelid;
		WydStatistics.distributeId = distributeid;
		WydStatistics.baseUrl = url;

		try {

			// Looks up this app's own package with flags 0 and keeps only its versionName.
			WydStatistics.version = WydStatistics.thisActivity
					.getPackageManager().getPackageInfo(
							WydStatistics.thisActivity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Reading the device id needs the READ_PHONE_STATE permission; without it the platform
		// throws a SecurityException, which init does not catch, so the launch report is then not
		// sent.
		TelephonyManager tm = (TelephonyManager) WydStatistics.thisActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		WydStatistics.imei = tm.getDeviceId();

		// Runs last because launchGame reads every field set above.
		launchGame();
	}

	/**
	 * Protocol type RUNSTATISTICS pairs with the runStatistics endpoint; uploadRecordsByType uses the
	 * same mapping.
	 */
	private static void launchGame() {

		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.distributeId,
				WydStatistics.version, WydStatistics.imei);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "runStatistics", params.toHttpParams(),
				new WydHttpHandler(thisActivity),
				DsWyd.RUNSTATISTICS);

		// runOnUiThread runs the runnable at once when called on the UI thread and queues it
		// otherwise; the runnable itself only starts a WydHttpTask.
		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	public static void maxLevel(String maxLevel) {

		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.distributeId,
				WydStatistics.version, WydStatistics.imei);
		// The level is the only field added to the five common ones.
		params.put("curlevel", maxLevel);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "levelStatistics",
				params.toHttpParams(), new WydHttpHandler(thisActivity),
				DsWyd.LEVELSTATISTICS);

		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	/**
	 * isActive is passed through unchanged as the newuser value.
	 */
	public static void availableUser(String isActive) {

		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.distributeId,
				WydStatistics.version, WydStatistics.imei);
		params.put("newuser", isActive);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "activeStatistics",
				params.toHttpParams(), new WydHttpHandler(thisActivity),
				DsWyd.ACTIVESTATISTICS);

		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	/**
	 * 
	 * @param itemId
	 *            道具ID
	 * @param price
	 *            价格
	 * @param payresult
	 *            支付结果
	 */
	public static void pay(String itemId, String price, String payresult) {

		// pay and buy pass a sixth, empty argument to WydNameValuePair, which the launch, level
		// and active reports do not.
		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.distributeId,
				WydStatistics.version, WydStatistics.imei, "");
		params.put("type", WydStatistics.PAY);
		params.put("itemid", itemId);
		params.put("price", price);
		// pay and buy differ only in the type value, the endpoint and the key that carries the
		// price.
		params.put("payresult", payresult);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "payStatistics",
				params.toHttpParams(), new WydHttpHandler(thisActivity),
				DsWyd.PAYSTATISTICS);

		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	public static void buy(String itemId, String price, String payresult) {

		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.distributeId,
				WydStatistics.version, WydStatistics.imei, "");
		params.put("type", WydStatistics.BUY);
		params.put("itemid", itemId);
		// The buy price goes under "vprice", where pay uses "price".
		params.put("vprice", price);
		params.put("payresult", payresult);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "buyStatistics",
				params.toHttpParams(), new WydHttpHandler(thisActivity),
				DsWyd.BUYSTATISTICS);

		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	/**
	 * Only the "id" field of the reply reaches ds, under the callback name "getUIConf"; a reply
	 * without it is only logged.
	 */
	public static void getUIConf(final DsWyd ds) {

		// Only appId, channelId and version are sent here, without distributeId or imei.
		WydNameValuePair params = new WydNameValuePair(WydStatistics.appId,
				WydStatistics.channelId, WydStatistics.version);

		WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(
				WydStatistics.baseUrl + "uiConf", params.toHttpParams(),
				new HttpResponseHandler() {

					@Override
					public void onSucceed(String result, int protocolType) {

						try {

							JSONObject jobj = new JSONObject(result);
							String uihtml = jobj.getString("id");
							ds.callback("getUIConf", uihtml); // 回调

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(int errCode, NameValuePair args,
							int protocolType) {

						// Only errCode is logged; args are ignored and ds gets no callback on
						// failure.
						Log.e("getUIConf httpError:", String.valueOf(errCode));
					}
				}, DsWyd.UICONF);

		WydStatistics.thisActivity.runOnUiThread(hRunnable);
	}

	public static void onResume() {

		uploadRecordsByType();
	}

	public static void onPause() {

		// Calls onResume, so both lifecycle points run the same upload of the cache.
		onResume();
	}

	/**
	 * 按type上传数据
	 */
	private static void uploadRecordsByType() {

		// Final because the reply handler below deletes through it.
		final RecordsCache rc = RecordsCache.getInstance(thisActivity);
		Map<String, ?> allRecords = rc.getAllRecords();

		// One batch per protocolType, each with the keys of its records.
		Map<Integer, JSONArray> batches = new HashMap<Integer, JSONArray>();
		Map<Integer, List<String>> batchKeys = new HashMap<Integer, List<String>>();
		// For example, record A holding {"protocolType": LEVELSTATISTICS, "curlevel": "5"} and
		// record B without protocolType make two batches: A, stripped to {"curlevel": "5"}, under
		// LEVELSTATISTICS, and B under RUNSTATISTICS.
		for (Map.Entry<String, ?> record : allRecords.entrySet()) {

			// 将字符串转换为json
			try {

				// A null value, a value that is not valid JSON, or a protocolType that is not a
				// number throws here; the catch skips that record, so its key is never deleted and
				// it is tried again on every upload.
				JSONObject jobj = new JSONObject(record.getValue().toString());
				int protocolType = DsWyd.RUNSTATISTICS;
				if (jobj.has("protocolType")) {

					// Each record may carry its own protocolType, which is removed before
					// sending; it picks the batch, and so the endpoint, of the record.
					protocolType = jobj.getInt("protocolType");
					jobj.remove("protocolType");
				}
				// Both maps get each type together, so a batch's JSONArray and its key list grow
				// in step and stay the same length.
				if (!batches.containsKey(protocolType)) {
					batches.put(protocolType, new JSONArray());
					batchKeys.put(protocolType, new ArrayList<String>());
				}

				// 加到jsonArray里
				batches.get(protocolType).put(jobj);
				batchKeys.get(protocolType).add(record.getKey());

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// HashMap order, so the batches go out in no fixed order, each as its own request.
		for (int protocolType : batches.keySet()) {

			String url = WydStatistics.baseUrl;
			JSONArray ja = batches.get(protocolType);
			// Final for the reply handler; only the keys gathered into this batch are deleted, not
			// the whole cache.
			final List<String> sentKeys = batchKeys.get(protocolType);

			// Records without a protocolType go as RUNSTATISTICS to runStatistics; an unknown type
			// leaves url as the bare base url.
			if (protocolType == DsWyd.RUNSTATISTICS) {

				url = url + "runStatistics";

			} else if (protocolType == DsWyd.LEVELSTATISTICS) {

				url = url + "levelStatistics";

			} else if (protocolType == DsWyd.PAYSTATISTICS) {

				url = url + "payStatistics";

			} else if (protocolType == DsWyd.BUYSTATISTICS) {

				url = url + "buyStatistics";

			} else if (protocolType == DsWyd.ACTIVESTATISTICS) {

				url = url + "activeStatistics";

			} else if (protocolType == DsWyd.UICONF) {

				url = url + "uiConf";

			} else if (protocolType == DsWyd.FEECODECONF) {

				url = url + "feeCodeConf";
			}

			List<NameValuePair> listNameValuePair = new ArrayList<NameValuePair>();
			// The whole batch is one form field, req=[{...},{...}], holding the JSON array as
			// text.
			listNameValuePair.add(new BasicNameValuePair("req", ja.toString()));
			WydStatisticsRunnable hRunnable = new WydStatisticsRunnable(url,
					listNameValuePair, new HttpResponseHandler() {

						@Override
						public void onSucceed(String result, int protocolType) {

							try {

								JSONObject jobj = new JSONObject(result);
								// The batch's records are deleted on result "1" and on "0" alike;
								// any other result, or a reply that fails to parse, keeps them for
								// the next upload.
								if ("1".equals(jobj.getString("result"))) {

									// getString("message") throws when the reply has no message,
									// which skips the delete below, so the batch is kept and sent
									// again.
									Log.e("wydStatistics",
											jobj.getString("message"));
									rc.delete(sentKeys);

								} else if ("0".equals(jobj.getString("result"))) {

									Log.e("wydStatistics",
											jobj.getString("message"));
									rc.delete(sentKeys);
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailed(int errCode, NameValuePair args,
								int protocolType) {

							// Nothing is deleted on failure, so the batch goes again at the next
							// onResume or onPause.
							Log.e("wydStatistics", "uploadRecords failed");
							System.out.println("------ args = "
									+ args.toString());
						}
					}, protocolType);

			// Each batch is posted separately, so one failed batch does not stop the others.
			WydStatistics.thisActivity.runOnUiThread(hRunnable);
		}
	}
}
