package wyd.android.utils;

import android.app.Activity;

/**
 * Keeps the game's activity for the native side's calls.
 */
public class DeviceInfo {
	/**
	 * Static, so it holds the last activity given; null until setActivity runs.
	 */
	private static Activity m_activity = null;

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}
}
