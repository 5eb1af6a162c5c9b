/*
 * Checks the two dialogs the Function extender shows: exitGame must ask for confirmation and
 * finish the game activity only when the positive button is pressed, and showTips must show its
 * text as a long toast.
 */
package com.fendedor.tank2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionTest {

    /**
     * Starts a fresh game on each call, so the two presses in one test act on separate activities;
     * idling the main looper lets the work the click posted run before isFinishing is read.
     */
    private static boolean exitPressing(int button) throws Exception {
        ActivityController<GameScene> scene = GameRun.start("46000");
        new Function(6L).exitGame("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注意", shadowOf(dialog).getTitle().toString());
        assertEquals("确认要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return scene.get().isFinishing();
    }

    @Test
    public void exitGameFinishesOnlyOnThePositiveButton() throws Exception {
        assertTrue(exitPressing(DialogInterface.BUTTON_POSITIVE));
        assertFalse(exitPressing(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void showTipsShowsALongToast() throws Exception {
        GameRun.start("46000");
        new Function(6L).showTips("满级了");
        assertEquals("满级了", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
