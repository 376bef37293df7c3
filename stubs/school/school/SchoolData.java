package school;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's database: the shape of the seed file stubs/school-data.json, read by Gson.
 * Paths ("/img/b1.png") are on the school's host; School turns them into full URLs.
 */
public class SchoolData {

	/** What the file is. */
	String about;
	/** The school's host, e.g. "http://www.school.example". */
	String host;
	/** The newest app version the school offers. */
	Version version;
	/** Images the school serves, by path: solid-colour PNGs made in memory. */
	Map<String, Image> images = new LinkedHashMap<String, Image>();
	/** Other files the school serves, by path (APKs, lesson videos): placeholder bytes. */
	Map<String, FileSpec> files = new LinkedHashMap<String, FileSpec>();
	/** Type and size of every lesson video (served at each lesson's video path). */
	FileSpec lesson_video = new FileSpec();
	List<Banner> banners = new ArrayList<Banner>();
	List<User> users = new ArrayList<User>();
	List<Clazz> classes = new ArrayList<Clazz>();
	List<Card> cards = new ArrayList<Card>();
	List<Test> tests = new ArrayList<Test>();

	/** The offered version: dotted name, the text shown, forced 0/1, the APK path. */
	static class Version {
		String ver;
		String versionInfo;
		int forced;
		String download;
	}

	static class Image {
		int width = 64;
		int height = 64;
		/** "#RRGGBB". */
		String color = "#888888";
	}

	/** A file the school serves; what a phone reads from it: a video's or audio's length, an APK's package. */
	public static class FileSpec {
		String type = "application/octet-stream";
		int size = 4096;
		/** Length in milliseconds of a video or audio file. */
		public int length;
		public Apk apk;
	}

	/** The package an APK holds, its version and the key it is signed with (hex). */
	public static class Apk {
		public String package_name;
		public String version_name;
		public int version_code;
		public String signature;
	}

	static class Banner {
		String image;
		String link;
		/** Title of the page served at link. */
		String title;
	}

	static class User {
		String uid;
		String phone;
		String password;
		String name;
		String head_img;
		/** Ids of the classes the user attends directly. */
		List<String> classes = new ArrayList<String>();
		/** Ids of the class cards the user holds. */
		List<String> cards = new ArrayList<String>();
		/** Credits per class id. */
		Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	}

	/** A class: its lessons take the weekly slots in order, from the class's first week on. */
	static class Clazz {
		String id;
		String title;
		/** "A" paid; "B"/"C" free. */
		String coursesModel = "A";
		/** Listed by listTiyanClass. */
		boolean trial;
		String img;
		String teacher;
		String room_name;
		String room_pwd;
		String YY_Channel;
		/** First day "yyyy-MM-dd"; when absent, start_week counts weeks from this week's Monday. */
		String start_date;
		int start_week;
		List<Slot> times = new ArrayList<Slot>();
		List<Lesson> lessons = new ArrayList<Lesson>();
	}

	/** A weekly slot: weekday 1 (Monday) .. 7 (Sunday), "HH:mm" to "HH:mm". */
	static class Slot {
		int weekday;
		String start;
		String end;
	}

	static class Lesson {
		String id;
		String name;
		/** The course part it belongs to (folder/tab name). */
		String course_name;
		/** Path of the lesson video. */
		String video;
		/** Id of its test, or absent. */
		String test;
	}

	/** A class card: a bundle of classes. */
	static class Card {
		String id;
		String title;
		String img;
		List<String> classes = new ArrayList<String>();
	}

	static class Test {
		String id;
		String name;
		List<Topic> topics = new ArrayList<Topic>();
	}

	static class Topic {
		String id;
		/** HTML. */
		String topic;
		String mediafile = "";
		List<String> images = new ArrayList<String>();
		List<Question> questions = new ArrayList<Question>();
	}

	static class Question {
		String id;
		/** Its number in the test, from 1. */
		int number;
		/** HTML. */
		String question;
		List<String> images = new ArrayList<String>();
		/** HTML. */
		String analysis;
		List<Option> options = new ArrayList<Option>();
		/** aid of the right option. */
		String right;
	}

	static class Option {
		String aid;
		String answer;
	}
}
