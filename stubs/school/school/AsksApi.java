package school;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the school's quiz API: get_test_one_topic, anwser_test, postunit_test, get_answercard_test,
 * reDoTest, Myerror (the error book's lessons, or one lesson's wrong questions) and delMyError. It grades
 * against the right answers of the School's tests and keeps each user's answers and error book.
 */
class AsksApi {

	private final School school;
	/** Each user's choices: uid + "/" + tid -> question id -> option aid. */
	private final Map<String, Map<String, String>> answers = new HashMap<String, Map<String, String>>();
	/** Each user's error book: uid + "/" + tid -> ids of the questions answered wrong. */
	private final Map<String, Set<String>> errorBook = new HashMap<String, Set<String>>();

	AsksApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("get_test_one_topic", p -> testContent(p, Look.TAKE));
		server.on("anwser_test", this::answer);
		server.on("postunit_test", this::submit);
		server.on("get_answercard_test", p -> testContent(p, Look.REVIEW));
		server.on("reDoTest", this::redo);
		server.on("Myerror", this::errors);
		server.on("delMyError", this::deleteError);
	}

	/** What the app shows of a test: to answer it, to review it, or its wrong questions only. */
	private enum Look {
		TAKE, REVIEW, ERRORS
	}

	private Map<String, String> choices(String uid, String tid) {
		return answers.computeIfAbsent(uid + "/" + tid, k -> new HashMap<String, String>());
	}

	private Set<String> wrong(String uid, String tid) {
		return errorBook.computeIfAbsent(uid + "/" + tid, k -> new LinkedHashSet<String>());
	}

	private static List<SchoolData.Question> questions(SchoolData.Test t) {
		List<SchoolData.Question> list = new ArrayList<SchoolData.Question>();
		for (SchoolData.Topic topic : t.topics) {
			list.addAll(topic.questions);
		}
		return list;
	}

	/** The class and lesson whose test this is: {clazz, lesson}, or null. */
	private Object[] lessonOf(String tid) {
		for (SchoolData.Clazz c : school.data.classes) {
			for (SchoolData.Lesson l : c.lessons) {
				if (tid.equals(l.test)) {
					return new Object[] { c, l };
				}
			}
		}
		return null;
	}

	private static Object failure(String msg) {
		return Json.obj("ret", 0, "msg", msg);
	}

	/** One answer-card cell: TAKE holds the choice; else the right option, the wrong choice and 1 right / 2 wrong. */
	private static Map<String, Object> card(SchoolData.Question q, Map<String, String> choices, Look look) {
		String choice = choices.get(q.id);
		if (look == Look.TAKE) {
			return Json.obj("q_qid", q.id, "aid", choice == null ? "" : choice, "s_aid", "", "q_status", 0);
		}
		boolean right = q.right.equals(choice);
		return Json.obj("q_qid", q.id, "aid", q.right, "s_aid", right || choice == null ? "" : choice, "q_status", right ? 1 : 2);
	}

	private List<Object> cards(SchoolData.Test t, Map<String, String> choices, Look look) {
		List<Object> list = new ArrayList<Object>();
		for (SchoolData.Question q : questions(t)) {
			list.add(card(q, choices, look));
		}
		return list;
	}

	/** The test as the app reads it, with the questions kept (all, or the wrong ones for ERRORS) and one card each. */
	private Map<String, Object> content(SchoolData.Test t, String uid, Look look) {
		Map<String, String> choices = choices(uid, t.id);
		Set<String> kept = wrong(uid, t.id);
		Object[] lesson = lessonOf(t.id);
		List<Object> topics = new ArrayList<Object>();
		List<Object> cards = new ArrayList<Object>();
		for (SchoolData.Topic topic : t.topics) {
			List<Object> qList = new ArrayList<Object>();
			for (SchoolData.Question q : topic.questions) {
				if (look == Look.ERRORS && !kept.contains(q.id)) {
					continue;
				}
				List<Object> options = new ArrayList<Object>();
				for (SchoolData.Option o : q.options) {
					options.add(Json.obj("aid", o.aid, "answer", o.answer));
				}
				List<String> images = new ArrayList<String>();
				for (String image : q.images) {
					images.add(school.url(image));
				}
				qList.add(Json.obj("qid", q.id, "s_aid", look == Look.ERRORS ? q.right : "", "answerlist", "", "rightanswer_num", "",
						"question", Json.obj("id", q.id, "number", q.number, "question", q.question, "img_list", images,
								"analysis", look == Look.TAKE ? "" : q.analysis),
						"answer", options));
				cards.add(card(q, choices, look));
			}
			if (qList.isEmpty()) {
				continue;
			}
			List<String> images = new ArrayList<String>();
			for (String image : topic.images) {
				images.add(school.url(image));
			}
			topics.add(Json.obj("id", topic.id, "topic", topic.topic, "mediafile", topic.mediafile.isEmpty() ? "" : school.url(topic.mediafile),
					"topic_img_list", images, "show", 1, "sort", String.valueOf(topics.size() + 1), "stuff", "", "poly_id", "",
					"q_list", qList));
		}
		return Json.obj("tid", t.id, "lesson_id", lesson == null ? "" : ((SchoolData.Lesson) lesson[1]).id, "name", t.name,
				"qcount", cards.size(), "topicList", topics, "answercard", cards);
	}

	/**
	 * uid, tid, class_id: the test, TAKE with the user's choices so far (get_test_one_topic), REVIEW with its
	 * analyses, each card holding the right option and a wrong choice (get_answercard_test).
	 */
	Object testContent(Map<String, String> p, Look look) {
		SchoolData.Test t = school.test(p.get("tid"));
		if (t == null || school.user(p.get("uid")) == null) {
			return failure("试题不存在");
		}
		return Json.obj("ret", 1, "msg", "", "data", content(t, p.get("uid"), look));
	}

	/** tid, qid, aid, uid: keeps the choice; the whole answer card. */
	Object answer(Map<String, String> p) {
		SchoolData.Test t = school.test(p.get("tid"));
		SchoolData.Question q = t == null ? null : School.first(questions(t), x -> x.id.equals(p.get("qid")));
		if (q == null || school.user(p.get("uid")) == null
				|| School.first(q.options, o -> o.aid.equals(p.get("aid"))) == null) {
			return failure("答题失败");
		}
		Map<String, String> choices = choices(p.get("uid"), t.id);
		choices.put(q.id, p.get("aid"));
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("answercard", cards(t, choices, Look.TAKE)));
	}

	/**
	 * tid, lesson_id, uid: grades a fully answered test, files the wrong questions in the error book and marks
	 * it done; passed (80% or more), it earns a credit per right answer, counted to the class when not yet done.
	 * The graded card, the rate and the credits.
	 */
	Object submit(Map<String, String> p) {
		SchoolData.Test t = school.test(p.get("tid"));
		SchoolData.User u = school.user(p.get("uid"));
		if (t == null || u == null) {
			return failure("试题不存在");
		}
		Map<String, String> choices = choices(u.uid, t.id);
		List<SchoolData.Question> all = questions(t);
		int right = 0;
		for (SchoolData.Question q : all) {
			if (!choices.containsKey(q.id)) {
				return failure("还有题目没有作答");
			}
			if (q.right.equals(choices.get(q.id))) {
				right++;
			} else {
				wrong(u.uid, t.id).add(q.id);
			}
		}
		int rate = Math.round(right * 100f / all.size());
		int credits = rate >= 80 ? right : 0;
		Object[] lesson = lessonOf(t.id);
		if (!school.testDone(u.uid, t.id) && lesson != null) {
			String classId = ((SchoolData.Clazz) lesson[0]).id;
			u.scores.put(classId, school.score(u, classId) + credits);
		}
		school.doneTests.add(u.uid + "/" + t.id);
		return Json.obj("ret", 1, "msg", "", "data", Json.obj("answercard", cards(t, choices, Look.REVIEW),
				"zhengquelv", rate, "score", credits));
	}

	/** class_id, uid, tid: clears the user's answers, so the test starts empty. */
	Object redo(Map<String, String> p) {
		SchoolData.Test t = school.test(p.get("tid"));
		if (t == null || school.user(p.get("uid")) == null) {
			return failure("试题不存在");
		}
		choices(p.get("uid"), t.id).clear();
		school.doneTests.remove(p.get("uid") + "/" + t.id);
		return Json.obj("ret", 1, "msg", "重置成功");
	}

	private Map<String, Object> errorHeader(SchoolData.Clazz c, SchoolData.Lesson l, SchoolData.Test t, String uid, Object ctbList) {
		return Json.obj("class_id", c.id, "class_name", c.title, "lesson_id", l.id, "lesson_name", l.name,
				"q_num", questions(t).size(), "w_num", wrong(uid, t.id).size(), "test", t.id, "ctb_list", ctbList);
	}

	/**
	 * uid: the lessons with wrong questions in the user's error book; with lesson_id and class_id: that lesson's
	 * wrong questions.
	 */
	Object errors(Map<String, String> p) {
		String uid = p.get("uid");
		if (school.user(uid) == null) {
			return failure("用户不存在");
		}
		List<Object> list = new ArrayList<Object>();
		for (SchoolData.Clazz c : school.data.classes) {
			for (SchoolData.Lesson l : c.lessons) {
				SchoolData.Test t = l.test == null ? null : school.test(l.test);
				if (t == null) {
					continue;
				}
				if (p.containsKey("lesson_id")) {
					if (l.id.equals(p.get("lesson_id")) && c.id.equals(p.get("class_id"))) {
						list.add(errorHeader(c, l, t, uid, Json.obj("data", content(t, uid, Look.ERRORS))));
					}
				} else if (!wrong(uid, t.id).isEmpty()) {
					list.add(errorHeader(c, l, t, uid, new ArrayList<Object>()));
				}
			}
		}
		return Json.obj("ret", 1, "msg", "", "data", list);
	}

	/** uid, tid, qid: takes the question out of the user's error book. */
	Object deleteError(Map<String, String> p) {
		if (school.user(p.get("uid")) == null || p.get("tid") == null || !wrong(p.get("uid"), p.get("tid")).remove(p.get("qid"))) {
			return failure("错题不存在");
		}
		return Json.obj("ret", 1, "msg", "");
	}
}
