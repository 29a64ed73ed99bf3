/*
 * Runs Merge.init and onApplication against the test application and its shipped assets. Init must
 * report success once and leave the provider manager holding the TT and GDT singletons;
 * onApplication must fill the id holders from the ad config and start each SDK, seen under that
 * SDK's log tag.
 */
package com.raltedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.raltedor.ad.TTAd;
import com.raltedor.ad.TTAdId;
import com.raltedor.ad.TencentAd;
import com.raltedor.ad.TencentAdId;
import com.raltedor.merge.Merge;
import com.raltedor.merge.MergeError;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.merge.listener.IMergeInitListener;
import com.raltedor.merge.manager.ProviderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MergeInitTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private final IMergeInitListener listener = new IMergeInitListener() {
        @Override
        public void mergeInitSuccess() {
            results.add("success");
        }

        @Override
        public void mergeInitFail(MergeError error) {
            results.add("fail " + error.getErrorCode());
        }
    };

    @Test
    public void initRegistersTheProvidersOfMergeJson() {
        // app comes from RuntimeEnvironment, so merge.json is the shipped asset.
        Merge.init(app, listener);

        assertEquals(List.of("success"), results);
        // assertSame: the manager holds the very object instance() returns.
        assertSame(TTAd.instance(), ProviderManager.instance().getProviderObjByType(ProviderType.TT));
        assertSame(TencentAd.instance(), ProviderManager.instance().getProviderObjByType(ProviderType.GDT));
    }

    @Test
    public void onApplicationReadsAdJsonAndStartsEachSdk() {
        Merge.init(app, listener);
        Merge.onApplication(app);

        // These are the ids in the shipped ad config, so changing that asset means changing them
        // here.
        assertEquals("5120436", TTAdId.APP_ID);
        assertEquals("945370862", TTAdId.VIDEO_ID);
        assertEquals("887391520", TTAdId.SPLASH_ID);
        assertEquals("1110952384", TencentAdId.APP_ID);
        assertEquals("7021632470283185", TencentAdId.BANNER_ID);
        assertEquals("5051238460581296", TencentAdId.INTERSTITIAL_ID);
        // TT's first line is checked only by its start, while GDT must log exactly this one line.
        assertTrue(GameHost.logs(TTAdSdk.TAG).get(0).startsWith("init appId=5120436"));
        assertEquals(List.of("initWith appId=1110952384"), GameHost.logs(GDTADManager.TAG));
    }
}
