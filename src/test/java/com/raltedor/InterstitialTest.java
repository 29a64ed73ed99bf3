/*
 * Shows an interstitial after start and checks that the TT one renders, shows and closes, that a
 * new load with its code id then succeeds, and that the game gets one close script.
 */
package com.raltedor;

import static com.raltedor.GameHost.idleFor;
import static org.junit.Assert.assertEquals;

import com.raltedor.merge.Merge;
import com.raltedor.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showInterstitialShowsTheFirstReadyOneAndLoadsAnotherAfterItCloses() {
        GameHost.start();

        Merge.showInterstitial();
        idleFor(3000);
        // Only the last five lines are compared, so interstitial lines logged during start do not
        // matter.
        List<String> lines = GameHost.logs(LogUtils.TAG).stream()
                .filter(line -> line.contains("插屏")).collect(Collectors.toList());
        assertEquals(List.of("tt  插屏广告渲染成功...", "tt  插屏广告展示成功...", "tt  插屏广告被关闭...",
                "插屏 codeId :945370873", "tt 插屏广告加载成功..."), lines.subList(lines.size() - 5, lines.size()));
        assertEquals(List.of("window.onInterstitialClose();"), GameHost.script("window.onInterstitialClose"));
    }
}
