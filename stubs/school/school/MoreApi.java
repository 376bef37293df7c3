package school;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's feedback and leave API: myClass/type/feedAdd, addLeave, leaveList, updLeave -
 * answered from and kept in the School's state (each user's leaves and feedback).
 */
class MoreApi {

	/** A leave request; status "1" granted, "3" cancelled (销假). */
	static class Leave {
		String id;
		String uid;
		LocalDate start;
		LocalDate end;
		String rem;
		String status = "1";
	}

	private static final DateTimeFormatter LISTED = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	private final School school;

	MoreApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("myClass/type/feedAdd", this::addFeedback);
		server.on("myClass/type/addLeave", this::addLeave);
		server.on("myClass/type/leaveList", this::leaves);
		server.on("myClass/type/updLeave", this::updateLeave);
	}

	/** memo, uid (absent for a guest): keeps the text under the user. */
	Object addFeedback(Map<String, String> p) {
		String memo = p.get("memo");
		if (memo == null || memo.trim().isEmpty()) {
			return Json.obj("ret", 0, "msg", "请输入反馈内容");
		}
		String uid = p.get("uid") == null ? "" : p.get("uid");
		school.feedbackOf(uid).add(memo);
		return Json.obj("ret", 1, "msg", "");
	}

	/** uid, start_time, end_time (yyyy-MM-dd), rem, addTp: keeps a granted leave. */
	Object addLeave(Map<String, String> p) {
		if (school.user(p.get("uid")) == null) {
			return Json.obj("ret", 0, "msg", "请先登录");
		}
		Leave leave = new Leave();
		try {
			leave.start = LocalDate.parse(p.get("start_time"));
			leave.end = LocalDate.parse(p.get("end_time"));
		} catch (DateTimeParseException | NullPointerException e) {
			return Json.obj("ret", 0, "msg", "请假时间格式不正确");
		}
		if (leave.end.isBefore(leave.start)) {
			return Json.obj("ret", 0, "msg", "结束时间须大于开始时间");
		}
		leave.id = String.valueOf(school.leaves.size() + 1);
		leave.uid = p.get("uid");
		leave.rem = p.get("rem");
		school.leaves.add(leave);
		return Json.obj("ret", 1, "msg", "");
	}

	/** uid, addTp: the user's leaves, newest first, dates as yyyy/MM/dd. */
	Object leaves(Map<String, String> p) {
		if (school.user(p.get("uid")) == null) {
			return Json.obj("ret", 0, "msg", "请先登录");
		}
		List<Object> list = new ArrayList<Object>();
		for (Leave l : school.leaves) {
			if (l.uid.equals(p.get("uid"))) {
				list.add(0, Json.obj("id", l.id, "title", "", "start_time", l.start.format(LISTED),
						"end_time", l.end.format(LISTED), "rem", l.rem, "status", l.status));
			}
		}
		return Json.obj("ret", 1, "msg", "", "data", list);
	}

	/** uid, id, updType=end_leave: cancels the user's leave (status "3"). */
	Object updateLeave(Map<String, String> p) {
		Leave leave = School.first(school.leaves, l -> l.id.equals(p.get("id")) && l.uid.equals(p.get("uid")));
		if (leave == null) {
			return Json.obj("ret", 0, "msg", "请假记录不存在");
		}
		if (!"end_leave".equals(p.get("updType"))) {
			return Json.obj("ret", 0, "msg", "不支持的操作");
		}
		leave.status = "3";
		return Json.obj("ret", 1, "msg", "");
	}
}
