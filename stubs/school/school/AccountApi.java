package school;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the school's account API: get_yanzhengma (sends a code through the SmsGateway stand-in),
 * check_yanzhengma, appRegister, userLogin, userLogin_yzm, upuserpass - against the School's users.
 */
class AccountApi {

	private final School school;
	/** The code last sent to each phone; it stays valid until a register, code login or password change uses it. */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();

	AccountApi(School school) {
		this.school = school;
	}

	void register(SchoolServer server) {
		server.on("get_yanzhengma", this::sendCode);
		server.on("check_yanzhengma", this::checkCode);
		server.on("appRegister", this::registerUser);
		server.on("userLogin", this::login);
		server.on("userLogin_yzm", this::codeLogin);
		server.on("upuserpass", this::changePassword);
	}

	/** mobile, type (reg/login), cat, tag: sends a new code, if the phone suits the type. */
	Object sendCode(Map<String, String> p) {
		String phone = p.get("mobile");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return Json.obj("status", false, "message", "手机号码格式不正确");
		}
		boolean known = school.userByPhone(phone) != null;
		if ("reg".equals(p.get("type")) && known) {
			return Json.obj("status", false, "message", "手机已注册");
		}
		if (!"reg".equals(p.get("type")) && !known) {
			return Json.obj("status", false, "message", "手机未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		SmsGateway.send(phone, code, "您的验证码是" + code + "，请勿告诉他人。");
		return Json.obj("status", true, "message", "发送成功");
	}

	private boolean codeMatches(String phone, String code) {
		return phone != null && code != null && code.equals(codes.get(phone));
	}

	/** mobile, code: true with tel and code when the code is the one sent to the phone. */
	Object checkCode(Map<String, String> p) {
		String phone = p.get("mobile");
		String code = p.get("code");
		if (!codeMatches(phone, code)) {
			return Json.obj("status", false, "message", "验证码错误");
		}
		return Json.obj("status", true, "tel", phone, "code", code);
	}

	/** tel, code, password, cat, tag: status 1 registered, 2 wrong code, 3 already registered, 4 failed. */
	Object registerUser(Map<String, String> p) {
		String phone = p.get("tel");
		String password = p.get("password");
		if (school.userByPhone(phone) != null) {
			return Json.obj("status", 3);
		}
		if (!codeMatches(phone, p.get("code"))) {
			return Json.obj("status", 2);
		}
		if (password == null || password.isEmpty()) {
			return Json.obj("status", 4);
		}
		int max = 0;
		for (SchoolData.User u : school.data.users) {
			max = Math.max(max, Integer.parseInt(u.uid));
		}
		SchoolData.User u = new SchoolData.User();
		u.uid = String.valueOf(max + 1);
		u.phone = phone;
		u.password = password;
		u.name = "学员" + phone.substring(phone.length() - 4);
		u.head_img = "/img/head_default.png";
		school.data.users.add(u);
		codes.remove(phone);
		return Json.obj("status", 1);
	}

	/** username (phone or name), password. */
	Object login(Map<String, String> p) {
		String name = p.get("username");
		for (SchoolData.User u : school.data.users) {
			if ((name != null && (name.equals(u.phone) || name.equals(u.name))) && u.password.equals(p.get("password"))) {
				return loggedIn(u);
			}
		}
		return Json.obj("status", false, "message", "用户名或密码错误");
	}

	/** mobile, code. */
	Object codeLogin(Map<String, String> p) {
		String phone = p.get("mobile");
		SchoolData.User u = school.userByPhone(phone);
		if (u == null) {
			return Json.obj("status", false, "message", "手机未注册");
		}
		if (!codeMatches(phone, p.get("code"))) {
			return Json.obj("status", false, "message", "验证码错误");
		}
		codes.remove(phone);
		return loggedIn(u);
	}

	private static Object loggedIn(SchoolData.User u) {
		return Json.obj("status", true, "message", "登录成功", "data", Json.obj("uid", u.uid));
	}

	/** tel, code, password: ret 1 changed, else ret 0 with msg. */
	Object changePassword(Map<String, String> p) {
		String phone = p.get("tel");
		SchoolData.User u = school.userByPhone(phone);
		if (u == null) {
			return Json.obj("ret", 0, "msg", "手机未注册");
		}
		if (!codeMatches(phone, p.get("code"))) {
			return Json.obj("ret", 0, "msg", "验证码错误");
		}
		String password = p.get("password");
		if (password == null || password.isEmpty()) {
			return Json.obj("ret", 0, "msg", "密码不能为空");
		}
		u.password = password;
		codes.remove(phone);
		return Json.obj("ret", 1, "msg", "修改成功");
	}
}
