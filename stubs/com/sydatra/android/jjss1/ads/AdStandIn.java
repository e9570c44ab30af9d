package com.sydatra.android.jjss1.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad service, which is not rebuilt here: ads are always on, the banner is a plain
 * "AD" view and the interstitial is a plain dialog that the user closes.
 */
public class AdStandIn {

	public static boolean adsOn() {
		return true;
	}

	public static View banner(Context context) {
		TextView banner = new TextView(context);
		banner.setText("AD");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0, 90, 160));
		banner.setPadding(0, 16, 0, 16);
		return banner;
	}

	public static void showInterstitial(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("AD").setPositiveButton("Close", null).show();
	}
}
