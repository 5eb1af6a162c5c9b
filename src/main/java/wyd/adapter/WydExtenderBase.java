package wyd.adapter;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Base of every extender that the native game creates with its object's address. The native game
 * calls the extenders' methods by name and hears back through callbackByMethodName.
 */
public class WydExtenderBase {
	/**
	 * Shared by every extender; it stays null until setActivity runs, and runOnMainThread then
	 * throws.
	 */
	protected static Activity m_activity = null;
	private static Cocos2dxGLSurfaceView m_glSurfaceView = null;

	/**
	 * The address is only handed back to native code in callbacks; Java never reads through it.
	 */
	protected long m_cppObjectAddr;

	public WydExtenderBase(long cppObjectAddr) {
		m_cppObjectAddr = cppObjectAddr;
	}

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	public static Activity getActivity() {
		return m_activity;
	}

	public static void setGLSurfaceView(Cocos2dxGLSurfaceView glSurfaceView) {
		m_glSurfaceView = glSurfaceView;
	}

	// 由本地代码实现，回传给地址为cppObjAddr的本地对象
	public native void callbackByMethodName(long cppObjAddr, String methodName, String msg);

	public void runOnMainThread(Runnable runnable) {
		// runOnUiThread runs the runnable at once when already on the UI thread, else posts it.
		m_activity.runOnUiThread(runnable);
	}

	public void runOnGLThread(Runnable runnable) {
		// queueEvent runs it on the GL thread; it needs setGLSurfaceView first.
		m_glSurfaceView.queueEvent(runnable);
	}
}
