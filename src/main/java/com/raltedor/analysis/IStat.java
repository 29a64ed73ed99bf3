package com.raltedor.analysis;

import android.content.Context;

/**
 * A statistics backend: init, custom events and mission begin, complete and fail.
 */
public interface IStat {

    void init(Context context);

    /**
     * @param params JSON array of {"eventKey": ..., "eventValue": ...}
     */
    void onEvent(String eventId, String params);

    void onBegin(String missionId);

    void onCompleted(String missionId);

    void onFailed(String missionId, String cause);
}
