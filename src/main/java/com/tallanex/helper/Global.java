/*
 * Holds process-wide static state: the log tag and the ad-enabled flag.
 */
package com.tallanex.helper;

public class Global {
    public static String TAG = "xiaomi_sdk_helper";
    public static boolean adEnable = true;
}
