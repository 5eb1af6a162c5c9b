package wyd.jsct;

import android.app.Activity;

import wyd.adapter.WydExtenderBase;

/**
 * Base of the billing and carrier extenders. initSDK makes the linker's pay runnable; pay
 * requests made before that do nothing.
 */
public abstract class JsctLinker extends WydExtenderBase {
	protected Activity thisActivity;
	protected WydJsctPayRunnable m_pJsctPayRunnable = null;
	protected boolean m_bIsFailed = false;

	public JsctLinker(long cppObjAddr) {
		super(cppObjAddr);
		// The activity is copied once here, so a linker built before setActivity keeps null.
		thisActivity = getActivity();
	}

	public abstract void initSDK(String jsonArg);

	public String getVersion() {
		return null;
	}

	/// 支付,接收具体json字符串,在主线程中执行
	public void pay(String arg) {
		// The runnable stays null until initSDK makes it, so pay before that is dropped without
		// any callback.
		if (m_pJsctPayRunnable != null) {
			// The same runnable is handed each request before it is posted; isDebug is always 0
			// here.
			m_pJsctPayRunnable.initJsctPay(arg, thisActivity, this, 0);
			runOnMainThread(m_pJsctPayRunnable);
		}
	}

	public void callback(String methodName, String msg) {
		callbackByMethodName(m_cppObjectAddr, methodName, msg);
	}
}
