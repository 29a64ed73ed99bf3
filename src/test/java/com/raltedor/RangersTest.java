/*
 * Checks the analytics reports for ads: Rangers sends init, register and login once, the first ad
 * shown and the first completed video are each reported once, and after Rangers is set up again
 * with the same preferences no first-show event repeats. A package with no aid leaves Rangers
 * silent.
 */
package com.raltedor;

import static com.raltedor.GameHost.count;
import static com.raltedor.GameHost.idle;
import static com.raltedor.GameHost.idleFor;
import static com.raltedor.GameHost.logs;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.applog.AppLog;
import com.raltedor.merge.Merge;
import com.raltedor.rangers.Rangers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangersTest {

    /**
     * Every line AppLog logs ends with this suffix.
     */
    private static final String SENT = " | aid=203519 channel=official";

    @Test
    public void theFirstAdShownIsReportedOnceAcrossARestart() {
        GameHost game = GameHost.start();
        Rangers.init(game.application);
        assertEquals(List.of("init uriConfig=0 enablePlay=true" + SENT,
                "event register method=none success=true" + SENT,
                "event login method=none success=true" + SENT), logs(AppLog.TAG));

        Merge.showRewardVideo();
        idle();
        Merge.showInterstitial();
        idle();
        // A reward video and an interstitial are both shown, yet one event is sent.
        assertEquals(1, count(AppLog.TAG, "event frist_show_ad" + SENT));
        idleFor(5000);
        assertEquals(1, count(AppLog.TAG, "event frist_complete_video" + SENT));

        // The game starts again: Rangers is set up anew, the preferences stay.
        Rangers.initialized = false;
        // Runs in full again only because initialized was just cleared.
        Rangers.init(game.application);
        Merge.showRewardVideo();
        idle();
        // The log is still uncleared, so 1 means no second event.
        assertEquals(1, count(AppLog.TAG, "event frist_show_ad"));
    }

    @Test
    public void withoutAnAidForThePackageRangersStaysUninitialised() {
        // As in a newly started game.
        Rangers.initialized = false;
        // Only the package name changes, so getAid finds no aid while everything else is the real
        // application.
        Context otherGame = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.other.game";
            }
        };

        assertEquals("", Rangers.getAid(otherGame));
        Rangers.init(otherGame);
        Rangers.onFristShowAd();
        assertEquals(List.of(), logs(AppLog.TAG));
    }
}
