/*
 * Favourites list screen: it feeds the helper's live favourites list, the plain row layout and
 * FAV_TYPE into the base list activity.
 */
package com.torradex.apps.muslim.islamic.names;

import java.util.List;

public class AtomicFavouriteDisplayActivity extends AtomicAbstractNamesDisplayActivity {

	@Override
	protected List<AtomicMuslimName> getNames() {
		return helper.getFavourites();
	}

	@Override
	protected int getItemID() {
		return R.layout.atomicnamelistitem;
	}

	@Override
	protected String getType() {
		return AtomicMuslimNameDisplayActivity.FAV_TYPE;
	}

}
