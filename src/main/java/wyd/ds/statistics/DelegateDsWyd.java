/*
 * Lifecycle delegate for statistics, registered with the delegate manager by DsWyd.initSDK. Only
 * onResume and onPause do work, each passing straight to WydStatistics.
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.content.Intent;

import wyd.adapter.WydDelegateBase;
import wyd.adapter.WydExtenderBase;

public class DelegateDsWyd implements WydDelegateBase {

    private Activity m_activity = null;

    public DelegateDsWyd()
    {
        // Reads the activity already set on the extender base, so that activity must be set before
        // construction.
        m_activity = WydExtenderBase.getActivity();
    }

    @Override
    public void onCreate()
    {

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

    @Override
    public void onStart() {

    }
    @Override
    public void onResume() {
        WydStatistics.onResume();
    }
    @Override
    public void onPause() {
        WydStatistics.onPause();
    }
    @Override
    public void onRestart() {

    }
    @Override
    public void onStop() {

    }
}
