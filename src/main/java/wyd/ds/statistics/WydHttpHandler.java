/*
 * Handles statistics server replies. Success responses are logged by their result field. Failed
 * pay or buy requests are saved to RecordsCache with the request type added.
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WydHttpHandler implements HttpResponseHandler {
	private Activity mActivity;
	
	public WydHttpHandler() {
		
	}
	public WydHttpHandler(Activity activity) {
		mActivity = activity;
	}
	@Override
	public void onSucceed(String result, int requestType) {
		try {
			JSONObject responseObj = new JSONObject(result);
			// Result "1" and result "0" both log the message. Any other result logs nothing, and a
			// missing key prints the exception.
			if ("1".equals(responseObj.getString("result"))) {
				Log.e("wydStatistics", responseObj.getString("message"));
			} else if ("0".equals(responseObj.getString("result"))) {
				Log.e("wydStatistics", responseObj.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The parameter value must be a JSON object, like the "req" value from
	 * WydNameValuePair.toHttpParams; protocolType is added before storing. If RecordsCache has no
	 * instance yet, mActivity must be non-null.
	 */
	public void onFailed(int errCode, NameValuePair param, int requestType) {
		RecordsCache rc= RecordsCache.getInstance(mActivity);
		try {
			JSONObject json = new JSONObject(param.getValue());
			json.put("protocolType", requestType);
			System.out.println(" ---- json = " + json.toString());
			// 只缓存类型为2和3的失败记录
			if (requestType == DsWyd.PAYSTATISTICS || requestType == DsWyd.BUYSTATISTICS) {
				rc.put(requestType, json.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
