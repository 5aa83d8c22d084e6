// Stand-in for the ad SDK's ad worker (see AdWorkerFactory).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
	void load(String positionId) throws Exception;
	void show() throws Exception;
}
