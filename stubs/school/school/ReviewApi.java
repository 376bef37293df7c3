package school;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's recorded-lessons API: get_class_view (a class's lessons, all and by course
 * part) and getLessonVideo (the video URL of a recorded lesson) - answered from the School's classes and
 * their schedule: a lesson is recorded once its session has ended.
 */
class ReviewApi {

	private final School school;

	ReviewApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("get_class_view", this::classView);
		server.on("getLessonVideo", this::lessonVideo);
	}

	/**
	 * classid, uid, no_cache: every lesson of the class (all_course) and the same lessons in runs of one
	 * course part (period_course, each {"0": L, "1": L, ...}); a recorded lesson has its video_uri, a test the uid
	 * submitted test_done "yes".
	 */
	Object classView(Map<String, String> p) {
		SchoolData.Clazz c = school.clazz(String.valueOf(p.get("classid")));
		if (c == null) {
			return Json.obj("ret", 0, "msg", "班级不存在");
		}
		List<Object> all = new ArrayList<Object>();
		List<Object> periods = new ArrayList<Object>();
		Map<String, Object> period = null;
		String part = null;
		for (int i = 0; i < c.lessons.size(); i++) {
			SchoolData.Lesson l = c.lessons.get(i);
			Object lesson = Json.obj(
					"lesson_id", l.id,
					"name", l.name,
					"course_name", l.course_name,
					"sort", String.valueOf(i + 1),
					"class_id", c.id,
					"video_uri", recorded(c, i) ? school.url(l.video) : "",
					"test", l.test == null ? "" : l.test,
					"test_done", l.test != null && school.testDone(p.get("uid"), l.test) ? "yes" : "");
			all.add(lesson);
			if (period == null || !l.course_name.equals(part)) {
				period = new LinkedHashMap<String, Object>();
				periods.add(period);
				part = l.course_name;
			}
			period.put(String.valueOf(period.size()), lesson);
		}
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("all_course", all, "period_course", periods));
	}

	/** lesson_id: the full URL of the lesson's video, once the lesson is recorded. */
	Object lessonVideo(Map<String, String> p) {
		for (SchoolData.Clazz c : school.data.classes) {
			for (int i = 0; i < c.lessons.size(); i++) {
				SchoolData.Lesson l = c.lessons.get(i);
				if (l.id.equals(p.get("lesson_id")) && recorded(c, i)) {
					return Json.obj("ret", 1, "msg", "", "data", Json.obj("url", school.url(l.video)));
				}
			}
		}
		return Json.obj("ret", 0, "msg", "课程不存在");
	}

	/** Whether the class's lesson at this index has had its session and ended. */
	private boolean recorded(SchoolData.Clazz c, int index) {
		LocalDateTime now = school.now();
		for (School.Session s : school.sessions(c)) {
			if (s.index == index) {
				return s.end.isBefore(now);
			}
		}
		return false;
	}
}
