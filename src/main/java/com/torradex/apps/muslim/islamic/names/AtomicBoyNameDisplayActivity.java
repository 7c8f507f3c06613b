/*
 * Boy-name list screen: it feeds male names, the male row layout and MALE_TYPE into the base list
 * activity, and getNames also sets the title.
 */
package com.torradex.apps.muslim.islamic.names;

import android.widget.TextView;

import java.util.List;

public class AtomicBoyNameDisplayActivity extends AtomicAbstractNamesDisplayActivity {

	@Override
	protected List<AtomicMuslimName> getNames() {
		TextView t = (TextView)this.findViewById(R.id.title );
		t.setText( "Muslim Boy Names");		
		return helper.getMaleNames();
	}

	@Override
	protected int getItemID() {
		return R.layout.atomicnamelistitem_male;
	}

	@Override
	protected String getType() {
		return AtomicMuslimNameDisplayActivity.MALE_TYPE;
	}

}
