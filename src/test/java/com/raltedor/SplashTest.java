package com.raltedor;

import static com.raltedor.GameHost.idle;
import static com.raltedor.GameHost.idleFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.raltedor.ad.TTAdId;
import com.raltedor.merge.Merge;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.view.SkipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showSplashShowsTheFirstLoadedSplashUntilItCloses() {
        GameHost game = GameHost.start();
        List<String> events = new ArrayList<>();
        // A TT splash hands over its view, which the listener adds itself. When view is null, GDT
        // has drawn into the container, so only the skip text is recorded.
        ISplashListener listener = new ISplashListener() {
            @Override
            public void onShow(View view, SkipView skipView) {
                if (view != null) {
                    game.splashContainer.addView(view);
                    events.add("show view");
                } else {
                    events.add("show " + skipView.getText());
                }
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        };

        // Nothing is loaded before initSplash.
        Merge.showSplash(listener, game.splashContainer);
        // Showing before initSplash gives onClose at once, with no show.
        assertEquals(List.of("close"), events);

        Merge.initSplash(game.activity);
        idle();
        Merge.showSplash(listener, game.splashContainer);
        idle();
        assertEquals(List.of("close", "show view"), events);
        // TT's next splash will not load, so GDT's shows next.
        TTAdId.SPLASH_ID = "";
        // 3000 ms is TTSplashAd's COUNTDOWN_MILLIS, after which onAdTimeOver leads to close.
        idleFor(3000);
        assertEquals(List.of("close", "show view", "close"), events);

        Merge.showSplash(listener, game.splashContainer);
        // One millisecond lets the posted onADPresent run.
        idleFor(1);
        assertEquals(List.of("close", "show view", "close", "show 跳过"), events);
        idleFor(3000);
        assertEquals(List.of("close", "show view", "close", "show 跳过", "close"), events);

        // GDT's next splash has expired when it is shown: the SDK reports no ad, and the
        // listener still gets onClose.
        idleFor(31 * 60 * 1000);
        events.clear();
        Merge.showSplash(listener, game.splashContainer);
        idleFor(1);
        assertEquals(List.of("show 跳过", "close"), events);
    }
}
