/*
 * Initializes the Mimo ad SDK once, when the application process starts, and records in
 * Global.adEnable whether that initialization succeeded so that other code can read the result.
 */
package com.tallanex.helper;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MyApplication extends Application
{

    private final static String APP_ID = "YOUR_APP_ID";
    private final static String APP_TOKEN = "fake_app_token";
    private final static String APP_KEY = "fake_app_key";

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The listener runs later, after initialization finishes; until then Global.adEnable keeps
        // its initial value of true.
        MimoSdk.init(this, APP_ID, APP_KEY, APP_TOKEN, new IMimoSdkListener()
        {
            @Override
            public void onSdkInitSuccess()
            {
                Global.adEnable = true;
                Log.d(Global.TAG, "xiaomi ad init successed !");
            }
            @Override
            public void onSdkInitFailed()
            {
                Global.adEnable = false;
                Log.d(Global.TAG, "xiaomi ad init failed !");
            }
        });
    }

}
