package com.raltedor;

import static org.junit.Assert.assertEquals;

import com.raltedor.merge.Merge;
import com.raltedor.merge.enumm.AdStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoStatusTest {

    @Test
    public void statusIsLoadErrorWhileNoProviderIsInTheOrder() {
        // Merge.init has not run, so the order is still empty.
        assertEquals(AdStatus.ERROR.index(), Merge.getRewardVideoStatus());
    }
}
