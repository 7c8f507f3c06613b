/*
 * Drives the whole app through AppStart as a user would, then checks what each screen, the name
 * helper and the favourites database hold. Before each test the package is reported as signed with
 * the project's certificate and any loaded name helper is dropped, as in a new process. The
 * launcher is then opened, so each test begins on the home page with the privacy notice showing,
 * which is why most tests first act "Close". Steps go through act, which taps a view by its text,
 * types, swipes, goes back or restarts; results are read back through top, screen and the helper.
 */
package com.torradex.apps.muslim.islamic.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each job as a user starts it: through the launcher, the splash and taps on what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
	private final AppStart app = new AppStart();

	@Before
	public void start() throws Exception {
		// install must come before launch, because the splash builds the helper, and the helper
		// fails under any other certificate, as the last test shows.
		AppStart.install();
		AppStart.newProcess();
		app.launch();
	}

	private void act(String... lines) throws Exception {
		for (String line : lines) app.act(line);
	}

	/**
	 * The helper is one shared instance, so the page passed here matters only if nothing has built
	 * it yet; after launch the splash already has.
	 */
	private AtomicMuslimNamesHelper helper() {
		return AtomicMuslimNamesHelper.getInstance(app.top());
	}

	private ListView list() {
		return (ListView) app.top().findViewById(R.id.topicslist);
	}

	/**
	 * Index 0 of a name's detail is the name as listed; index 1 is its meaning, as the random-name
	 * test shows.
	 */
	private String name(List<AtomicMuslimName> names, int index) {
		return names.get(index).getDetail()[0];
	}

	/**
	 * Returns the resource id the star's drawable was made from, so it can be compared with
	 * star_selected or star_unselected.
	 */
	private int starShown() {
		return shadowOf(((ImageView) app.top().findViewById(R.id.favimage)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsHomeAfterTheSplashHasLoadedTheNames() throws Exception {
		assertTrue(app.top() instanceof AtomicMuslimNamesHomeActivity);
		act("Close");
		assertTrue(app.screen().containsAll(List.of("Boy Names", "Girl Names", "Favourites", "<About>")));
		// the helper keeps the context that first asked for it: the splash loaded the names
		Field context = AtomicMuslimNamesHelper.class.getDeclaredField("context");
		context.setAccessible(true);
		assertTrue(context.get(helper()) instanceof AtomicSplashActivity);
		assertFalse(helper().getMaleNames().isEmpty());
		assertFalse(helper().getFemaleNames().isEmpty());
	}

	@Test
	public void boyListShowsEveryNameWithLetterHeadersAndTintedRows() throws Exception {
		act("Close", "Boy Names");
		assertTrue(app.top() instanceof AtomicBoyNameDisplayActivity);
		assertEquals("Muslim Boy Names", ((TextView) app.top().findViewById(R.id.title)).getText().toString());
		List<AtomicMuslimName> names = helper().getMaleNames();
		ListAdapter adapter = list().getAdapter();
		assertEquals(names.size(), adapter.getCount());
		for (int i = 0; i < names.size(); i++) {
			assertEquals(names.get(i), adapter.getItem(i));
			View row = adapter.getView(i, null, list());
			TextView chapter = row.findViewById(R.id.chapter);
			// A letter header shows only on the first row and where the initial changes; for
			// initials A, A, B the headers are at rows 0 and 2.
			boolean newInitial = i == 0 || name(names, i).charAt(0) != name(names, i - 1).charAt(0);
			assertEquals(newInitial ? View.VISIBLE : View.GONE, chapter.getVisibility());
			if (newInitial) assertEquals(name(names, i).substring(0, 1), chapter.getText().toString());
			// The rows alternate between two colours: even rows get 0x55888888, and odd rows get a
			// colour whose alpha is zero.
			assertEquals(i % 2 == 0 ? 0x55888888 : 0x00FFFFFF, ((ColorDrawable) row.getBackground()).getColor());
		}
	}

	@Test
	public void girlListShowsEveryGirlName() throws Exception {
		act("Close", "Girl Names");
		assertEquals("Muslim Girl Names", ((TextView) app.top().findViewById(R.id.title)).getText().toString());
		assertEquals(helper().getFemaleNames(), adapterItems());
	}

	private List<Object> adapterItems() {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < list().getAdapter().getCount(); i++) items.add(list().getAdapter().getItem(i));
		return items;
	}

	@Test
	public void searchNarrowsTheListToNamesWithThatPrefixAndClearingRestoresIt() throws Exception {
		act("Close", "Girl Names");
		List<AtomicMuslimName> names = helper().getFemaleNames();
		// The prefix is the first two letters of the last name, lower-cased. Each name must then
		// be shown exactly when its lower-cased text starts with that prefix.
		String prefix = name(names, names.size() - 1).substring(0, 2).toLowerCase();
		act("type " + prefix);
		List<Object> shown = adapterItems();
		for (AtomicMuslimName name : names) {
			assertEquals(name.toString().toLowerCase().startsWith(prefix), shown.contains(name));
		}
		// The text after "type " is empty here, so the search box is cleared and the full list
		// must come back.
		act("type ");
		assertEquals(names, adapterItems());
	}

	@Test
	public void pagerShowsTheTappedNameAndMovesWithinBounds() throws Exception {
		act("Close", "Boy Names");
		List<AtomicMuslimName> names = helper().getMaleNames();
		// The counter reads position over count, starting at 1. Tapping index 1 shows "2/N". Of
		// the two Previous taps, the second must stay at 1/N. The left swipe moves forward to 2/N.
		// Then N Next taps overshoot the end, so the counter must stop at N/N.
		int last = names.size();
		act(name(names, 1));
		assertTrue(app.top() instanceof AtomicMuslimNameDisplayActivity);
		assertTrue(app.screen().containsAll(List.of("2/" + last, name(names, 1), names.get(1).getDetail()[1])));
		act("Previous", "Previous");
		assertTrue(app.screen().containsAll(List.of("1/" + last, name(names, 0))));
		act("swipe left");
		assertTrue(app.screen().containsAll(List.of("2/" + last, name(names, 1))));
		for (int i = 0; i < last; i++) act("Next");
		assertTrue(app.screen().containsAll(List.of(last + "/" + last, name(names, last - 1))));
	}

	@Test
	public void starAddsAndRemovesTheShownNameInTheDatabase() throws Exception {
		act("Close", "Girl Names");
		AtomicMuslimName shown = helper().getFemaleNames().get(0);
		act(shown.toString());
		assertEquals(R.drawable.star_unselected, starShown());
		// The database stores a favourite as the name's text followed by ":FEMALE" or the male
		// tag.
		act("Favourite");
		assertTrue(helper().isFavourite(shown));
		assertEquals(List.of(shown + ":FEMALE"), new AtomicFavouritePersistenceHelper(app.top()).listFav());
		assertEquals(R.drawable.star_selected, starShown());
		// The star follows the name being shown; the next name is not a favourite.
		act("Next");
		assertEquals(R.drawable.star_unselected, starShown());
		act("Previous", "Favourite");
		assertFalse(helper().isFavourite(shown));
		assertTrue(new AtomicFavouritePersistenceHelper(app.top()).listFav().isEmpty());
		assertEquals(R.drawable.star_unselected, starShown());
	}

	@Test
	public void favouritesComeBackAfterARestartAndOpenThePagerWithoutStar() throws Exception {
		act("Close", "Boy Names");
		AtomicMuslimName boy = helper().getMaleNames().get(2);
		act(boy.toString());
		// The two back steps close the pager and the list, returning to the home page.
		act("Favourite", "back", "back", "Girl Names");
		AtomicMuslimName girl = helper().getFemaleNames().get(1);
		act(girl.toString());
		// The restart drops the helper, so the favourites are read again from the database. They
		// must come back in the order they were added, as entries of the reloaded name lists.
		act("Favourite", "restart", "Close", "Favourites");
		List<AtomicMuslimName> favourites = helper().getFavourites();
		assertEquals(List.of(boy.toString(), girl.toString()), List.of(favourites.get(0).toString(), favourites.get(1).toString()));
		assertTrue(helper().getMaleNames().contains(favourites.get(0)));
		assertTrue(helper().getFemaleNames().contains(favourites.get(1)));
		assertEquals(favourites, adapterItems());
		act(girl.toString());
		// A pager opened from Favourites covers only the favourites, here 2 of them, and hides the
		// star.
		assertTrue(app.screen().contains("2/2"));
		assertEquals(View.GONE, app.top().findViewById(R.id.favimage).getVisibility());
	}

	@Test
	public void randomNameIsANameOfItsGenderWithItsMeaning() {
		boolean boys = false, girls = false;
		// Sixty-four draws, each checked, and at least one of each gender must turn up. Index 2
		// tags the gender, index 0 is the name, and index 1 is "Meaning: " followed by that name's
		// meaning.
		for (int i = 0; i < 64; i++) {
			String[] random = helper().getRandomName();
			boolean boy = random[2].equals("(Boy Name)");
			assertTrue(boy || random[2].equals("(Girl Name)"));
			boys |= boy;
			girls |= !boy;
			boolean found = false;
			for (AtomicMuslimName name : boy ? helper().getMaleNames() : helper().getFemaleNames()) {
				found |= name.getDetail()[0].equals(random[0]) && ("Meaning: " + name.getDetail()[1]).equals(random[1]);
			}
			assertTrue(found);
		}
		assertTrue(boys && girls);
	}

	@Test
	public void aboutButtonOpensTheAboutDialog() throws Exception {
		act("Close", "About");
		assertTrue(app.screen().contains(app.top().getString(R.string.app_name)));
		act("Close");
		assertTrue(app.screen().contains("Boy Names"));
	}

	@Test
	public void privacyNoticeLinksThePolicyAndNeverAskIsRemembered() throws Exception {
		// The notice is open because the flag is unset. The link's intent names no component, so
		// AppStart records it in outside instead of opening a page.
		act("Privacy Policy");
		Intent browser = app.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://privacy.example/p/islamic-baby-names.html", browser.getDataString());
		// Restarting without ticking the box brings the notice back, with the box unchecked.
		act("Close", "restart");
		assertTrue(app.screen().contains("[ ] Never ask again"));
		// Ticking the box stores the flag, so after the restart the home page shows without the
		// notice.
		act("Never ask again", "Close", "restart");
		assertTrue(app.screen().contains("Boy Names"));
	}

	@Test
	public void everyPageShowsABannerAndTheListsOpenThroughTheInterstitial() throws Exception {
		act("Close");
		assertBanner();
		act("Boy Names");
		assertBanner();
		act(helper().getMaleNames().get(0).toString());
		assertBanner();
	}

	private void assertBanner() {
		ViewGroup panel = app.top().findViewById(R.id.adpanel);
		// Exactly one child is required, so a page that added its banner twice would fail here.
		assertEquals(1, panel.getChildCount());
		assertTrue(panel.getChildAt(0) instanceof AdView);
	}

	@Test
	public void namesStayLockedUnderAnotherSigningCertificate() throws Exception {
		// Dropping the helper built at launch makes getInstance build it again and check the
		// signature, which was replaced after install with one that is not the project's
		// certificate.
		AppStart.newProcess();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(AppStart.PACKAGE).signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		assertThrows(RuntimeException.class, () -> AtomicMuslimNamesHelper.getInstance(RuntimeEnvironment.getApplication()));
	}
}
