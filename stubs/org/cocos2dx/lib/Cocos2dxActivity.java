// Stand-in for the Cocos2d-x engine's activity: there is no renderer and so no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Uses the UI thread; the real engine queues it for its GL thread.
        runOnUiThread(runnable);
    }
}
