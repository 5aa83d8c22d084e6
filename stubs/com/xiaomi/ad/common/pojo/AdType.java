// Stand-in for the ad SDK's ad types (see AdWorkerFactory).
package com.xiaomi.ad.common.pojo;

public enum AdType {
	AD_INTERSTITIAL
}
