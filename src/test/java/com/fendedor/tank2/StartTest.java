/*
 * Checks what starting the game sets up: with a 46001 SIM the crash handler becomes the default
 * uncaught-exception handler and Utils holds a unipay PayResultListener; with 46000 GameScene
 * shows a LuaGLSurfaceView as its first content child, is the activity WydExtenderBase returns,
 * and hands pause and resume to the delegates.
 */
package com.fendedor.tank2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.unicom.dcLoader.Utils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wyd.adapter.WydExtenderBase;
import wyd.jsct.unipay.CrashHandler;
import wyd.jsct.unipay.PayResultListener;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void unicomSimInstallsCrashHandlerAndUnipayListener() throws Exception {
        Utils.getInstances().initSDK(null, null);
        GameRun.start("46001");
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(Utils.getInstances().getListener() instanceof PayResultListener);
    }

    @Test
    public void gameSceneShowsTheCocosViewAndHandsOnItsLifecycle() throws Exception {
        ActivityController<GameScene> scene = GameRun.start("46000");
        ViewGroup content = scene.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
        assertSame(scene.get(), WydExtenderBase.getActivity());

        // Registered after setup, so only the later pause and resume are heard, in that order.
        List<String> heard = GameRun.recordDelegateCalls();
        scene.pause().resume();
        assertEquals(Arrays.asList("onPause", "onResume"), heard);
    }
}
