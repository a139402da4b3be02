package com.renvetor.atourong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README): starts the backend stand-in and the app under Robolectric,
 * Application first, then the launcher activity, and follows the app's own navigation. Steps come
 * one a line from the file named by -Dsteps (or standard input with -Dsteps=-):
 * tap ID|TEXT, touch ID|TEXT, type ID TEXT, drag ID x,y x,y ..., back, wait MILLIS, # comment; and what the
 * phone's host does: home, reopen, js METHOD ARG..., push getui|baidu JSON, notification TITLE,
 * pick FILE. After each step it prints the foreground screen and the toasts shown during the
 * step; at the end it writes -Dshot (a PNG).
 * Not part of the test suite: surefire runs it only when named with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppRunner {

    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver().launch();
        print(driver);
        String steps = System.getProperty("steps", "");
        if (!steps.isEmpty()) {
            BufferedReader in = steps.equals("-")
                ? new BufferedReader(new InputStreamReader(System.in))
                : new BufferedReader(new FileReader(steps));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println(">> " + line);
                try {
                    step(driver, line);
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("!! " + String.valueOf(e).split("\n")[0]); // the screen follows
                }
                print(driver);
            }
        }
        File shot = new File(System.getProperty("shot", "target/last-screen.png"));
        driver.screenshot(shot);
        System.out.println("screen written to " + shot.getAbsolutePath());
    }

    /** The screen, then the toasts shown since the last print. */
    private void print(AppDriver driver) {
        System.out.println(driver.describe());
        List<String> toasts = driver.toasts();
        for (String toast : toasts.subList(toastsPrinted, toasts.size())) {
            System.out.println("-- toast: " + toast);
        }
        toastsPrinted = toasts.size();
    }

    private static void step(AppDriver driver, String line) {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                driver.tap(line.substring(4).trim());
                break;
            case "touch":
                driver.touch(line.substring(6).trim());
                break;
            case "type":
                driver.type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "drag":
                String[] words = line.split("\\s+");
                float[][] points = new float[words.length - 2][];
                for (int i = 2; i < words.length; i++) {
                    String[] xy = words[i].split(",");
                    points[i - 2] = new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
                }
                driver.drag(words[1], points);
                break;
            case "back":
                driver.back();
                break;
            case "home":
                driver.pressHome();
                break;
            case "reopen":
                driver.reopen();
                break;
            case "js":
                String[] call = line.split("\\s+");
                driver.js(null, call[1], Arrays.copyOfRange(call, 2, call.length));
                break;
            case "push":
                if (parts[1].equals("getui")) {
                    driver.pushGetui(parts[2]);
                } else if (parts[1].equals("baidu")) {
                    driver.pushBaidu(parts[2]);
                } else {
                    throw new IllegalArgumentException("no push service " + parts[1]);
                }
                break;
            case "notification":
                driver.tapNotification(line.substring("notification".length()).trim());
                break;
            case "pick":
                driver.pick(new File(line.substring("pick".length()).trim()));
                break;
            case "wait":
                driver.settle(Long.parseLong(parts[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }
}
