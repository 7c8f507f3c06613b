/*
 * Home screen of the names app. onCreate shows the home layout, starts the splash screen on top of
 * it, and gives each of three rows (boy names, girl names, favourites) a click listener. Each
 * listener puts the matching display screen's intent into the inherited pendingIntent and passes
 * control to checkAndDisplayInterstitialOrLaunchPendingIntent. The remaining overrides give the
 * base class its ad unit codes, the ad container id, a privacy URL, and the preference name and
 * key.
 */
package com.torradex.apps.muslim.islamic.names;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torradex.apps.util.AdEnabledEntryPage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AtomicMuslimNamesHomeActivity extends AdEnabledEntryPage {

	
	 /**
	  * Returned to the base class by getPerfName and getPerfKey below.
	  */
	 private static final String PREFS_NAME = "atname";
	 private static final String PREF_KEY = "atkey";
	
	 /**
	  * Action codes held by each ActivityLauncher to pick which display screen its clicks open.
	  */
	 private static final int ACTION_BOY = 0;
	 private static final int ACTION_GIRL = 1;
	 private static final int ACTION_FAV = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		
		setContentView(R.layout.atomichomepanel);
		
		// The splash screen loads the names data through AtomicMuslimNamesHelper on a background
		// thread and then finishes itself, uncovering this screen.
		Intent i = new Intent(this, AtomicSplashActivity.class);
		startActivity(i);
		
		addListeners();

		((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAboutDialog();
			}
		});
		super.onCreate(savedInstanceState);
	}

	
	private void addListeners(){
		// One listener is shared by the row's layout, image and text, so a tap on any of the three
		// opens the same screen.
		ActivityLauncher boyAL = new ActivityLauncher(ACTION_BOY);
		findViewById(R.id.boynameslayout).setOnClickListener(boyAL);
		findViewById(R.id.boynamesimage).setOnClickListener(boyAL);
		findViewById(R.id.boynamestext).setOnClickListener(boyAL);
		
		ActivityLauncher girlAL = new ActivityLauncher(ACTION_GIRL);
		findViewById(R.id.girlnameslayout).setOnClickListener(girlAL);
		findViewById(R.id.girlnamesimage).setOnClickListener(girlAL);
		findViewById(R.id.girlnamestext).setOnClickListener(girlAL);
		
		ActivityLauncher favAL = new ActivityLauncher(ACTION_FAV);
		findViewById(R.id.favouritelayout).setOnClickListener(favAL);
		findViewById(R.id.favouriteimage).setOnClickListener(favAL);
		findViewById(R.id.favouritetext).setOnClickListener(favAL);
	}
	
	
    private class ActivityLauncher implements View.OnClickListener {
    	private int action;
    	public ActivityLauncher(int action){
    		this.action = action;
    	}
        @Override
        public void onClick(final View v) {
            Intent intent = null;
            // The intent is only built for the three ACTION_ constants; any other value leaves it
            // null.
            switch (action){
            case ACTION_BOY: intent = new Intent(AtomicMuslimNamesHomeActivity.this, AtomicBoyNameDisplayActivity.class); break;
            case ACTION_GIRL: intent = new Intent(AtomicMuslimNamesHomeActivity.this, AtomicGirlNameDisplayActivity.class); break;
            case ACTION_FAV: intent = new Intent(AtomicMuslimNamesHomeActivity.this, AtomicFavouriteDisplayActivity.class); break;
            }
            pendingIntent = intent;
            checkAndDisplayInterstitialOrLaunchPendingIntent();
        }
    }

	@Override
	protected String getBannerAdCode() {
		return "ca-app-pub-0000000000000000/0000000000";
	}

    @Override
    protected String getInterstitialAdCode() {
        return "ca-app-pub-0000000000000000/1111111111";
    }
	@Override
	protected int getAdHolder() {
		return R.id.adpanel;
	}
	
	@Override
	protected String getPrivacyURL() {
		return "http://privacy.example/p/islamic-baby-names.html";
	}
 
	@Override
	protected String getPerfName() {
		return PREFS_NAME;
	}

	@Override
	protected String getPerfKey() {
		return PREF_KEY;
	}
}
