// Stand-in for China Unicom's billing SDK, which can't be had here. It never pays: every pay
// answers PayResult with the vaccode and a failure code.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
    public static final int FAILED = -1;

    public interface UnipayPayResultListener {
        void PayResult(String orderId, int returnCode, int remain, String failedDesc);
    }

    private static Utils instance;
    private UnipayPayResultListener listener;

    public static Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        this.listener = listener;
    }

    public UnipayPayResultListener getListener() {
        return listener;
    }

    public void pay(Context context, String vaccode, UnipayPayResultListener listener) {
        Log.i("Utils", "pay " + vaccode + ": not paid");
        listener.PayResult(vaccode, FAILED, 0, "not paid");
    }
}
