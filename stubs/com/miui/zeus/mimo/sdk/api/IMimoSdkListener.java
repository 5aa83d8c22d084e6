// Stand-in for the ad SDK's start callbacks (see MimoSdk).
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
	void onSdkInitSuccess();
	void onSdkInitFailed();
}
