package com.torradex.apps.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base page with a banner in the layout's ad holder and, unless the page says no, an interstitial
 * shown before the next page opens. Subclasses call onCreate after setContentView.
 */
public abstract class AdEnabledPage extends Activity {
	/** The page to open once the interstitial is dismissed, or at once when none is loaded. */
	protected Intent pendingIntent;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdView banner = new AdView(this);
		banner.setAdSize(AdSize.BANNER);
		banner.setAdUnitId(getBannerAdCode());
		((ViewGroup) findViewById(getAdHolder())).addView(banner);
		banner.loadAd(new AdRequest.Builder().build());
		if (shouldCreateInterstitial()) {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getInterstitialAdCode());
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					startActivity(pendingIntent);
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}

	protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
		else startActivity(pendingIntent);
	}

	protected boolean shouldCreateInterstitial() {
		return true;
	}

	protected abstract String getBannerAdCode();

	protected abstract String getInterstitialAdCode();

	protected abstract int getAdHolder();

	protected abstract String getPrivacyURL();
}
