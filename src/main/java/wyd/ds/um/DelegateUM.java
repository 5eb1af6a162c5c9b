/*
 * Forwards the activity's pause and resume to UMGameAgent and ignores every other lifecycle
 * callback; DsUM.initSDK creates one and registers it with WydDelegateManager.
 */
package wyd.ds.um;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.game.UMGameAgent;

import wyd.adapter.WydDelegateBase;
import wyd.adapter.WydExtenderBase;

public class DelegateUM implements WydDelegateBase {
	/**
	 * Taken from WydExtenderBase once, at construction, and never refreshed.
	 */
	private Activity m_activity;

	public DelegateUM() {
		this.m_activity = WydExtenderBase.getActivity();
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onPause() {
		UMGameAgent.onPause(this.m_activity);
	}

	@Override
	public void onResume() {
		UMGameAgent.onResume(this.m_activity);
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
