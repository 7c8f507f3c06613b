/*
 * Shows the privacy notice each time the page is created until a stored flag says not to, and the
 * about dialog whenever a subclass asks for it. The subclass names the preferences file and key.
 * The "never ask" box in the notice writes that key, so it decides whether later creations show
 * the notice. Both dialogs close through a button wired by dismissOn.
 */
package com.torradex.apps.util;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Base of the home page: shows the privacy notice on start until the user ticks "never ask", and
 * the about dialog on request.
 */
public abstract class AdEnabledEntryPage extends AdEnabledPage {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A key that was never written reads as false, so the notice shows on the first start.
		if (!getSharedPreferences(getPerfName(), MODE_PRIVATE).getBoolean(getPerfKey(), false)) {
			showPrivacyDialog();
		}
	}

	protected void showAboutDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.about_dialog);
		dismissOn(dialog, R.id.close_button);
		dialog.show();
	}

	private void showPrivacyDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.privacy_policy_dialog);
		dialog.findViewById(R.id.privacy_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyURL())));
			}
		});
		((CheckBox) dialog.findViewById(R.id.skip)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean neverAsk) {
				// Every tick or untick is saved at once, not when the dialog closes; unticking
				// writes false, so the notice comes back on the next creation.
				getSharedPreferences(getPerfName(), MODE_PRIVATE).edit().putBoolean(getPerfKey(), neverAsk).apply();
			}
		});
		dismissOn(dialog, R.id.privacy_close);
		dialog.show();
	}

	private void dismissOn(final Dialog dialog, int buttonId) {
		dialog.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	protected abstract String getPerfName();

	protected abstract String getPerfKey();
}
