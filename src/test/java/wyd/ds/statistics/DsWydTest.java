/*
 * Drives a DsWyd statistics extender against a local StatisticsServer and checks the JSON records
 * each endpoint receives. Each test starts the server and a game with a 46000 SIM, makes one
 * DsWyd, and first calls initSDK with a config whose Url points at the server; records are then
 * awaited by idling the main looper, since the requests finish on other threads.
 */
package wyd.ds.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendedor.tank2.GameRun;
import com.fendedor.tank2.GameScene;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nativegame.NativeGame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import statsserver.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class DsWydTest {
    /**
     * app1 is the only app id this server is given, with ui-7 the id getUIConf is expected to call
     * back for it.
     */
    private final StatisticsServer server = new StatisticsServer(Collections.singletonMap("app1", "ui-7"));
    private ActivityController<GameScene> scene;
    private DsWyd dsWyd;

    @Before
    public void startGameAndServer() throws Exception {
        server.start();
        scene = GameRun.start("46000");
        dsWyd = new DsWyd(1L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the initSDK JSON; isTree picks which ids the launch record should carry, ch and d
     * when false, ch2 and d2 when true, as the first test checks.
     */
    private String config(String appId, boolean isTree) {
        return "{\"SDKInitConfig\":{\"AppId\":\"" + appId + "\",\"isTree\":" + isTree
                + ",\"ChannelId\":\"ch\",\"DistributeId\":\"d\",\"ChannelId2\":\"ch2\",\"DistributeId2\":\"d2\""
                + ",\"Url\":\"" + server.url() + "\"}}";
    }

    /** Waits for the endpoint's n-th record and returns it. */
    private JSONObject sent(String endpoint, int n) throws Exception {
        // Waits for at least n records rather than exactly n, and n counts from 1, so sent(e, 1)
        // returns the first record even if more followed.
        assertTrue(endpoint + " got no record " + n, GameRun.idleUntil(() -> server.records(endpoint).size() >= n));
        return new JSONObject(server.records(endpoint).get(n - 1));
    }

    @Test
    public void initSDKSendsTheLaunchRecordWithTheCarriersIds() throws Exception {
        dsWyd.initSDK(config("app1", false));
        JSONObject launch = sent("runStatistics", 1);
        assertEquals(Arrays.asList("app1", "ch", "d", "1.0"), Arrays.asList(launch.getString("appid"),
                launch.getString("channel"), launch.getString("distributeid"), launch.getString("version")));

        dsWyd.initSDK(config("app1", true));
        JSONObject treeLaunch = sent("runStatistics", 2);
        assertEquals("ch2", treeLaunch.getString("channel"));
        assertEquals("d2", treeLaunch.getString("distributeid"));
    }

    @Test
    public void finishLevelSendsOnlyALevelWithAnId() throws Exception {
        dsWyd.initSDK(config("app1", false));
        // The record without an id must send nothing: the endpoint ends with one record, and its
        // curlevel is 5.
        dsWyd.finishLevel("{}");
        dsWyd.finishLevel("{\"id\":\"5\"}");
        assertEquals("5", sent("levelStatistics", 1).getString("curlevel"));
        assertEquals(1, server.records("levelStatistics").size());
    }

    @Test
    public void payAndBuySendTheirRecords() throws Exception {
        dsWyd.initSDK(config("app1", false));
        dsWyd.pay("{\"payResult\":\"1\",\"item\":\"gem\",\"price\":\"6\"}");
        dsWyd.buy("{\"buyResult\":\"0\",\"item\":\"tank\",\"price\":\"100\"}");
        JSONObject pay = sent("payStatistics", 1);
        // Pay records carry type 01 and buy records 02; payResult and buyResult both land in
        // payresult, while the price goes to price for pay and vprice for buy.
        assertEquals(Arrays.asList("01", "gem", "1", "6"), Arrays.asList(pay.getString("type"),
                pay.getString("itemid"), pay.getString("payresult"), pay.getString("price")));
        JSONObject buy = sent("buyStatistics", 1);
        assertEquals(Arrays.asList("02", "tank", "0", "100"), Arrays.asList(buy.getString("type"),
                buy.getString("itemid"), buy.getString("payresult"), buy.getString("vprice")));
    }

    @Test
    public void activeSendsNewUser() throws Exception {
        dsWyd.initSDK(config("app1", false));
        dsWyd.active("{\"isActive\":\"1\"}");
        assertEquals("1", sent("activeStatistics", 1).getString("newuser"));
    }

    @Test
    public void getUIConfCallsBackTheIdOnlyForAKnownApp() throws Exception {
        // The unknown app id is tried first so that, had it called back, the list would hold two
        // entries and the equality check would fail.
        dsWyd.initSDK(config("unknown", false));
        dsWyd.getUIConf("{}");
        dsWyd.initSDK(config("app1", false));
        dsWyd.getUIConf("{}");
        assertTrue(GameRun.idleUntil(() -> !NativeGame.calls.isEmpty()));
        assertEquals(Collections.singletonList("callback getUIConf ui-7"), NativeGame.calls);
    }

    @Test
    public void payAndBuyRecordsKeptOfflineAreSentAsOneBatchEachOnTheNextResume() throws Exception {
        dsWyd.initSDK(config("app1", false));
        // Waiting for the launch record first keeps it out of the offline cache before the server
        // stops.
        sent("runStatistics", 1);
        RecordsCache records = RecordsCache.getInstance(scene.get());
        server.stop();
        dsWyd.pay("{\"payResult\":\"1\",\"item\":\"gem\",\"price\":\"6\"}");
        dsWyd.buy("{\"buyResult\":\"1\",\"item\":\"tank\",\"price\":\"100\"}");
        assertTrue(GameRun.idleUntil(() -> records.getAllRecords().size() == 2));

        // Pausing tries an upload, which must fail and log that while the server is still down.
        scene.pause();
        assertTrue(GameRun.idleUntil(() -> ShadowLog.getLogsForTag("wydStatistics").stream()
                .anyMatch(log -> log.msg.equals("uploadRecords failed"))));
        server.start();
        // After the restart, resume must empty the cache and send each endpoint one JSON array
        // holding its single record, not one record per request.
        scene.resume();
        assertTrue(GameRun.idleUntil(() -> records.getAllRecords().isEmpty()));
        for (String[] endpointAndItem : new String[][] {{"payStatistics", "gem"}, {"buyStatistics", "tank"}}) {
            List<String> sent = server.records(endpointAndItem[0]);
            assertEquals(1, sent.size());
            JSONArray batch = new JSONArray(sent.get(0));
            assertEquals(1, batch.length());
            assertEquals(endpointAndItem[1], batch.getJSONObject(0).getString("itemid"));
        }
    }
}
