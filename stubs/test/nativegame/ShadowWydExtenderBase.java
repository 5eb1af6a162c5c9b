// Stand-in for the native game's callbackByMethodName: kept as "callback <method> <msg>".
package nativegame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import wyd.adapter.WydExtenderBase;

@Implements(WydExtenderBase.class)
public class ShadowWydExtenderBase {

    @Implementation
    protected void callbackByMethodName(long cppObjAddr, String methodName, String msg) {
        NativeGame.heard("callback " + methodName + " " + msg);
    }
}
