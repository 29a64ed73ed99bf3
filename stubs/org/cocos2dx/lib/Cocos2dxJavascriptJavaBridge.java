// Stand-in for the Cocos2d-x JavaScript bridge: there is no JS engine here, so each script is
// written to android.util.Log under TAG; that log is what the game's script would have received.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
