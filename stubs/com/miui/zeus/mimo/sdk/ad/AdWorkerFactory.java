// Stand-in for the ad SDK's ad workers, which no registry serves here: an ad loads at once for any
// position id, and shows as a plain view in the container; nothing is fetched from an ad server.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

	/**
	 * Ignores type and returns the same plain worker, unlike the SDK's factory, which builds a
	 * worker for the given ad type.
	 */
	public static IAdWorker getAdWorker(final Context context, final ViewGroup container, final MimoAdListener listener, AdType type) throws Exception {
		return new IAdWorker() {
			private boolean loaded = false;

			@Override
			public void load(String positionId) {
				if (TextUtils.isEmpty(positionId)) {
					listener.onAdFailed("no position id");
					return;
				}
				loaded = true;
				listener.onAdLoaded(1);
			}

			@Override
			public void show() throws Exception {
				if (!loaded) {
					throw new IllegalStateException("no ad loaded");
				}
				loaded = false;
				TextView ad = new TextView(context);
				ad.setText("AD");
				ad.setTextColor(Color.WHITE);
				ad.setBackgroundColor(Color.rgb(0xe6, 0x51, 0x00));
				ad.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onAdClick();
					}
				});
				container.addView(ad);
				listener.onAdPresent();
			}
		};
	}
}
