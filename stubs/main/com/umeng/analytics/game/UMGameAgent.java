// Stand-in for Umeng's game analytics, which can't be had here: each call logs what it records
// under the tag UMGameAgent.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Sends nothing, unlike Umeng's agent, which reports to its servers; no call here needs init
 * first, as each method only writes a log line.
 */
public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "debug " + debug);
    }

    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "updateOnlineConfig");
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause");
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i(TAG, "pay money " + money + " item " + item + " number " + number + " price " + price
                + " source " + source);
    }

    public static void buy(String item, int number, double price) {
        Log.i(TAG, "buy item " + item + " number " + number + " price " + price);
    }

    public static void use(String item, int number, double price) {
        Log.i(TAG, "use item " + item + " number " + number + " price " + price);
    }

    public static void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }
}
