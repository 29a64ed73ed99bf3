// Small working replacement for TalkingData's missions: each call sends the mission through
// TalkingDataGA's log.
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.send("mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.send("mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.send("mission failed " + missionId + " cause=" + cause);
    }
}
