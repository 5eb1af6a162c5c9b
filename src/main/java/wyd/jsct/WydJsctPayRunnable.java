package wyd.jsct;

import android.app.Activity;

/**
 * A linker's pay request: initJsctPay hands it the request, then it runs on the main thread.
 */
public abstract class WydJsctPayRunnable implements Runnable {

	/**
	 * Called on the paying thread before the runnable is posted to the main thread.
	 */
	public abstract void initJsctPay(String arg, Activity activity, JsctLinker linker, int isDebug);
}
