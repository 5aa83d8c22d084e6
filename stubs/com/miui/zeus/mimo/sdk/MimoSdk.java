// Stand-in for the ad SDK's entry point, which no registry serves here: it checks the ids it is
// given and reports the result, and reaches no ad server.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {

	public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appToken)) {
			listener.onSdkInitFailed();
		} else {
			listener.onSdkInitSuccess();
		}
	}
}
