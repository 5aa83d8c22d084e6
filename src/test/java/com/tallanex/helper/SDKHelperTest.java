/*
 * Checks SDKHelper under Robolectric against the stubbed ad SDK and Unity player: that application
 * startup starts the SDK, which permissions initAD asks for, that each ad adds one view to the
 * activity's decor view, that tapping the reward ad sends a message to Unity, and that version
 * lookups fall back to empty strings when the package is gone.
 */
package com.tallanex.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

	// SDKHelper keeps the first activity it sees, so each test works on SDKHelper.getActivity().
	@Before
	public void startUnityActivity() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void hostStartsTheAdSdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(Global.adEnable);
		// The success callback's log is the first entry under Global.TAG, written while the
		// application was created, before any test method ran.
		assertEquals("xiaomi ad init successed !", ShadowLog.getLogsForTag(Global.TAG).get(0).msg);
	}

	@Test
	public void initADRequestsOnlyMissingPermissions() throws Exception {
		ShadowActivity activity = shadowOf(SDKHelper.getActivity());
		// This may be null if nothing was asked yet; assertNotSame only proves that initAD made a
		// new request.
		ShadowActivity.PermissionsRequest before = activity.getLastRequestedPermission();
		SDKHelper.initAD();
		ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
		assertNotSame(before, asked);
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.INTERNET}, asked.requestedPermissions);

		// With all three granted, a second initAD must ask for nothing, so the last request stays
		// the same object.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
		SDKHelper.initAD();
		assertSame(asked, activity.getLastRequestedPermission());
	}

	@Test
	public void interstitialShowsOnTheActivity() throws Exception {
		ViewGroup decor = (ViewGroup) SDKHelper.getActivity().getWindow().getDecorView();
		SDKHelper.initAD();
		int before = decor.getChildCount();
		SDKHelper.showInterstitial();
		assertEquals(before + 1, decor.getChildCount());
	}

	@Test
	public void tapOnRewardAdRewardsInUnity() throws Exception {
		ViewGroup decor = (ViewGroup) SDKHelper.getActivity().getWindow().getDecorView();
		SDKHelper.initAD();
		int before = decor.getChildCount();
		SDKHelper.showVideoReward();
		assertEquals(before + 1, decor.getChildCount());
		// The new view sits at index before, the old count; its click calls onAdClick, and the
		// expected text is the stub UnityPlayer's gameObject.method: message log line.
		decor.getChildAt(before).performClick();
		assertEquals("PlatformManager.VideoRewardCallback: get 50 gold", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void versionComesFromTheManifest() {
		assertEquals("1", SDKHelper.getVersionCode());
		assertEquals("1.0", SDKHelper.getVersionName());
		// With the package removed the version lookup fails, and SDKHelper then returns empty
		// strings.
		shadowOf(SDKHelper.getActivity().getPackageManager()).removePackage(SDKHelper.getActivity().getPackageName());
		assertEquals("", SDKHelper.getVersionCode());
		assertEquals("", SDKHelper.getVersionName());
	}
}
