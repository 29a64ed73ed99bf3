/*
 * Inits with a merge.json where tt is numbered 0 and gdt 1 for rewarded video, then checks that
 * showRewardVideo plays gdt's video and never tt's.
 */
package com.raltedor;

import static com.raltedor.GameHost.idle;
import static org.junit.Assert.assertEquals;

import com.raltedor.merge.Merge;
import com.raltedor.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ProviderOrderTest {

    @Test
    public void aProviderNumberedZeroIsLeftOutOfThatOrder() throws IOException {
        GameHost game = new GameHost();
        // Only initApplication's merge.json read sees this text; onApplication still uses the real
        // application.
        game.initApplication(GameHost.withMergeJson("{\"providerList\":[\"tt\",\"gdt\"],\"providerOrder\":{"
                + "\"rewardedVideo\":{\"tt\":0,\"gdt\":1},\"banner\":{\"tt\":1},"
                + "\"interstitial\":{\"tt\":1},\"splash\":{\"tt\":1}}}"));
        game.create();

        Merge.showRewardVideo();
        // idle runs the show without moving the clock.
        idle();
        assertEquals(0, GameHost.count(LogUtils.TAG, "TT 激励视频展示成功"));
        assertEquals(1, GameHost.count(LogUtils.TAG, "gdt rewardvideo  onAdLoad  视频广告页面展示"));
    }
}
