/*
 * Shows a searchable list of names and opens the detail pager for the tapped one. onCreate builds
 * the list from the subclass hooks getLayout, getItemID and getNames. It adds a text listener so
 * each keystroke filters the adapter, and it calls the superclass onCreate last. A tap does not
 * start the detail screen directly. It packs the name and the subclass's type into an Intent and
 * hands that to the ad superclass as its pending intent.
 */
package com.torradex.apps.muslim.islamic.names;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.torradex.apps.util.AdEnabledPage;

import java.util.List;

public abstract class AtomicAbstractNamesDisplayActivity extends AdEnabledPage implements AdapterView.OnItemClickListener{
	/**
	 * This is the process-wide helper instance. It is set in onCreate before getNames runs, so
	 * subclasses can read it inside getNames.
	 */
	protected AtomicMuslimNamesHelper helper = null;
	protected ListView list;
	private ArrayAdapter<AtomicMuslimName> adaptor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(getLayout());
	        // This must come before getNames is called below, because the subclass implementations
	        // read helper.
	        this.helper=AtomicMuslimNamesHelper.getInstance(this);
	        ListView list = (ListView) this.findViewById(R.id.topicslist );
			// getNames runs after setContentView, which matters because the boy and girl
			// subclasses look up the title view inside it.
			this.adaptor = new AtomicCustomStringListAdaptor(this, getItemID(), R.id.label,getNames());
			list.setAdapter(adaptor);
			int[] colors = getColours();
			list.setDivider(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
			list.setDividerHeight(1);
			list.setOnItemClickListener(this);
			list.requestFocusFromTouch();
			EditText t = (EditText)this.findViewById(R.id.search);
			t.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// ArrayAdapter's built-in filter matches against each item's toString, which
					// is the name text, so typing narrows the visible rows.
					adaptor.getFilter().filter(s);
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			super.onCreate(savedInstanceState);
	}
	protected int getLayout() {
		return R.layout.atomicnamelistpage;
	}
	/**
	 * The three stops are equal, so the divider gradient is one solid colour. A subclass can
	 * override this to get a fade.
	 */
	protected int[] getColours(){
		return new int[]{0xffADA754,0xffADA754,0xffADA754};	
	}

	public void onItemClick(AdapterView<?> arg0, View view, int pos, long index) {
		Intent intent = new Intent(this,AtomicMuslimNameDisplayActivity.class);
		// getItem reads the filtered list, so pos refers to the visible row even during a search.
		// The detail screen then locates the name again by its text.
		intent.putExtra(AtomicMuslimNameDisplayActivity.NAME, adaptor.getItem(pos).getDetail()[0]);
		intent.putExtra(AtomicMuslimNameDisplayActivity.TYPE, getType());
		// The superclass either shows an interstitial first or launches this intent straight away.
		super.pendingIntent=intent;
		super.checkAndDisplayInterstitialOrLaunchPendingIntent();
	}
	protected abstract String getType();
	protected abstract int getItemID();
	protected abstract List<AtomicMuslimName> getNames();
	@Override
	protected int getAdHolder() {
		return R.id.adpanel;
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
	protected String getPrivacyURL() {
		return "http://apps.example/p/islamic-baby-names.html";
	}
}
