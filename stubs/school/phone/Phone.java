/*
 * The start: stands in for the phone. It starts the school stand-in (school.SchoolServer), points the JVM's
 * HTTP proxy at it, launches the launcher activity MainActivity under Robolectric, follows the activities it
 * starts, prints what each screen shows and writes the last screen's picture to target/screen.png.
 * Run by stubs/phone; its arguments are what the user does next: a view's id name (or a text it shows) to click,
 * "hold:" and either to long press it, "<id name>=<text>" to type into a field, "<id name>:<n>" to tap item n of
 * that list or pager, "<id name>@<x>,<y>" to touch a view or "<id name>@<x>,<y>-<x2>,<y2>" to drag across it,
 * "swipe", "back", "wait", "restart", "push:<title>[,<link>]" or "alarm".
 * As a phone, it plays what the app hands a VideoView or a MediaPlayer, with the length that the school's data gives
 * that file, loads the pages handed to a WebView, and reads the school's APK with its package manager (PhonePackageManager).
 */
package phone;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MainActivity;
import com.example.izaodao_app.activity.MyApplication;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import school.SchoolData;
import school.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

	/** The key the app on this phone was signed with; the school's data gives its APK the same. */
	public static final String APP_KEY = "308201a2a003020102";

	public SchoolServer school;
	/** The last intent the app started that no activity of its own takes (an install, a web link...). */
	public Intent offered;
	int toasts;
	final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();
	/** Each video's source once prepared, and the clock's time when its position was last moved on. */
	final Map<VideoView, String> videoSources = new WeakHashMap<VideoView, String>();
	final Map<VideoView, Long> videoClocks = new WeakHashMap<VideoView, Long>();
	/** The page each web view has loaded. */
	final Map<WebView, String> pages = new WeakHashMap<WebView, String>();

	/**
	 * Starts the school stand-in and points the proxy at it; the phone is on Wi-Fi, its storage mounted (8 of 16 GB free),
	 * the app installed signed with APP_KEY; its media player and package manager read the school's files.
	 */
	public Phone() {
		school = SchoolServer.start(0);
		forgetEarlierStarts();
		PhonePackageManager.school = school;
		ShadowMediaPlayer.setMediaInfoProvider(source -> media(ReflectionHelpers.getField(source, "dataSource")));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature(APP_KEY) };
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + school.port());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 2 << 20, 2 << 20);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** As a phone decodes a video or audio file: its length, as the school's data gives it; null (unplayable) for any other. */
	ShadowMediaPlayer.MediaInfo media(String source) {
		SchoolData.FileSpec file = school.fileOf(source);
		return file == null || file.length == 0 ? null : new ShadowMediaPlayer.MediaInfo(file.length, 0);
	}

	/**
	 * Plays the video on the current screen as a phone does: prepares what the app hands it with that file's length,
	 * then moves it on with the clock while it plays, to its end.
	 */
	void play() {
		VideoView video = (VideoView) first(current().getWindow().getDecorView(), v -> v instanceof VideoView);
		if (video == null) return;
		ShadowVideoView player = shadowOf(video);
		String source = player.getVideoPath() != null ? player.getVideoPath() : player.getVideoURIString();
		long now = SystemClock.uptimeMillis();
		if (source != null && !source.equals(videoSources.get(video))) {
			ShadowMediaPlayer.MediaInfo media = media(source);
			if (media == null) return;
			videoSources.put(video, source);
			player.setDuration(media.duration);
			if (player.getOnPreparedListener() != null) player.getOnPreparedListener().onPrepared(null);
		} else if (source != null && player.getCurrentVideoState() == ShadowVideoView.START && video.getCurrentPosition() < video.getDuration()) {
			video.seekTo((int) Math.min(video.getDuration(), video.getCurrentPosition() + now - videoClocks.get(video)));
			if (video.getCurrentPosition() == video.getDuration() && player.getOnCompletionListener() != null) {
				player.getOnCompletionListener().onCompletion(null);
			}
		}
		videoClocks.put(video, now);
	}

	/**
	 * Loads the page the app hands the web view on the current screen, as a phone does: its clients hear it load to the end,
	 * and the view keeps it in its history.
	 */
	void loadPage() {
		WebView web = (WebView) first(current().getWindow().getDecorView(), v -> v instanceof WebView);
		if (web == null) return;
		ShadowWebView view = shadowOf(web);
		String url = view.getLastLoadedUrl();
		if (url != null && !url.equals(pages.get(web))) {
			pages.put(web, url);
			view.pushEntryToHistory(url);
			if (view.getWebViewClient() != null) view.getWebViewClient().onPageStarted(web, url, null);
			if (view.getWebChromeClient() != null) view.getWebChromeClient().onProgressChanged(web, 100);
			if (view.getWebViewClient() != null) view.getWebViewClient().onPageFinished(web, url);
		}
	}

	/** The app starts in a new process: what an earlier start left in its statics (in the same JVM) is gone. */
	static void forgetEarlierStarts() {
		MyDB.myDB_string_info = null;
		MyDB.myDB_url_apk = null;
		MyDB.publicUid = "";
		MyDB.mMyClassObject = null;
		MyDB.MyAnswerCardList = null;
		MyDB.MyAnswerErrorList = null;
		MyDB.dbMessageList = null;
		IZaodaoMainActivity.classList = null;
		IZaodaoMainActivity.isFirstStart = true;
		MyPath.Root = MyPath.Root1 = MyPath.Root2 = MyPath.Downloadvideo_absolute = null;
		MyApplication.stringCache.clear();
		MyApplication.downloadItemsByUrl.clear();
		MyApplication.downloadUrlsById.clear();
	}

	/** Closes every screen, as the phone's process ends, and stops the school stand-in. */
	public void shutDown() {
		while (!screens.isEmpty()) {
			screens.pop().pause().stop().destroy();
		}
		school.stop();
	}

	/** The app was installed and run before (past the guide), with user 17 (张三) logged in or not. */
	public void saveLogin(boolean loggedIn) {
		MyDB.getSharePreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("FirstComeOn", true)
				.putBoolean("AUTO_ISCHECK", loggedIn).putString("userUid", loggedIn ? "17" : "").commit();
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
			play();
			loadPage();
			Activity activity = current();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
					offered = next;
					System.out.println("-> offers " + (next.getComponent() == null ? next.getAction() + " " + next.getData()
							: next.getComponent().flattenToShortString()));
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

	/** Clicks the view with this id name, else the one showing this text, on the current screen. */
	public Activity click(String idName) {
		return press(shown(idName), false);
	}

	/** Long presses the view with this id name, else the one showing this text, on the current screen. */
	public Activity hold(String idName) {
		return press(shown(idName), true);
	}

	/**
	 * Presses the view as a finger does: a view that takes clicks itself, else the nearest one around it that does,
	 * else the list row it is in, as the list does.
	 */
	Activity press(View view, boolean hold) {
		for (View v = view; !view.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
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
				return settle();
			}
		}
		if (hold) view.performLongClick();
		else view.performClick();
		return settle();
	}

	/**
	 * Touches the view with this id name at (x, y) and lifts at (x2, y2), as fractions of its width and height:
	 * the finger touches the window that shows the view (the screen's, a popup's or a dialog's) at that point.
	 */
	public Activity touch(String idName, float x, float y, float x2, float y2) {
		View view = shown(idName);
		View window = view.getRootView();
		drawn(window); // a phone shows its window before the finger comes
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long time = SystemClock.uptimeMillis();
		int w = view.getWidth();
		int h = view.getHeight();
		finger(window, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x * w, at[1] + y * h, 0));
		finger(window, MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, at[0] + x2 * w, at[1] + y2 * h, 0));
		finger(window, MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, at[0] + x2 * w, at[1] + y2 * h, 0));
		return settle();
	}

	/** Hands a touch to the window: a screen's goes to its activity first, a dialog's to the dialog. */
	void finger(View window, MotionEvent event) {
		Dialog dialog = dialog();
		if (window == current().getWindow().getDecorView()) current().dispatchTouchEvent(event);
		else if (dialog != null && window == dialog.getWindow().getDecorView()) dialog.dispatchTouchEvent(event);
		else window.dispatchTouchEvent(event);
	}

	/** Taps item n of the list or pager with this id name (a list's header rows count first). */
	public Activity tap(String idName, int n) {
		View view = shown(idName);
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500)); // lets a moving pager come to rest
			pager.setCurrentItem(n, false);
			View page = null;
			for (int i = 0; i < 20 && page == null; i++) { // the page is tapped once the pager has laid it out
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
				page = first(pager, v -> v.getParent() == pager && v.getLeft() <= pager.getScrollX() && pager.getScrollX() < v.getRight());
			}
			if (page == null) throw new IllegalStateException("no page " + n + " shown in " + idName);
			page.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) view;
			list.performItemClick(null, n, list.getItemIdAtPosition(n));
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

	/** The text of the view with this id name. */
	public String text(String idName) {
		return ((TextView) shown(idName)).getText().toString();
	}

	View shown(String idName) {
		View view = find(idName);
		AdapterView<?> list = (AdapterView<?>) first(current().getWindow().getDecorView(), v -> v instanceof AdapterView);
		for (int i = 0; view == null && list != null && i < list.getCount(); i++) { // scrolls the list to the text
			list.setSelection(i);
			shadowOf(getMainLooper()).idle();
			view = find(idName);
		}
		if (view == null) throw new IllegalStateException("no view " + idName + " on " + current().getLocalClassName());
		return view;
	}

	/** The view with this id name (else one showing this text) in the dialog on top, a popup or the current screen. */
	public View find(String idName) {
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		for (View window : windows()) {
			View view = id != 0 ? window.findViewById(id) : showing(window, idName);
			if (view != null) return view;
		}
		return null;
	}

	/** The view showing this text: one in a list row first, else any, else one whose text holds it. */
	static View showing(View window, String text) {
		Predicate<View> exact = v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
		View view = first(window, v -> exact.test(v) && inList(v));
		if (view == null) view = first(window, exact);
		if (view == null) view = first(window, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
		return view;
	}

	static boolean inList(View view) {
		for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
			if (parent instanceof AdapterView) return true;
		}
		return false;
	}

	/** The windows shown, top first: the dialog on top, the popups, the current screen. */
	List<View> windows() {
		List<View> windows = new ArrayList<View>();
		Dialog dialog = dialog();
		if (dialog != null) windows.add(dialog.getWindow().getDecorView());
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		String[] names = global.getViewRootNames();
		for (int i = names.length - 1; i >= 0; i--) {
			View root = global.getRootView(names[i]);
			if (root != null && root.isShown() && ofCurrent(root.getContext()) && root.getLayoutParams() instanceof WindowManager.LayoutParams
					&& ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
				windows.add(root);
			}
		}
		windows.add(current().getWindow().getDecorView());
		return windows;
	}

	/** The dialog shown over the current screen (the latest one), or null: one of a screen that has closed is not shown. */
	Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && ofCurrent(dialogs.get(i).getContext())) return dialogs.get(i);
		}
		return null;
	}

	/** Whether the context is the current screen's (a window's context wraps its activity). */
	boolean ofCurrent(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
		return context == current();
	}

	/** Swipes the first pager on the screen to its next page. */
	public Activity swipe() {
		ViewPager pager = (ViewPager) first(current().getWindow().getDecorView(), v -> v instanceof ViewPager);
		if (pager == null) throw new IllegalStateException("no pager on " + current().getLocalClassName());
		pager.setCurrentItem(pager.getCurrentItem() + 1);
		return settle();
	}

	/** The first view of the tree that is shown and matches, or null. */
	static View first(View view, Predicate<View> match) {
		if (view.isShown() && match.test(view)) return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = first(group.getChildAt(i), match);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Presses Back: the key goes down and up to the dialog shown over the current screen, else to the screen, as a phone sends it. */
	public Activity back() {
		Dialog dialog = dialog();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			if (dialog != null) dialog.dispatchKeyEvent(key);
			else current().dispatchKeyEvent(key);
		}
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

	/** Lets four seconds pass, for the app's own threads (as the splash waits) and on the phone's clock. */
	public Activity waitAWhile() {
		try {
			Thread.sleep(4500);
		} catch (InterruptedException ignored) {
		}
		for (int i = 0; i < 40; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			play();
		}
		return settle();
	}

	/** The texts the current screen shows, one a line, then those of the popups and a dialog over it. */
	public String screenText() {
		StringBuilder out = new StringBuilder();
		List<View> windows = windows();
		Dialog dialog = dialog();
		View top = dialog != null ? dialog.getWindow().getDecorView() : null;
		for (int i = windows.size() - 1; i >= 0; i--) {
			if (i < windows.size() - 1) out.append(windows.get(i) == top ? "[dialog]\n" : "[popup]\n");
			collect(windows.get(i), out);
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
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		FileOutputStream stream = new FileOutputStream(file);
		drawn(current().getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
	}

	static Bitmap drawn(View view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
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
				else if (step.startsWith("hold:")) hold(step.substring(5));
				else if (step.equals("alarm")) alarm();
				else if (step.startsWith("push:")) push(step.substring(5).split(",")[0], step.contains(",") ? step.substring(step.indexOf(',') + 1) : null);
				else if (step.matches(".+:[0-9]+")) tap(step.substring(0, step.lastIndexOf(':')), Integer.parseInt(step.substring(step.lastIndexOf(':') + 1)));
				else if (step.contains("=")) type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
				else if (step.contains("@")) {
					String[] p = step.substring(step.indexOf('@') + 1).split("[,-]");
					int end = p.length > 2 ? 2 : 0;
					touch(step.substring(0, step.indexOf('@')), Float.parseFloat(p[0]), Float.parseFloat(p[1]),
							Float.parseFloat(p[end]), Float.parseFloat(p[end + 1]));
				}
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
