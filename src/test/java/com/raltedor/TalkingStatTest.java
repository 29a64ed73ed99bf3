/*
 * Tests that TalkingStat turns its calls into TalkingDataGA account, event and mission reports,
 * checked through the lines logged under TalkingDataGA.TAG. Every line ends with the app id and
 * the channel.
 */
package com.raltedor;

import static com.raltedor.GameHost.logs;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raltedor.analysis.StatId;
import com.raltedor.analysis.TalkingStat;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TalkingStatTest {

    /**
     * This is a JSON list of eventKey/eventValue pairs, which the test expects to arrive as a map
     * of level=3 and hero=ahri.
     */
    private static final String PARAMS = "[{\"eventKey\":\"level\",\"eventValue\":\"3\"},"
            + "{\"eventKey\":\"hero\",\"eventValue\":\"ahri\"}]";

    private final Application app = RuntimeEnvironment.getApplication();
    private final TalkingStat stat = new TalkingStat();

    @Test
    public void sendsTheAccountEventsAndMissionsOfTheDevice() {
        stat.init(app);
        stat.onEvent("level_up", PARAMS);
        stat.onBegin("m1");
        stat.onCompleted("m1");
        stat.onFailed("m2", "boss");

        String sent = " | appId=" + StatId.APP_ID + " channel=official";
        String account = "account " + TalkingDataGA.getDeviceId(app);
        Map<String, Object> values = new HashMap<>(Map.of("level", "3", "hero", "ahri"));
        List<String> lines = logs(TalkingDataGA.TAG);
        // Only the first three lines (init, then the device account twice, the second with level
        // 1) and the last four are checked. Lines in between are not.
        assertEquals(List.of("init" + sent, account + sent, account + " level=1" + sent), lines.subList(0, 3));
        assertEquals(List.of("event level_up " + values + sent, "mission begin m1" + sent,
                "mission completed m1" + sent, "mission failed m2 cause=boss" + sent),
                lines.subList(lines.size() - 4, lines.size()));
    }

    @Test
    public void anEmptyIdOrUnreadableParamsSendNothing() {
        // Each call has an empty id, empty params or params that are not a JSON list, and none may
        // produce a log line.
        stat.onEvent("", PARAMS);
        stat.onEvent("level_up", "");
        stat.onEvent("level_up", "{not a list}");
        stat.onBegin("");
        stat.onCompleted("");
        stat.onFailed("", "boss");

        assertEquals(List.of(), logs(TalkingDataGA.TAG));
    }
}
