/*
 * Checks the calls the DsUM extender makes to the Umeng agent, read back as log messages under the
 * UMGameAgent tag. A fresh game starts before each test and the log is cleared after the extender
 * is built, so each test sees only its own messages, in order.
 */
package wyd.ds.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fendedor.tank2.GameRun;
import com.fendedor.tank2.GameScene;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DsUMTest {
    private ActivityController<GameScene> scene;
    private DsUM um;

    @Before
    public void startGame() throws Exception {
        scene = GameRun.start("46000");
        um = new DsUM(7L);
        ShadowLog.clear();
    }

    private static List<String> recorded() {
        return ShadowLog.getLogsForTag("UMGameAgent").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void initSDKHandsPauseAndResumeToUmeng() {
        um.initSDK("{}");
        scene.pause().resume();
        assertEquals(Arrays.asList("updateOnlineConfig", "init", "pause", "resume"), recorded());
    }

    @Test
    public void payRecordsTheGivenValuesOrTheDefaults() {
        // Missing fields fall back to money 0, an empty item and price 0, while number and source
        // are 1 in both lines.
        um.pay("{\"money\":6,\"item\":\"gem\",\"price\":0.5}");
        um.pay("{}");
        assertEquals(Arrays.asList("pay money 6.0 item gem number 1 price 0.5 source 1",
                "pay money 0.0 item  number 1 price 0.0 source 1"), recorded());
    }

    @Test
    public void levelsAndEventsRecordTheirIds() {
        um.startLevel("{\"id\":\"3\"}");
        um.failLevel("{\"id\":\"3\"}");
        um.finishLevel("{\"id\":\"4\"}");
        // The event id is read from the key even, as written.
        um.onEvent("{\"even\":\"boss\"}");
        assertEquals(Arrays.asList("startLevel 3", "failLevel 3", "finishLevel 4", "event boss"), recorded());
    }

    @Test
    public void setDebugModeIsOnOnlyWhenAsked() {
        um.setDebugMode("{\"debug\":true}");
        // Malformed JSON must give debug false rather than an exception reaching the test.
        um.setDebugMode("{debug");
        assertEquals(Arrays.asList("debug true", "debug false"), recorded());
    }

    @Test
    public void handlerUpdateShowsTheDialogOnlyForAnUpdate() {
        // With null published, handlerUpdate must show no dialog; with a 2.0 response, the
        // dialog's message must name that version.
        UmengUpdateAgent.publish(null);
        um.handlerUpdate();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        UmengUpdateAgent.publish(new UpdateResponse("2.0"));
        um.handlerUpdate();
        assertEquals("Version 2.0 is available.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
