/*
 * The start: stands in for the phone. It starts the school stand-in (school.SchoolServer), points the JVM's
 * HTTP proxy at it, launches the launcher activity MainActivity under Robolectric, follows the activities it
 * starts, prints what each screen shows and writes the last screen's picture to target/screen.png.
 * Run by stubs/phone; its arguments are what the user does next: a view's id name to click, "<id name>=<text>" to
 * type into a field, "swipe", "back", "wait", "restart", "push:<title>[,<link>]" or "alarm".
 */
package phone;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.izaodao_app.activity.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import school.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

	public SchoolServer school;
	/** The last intent the app started that no activity of its own takes (an install, a web link...). */
	public Intent offered;
	final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

	/** Starts the school stand-in and points the proxy at it; the phone is on Wi-Fi, its storage mounted. */
	public Phone() {
		school = SchoolServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + school.port());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
		focusFirst(current());
		return settle();
	}

	/**
	 * As a device does for an app made for SDK 19 (below 28), the new screen's first focusable view takes the focus;
	 * Robolectric's activity answers getCurrentFocus only with the view it is told.
	 */
	static void focusFirst(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		if (decor.findFocus() == null) decor.restoreDefaultFocus();
		shadowOf(activity).setCurrentFocus(decor.findFocus());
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
			focusFirst(current());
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

	/** Clicks the view with this id name on the current screen; a view in a list row taps its row. */
	public Activity click(String idName) {
		View view = shown(idName);
		View row = view;
		while (!view.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		if (!view.isClickable() && row.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		return settle();
	}

	/** Types the text into the field with this id name on the current screen; a date picker takes yyyy-MM-dd. */
	public Activity type(String idName, String text) {
		View view = shown(idName);
		if (view instanceof DatePicker) {
			String[] date = text.split("-");
			((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
		} else {
			view.requestFocus();
			shadowOf(current()).setCurrentFocus(view);
			((TextView) view).setText(text);
		}
		return settle();
	}

	/** Hands a custom push (title, abstract, content, a link if given) to the handler the app gave the push agent. */
	public Activity push(String title, String link) {
		UMessage message = new UMessage();
		message.extra.put("title", title);
		message.extra.put("abstract", title + "摘要");
		message.extra.put("content", title + "内容");
		if (link != null) message.extra.put("activityUrl", link);
		Context context = RuntimeEnvironment.getApplication();
		PushAgent.getInstance(context).getMessageHandler().dealWithCustomMessage(context, message);
		shadowOf(getMainLooper()).idle();
		return current();
	}

	/** Lets time pass until the next alarm the app set goes off; prints the notifications then shown. */
	public Activity alarm() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
		System.out.println("[alarm] " + shadowOf(alarms).getScheduledAlarms().size() + " set, the next at " + new java.util.Date(next.triggerAtTime));
		shadowOf(alarms).fireAlarm(next);
		settle();
		for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			System.out.println("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		return current();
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

	/** Draws the current screen into a PNG file, once half a second has let its animations end. */
	public void picture(File file) throws Exception {
		shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream stream = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
	}

	int toastsShown;

	void show() {
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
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
				else if (step.equals("alarm")) alarm();
				else if (step.startsWith("push:")) push(step.substring(5).split(",")[0], step.contains(",") ? step.substring(step.indexOf(',') + 1) : null);
				else if (step.contains("=")) type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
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
