package wyd.adapter;

import android.content.Intent;

/**
 * Lifecycle events of the game's activity, handed to every delegate kept by WydDelegateManager.
 */
public interface WydDelegateBase {
	/**
	 * WydDelegateManager calls these in the order the delegates were added.
	 */
	void onCreate();

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onDestroy();

	void onFinish();

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
