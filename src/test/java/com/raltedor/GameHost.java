/*
 * Plays the game's side in tests: a real Activity showing a FrameLayout that holds the splash
 * container, and a Handler that records every message and adds or removes the banner view. start
 * runs Merge.init, onApplication and onCreate in that order, then drains the main Looper. The
 * static helpers drive the Looper and read ShadowLog; script clears the whole log after reading,
 * while logs and count do not, so counts reset only at script calls.
 */
package com.raltedor;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedor.constants.What;
import com.raltedor.merge.Merge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Does a game's part in the tests: an Activity whose Handler adds and removes the banner view as
 * the What messages say, and a splash container; reads what the script and the SDKs received.
 */
public class GameHost {

    /**
     * setup() takes the Activity through create, start and resume before the library sees it.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final Application application = activity.getApplication();
    public final FrameLayout layout = new FrameLayout(activity);
    public final FrameLayout splashContainer = new FrameLayout(activity);
    /**
     * Every message's what in arrival order, including show and hide, which change nothing here.
     */
    public final List<Integer> bannerMessages = new ArrayList<>();
    /**
     * Kept after a remove; only a create replaces it.
     */
    public View bannerView;
    public int bannerGravity;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            bannerMessages.add(msg.what);
            if (msg.what == What.WHAT_CREATE_BANNER) {
                bannerView = (View) msg.obj;
                bannerGravity = msg.arg1;
                // Added without layout params, so the gravity is only recorded, not applied.
                layout.addView(bannerView);
            } else if (msg.what == What.WHAT_REMOVE_BANNER && bannerView != null) {
                layout.removeView(bannerView);
            }
        }
    };

    public GameHost() {
        layout.addView(splashContainer);
        activity.setContentView(layout);
    }

    /**
     * Merge.init with the shipped assets, onApplication and onCreate, and the loads they start.
     */
    public static GameHost start() {
        GameHost game = new GameHost();
        game.initApplication(game.application);
        game.create();
        return game;
    }

    public void initApplication(Context initContext) {
        // initContext may be a withMergeJson wrapper, read for merge.json, while onApplication
        // always gets the real application; no init listener is given.
        Merge.init(initContext, null);
        Merge.onApplication(application);
    }

    public void create() {
        Merge.onCreate(null, activity, handler, splashContainer);
        // idle runs tasks already due without moving the clock, so timed retries wait for idleFor.
        idle();
    }

    /**
     * The application, but its merge.json reads as json.
     */
    public static Context withMergeJson(String json) throws IOException {
        AssetManager assets = mock(AssetManager.class);
        // Only this open is stubbed and each call builds a new stream, so every read gets the
        // whole text.
        when(assets.open("merge.json")).thenAnswer(
                invocation -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * The scripts the game received that start with prefix, and forget all received so far.
     */
    public static List<String> script(String prefix) {
        // Filters one tag but clears the log of all tags.
        List<String> received = logs(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .filter(script -> script.startsWith(prefix)).collect(Collectors.toList());
        ShadowLog.clear();
        return received;
    }

    public static List<String> rewardScript() {
        return script("window.nativeRewardVideoCallback");
    }

    public static String reward(int status) {
        // For example, reward(2) gives window.nativeRewardVideoCallback(2, ""); with an empty
        // message.
        return "window.nativeRewardVideoCallback(" + status + ", \"\");";
    }

    public static List<String> bannerScript() {
        return script("window.nativeBannerCallback");
    }

    public static String banner(int status) {
        return "window.nativeBannerCallback(" + status + ", \"\");";
    }

    /**
     * How many lines under tag contain text.
     */
    public static long count(String tag, String text) {
        return logs(tag).stream().filter(line -> line.contains(text)).count();
    }
}
