/*
 * Bridges a Unity game to the Mimo ad SDK and to package info, and reaches the Unity player
 * through reflection rather than a compile-time reference. initAD asks for runtime permissions,
 * then builds one interstitial worker and one video worker bound to the Unity activity's decor
 * view. The show methods only ask a worker to load; each listener's onAdLoaded then calls show on
 * its own worker. The workers live in static fields, so both init methods must run before either
 * show method. A click on the video ad sends a message back to a Unity object.
 */
package com.tallanex.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SDKHelper {

	/**
	 * Cached after the first lookup that returns a value; it stays null and is looked up again on
	 * each call if the Unity class is absent, the field is missing, or the field holds null.
	 */
	private static Activity _unityActivity = null;
	private static IAdWorker _interstitialAdWorker;
	private static IAdWorker _videoAdWorker;
	static Activity getActivity() {
		if (_unityActivity == null) {
			try {
				Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
				// currentActivity is a static field, so the object passed to get is ignored.
				_unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			} catch (NoSuchFieldException e) {
			}
		}
		return _unityActivity;
	}
	/**
	 * Returns false only for the four reflection failures caught below; true means the call
	 * returned, not that any Unity object handled the message.
	 */
	static boolean callUnity(String gameObjectName, String functionName, String args){
		// 调用unity方法
		boolean ret = true;
		try {
			Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
			Method method = classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
			// UnitySendMessage is static, so the receiver passed to invoke is ignored.
			method.invoke(classtype, gameObjectName, functionName, args);
		} catch (ClassNotFoundException e) {
			ret = false;
		} catch (NoSuchMethodException e) {
			ret = false;
		} catch (IllegalAccessException e) {
			ret = false;
		} catch (InvocationTargetException e) {
			ret = false;
		}
		return ret;
	}

	public static void initAD() throws Exception{
		Log.d(Global.TAG, "initAD -------> ok");
		// Runtime permission checks exist only from API 23 (M) on; below that, permissions
		// declared in the manifest need no request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 检查该权限是否已经获取
			int p1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
			int p2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int p3 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.INTERNET);
			// If any of the three permissions is missing, all three are requested together with
			// request code 0. The call returns at once, and the ad workers are created without
			// waiting for the user's answer.
			if (p1 != PackageManager.PERMISSION_GRANTED||p2!=PackageManager.PERMISSION_GRANTED||p3!=PackageManager.PERMISSION_GRANTED) {
				// 如果没有授予该权限，就去提示用户请求
				String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET};
				ActivityCompat.requestPermissions(getActivity(), permissions, 0);
			}
		}
		//插屏
		initInterstitial();
		//激励视频
		initVideoReward();
	}

	public static void initInterstitial() throws Exception{
		Log.d(Global.TAG, "Init Interstitial ++++++++1: ");
		MimoAdListener listener = new MimoAdListener() {
			@Override
			public void onAdPresent() {
				Log.e(Global.TAG, "onAdPresent");
			}
			@Override
			public void onAdClick() {
				Log.e(Global.TAG, "onAdClick");
			}
			@Override
			public void onAdDismissed() {
				Log.e(Global.TAG, "onAdDismissed");
			}
			@Override
			public void onAdFailed(String msg) {
				Log.e(Global.TAG, "onAdFailed : " + msg);
			}
			@Override
			public void onAdLoaded(int size) {
				Log.e(Global.TAG, "onAdLoaded : " + size);
				try {
					// Showing as soon as the load completes is what makes showInterstitial's load
					// end in a display; any exception from show is swallowed.
					_interstitialAdWorker.show();
				}
				catch (Exception e)
				{
				}
			}
			@Override
			public void onStimulateSuccess() {
				Log.e(Global.TAG, "onStimulateSuccess");
			}
		};
		// Needs getActivity to return an activity; without one this throws a NullPointerException,
		// which passes out through the throws clause.
		_interstitialAdWorker = AdWorkerFactory.getAdWorker(getActivity(), (ViewGroup) getActivity().getWindow()
				.getDecorView(), listener, AdType.AD_INTERSTITIAL);
		Log.d(Global.TAG, "Init Interstitial ++++++++2: ");
	}
	public static void initVideoReward() throws Exception{
		Log.d(Global.TAG, "Init VideoReward ++++++++1: ");
		MimoAdListener listener = new MimoAdListener() {
			@Override
			public void onAdPresent() {
				Log.e(Global.TAG, "onAdPresent");
			}
			@Override
			public void onAdClick() {
				Log.e(Global.TAG, "onAdClick=======1");
				// The reward message goes out on click, with fixed object, method and argument
				// names; the boolean result of callUnity is not checked.
				callUnity("PlatformManager","VideoRewardCallback","get 50 gold");
				Log.e(Global.TAG, "onAdClick=======2");
			}
			@Override
			public void onAdDismissed() {
				Log.e(Global.TAG, "onAdDismissed");
			}
			@Override
			public void onAdFailed(String msg) {
				Log.e(Global.TAG, "onAdFailed : " + msg);
			}
			@Override
			public void onAdLoaded(int size) {
				Log.e(Global.TAG, "onAdLoaded : " + size);
				try {
					_videoAdWorker.show();
				}
				catch (Exception e)
				{
				}
			}
			@Override
			public void onStimulateSuccess() {
				Log.e(Global.TAG, "onStimulateSuccess");
			}
		};
		_videoAdWorker = AdWorkerFactory.getAdWorker(getActivity(), (ViewGroup) getActivity().getWindow()
				.getDecorView(), listener, AdType.AD_INTERSTITIAL);
		Log.d(Global.TAG, "Init VideoReward ++++++++2: ");
	}


	/**
	 * Only starts a load; the ad appears when the listener's onAdLoaded calls show.
	 * _interstitialAdWorker must already be set by initInterstitial.
	 */
	public static void showInterstitial() throws Exception{
		Log.e(Global.TAG, "showInterstitial++++++++++++1");
		_interstitialAdWorker.load("YOUR_AD_POSITION_ID");
		Log.e(Global.TAG, "showInterstitial++++++++++++2");
	}

	public static void showVideoReward() throws Exception{
		Log.e(Global.TAG, "showVideoReward++++++++++++1");
		// Same load-then-show path as showInterstitial, using the worker that initVideoReward
		// created.
		_videoAdWorker.load("YOUR_AD_POSITION_ID");
		Log.e(Global.TAG, "showVideoReward++++++++++++2");
	}

	public static String getVersionCode() {
		//获取packagemanager的实例
		PackageManager packageManager = getActivity().getPackageManager();
		PackageInfo packInfo = null;
		String version = "";
		try {
			packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
			// versionCode is an int, so concatenating it with an empty string gives its decimal
			// text, e.g. 12 becomes "12". If the package is not found, the empty string is
			// returned.
			version = packInfo.versionCode+"";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	public static String getVersionName() {
		//获取packagemanager的实例
		PackageManager packageManager = getActivity().getPackageManager();
		PackageInfo packInfo = null;
		String version = "";
		try {
			packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
			// Returns versionName as declared, which may be null if the manifest sets none; a
			// package that is not found yields the empty string.
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}


}
