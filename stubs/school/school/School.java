package school;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the school's back office: the state the school server answers from (users, classes,
 * cards, lessons and their times, tests, banners, version), seeded from one data file and kept in memory.
 * The endpoint classes (HomeApi, AccountApi, ...) read and change it under its lock.
 */
public class School {

	final SchoolData data;

	School(SchoolData data) {
		this.data = data;
		LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
		for (SchoolData.Clazz c : data.classes) {
			if (c.start_date == null) {
				c.start_date = monday.plusWeeks(c.start_week).toString();
			}
		}
	}

	static School load(File file) throws Exception {
		Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
		try {
			return new School(new Gson().fromJson(in, SchoolData.class));
		} finally {
			in.close();
		}
	}

	/** Now, in the local time zone (the app's clock). */
	LocalDateTime now() {
		return LocalDateTime.now();
	}

	/** A full URL for a path on the school's host; full URLs and null pass unchanged. */
	String url(String path) {
		if (path == null || path.startsWith("http")) {
			return path;
		}
		return data.host + path;
	}

	static long seconds(LocalDateTime t) {
		return t.atZone(ZoneId.systemDefault()).toEpochSecond();
	}

	// ---- look-ups ----

	/** The first item that matches, or null. */
	static <T> T first(List<T> items, Predicate<T> match) {
		for (T item : items) {
			if (match.test(item)) {
				return item;
			}
		}
		return null;
	}

	SchoolData.User user(String uid) {
		return first(data.users, u -> u.uid.equals(uid));
	}

	SchoolData.User userByPhone(String phone) {
		return first(data.users, u -> u.phone != null && u.phone.equals(phone));
	}

	SchoolData.Clazz clazz(String id) {
		return first(data.classes, c -> c.id.equals(id));
	}

	SchoolData.Card card(String id) {
		return first(data.cards, c -> c.id.equals(id));
	}

	SchoolData.Test test(String id) {
		return first(data.tests, t -> t.id.equals(id));
	}

	SchoolData.Lesson lessonByVideo(String path) {
		for (SchoolData.Clazz c : data.classes) {
			for (SchoolData.Lesson l : c.lessons) {
				if (path.equals(l.video)) {
					return l;
				}
			}
		}
		return null;
	}

	/** The classes a user attends: direct ones, then those of the user's cards. */
	List<SchoolData.Clazz> classesOf(SchoolData.User u) {
		List<SchoolData.Clazz> list = new ArrayList<SchoolData.Clazz>();
		for (String id : u.classes) {
			SchoolData.Clazz c = clazz(id);
			if (c != null && !list.contains(c)) {
				list.add(c);
			}
		}
		for (String cardId : u.cards) {
			SchoolData.Card card = card(cardId);
			if (card == null) {
				continue;
			}
			for (String id : card.classes) {
				SchoolData.Clazz c = clazz(id);
				if (c != null && !list.contains(c)) {
					list.add(c);
				}
			}
		}
		return list;
	}

	int score(SchoolData.User u, String classId) {
		Integer s = u == null ? null : u.scores.get(classId);
		return s == null ? 0 : s;
	}

	// ---- schedule ----

	/** One lesson of a class at its time. */
	static class Session {
		final SchoolData.Clazz clazz;
		final SchoolData.Lesson lesson;
		final int index;
		final LocalDateTime start;
		final LocalDateTime end;

		Session(SchoolData.Clazz clazz, SchoolData.Lesson lesson, int index, LocalDateTime start, LocalDateTime end) {
			this.clazz = clazz;
			this.lesson = lesson;
			this.index = index;
			this.start = start;
			this.end = end;
		}
	}

	/** The class's lessons placed on its weekly slots in order, from its first day on. */
	List<Session> sessions(SchoolData.Clazz c) {
		List<Session> list = new ArrayList<Session>();
		if (c.times.isEmpty()) {
			return list;
		}
		List<SchoolData.Slot> slots = new ArrayList<SchoolData.Slot>(c.times);
		Collections.sort(slots, (a, b) -> a.weekday != b.weekday ? a.weekday - b.weekday : a.start.compareTo(b.start));
		LocalDate day = LocalDate.parse(c.start_date);
		int i = 0;
		while (i < c.lessons.size()) {
			for (SchoolData.Slot s : slots) {
				if (s.weekday == day.getDayOfWeek().getValue() && i < c.lessons.size()) {
					list.add(new Session(c, c.lessons.get(i), i, day.atTime(LocalTime.parse(s.start)),
							day.atTime(LocalTime.parse(s.end))));
					i++;
				}
			}
			day = day.plusDays(1);
		}
		return list;
	}

	/** The lesson under way or next to come, or null once the class is over. */
	Session nextSession(SchoolData.Clazz c) {
		LocalDateTime now = now();
		for (Session s : sessions(c)) {
			if (s.end.isAfter(now)) {
				return s;
			}
		}
		return null;
	}

	/** The first lesson that has not yet begun, or null. */
	Session comingSession(SchoolData.Clazz c) {
		LocalDateTime now = now();
		for (Session s : sessions(c)) {
			if (s.start.isAfter(now)) {
				return s;
			}
		}
		return null;
	}

	// ---- test hooks ----

	/** Sets the version the school offers (getVersion). */
	public synchronized void setVersion(String ver, String versionInfo, int forced) {
		data.version.ver = ver;
		data.version.versionInfo = versionInfo;
		data.version.forced = forced;
	}

	/** Gives the class new weekly times from its first day ("yyyy-MM-dd") on: start to end ("HH:mm") on each weekday (1..7). */
	public synchronized void setTimes(String classId, String firstDay, String start, String end, int... weekdays) {
		SchoolData.Clazz c = clazz(classId);
		c.start_date = firstDay;
		c.times.clear();
		for (int weekday : weekdays) {
			SchoolData.Slot slot = new SchoolData.Slot();
			slot.weekday = weekday;
			slot.start = start;
			slot.end = end;
			c.times.add(slot);
		}
	}

	// ---- quizzes (AsksApi) ----

	/** uid + "/" + tid of each test a user has submitted and not started again. */
	final Set<String> doneTests = new HashSet<String>();

	/** Whether the user has submitted the test (a lesson's test_done, a finished quiz task). */
	boolean testDone(String uid, String tid) {
		return doneTests.contains(uid + "/" + tid);
	}

	// ---- leaves and feedback (MoreApi) ----

	/** The leave requests of every user, in the order made. */
	final List<MoreApi.Leave> leaves = new ArrayList<MoreApi.Leave>();
	/** The feedback texts sent, by uid ("" for a guest). */
	private final java.util.Map<String, List<String>> feedback = new java.util.HashMap<String, List<String>>();

	/** The feedback texts the user sent, in order ("" for a guest). */
	public synchronized List<String> feedbackOf(String uid) {
		List<String> list = feedback.get(uid);
		if (list == null) {
			list = new ArrayList<String>();
			feedback.put(uid, list);
		}
		return list;
	}
}
