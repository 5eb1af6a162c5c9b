// Stand-in for the native game's China Mobile billing result: kept as "onBillingFinish <code> <info>".
package nativegame;

import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import wyd.jsct.mm.IAPListener;

@Implements(IAPListener.class)
public class ShadowIAPListener {

    @Implementation
    protected void onBillingFinish(int code, HashMap orderInfo) {
        NativeGame.heard("onBillingFinish " + code + " " + orderInfo);
    }
}
