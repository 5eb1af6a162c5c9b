// Stand-in for China Mobile's analytics, which can't be had here: it logs each event.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {

    public static void onEvent(Context context, String event) {
        Log.i("MobileAgent", "onEvent " + event);
    }
}
