/*
 * Checks the banner path from a started game: a first showBanner makes the Handler add a view at
 * the given gravity, a second only shows it, hideBanner hides it, and a new onCreate leaves GDT
 * without a banner until the looper runs its load.
 */
package com.raltedor;

import static com.raltedor.GameHost.banner;
import static com.raltedor.GameHost.bannerScript;
import static com.raltedor.GameHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import com.raltedor.ad.TTBanner;
import com.raltedor.ad.TencentBanner;
import com.raltedor.constants.What;
import com.raltedor.merge.Merge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void showBannerHandsTheViewToTheGameAndHideBannerHidesIt() {
        GameHost game = GameHost.start();

        Merge.showBanner(Gravity.BOTTOM);
        idle();
        // The view in the create message is the very one the TT banner holds.
        assertSame(TTBanner.instance(null, null).mBannerView, game.bannerView);
        assertEquals(Gravity.BOTTOM, game.bannerGravity);
        Merge.showBanner(Gravity.BOTTOM);
        Merge.hideBanner();
        idle();

        assertEquals(List.of(What.WHAT_CREATE_BANNER, What.WHAT_SHOW_BANNER, What.WHAT_HIDE_BANNER), game.bannerMessages);
        // bannerScript returns every banner script not yet cleared, those from the loads included,
        // each with an empty message.
        assertEquals(List.of(banner(0), banner(0), banner(6), banner(2), banner(2)), bannerScript());

        // The game's Activity is created again: GDT's new banner view is not ready until it loads.
        TencentBanner gdt = TencentBanner.instance(null, null);
        assertTrue(gdt.hasBanner());
        Merge.onCreate(null, game.activity, game.handler, game.splashContainer);
        assertFalse(gdt.hasBanner());
        idle();
        assertTrue(gdt.hasBanner());
    }
}
