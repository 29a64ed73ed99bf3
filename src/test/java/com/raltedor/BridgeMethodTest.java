/*
 * Calls each BridgeMethod callback once and checks, in call order, the script text the game
 * receives.
 */
package com.raltedor;

import static org.junit.Assert.assertEquals;

import com.raltedor.bridge.BridgeMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeMethodTest {

    @Test
    public void eachCallbackHasItsScriptEvaluated() {
        BridgeMethod.rewardCallback(2, "ok");
        BridgeMethod.interstitialCallback(2, "");
        BridgeMethod.bannerCallback(6, "");
        BridgeMethod.onDialogCallback("1", "yes");
        BridgeMethod.onShareResult("done");

        // interstitialCallback's script drops both arguments, and the dialog's string id "1"
        // appears unquoted while messages stay quoted.
        assertEquals(List.of("window.nativeRewardVideoCallback(2, \"ok\");", "window.onInterstitialClose();",
                "window.nativeBannerCallback(6, \"\");", "window.nativeDialogCallback(1, \"yes\");",
                "window.onShareResult(\"done\");"), GameHost.script("window."));
    }
}
