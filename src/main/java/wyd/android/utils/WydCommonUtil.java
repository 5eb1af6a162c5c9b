package wyd.android.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the game's activity and context for the native side's calls.
 */
public class WydCommonUtil {
	private static Activity m_activity = null;
	private static Context m_context = null;

	/**
	 * InterruptedException is declared though this body throws none, so callers must still catch
	 * or declare it.
	 */
	public static void init(Activity activity, Context context) throws InterruptedException {
		m_activity = activity;
		m_context = context;
	}
}
