/*
 * Tests that failing banner and interstitial loads are reported and retried every 10 s until the
 * fifth failure. Ids are blanked after initApplication, since onApplication fills them from the ad
 * config.
 */
package com.raltedor;

import static com.raltedor.GameHost.bannerScript;
import static com.raltedor.GameHost.idleFor;
import static org.junit.Assert.assertEquals;

import com.raltedor.ad.TencentAdId;
import com.raltedor.constants.What;
import com.raltedor.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRetryTest {

    private static final String BANNER_ERROR =
            "window.nativeBannerCallback(1, \"errorCode:4001;  errorMsg:posId is empty\");";

    /**
     * bannerScript clears the log, so each count covers only scripts since the previous read.
     */
    private static long errors(List<String> script) {
        return script.stream().filter(BANNER_ERROR::equals).count();
    }

    @Test
    public void aFailingBannerReportsAndRetriesFiveTimesUntilALoadSucceeds() {
        GameHost game = new GameHost();
        game.initApplication(game.application);
        String bannerId = TencentAdId.BANNER_ID;
        TencentAdId.BANNER_ID = "";
        game.create();
        assertEquals(1, errors(bannerScript()));
        assertEquals(List.of(What.WHAT_REMOVE_BANNER), game.bannerMessages);

        // A retry every 10 s, then none after the fifth failure.
        idleFor(100_000);
        // One failure plus four retries makes five; 100 s would allow ten retries, so four shows
        // that retrying stops.
        assertEquals(4, errors(bannerScript()));

        // The game's Activity is created again: a load succeeds, then failures are retried again.
        TencentAdId.BANNER_ID = bannerId;
        game.create();
        TencentAdId.BANNER_ID = "";
        game.create();
        idleFor(100_000);
        // The successful load restarted the count: the new create's failure plus four retries.
        assertEquals(5, errors(bannerScript()));
    }

    @Test
    public void anInterstitialWithNoFillIsRetriedEveryTenSecondsUntilTheFifthNoFill() {
        GameHost game = new GameHost();
        game.initApplication(game.application);
        TencentAdId.INTERSTITIAL_ID = "";
        game.create();
        assertEquals(1, GameHost.count(LogUtils.TAG, "gdt interstitial  onNoAD"));

        idleFor(30_000);
        // count does not clear the log, so these totals are cumulative: failures at 0, 10, 20 and
        // 30 s make 4, and the fifth ends retrying.
        assertEquals(4, GameHost.count(LogUtils.TAG, "gdt interstitial  onNoAD"));
        idleFor(100_000);
        assertEquals(5, GameHost.count(LogUtils.TAG, "gdt interstitial  onNoAD"));
    }
}
