// Stand-in for China Telecom's more-games service, which can't be had here: it logs the request.
package cn.play.dserv;

import android.app.Activity;
import android.util.Log;

public class CheckTool {

    public static void more(Activity activity) {
        Log.i("CheckTool", "more games page asked for");
    }
}
