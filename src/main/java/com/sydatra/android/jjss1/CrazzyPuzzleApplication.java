/*
 * Application object that records itself in a static field when created and owns one bitmap cache
 * for the whole process. It also relays ad calls to the ad helper: showADs reports whether ads are
 * on, and addBanner inserts a banner view into a container the caller supplies.
 */
package com.sydatra.android.jjss1;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.sydatra.android.jjss1.ads.AdStandIn;
import com.sydatra.android.jjss1.cache.MemoryCache;

public class CrazzyPuzzleApplication extends Application {

	private static CrazzyPuzzleApplication instance;
	private MemoryCache cache = new MemoryCache();

	@Override
	public void onCreate() {
		super.onCreate();
		// Set only here, so getInstance returns null until the framework has created the
		// application.
		instance = this;
	}

	public static CrazzyPuzzleApplication getInstance() {
		return instance;
	}

	public MemoryCache getCache() {
		return cache;
	}

	/**
	 * Returns whether ads are on; with show true an interstitial is shown as well.
	 */
	public boolean showADs(boolean show, Activity activity) {
		boolean on = AdStandIn.adsOn();
		if (show && on) {
			AdStandIn.showInterstitial(activity);
		}
		return on;
	}

	public void addBanner(Activity activity, ViewGroup container) {
		container.addView(AdStandIn.banner(activity));
	}
}
