/*
 * Holds one request's url, parameters, response handler and protocol type, and on each run starts
 * a new WydHttpTask with them in that order, so running the same instance twice sends the request
 * twice.
 */
package wyd.ds.statistics;

import java.util.List;

import org.apache.http.NameValuePair;

class WydStatisticsRunnable implements Runnable {

  private HttpResponseHandler handler;
  private String url;
  private List<NameValuePair> params;
  private int protocolType;

  public WydStatisticsRunnable(String url,
	  List<NameValuePair> params,
	  HttpResponseHandler handler,
	  int protocolType) {

	  this.url = url;
	  this.params = params;
	  this.handler = handler;
	  this.protocolType = protocolType;
  }

  @Override
  public void run() {

	  new WydHttpTask().execute(this.url, this.params, this.handler,
	  this.protocolType);
  }

}
