/*
 * Checks each billing linker after a game start with a matching SIM: initialisation, an unpaid
 * purchase and the extra method, by the strings the native side receives in NativeGame.calls.
 * JsctMM runs with 46000, JsctEGame with 46003 and JsctUniPay with 46001, and JsctThree's answer
 * is checked against each SIM in turn.
 */
package wyd.jsct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendedor.tank2.GameRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nativegame.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wyd.jsct.egame.JsctEGame;
import wyd.jsct.mm.JsctMM;
import wyd.jsct.threeinone.JsctThree;
import wyd.jsct.unipay.JsctUniPay;

@RunWith(RobolectricTestRunner.class)
public class JsctTest {

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void mobileInitsShowsTheWaitTextAndPaysUnpaid() throws Exception {
        GameRun.start("46000");
        JsctMM mm = new JsctMM(2L);
        mm.initSDK("{\"SDKInitConfig\":{\"AppId\":\"300008\",\"AppKey\":\"KEY\"}}");
        // Polls because the toast only appears once queued main-thread work has run.
        assertTrue(GameRun.idleUntil(() -> "请稍候...".equals(ShadowToast.getTextOfLatestToast())));
        mm.pay("30000800001");
        assertTrue(GameRun.idleUntil(() -> NativeGame.calls.size() == 2));
        // The test expects the init callback with 0 first, then the pay code back in a map under
        // Paycode with result -1.
        assertEquals(Arrays.asList("callback initSdk 0", "onBillingFinish -1 {Paycode=30000800001}"), NativeGame.calls);

        mm.otherMethod("level_up");
        assertTrue(logged("MobileAgent", "onEvent level_up"));
    }

    @Test
    public void payBeforeInitSDKReachesNothing() throws Exception {
        GameRun.start("46000");
        // JsctLinker.pay does nothing while its pay runnable is null, which only initSDK would
        // set, so no call may reach the native side.
        new JsctMM(2L).pay("30000800001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), NativeGame.calls);
    }

    @Test
    public void telecomPaysUnpaidWithTheToolsAliasAndAsksForMoreGames() throws Exception {
        GameRun.start("46003");
        JsctEGame egame = new JsctEGame(3L);
        egame.initSDK("{}");
        egame.pay("tool_5");
        // The tool alias must come back through payFailed in a map under toolsAlias, with error
        // -1.
        assertTrue(GameRun.idleUntil(() -> !NativeGame.calls.isEmpty()));
        assertEquals(Collections.singletonList("payFailed {toolsAlias=tool_5} -1"), NativeGame.calls);

        egame.otherMethod("{}");
        assertTrue(logged("CheckTool", "more games page asked for"));
    }

    @Test
    public void unicomInitsAndPaysUnpaidWithTheVaccode() throws Exception {
        GameRun.start("46001");
        JsctUniPay unipay = new JsctUniPay(4L);
        unipay.initSDK("{}");
        unipay.pay("vac_9");
        assertTrue(GameRun.idleUntil(() -> NativeGame.calls.size() == 2));
        assertEquals(Arrays.asList("callback initSdk 0", "PayResult vac_9 -1 0 not paid"), NativeGame.calls);
    }

    @Test
    public void threeAnswersTheCarrier() throws Exception {
        List<String> answers = new ArrayList<String>();
        // GameRun.start runs once per SIM and clears the calls, so each pass adds one answer:
        // 46001 gives Result 3, 46003 gives 1 and no SIM gives 0.
        for (String sim : Arrays.asList("46001", "46003", null)) {
            GameRun.start(sim);
            JsctThree three = new JsctThree(5L);
            three.otherMethod("{}");
            answers.addAll(NativeGame.calls);
            assertEquals("1.0", three.getVersion());
        }
        assertEquals(Arrays.asList("callback otherMethod {\"Result\":\"3\"}", "callback otherMethod {\"Result\":\"1\"}",
                "callback otherMethod {\"Result\":\"0\"}"), answers);
    }

    @Test
    public void pauseGameStopsTheDelegates() throws Exception {
        GameRun.start("46001");
        List<String> heard = GameRun.recordDelegateCalls();
        // pauseGame is expected to reach the delegates through onStop only, with no onPause call.
        new JsctUniPay(4L).pauseGame("{}");
        assertEquals(Collections.singletonList("onStop"), heard);
    }
}
