/*
 * Makes one form POST per task on AsyncTask's background thread and reports back on the UI thread.
 * doInBackground stores its arguments and the status in fields, and onPostExecute, which AsyncTask
 * runs after it, reads them to pick the handler method.
 */
package wyd.ds.statistics;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts the params form-encoded to the url in the background, then hands the answer to the
 * handler on the UI thread: onSucceed for HTTP 200, else onFailed with the status (-1 when no
 * answer came) and the request's "req" pair.
 * Arguments: url, params, handler, protocolType.
 */
class WydHttpTask extends AsyncTask<Object, Void, String> {

	private List<NameValuePair> params;
	private HttpResponseHandler handler;
	private int protocolType;
	/**
	 * Stays -1 unless the request completes, so a caught exception sends onPostExecute down the
	 * failure path.
	 */
	private int responseCode = -1;

	@SuppressWarnings("unchecked")
	@Override
	protected String doInBackground(Object... args) {
		params = (List<NameValuePair>) args[1];
		handler = (HttpResponseHandler) args[2];
		protocolType = (Integer) args[3];
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : params) {
				// '&' goes only between pairs; e.g. (a, 1) and (b, x y) give a=1&b=x+y, since
				// URLEncoder turns a space into '+'.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL((String) args[0]).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Only a 200 body is read; any other status returns an empty string.
			if (status == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			conn.disconnect();
			// Set only after the body is read, so a failure while reading still reports -1.
			responseCode = status;
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("WydHttpTask", "request failed: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (responseCode == HttpURLConnection.HTTP_OK) {
			handler.onSucceed(result, protocolType);
		} else {
			handler.onFailed(responseCode, params.get(0), protocolType);
		}
	}
}
