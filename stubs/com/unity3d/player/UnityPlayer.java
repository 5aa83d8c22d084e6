// Stand-in for the Unity engine's player, which is not rebuilt: it holds the current activity,
// which Unity sets when its activity starts, and logs each message instead of delivering it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public static Activity currentActivity;

	/**
	 * Only logs, unlike Unity, which calls method on gameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
