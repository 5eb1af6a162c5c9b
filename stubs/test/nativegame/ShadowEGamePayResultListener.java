// Stand-in for the native game's China Telecom pay result: kept as "payFailed <params> <code>".
package nativegame;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import wyd.jsct.egame.PayResultListener;

@Implements(PayResultListener.class)
public class ShadowEGamePayResultListener {

    @Implementation
    protected void payFailed(Map<String, String> params, int errorInt) {
        NativeGame.heard("payFailed " + params + " " + errorInt);
    }
}
