package school;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's start and home API: getVersion, banner, listMyClass, listTiyanClass,
 * myClass/type/lastLesson, getUserInfo - answered from the School's state.
 */
class HomeApi {

	private final School school;

	HomeApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("getVersion", this::version);
		server.on("banner", this::banner);
		server.on("listMyClass", this::myClasses);
		server.on("listTiyanClass", this::trialClasses);
		server.on("myClass/type/lastLesson", this::lastLesson);
		server.on("getUserInfo", this::userInfo);
	}

	/** ver ("V1.0.0"), android_key: the offered version; update "1" when it is newer than ver. */
	Object version(Map<String, String> p) {
		SchoolData.Version v = school.data.version;
		int newer = compare(v.ver, p.get("ver"));
		return Json.obj("ret", 1, "msg", "", "data", Json.obj(
				"ver", v.ver,
				"versionInfo", v.versionInfo,
				"update", newer > 0 ? "1" : "0",
				"download_url", school.url(v.download),
				"forced", v.forced));
	}

	/** Compares dotted versions, "V" allowed; an unreadable b counts as older. */
	static int compare(String a, String b) {
		int[] x = parts(a);
		int[] y = parts(b);
		if (y == null) {
			return 1;
		}
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? x[i] : 0) - (i < y.length ? y[i] : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int[] parts(String v) {
		if (v == null) {
			return null;
		}
		String[] s = v.trim().replaceFirst("^[Vv]", "").split("\\.");
		int[] n = new int[s.length];
		try {
			for (int i = 0; i < s.length; i++) {
				n[i] = Integer.parseInt(s[i]);
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return n;
	}

	/** No params: the banners, {url, link}. */
	Object banner(Map<String, String> p) {
		List<Object> list = new ArrayList<Object>();
		for (SchoolData.Banner b : school.data.banners) {
			list.add(Json.obj("url", school.url(b.image), "link", school.url(b.link)));
		}
		return Json.obj("ret", 1, "msg", "", "data", list);
	}

	/**
	 * uid, no_cache: the user's classes, then the user's class cards;
	 * with class_card_id: the classes of that card (none when the user does not hold it).
	 */
	Object myClasses(Map<String, String> p) {
		SchoolData.User u = school.user(p.get("uid"));
		if (u == null) {
			return Json.obj("ret", 0, "msg", "用户不存在");
		}
		List<Object> list = new ArrayList<Object>();
		String cardId = p.get("class_card_id");
		if (cardId != null) {
			SchoolData.Card card = school.card(cardId);
			if (card != null && u.cards.contains(cardId)) {
				for (String id : card.classes) {
					SchoolData.Clazz c = school.clazz(id);
					if (c != null) {
						list.add(classItem(c, u));
					}
				}
			}
			return Json.obj("ret", 1, "msg", "", "data", list);
		}
		for (String id : u.classes) {
			SchoolData.Clazz c = school.clazz(id);
			if (c != null) {
				list.add(classItem(c, u));
			}
		}
		for (String id : u.cards) {
			SchoolData.Card card = school.card(id);
			if (card != null) {
				list.add(cardItem(card));
			}
		}
		return Json.obj("ret", 1, "msg", "", "data", list);
	}

	/** no_cache: the trial classes. */
	Object trialClasses(Map<String, String> p) {
		List<Object> list = new ArrayList<Object>();
		for (SchoolData.Clazz c : school.data.classes) {
			if (c.trial) {
				list.add(classItem(c, null));
			}
		}
		return Json.obj("ret", 1, "msg", "", "data", list);
	}

	private Object classItem(SchoolData.Clazz c, SchoolData.User u) {
		School.Session s = school.nextSession(c);
		Object next = null;
		if (s != null) {
			next = Json.obj(
					"lesson_id", s.lesson.id,
					"lesson_name", s.lesson.name,
					"class_id", c.id,
					"name", c.teacher,
					"teacher", c.teacher,
					"start_date", String.valueOf(School.seconds(s.start)),
					"end_date", String.valueOf(School.seconds(s.end)),
					"time_area", s.start.toLocalTime() + "-" + s.end.toLocalTime(),
					"room_name", c.room_name,
					"room_pwd", c.room_pwd,
					"sort", String.valueOf(s.index + 1));
		}
		return Json.obj(
				"id", c.id,
				"title", c.title,
				"class_type", "0",
				"type", "0",
				"coursesModel", c.coursesModel,
				"coursesId", c.id,
				"img", school.url(c.img),
				"totalLesson", String.valueOf(c.lessons.size()),
				"end_num", String.valueOf(school.sessions(c).stream().filter(e -> e.end.isBefore(school.now())).count()),
				"score_num", school.score(u, c.id),
				"next_lesson", next);
	}

	private Object cardItem(SchoolData.Card card) {
		return Json.obj(
				"id", card.id,
				"title", card.title,
				"class_type", "1",
				"type", "0",
				"coursesModel", "A",
				"coursesId", card.id,
				"img", school.url(card.img),
				"score_num", 0,
				"next_lesson", null);
	}

	/** uid: a top-level array [{"list":[...]}], the first lesson still to begin of each of the user's classes. */
	Object lastLesson(Map<String, String> p) {
		SchoolData.User u = school.user(p.get("uid"));
		List<School.Session> coming = new ArrayList<School.Session>();
		if (u != null) {
			for (SchoolData.Clazz c : school.classesOf(u)) {
				School.Session s = school.comingSession(c);
				if (s != null) {
					coming.add(s);
				}
			}
		}
		Collections.sort(coming, (a, b) -> a.start.compareTo(b.start));
		List<Object> list = new ArrayList<Object>();
		for (School.Session s : coming) {
			list.add(Json.obj(
					"start_year", s.start.getYear(),
					"start_month", s.start.getMonthValue(),
					"start_day", s.start.getDayOfMonth(),
					"start_hour", s.start.getHour(),
					"start_minute", s.start.getMinute()));
		}
		return Json.list(Json.obj("list", list));
	}

	/** uid: the user's name and avatar. */
	Object userInfo(Map<String, String> p) {
		SchoolData.User u = school.user(p.get("uid"));
		if (u == null) {
			return Json.obj("ret", 0, "msg", "用户不存在");
		}
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("user_name", u.name, "head_img", school.url(u.head_img)));
	}
}
