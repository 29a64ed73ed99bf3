package com.raltedor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.Gravity;

import com.bytedance.applog.AppLog;
import com.raltedor.merge.Merge;
import com.raltedor.util.LogUtils;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * Starts GameActivity and, as the game's script would, shows the splash, plays a reward video,
 * shows an interstitial and a banner and sends analytics; then prints in order what the script,
 * the Handler and the splash listener received and what the analytics SDKs sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    private static final List<String> PRINTED_TAGS =
            List.of(GameActivity.TAG, Cocos2dxJavascriptJavaBridge.TAG, AppLog.TAG, TalkingDataGA.TAG, LogUtils.TAG);

    /**
     * Logs the step's name, runs it, then lets the main Looper run for runMillis.
     */
    private static void step(String name, Runnable action, long runMillis) {
        Log.i(GameActivity.TAG, "-- " + name);
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(runMillis));
    }

    @Test
    public void run() {
        Log.i(GameActivity.TAG, "-- start the game");
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        step("the ads load", () -> { }, 100);
        step("show the splash", () -> Merge.showSplash(game.splashListener, game.splashContainer), 4000);
        step("play a reward video", Merge::showRewardVideo, 6000);
        Log.i(GameActivity.TAG, "getRewardVideoStatus: " + Merge.getRewardVideoStatus());
        step("show an interstitial", Merge::showInterstitial, 4000);
        step("show a banner", () -> Merge.showBanner(Gravity.BOTTOM), 100);
        step("hide the banner", Merge::hideBanner, 100);
        step("send an event and a mission", () -> {
            game.stat.onEvent("level_up", "[{\"eventKey\":\"level\",\"eventValue\":\"2\"}]");
            game.stat.onBegin("chapter_1");
            game.stat.onCompleted("chapter_1");
        }, 0);

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (PRINTED_TAGS.contains(item.tag)) {
                System.out.println(String.format("%-12s %s", item.tag, item.msg));
            }
        }
    }
}
