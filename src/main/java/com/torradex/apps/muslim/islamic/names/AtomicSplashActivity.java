package com.torradex.apps.muslim.islamic.names;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class AtomicSplashActivity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Load the names data in the background, then close the splash screen
        new Thread() {
            @Override
            public void run() {
                AtomicMuslimNamesHelper.getInstance(AtomicSplashActivity.this);
                // Finish only after getInstance returns, so the splash covers the whole load,
                // which runs off the UI thread.
                finish();
            }
        }.start();
    }
}
