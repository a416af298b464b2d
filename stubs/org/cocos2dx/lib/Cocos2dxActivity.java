// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain Activity, so
// that the game screen can be created without the engine and its native scenes.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
