// Stand-in for Umeng's update service, which can't be had here. An update exists only when one was
// published to it (a test does that); update() tells the listener 0 with it, else 1 (no update).
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

public class UmengUpdateAgent {
    public static final int HAS_UPDATE = 0;
    public static final int NO_UPDATE = 1;

    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener listener;
    private static UpdateResponse published;

    public static void publish(UpdateResponse update) {
        published = update;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * Answers at once, not after Umeng's background check, ignoring the Wi-Fi and popup settings.
     */
    public static void update(Context context) {
        if (published == null) {
            listener.onUpdateReturned(NO_UPDATE, null);
        } else {
            listener.onUpdateReturned(HAS_UPDATE, published);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse update) {
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + update.version + " is available.")
                .setPositiveButton("Update now", null)
                .setNegativeButton("Later", null)
                .show();
    }
}
