package com.raltedor;

import static com.raltedor.GameHost.idle;
import static com.raltedor.GameHost.idleFor;
import static com.raltedor.GameHost.reward;
import static com.raltedor.GameHost.rewardScript;
import static org.junit.Assert.assertEquals;

import com.raltedor.merge.Merge;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * These are the texts each provider logs when its video shows, so their counts tell which
     * provider played.
     */
    private static final String TT_SHOWN = "TT 激励视频展示成功";
    private static final String GDT_SHOWN = "gdt rewardvideo  onAdLoad  视频广告页面展示";

    @Test
    public void onCreateLoadsEachProvidersRewardVideo() {
        GameHost.start();

        assertEquals(List.of(reward(5), reward(5), reward(0), reward(0)), rewardScript());
    }

    @Test
    public void showRewardVideoPlaysTheFirstProviderToTheEndThenLoadsAnother() {
        GameHost.start();
        rewardScript();
        // The first rewardScript call sets the start-up statuses aside, so the check at 64 sees
        // only what showing adds.
        assertEquals(AdStatus.LOADED.index(), Merge.getRewardVideoStatus());

        Merge.showRewardVideo();
        idle();
        assertEquals(1, GameHost.count(LogUtils.TAG, TT_SHOWN));
        assertEquals(0, GameHost.count(LogUtils.TAG, GDT_SHOWN));
        assertEquals(List.of(reward(6)), rewardScript());

        idleFor(5000);
        assertEquals(List.of(reward(2), reward(5), reward(0)), rewardScript());
    }

    @Test
    public void theNextProviderPlaysWhenTheFirstHasNoVideo() {
        GameHost.start();

        Merge.showRewardVideo();
        // TT has handed its video over and has no other yet.
        Merge.showRewardVideo();
        idle();
        assertEquals(1, GameHost.count(LogUtils.TAG, TT_SHOWN));
        assertEquals(1, GameHost.count(LogUtils.TAG, GDT_SHOWN));
    }

    @Test
    public void onResumeWhileTtVideoShowsClosesItEarly() {
        GameHost.start();
        Merge.showRewardVideo();
        idle();
        rewardScript();

        Merge.onResume();
        assertEquals(List.of(reward(AdStatus.CLOSE_BREAK.index())), rewardScript());
    }
}
