// Stand-in for the native game's China Unicom pay result: kept as "PayResult <vaccode> <code> ...".
package nativegame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import wyd.jsct.unipay.PayResultListener;

@Implements(PayResultListener.class)
public class ShadowUniPayResultListener {

    @Implementation
    protected void PayResult(String orderId, int returnCode, int remain, String failedDesc) {
        NativeGame.heard("PayResult " + orderId + " " + returnCode + " " + remain + " " + failedDesc);
    }
}
