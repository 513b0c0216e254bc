// Stand-in for the Unity player's activity, which no registry serves: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
