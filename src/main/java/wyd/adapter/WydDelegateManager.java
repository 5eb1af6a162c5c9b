package wyd.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered delegates and hands each lifecycle event on to all of them.
 */
public class WydDelegateManager {
	/**
	 * Static and lives for the whole process, so tests empty it by reflection before each start.
	 */
	private static List<WydDelegateBase> m_delegates = new ArrayList<WydDelegateBase>();

	/**
	 * There is no duplicate check, so a delegate added twice hears each event twice.
	 */
	public static void addDelegate(WydDelegateBase delegate) {
		m_delegates.add(delegate);
	}

	public static void onResume() {
		// Adding a delegate from inside a callback throws ConcurrentModificationException on the
		// next step.
		for (WydDelegateBase delegate : m_delegates) {
			delegate.onResume();
		}
	}

	public static void onPause() {
		for (WydDelegateBase delegate : m_delegates) {
			delegate.onPause();
		}
	}

	public static void onStop() {
		for (WydDelegateBase delegate : m_delegates) {
			delegate.onStop();
		}
	}
}
