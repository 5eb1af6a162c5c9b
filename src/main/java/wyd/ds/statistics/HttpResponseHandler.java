/*
 * Outcome callbacks for a statistics request, each tagged with its request type.
 */
package wyd.ds.statistics;

import org.apache.http.NameValuePair;

public interface HttpResponseHandler{
	void onSucceed(String json_str, int requestType);
	void onFailed(int responseCode, NameValuePair param, int requestType);
}
