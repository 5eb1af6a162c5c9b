/*
 * Replays a script of extender calls against the started game and a local statistics server. For
 * each line play runs it, waits until pending requests are answered, then prints only what is new
 * since the previous line; callsSeen, toastsSeen, dialogSeen and recordsSeen hold those marks, so
 * each output block belongs to one script line.
 */
package com.fendedor.tank2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import nativegame.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import statsserver.StatisticsServer;

/**
 * The start example: Android starts the game, then this plays the native game's part from a file
 * of calls, one a line (see calls.txt beside it), and prints what came back.
 * mvn -q test -Dtest=StartGame [-Dsim=SIM operator, or none] [-Dcalls=file]
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    private final StatisticsServer server = new StatisticsServer(Collections.singletonMap("tank2", "ui-1"));
    /**
     * One extender per class name, made on first use and reused afterwards, so a script can call
     * initSDK and then pay on the same object.
     */
    private final Map<String, Object> extenders = new HashMap<String, Object>();
    private final Map<String, Integer> recordsSeen = new HashMap<String, Integer>();
    private final ExecutorService requestThread = Executors.newSingleThreadExecutor();
    /**
     * Incremented as a task is handed to the executor, before it runs, so the wait cannot see zero
     * between submission and start.
     */
    private final AtomicInteger requestsRunning = new AtomicInteger();
    private ActivityController<GameScene> scene;
    private int callsSeen = 0;
    private int toastsSeen = 0;
    private AlertDialog dialogSeen = null;

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // The app's requests run one at a time, as AsyncTask runs them, and are counted until done.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            requestsRunning.incrementAndGet();
            requestThread.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Decremented in finally, so a task that throws still counts as done and the
                    // wait does not run to its limit.
                    requestsRunning.decrementAndGet();
                }
            });
        });
        server.start();
        // The default SIM is 46000; the value none becomes null, which GameRun.start takes as no
        // SIM card.
        String sim = System.getProperty("sim", "46000");
        scene = GameRun.start(sim.equals("none") ? null : sim);
        System.out.println("GameScene started, SIM " + sim + ", statistics stand-in at " + server.url());
        String calls = System.getProperty("calls", "src/test/java/com/fendedor/tank2/calls.txt");
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            // Blank and comment lines are skipped; only the untrimmed start is checked for '#', so
            // an indented '#' line is run.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("\n> " + line);
            // At most three words, so an argument such as a JSON object with spaces stays whole as
            // the third.
            run(line.trim().split(" ", 3));
            idleUntilAnswered();
            printWhatCameBack();
        }
        server.stop();
        requestThread.shutdown();
    }

    private void run(String[] words) throws Exception {
        String line = String.join(" ", words);
        if (line.equals("pause")) {
            scene.pause();
        } else if (line.equals("resume")) {
            scene.resume();
        } else if (line.equals("press positive") || line.equals("press negative")) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(line.endsWith("positive")
                    ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  activity finishing: " + scene.get().isFinishing());
        } else if (line.equals("server stop")) {
            server.stop();
        } else if (line.equals("server start")) {
            server.start();
        } else {
            Class<?> type = Class.forName(words[0]);
            if (!extenders.containsKey(words[0])) {
                // Addresses come from the map's size: the first class used gets 1, the second 2,
                // and so on.
                extenders.put(words[0], type.getConstructor(long.class).newInstance(extenders.size() + 1L));
            }
            // {url} is replaced with the running server's address; a line with no argument passes
            // an empty string.
            String argument = words.length > 2 ? words[2].replace("{url}", server.url()) : "";
            Method method;
            Object result;
            try {
                // The one-String form is tried first and the no-argument form only when none
                // exists, which is how getVersion is reached.
                method = type.getMethod(words[1], String.class);
                result = method.invoke(extenders.get(words[0]), argument);
            } catch (NoSuchMethodException e) {
                method = type.getMethod(words[1]);
                result = method.invoke(extenders.get(words[0]));
            }
            if (method.getReturnType() != void.class) {
                System.out.println("  returned: " + result);
            }
        }
    }

    /** Idles the main looper until no statistics request is running or waiting to be answered. */
    private void idleUntilAnswered() throws InterruptedException {
        // Both must hold: no task running or waiting on the executor, and nothing queued on the
        // main looper, where AsyncTask delivers results.
        GameRun.idleUntil(() -> requestsRunning.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private void printWhatCameBack() {
        for (String call : NativeGame.calls.subList(callsSeen, NativeGame.calls.size())) {
            System.out.println("  native callback: " + call);
        }
        callsSeen = NativeGame.calls.size();
        // Only the latest toast is printed, so if one line shows two, the first is not.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = ShadowToast.shownToastCount();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Compared by identity, so one dialog is printed once however many lines follow.
        if (dialog != null && dialog != dialogSeen) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            dialogSeen = dialog;
        }
        for (String endpoint : StatisticsServer.ENDPOINTS) {
            List<String> records = server.records(endpoint);
            // Each endpoint's mark starts at 0, so all its records print the first time.
            for (String record : records.subList(recordsSeen.getOrDefault(endpoint, 0), records.size())) {
                System.out.println("  statistics server took, " + endpoint + ": " + record);
            }
            recordsSeen.put(endpoint, records.size());
        }
    }
}
