/*
 * Drives SDKHelper under Robolectric the way Unity's activity would, and prints what happens: the
 * startup log, later log lines, the ad state and the manifest versions. The activity goes into
 * UnityPlayer.currentActivity before any SDKHelper call, since SDKHelper takes its activity from
 * there.
 */
import android.app.Activity;
import android.view.ViewGroup;

import com.tallanex.helper.Global;
import com.tallanex.helper.SDKHelper;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: Android has already started MyApplication from the manifest, then
 * Unity's activity starts and its C# calls SDKHelper. Run with mvn -q test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Logs written during application startup are only in ShadowLog's buffer, so they are
		// printed here before streaming starts.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		SDKHelper.initAD();
		SDKHelper.showInterstitial();
		SDKHelper.showVideoReward();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The reward ad's view was added last, so clicking the last decor child makes UnityPlayer
		// log the reward.
		decor.getChildAt(decor.getChildCount() - 1).performClick();
		System.out.println("adEnable: " + Global.adEnable);
		System.out.println("versionCode: " + SDKHelper.getVersionCode());
		System.out.println("versionName: " + SDKHelper.getVersionName());
	}
}
