package school;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's class schedule API: loadWeek_day (a week of lessons with their tasks),
 * taskMonthInfo (the class days of a month) and class_report (check-in) - computed around today from each
 * class's weekly lesson times (School.sessions) and the check-ins it keeps.
 */
class CalendarApi {

	/** Credits a check-in earns. */
	static final int REPORT_SCORE = 2;
	/** How long before a lesson's start check-in opens; it closes at the lesson's end. */
	static final Duration REPORT_OPENS = Duration.ofMinutes(30);
	/** "yyyy-MM-d" as the app sends it; padded days are read too. */
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
	private static final String[] WEEKDAYS = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };

	private final School school;
	/** The credits of each check-in, by uid, then lesson id. */
	private final Map<String, Map<String, Integer>> reports = new HashMap<String, Map<String, Integer>>();

	CalendarApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("loadWeek_day", this::week);
		server.on("taskMonthInfo", this::month);
		server.on("class_report", this::report);
	}

	/** The class, if the user attends it; else null. */
	private SchoolData.Clazz attended(SchoolData.User u, String classId) {
		SchoolData.Clazz c = school.clazz(classId);
		return u != null && c != null && school.classesOf(u).contains(c) ? c : null;
	}

	/** classID, UID, date: the seven days from the day before date, each with its lesson and tasks or null. */
	Object week(Map<String, String> p) {
		SchoolData.User u = school.user(p.get("UID"));
		SchoolData.Clazz c = attended(u, p.get("classID"));
		if (c == null) {
			return Json.obj("ret", 0, "msg", "没有这个班级");
		}
		LocalDate first = LocalDate.parse(p.get("date"), DAY).minusDays(1);
		List<School.Session> sessions = school.sessions(c);
		List<Object> days = new ArrayList<Object>();
		for (int i = 0; i < 7; i++) {
			LocalDate day = first.plusDays(i);
			School.Session s = School.first(sessions, x -> x.start.toLocalDate().equals(day));
			days.add(Json.obj(
					"riqi", day.toString(),
					"xingqi", WEEKDAYS[day.getDayOfWeek().getValue() - 1],
					"schedule_info", s == null ? null : Json.obj(
							"start_date", String.valueOf(School.seconds(s.start)),
							"end_date", String.valueOf(School.seconds(s.end)),
							"lesson_id", s.lesson.id,
							"lesson_name", s.lesson.name,
							"teacher", c.teacher,
							"smallPic", school.url(c.img),
							"YY_Channel", c.YY_Channel,
							"room_name", c.room_name,
							"room_pwd", c.room_pwd),
					"taskinfo", s == null ? null : tasks(u, s)));
		}
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("weeklist", days));
	}

	/** The lesson's check-in ("可做", "完成" or, once it is over, "过期") and its quiz ("可做" or, once submitted, "完成"), if it has a test. */
	private List<Object> tasks(SchoolData.User u, School.Session s) {
		Integer score = reportsOf(u).get(s.lesson.id);
		String status = score != null ? "完成" : school.now().isAfter(s.end) ? "过期" : "可做";
		List<Object> tasks = Json.list(Json.obj("title", "上课", "status", status,
				"score", String.valueOf(score == null ? 0 : score), "lesson_id", s.lesson.id, "test", ""));
		if (s.lesson.test != null) {
			tasks.add(Json.obj("title", "一课一测", "status", school.testDone(u.uid, s.lesson.test) ? "完成" : "可做", "score", "0", "lesson_id", s.lesson.id, "test", s.lesson.test));
		}
		return tasks;
	}

	private Map<String, Integer> reportsOf(SchoolData.User u) {
		Map<String, Integer> done = reports.get(u.uid);
		if (done == null) {
			done = new HashMap<String, Integer>();
			reports.put(u.uid, done);
		}
		return done;
	}

	/** classID, UID, year, month: [["yyyy-MM-dd"], ...], the days of that month with a lesson. */
	Object month(Map<String, String> p) {
		SchoolData.Clazz c = attended(school.user(p.get("UID")), p.get("classID"));
		if (c == null) {
			return Json.obj("ret", 0, "msg", "没有这个班级");
		}
		int year = Integer.parseInt(p.get("year").trim());
		int month = Integer.parseInt(p.get("month").trim());
		List<Object> days = new ArrayList<Object>();
		String last = null;
		for (School.Session s : school.sessions(c)) {
			String day = s.start.toLocalDate().toString();
			if (s.start.getYear() == year && s.start.getMonthValue() == month && !day.equals(last)) {
				days.add(Json.list(day));
				last = day;
			}
		}
		return Json.obj("ret", 1, "msg", "", "data", days);
	}

	/** classid, lesson_id, uid: checks the user in while the lesson's check-in is open and adds the credits. */
	Object report(Map<String, String> p) {
		SchoolData.User u = school.user(p.get("uid"));
		SchoolData.Clazz c = attended(u, p.get("classid"));
		School.Session s = c == null ? null : School.first(school.sessions(c), x -> x.lesson.id.equals(p.get("lesson_id")));
		if (s == null) {
			return Json.obj("ret", -1);
		}
		LocalDateTime now = school.now();
		LocalDateTime opens = s.start.minus(REPORT_OPENS);
		if (reportsOf(u).containsKey(s.lesson.id)) {
			return Json.obj("ret", 0, "msg", "你已经报到，不能重复报到");
		}
		if (now.isAfter(s.end)) {
			return Json.obj("ret", 0, "msg", "你已经错过了报到时间，只能到网页版补签");
		}
		if (now.isBefore(opens)) {
			return Json.obj("ret", 0, "msg", "还有" + until(now, opens) + "才能报到");
		}
		reportsOf(u).put(s.lesson.id, REPORT_SCORE);
		u.scores.put(c.id, school.score(u, c.id) + REPORT_SCORE);
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("score", String.valueOf(REPORT_SCORE)));
	}

	/** The time left: "N分钟" (rounded up) under an hour, else whole hours under a day, else whole days. */
	private static String until(LocalDateTime now, LocalDateTime then) {
		long minutes = (Duration.between(now, then).getSeconds() + 59) / 60;
		if (minutes < 60) {
			return minutes + "分钟";
		}
		if (minutes < 24 * 60) {
			return minutes / 60 + "小时";
		}
		return minutes / (24 * 60) + "天";
	}
}
