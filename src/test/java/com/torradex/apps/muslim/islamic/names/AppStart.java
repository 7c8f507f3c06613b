package com.torradex.apps.muslim.islamic.names;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app as Android would, with Robolectric as its host; not a test. It installs the
 * package as signed with the project's certificate, opens the launcher activity, lets the splash
 * finish and prints what the screen shows. Each line read from standard input then acts on the
 * screen, which is printed again: the text or description of a view taps it, "swipe left" and
 * "swipe right" drag across the screen, "type TEXT" types into the search box, "back" closes the
 * top dialog or page, and "restart" starts the app again as a new process over the same data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	static final String PACKAGE = "com.torradex.apps.muslim.islamic.names";
	private final Deque<ActivityController<? extends Activity>> pages = new ArrayDeque<>();
	/** What the app asked other apps to open, such as the browser. */
	final List<Intent> outside = new ArrayList<>();

	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppStart.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		install();
		launch();
		System.out.println(String.join("\n", screen()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			act(line.trim());
			if (pages.isEmpty()) break;
			System.out.println(String.join("\n", screen()));
		}
	}

	/** The installer's part: the package manager reports the app signed with the project's certificate. */
	static void install() throws Exception {
		byte[] certificate = AppStart.class.getResourceAsStream("/signing-certificate.der").readAllBytes();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo(PACKAGE).signatures = new Signature[] { new Signature(certificate) };
	}

	/** A new process: the name data is loaded again on first use. */
	static void newProcess() throws Exception {
		Field helper = AtomicMuslimNamesHelper.class.getDeclaredField("singleinstance");
		helper.setAccessible(true);
		if (helper.get(null) != null) {
			// the old process's database connection ends with it
			Field database = AtomicMuslimNamesHelper.class.getDeclaredField("favouritePersistenceHelper");
			database.setAccessible(true);
			((SQLiteOpenHelper) database.get(helper.get(null))).close();
		}
		helper.set(null, null);
	}

	/** Opens the launcher activity and waits until the splash it opens has loaded the names and closed. */
	void launch() throws Exception {
		open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE));
		while (pages.size() > 1) {
			Thread.sleep(10);
			settle();
		}
	}

	Activity top() {
		return pages.peek().get();
	}

	private void open(Intent intent) throws Exception {
		if (!pages.isEmpty()) pages.peek().pause();
		pages.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
		settle();
	}

	/** Lets animations run to their end, closes finished pages and opens the pages started meanwhile. */
	private void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (!pages.isEmpty()) {
			// a drawn frame moves scrolling views on, as the screen would
			View root = window();
			for (int frame = 0; frame < 2; frame++) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
			shadowOf(Looper.getMainLooper()).idle();
		}
		while (!pages.isEmpty() && top().isFinishing()) {
			pages.pop().pause().stop().destroy();
			if (!pages.isEmpty()) pages.peek().resume();
		}
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) open(next);
			else {
				outside.add(next);
				System.out.println("(opens " + next.getData() + ")");
			}
		}
	}

	private Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View window() {
		return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	void act(String line) throws Exception {
		if (line.equals("back")) {
			if (dialog() != null) dialog().dismiss();
			else top().finish();
		}
		else if (line.equals("restart")) {
			while (!pages.isEmpty()) pages.pop().pause().stop().destroy();
			newProcess();
			launch();
		}
		else if (line.equals("swipe left") || line.equals("swipe right")) {
			swipe(line.endsWith("left"));
		}
		else if (line.startsWith("type ")) {
			find(window(), EditText.class, null).setText(line.substring(5));
		}
		else {
			View view = find(window(), View.class, line);
			if (view == null) System.out.println("(nothing shows \"" + line + "\")");
			else tap(view);
		}
		settle();
	}

	/** A finger dragged across the middle of the screen, over 0.2 s. */
	private void swipe(boolean left) {
		View root = window();
		float y = root.getHeight() / 2f, from = root.getWidth() * (left ? 0.9f : 0.1f), to = root.getWidth() * (left ? 0.1f : 0.9f);
		long start = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int step = 1; step <= 10; step++) {
			root.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * step, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, to, y, 0));
	}

	private void tap(View view) {
		for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
			if (v.hasOnClickListeners() || v instanceof CheckBox) {
				v.performClick();
				return;
			}
		}
	}

	private static boolean onScreen(View view) {
		return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
	}

	/** The first shown view of the type, with the given text or description when one is given. */
	private <T extends View> T find(View view, Class<T> type, String label) {
		if (!onScreen(view)) return null;
		if (type.isInstance(view) && (label == null || label.equalsIgnoreCase(label(view)))) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type, label);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static String label(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
		return view.getContentDescription() == null ? null : view.getContentDescription().toString();
	}

	/** The texts the screen shows, top to bottom; a checked box is marked [x], an image by its
	 * description and what it shows. */
	List<String> screen() {
		List<String> texts = new ArrayList<>();
		collect(window(), texts);
		return texts;
	}

	/** The name of the image resource a view shows, such as the star's state. */
	private static String drawn(ImageView view) {
		int id = view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
		return id > 0 ? ": " + view.getResources().getResourceEntryName(id) : "";
	}

	private void collect(View view, List<String> texts) {
		if (!onScreen(view)) return;
		String label = label(view);
		if (view instanceof CheckBox) texts.add((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + label);
		else if (view instanceof EditText) texts.add("[" + ((EditText) view).getText() + "]");
		else if (view instanceof ImageView && label != null) texts.add("<" + label + drawn((ImageView) view) + ">");
		else if (view instanceof TextView && label != null) texts.add(label);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
