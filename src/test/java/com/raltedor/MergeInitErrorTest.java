/*
 * Feeds Merge.init bad input and records each listener call, success as 0, so an unexpected
 * success also shows in the list.
 */
package com.raltedor;

import static org.junit.Assert.assertEquals;

import com.raltedor.merge.Merge;
import com.raltedor.merge.MergeError;
import com.raltedor.merge.listener.IMergeInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MergeInitErrorTest {

    private final List<Integer> errors = new ArrayList<>();
    private final IMergeInitListener listener = new IMergeInitListener() {
        @Override
        public void mergeInitSuccess() {
            errors.add(0);
        }

        @Override
        public void mergeInitFail(MergeError error) {
            // Only the code is kept, so failures are compared by number.
            errors.add(error.getErrorCode());
        }
    };

    @Test
    public void nullContextReports101() {
        Merge.init(null, listener);
        // A null context gets one fail call and no success.
        assertEquals(List.of(MergeError.ERROR_PARAMETER_WRONG), errors);
    }

    @Test
    public void mergeJsonWithoutListOrOrderReports102() throws IOException {
        String order = "\"providerOrder\":{\"rewardedVideo\":{\"tt\":1},\"banner\":{\"tt\":1},"
                + "\"interstitial\":{\"tt\":1},\"splash\":{\"tt\":1}}";
        // merge.json lacking providerOrder, lacking providerList, or empty (which JSONObject
        // rejects) each report 102.
        Merge.init(GameHost.withMergeJson("{\"providerList\":[\"tt\"]}"), listener);
        Merge.init(GameHost.withMergeJson("{" + order + "}"), listener);
        Merge.init(GameHost.withMergeJson(""), listener);
        assertEquals(List.of(102, 102, 102), errors);
    }

    @Test
    public void providerWithoutMergeBesideOthersReports104() throws IOException {
        // Empty orders over a list of tt, gdt and vivo report ERROR_NO_MERGE once.
        Merge.init(GameHost.withMergeJson("{\"providerList\":[\"tt\",\"gdt\",\"vivo\"],"
                + "\"providerOrder\":{\"rewardedVideo\":{},\"banner\":{},\"interstitial\":{},\"splash\":{}}}"), listener);
        assertEquals(List.of(MergeError.ERROR_NO_MERGE), errors);
    }
}
