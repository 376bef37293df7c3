/*
 * The start: stands in for the phone. It starts the school stand-in (school.SchoolServer), points the JVM's
 * HTTP proxy at it, launches the launcher activity MainActivity under Robolectric, follows the activities it
 * starts, prints what each screen shows and writes the last screen's picture to target/screen.png.
 * Run by stubs/phone; its arguments are what the user does next: a view's id name to click, "<id name>=<text>" to
 * type into a field, a text shown (a list row, a tab) to tap, "hold:<text>" to long press it, "swipe", "back",
 * "wait" or "restart".
 */
package phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.izaodao_app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import school.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

	public SchoolServer school;
	/** The last intent the app started that no activity of its own takes (an install, a web link...). */
	public Intent offered;
	int toasts;
	final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

	/** Starts the school stand-in and points the proxy at it; the phone is on Wi-Fi, its storage mounted (8 of 16 GB free). */
	public Phone() {
		school = SchoolServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + school.port());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 2 << 20, 2 << 20);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	public void shutDown() {
		school.stop();
	}

	/** Starts the activity as the launcher does and lets it settle. */
	public Activity launch(Class<? extends Activity> activityClass) {
		screens.push(Robolectric.buildActivity(activityClass).setup());
		return settle();
	}

	public Activity current() {
		return screens.peek().get();
	}

	/** Runs the main looper while answers arrive, follows started activities and drops finished ones. */
	public Activity settle() {
		for (int i = 0; i < 40; i++) {
			shadowOf(getMainLooper()).idle();
			Activity activity = current();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				if (next.getComponent() == null) {
					offered = next;
					System.out.println("-> offers " + next.getAction() + " " + next.getData());
				} else {
					open(next);
				}
				continue;
			}
			if (activity.isFinishing() && screens.size() > 1) {
				screens.pop().pause().stop().destroy();
				screens.peek().restart().resume();
				continue;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		return current();
	}

	@SuppressWarnings("unchecked")
	void open(Intent intent) {
		try {
			Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> below = screens.peek();
			below.pause();
			screens.push(Robolectric.buildActivity(target, intent).setup());
			if (below.get().isFinishing()) {
				screens.remove(below);
				below.stop().destroy();
			} else {
				below.stop();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks the view with this id name on the current screen. */
	public Activity click(String idName) {
		shown(idName).performClick();
		return settle();
	}

	/** Types the text into the field with this id name on the current screen. */
	public Activity type(String idName, String text) {
		((TextView) shown(idName)).setText(text);
		return settle();
	}

	View shown(String idName) {
		View view = find(idName);
		if (view == null) throw new IllegalStateException("no view " + idName + " on " + current().getLocalClassName());
		return view;
	}

	/** The view with this id name in the dialog on top, else on the current screen. */
	public View find(String idName) {
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		if (id == 0) return null;
		Dialog dialog = ShadowDialog.getLatestDialog();
		View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
		return view != null ? view : activity.getWindow().getDecorView().findViewById(id);
	}

	/**
	 * Taps what shows this text (the dialog on top first; the whole text, else a part of it): the nearest
	 * view around it that takes clicks, else the list row it is in, as the list does; long presses a list
	 * row instead when hold is true.
	 */
	public Activity tap(String text, boolean hold) {
		List<TextView> found = new ArrayList<TextView>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), found);
		texts(current().getWindow().getDecorView(), found);
		List<TextView> matches = new ArrayList<TextView>();
		for (TextView view : found) if (view.getText().toString().trim().equals(text)) matches.add(view);
		for (TextView view : found) if (!matches.contains(view) && view.getText().toString().contains(text)) matches.add(view);
		for (TextView view : matches) {
			for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
				if (!hold && v.hasOnClickListeners()) {
					v.performClick();
					return settle();
				}
				if (v.getParent() instanceof AdapterView) {
					AdapterView<?> list = (AdapterView<?>) v.getParent();
					int position = list.getPositionForView(v);
					long id = list.getItemIdAtPosition(position);
					if (!hold) list.performItemClick(v, position, id);
					else if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, v, position, id);
					else break;
					return settle();
				}
			}
		}
		throw new IllegalStateException("nothing to " + (hold ? "hold" : "tap") + " shows " + text + " on " + current().getLocalClassName());
	}

	static void texts(View view, List<TextView> found) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) found.add((TextView) view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), found);
		}
	}

	/** Swipes the first pager on the screen to its next page. */
	public Activity swipe() {
		ViewPager pager = findPager(current().getWindow().getDecorView());
		if (pager == null) throw new IllegalStateException("no pager on " + current().getLocalClassName());
		pager.setCurrentItem(pager.getCurrentItem() + 1);
		return settle();
	}

	static ViewPager findPager(View view) {
		if (view instanceof ViewPager && view.isShown()) return (ViewPager) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ViewPager pager = findPager(group.getChildAt(i));
				if (pager != null) return pager;
			}
		}
		return null;
	}

	public Activity back() {
		current().onBackPressed();
		return settle();
	}

	/** Closes every screen and starts the app again from the launcher; what it saved stays. */
	public Activity restart() {
		while (!screens.isEmpty()) {
			ActivityController<? extends Activity> screen = screens.pop();
			screen.get().finish();
			screen.pause().stop().destroy();
		}
		return launch(MainActivity.class);
	}

	/** Lets four seconds pass, as the splash waits. */
	public Activity waitAWhile() {
		try {
			Thread.sleep(4500);
		} catch (InterruptedException ignored) {
		}
		return settle();
	}

	/** The texts the current screen shows, one a line, then those of a dialog over it. */
	public String screenText() {
		StringBuilder out = new StringBuilder();
		collect(current().getWindow().getDecorView(), out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("[dialog]\n");
			collect(dialog.getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
		}
	}

	public void picture(File file) throws Exception {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream stream = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
	}

	void show() {
		if (ShadowToast.shownToastCount() > toasts) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
		System.out.println("== " + current().getLocalClassName());
		System.out.print(screenText());
	}

	@Test
	public void run() throws Exception {
		try {
			launch(MainActivity.class);
			show();
			String steps = System.getProperty("phone.steps", "").trim();
			for (String step : steps.isEmpty() ? new String[0] : steps.split(" +")) {
				System.out.println("-> " + step);
				if (step.equals("back")) back();
				else if (step.equals("wait")) waitAWhile();
				else if (step.equals("swipe")) swipe();
				else if (step.equals("restart")) restart();
				else if (step.startsWith("hold:")) tap(step.substring(5), true);
				else if (step.contains("=")) type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
				else if (find(step) == null) tap(step, false);
				else click(step);
				show();
			}
			File picture = new File("target/screen.png");
			picture(picture);
			System.out.println("picture: " + picture.getPath());
		} finally {
			shutDown();
		}
	}

	public static void main(String[] args) {
		// the test runs in Robolectric's own class loader: the steps reach it as a property
		System.setProperty("phone.steps", String.join(" ", args));
		Result result = JUnitCore.runClasses(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
