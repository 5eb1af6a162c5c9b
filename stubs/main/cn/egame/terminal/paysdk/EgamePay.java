// Stand-in for China Telecom's billing SDK, which can't be had here. It never pays: every pay
// answers the listener's failure callback with the pay params.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
    public static final int FAILED = -1;

    public static void init(Activity activity) {
        Log.i("EgamePay", "init");
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        Log.i("EgamePay", "pay " + params + ": not paid");
        listener.payFailed(params, FAILED);
    }
}
