package com.fendedor.tank2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nativegame.NativeGame;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wyd.adapter.WydDelegateBase;
import wyd.adapter.WydDelegateManager;

/**
 * Starts the game as Android does, for the tests and the start example: the SIM, then
 * MyApplication, then GameScene. The crash handler and the delegates that earlier runs in this JVM
 * left are dropped first, as a new process would have none.
 */
public class GameRun {

    /** simOperator null means no SIM card. */
    public static ActivityController<GameScene> start(String simOperator) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Null gives an absent SIM with an empty operator; a code such as 46000 gives a ready SIM.
        shadowOf(telephony).setSimState(simOperator == null
                ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(simOperator == null ? "" : simOperator);
        // Cleared before onCreate, so the handler installed on this start does not chain to one
        // left by an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Runs MyApplication's setup again only after the SIM is set, so it sees this SIM.
        app.onCreate();
        // m_delegates is private and static, so only reflection can empty it between starts.
        Field delegates = WydDelegateManager.class.getDeclaredField("m_delegates");
        delegates.setAccessible(true);
        ((List<?>) delegates.get(null)).clear();
        // Cleared so that a test sees only the callbacks from its own start.
        NativeGame.calls.clear();
        return Robolectric.buildActivity(GameScene.class).setup();
    }

    /** Registers a delegate that keeps the name of each lifecycle method called on it. */
    public static List<String> recordDelegateCalls() {
        List<String> heard = new ArrayList<String>();
        // The proxy handles every interface method by recording its name, whatever the arguments.
        WydDelegateManager.addDelegate((WydDelegateBase) Proxy.newProxyInstance(GameRun.class.getClassLoader(),
                new Class<?>[] {WydDelegateBase.class}, (proxy, method, args) -> heard.add(method.getName())));
        return heard;
    }

    /** Idles the main looper until done, for at most ten seconds; true when done. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds with a 10 ms sleep each make the ten-second cap.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition met in the last round still counts.
        return done.getAsBoolean();
    }
}
