package school;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school's web server, http://www.school.example: answers the app's API
 * (POST, form-urlencoded, UTF-8, at /Api/AppNetschool/&lt;endpoint&gt;) with JSON computed from the
 * School's state, and serves the files the school names (images, APKs, lesson videos, banner pages).
 * The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=port()),
 * so a request line holds the absolute URL: the server answers by its path.
 * Endpoints are kept in a map, name -> Endpoint; the API classes (HomeApi, AccountApi) register theirs.
 */
public class SchoolServer {

	public static final String API = "/Api/AppNetschool/";
	/** The seed file, unless the system property school.data names another. */
	public static final String DATA_FILE = "stubs/school-data.json";

	private final HttpServer http;
	private final ExecutorService executor;
	private final School school;
	private final Map<String, Endpoint> endpoints = new LinkedHashMap<String, Endpoint>();
	private final Map<String, Served> files = new HashMap<String, Served>();
	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	/** A file's bytes and type. */
	private static final class Served {
		final byte[] bytes;
		final String type;

		Served(byte[] bytes, String type) {
			this.bytes = bytes;
			this.type = type;
		}
	}

	private SchoolServer(int port, School school) throws IOException {
		this.school = school;
		new HomeApi(school).register(this);
		new AccountApi(school).register(this);
		new CalendarApi(school).register(this);
		new AsksApi(school).register(this);
		new ReviewApi(school).register(this);
		new MoreApi(school).register(this);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "school-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on the port (0 = a free one), seeded from the data file. */
	public static SchoolServer start(int port) {
		return start(port, new File(System.getProperty("school.data", DATA_FILE)));
	}

	public static SchoolServer start(int port, File dataFile) {
		try {
			SchoolServer server = new SchoolServer(port, School.load(dataFile));
			System.out.println("[school] listening on 127.0.0.1:" + server.port() + ", data " + dataFile);
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException("school data " + dataFile.getAbsolutePath() + ": " + e, e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The state the server answers from. */
	public School school() {
		return school;
	}

	/** Adds (or replaces) an endpoint, named by its path after /Api/AppNetschool/. */
	public void on(String name, Endpoint endpoint) {
		synchronized (endpoints) {
			endpoints.put(name, endpoint);
		}
	}

	/** Serves these bytes at the path (e.g. a real APK instead of the placeholder). */
	public void putFile(String path, byte[] bytes, String type) {
		synchronized (files) {
			files.put(path, new Served(bytes, type));
		}
	}

	/**
	 * What the data gives the file at this URL (or path) of the school, or the file a local copy of one holds:
	 * a lesson video's spec for a lesson video; null for a file the school did not serve.
	 */
	public SchoolData.FileSpec fileOf(String urlOrFile) {
		String path = urlOrFile;
		try {
			if (new File(urlOrFile).isFile()) {
				path = Media.source(new File(urlOrFile));
			}
		} catch (IOException e) {
			return null;
		}
		synchronized (school) {
			if (path != null && path.startsWith(school.data.host)) {
				path = path.substring(school.data.host.length());
			}
			if (path == null) {
				return null;
			}
			return spec(path);
		}
	}

	/** What the data gives the file at the path: its own spec, else the lesson videos' for a lesson video; or null. */
	private SchoolData.FileSpec spec(String path) {
		SchoolData.FileSpec spec = school.data.files.get(path);
		return spec == null && school.lessonByVideo(path) != null ? school.data.lesson_video : spec;
	}

	/** The code the SMS gateway last sent to the phone, or null. */
	public static String lastCode(String phone) {
		return SmsGateway.lastCode(phone);
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith(API)) {
				api(ex, path.substring(API.length()), params(ex));
			} else {
				file(ex, path);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				send(ex, 500, "application/json; charset=utf-8",
						gson.toJson(Json.obj("ret", 0, "msg", t.toString())).getBytes(StandardCharsets.UTF_8));
			} catch (IOException ignored) {
				// the client has gone
			}
		} finally {
			ex.close();
		}
	}

	private void api(HttpExchange ex, String name, Map<String, String> params) throws Exception {
		Endpoint endpoint;
		synchronized (endpoints) {
			endpoint = endpoints.get(name);
		}
		int status = 200;
		Object answer;
		if (endpoint == null) {
			status = 404;
			answer = Json.obj("ret", 0, "msg", "no endpoint " + name);
		} else {
			synchronized (school) {
				answer = endpoint.answer(params);
			}
		}
		String json = gson.toJson(answer);
		System.out.println("[school] " + ex.getRequestMethod() + " " + name + " " + params + " -> "
				+ (json.length() > 400 ? json.substring(0, 400) + "..." : json));
		send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	/** The form fields of the query and of a form-urlencoded body. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		decode(ex.getRequestURI().getRawQuery(), params);
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		decode(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
		return params;
	}

	private static void decode(String form, Map<String, String> params) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private void file(HttpExchange ex, String path) throws IOException {
		Served f = served(path);
		if (f == null) {
			System.out.println("[school] " + ex.getRequestMethod() + " " + path + " -> 404");
			send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		int from = 0;
		int to = f.bytes.length - 1;
		int status = 200;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
			String[] r = range.substring(6).split("-", -1);
			if (!r[0].isEmpty()) {
				from = Integer.parseInt(r[0].trim());
				if (!r[1].isEmpty()) {
					to = Math.min(to, Integer.parseInt(r[1].trim()));
				}
				status = 206;
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + f.bytes.length);
			}
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		byte[] part = new byte[Math.max(0, to - from + 1)];
		System.arraycopy(f.bytes, from, part, 0, part.length);
		System.out.println("[school] " + ex.getRequestMethod() + " " + path + " -> " + status + " " + part.length + " bytes");
		if ("HEAD".equals(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Type", f.type);
			ex.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
			ex.sendResponseHeaders(status, -1);
			return;
		}
		send(ex, status, f.type, part);
	}

	/** The file at the path: one put by a test, else one the data names (made once, then kept). */
	private Served served(String path) throws IOException {
		synchronized (files) {
			Served f = files.get(path);
			if (f != null) {
				return f;
			}
			synchronized (school) {
				SchoolData.Image image = school.data.images.get(path);
				SchoolData.FileSpec spec = spec(path);
				if (image != null) {
					f = new Served(Media.png(image.width, image.height, image.color), "image/png");
				} else if (spec != null) {
					f = new Served(Media.placeholder(path, spec), spec.type);
				} else {
					for (SchoolData.Banner b : school.data.banners) {
						if (path.equals(b.link)) {
							f = new Served(("<html><head><meta charset=\"utf-8\"><title>" + b.title + "</title></head><body><h1>"
									+ b.title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
						}
					}
				}
			}
			if (f != null) {
				files.put(path, f);
			}
			return f;
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	/** Runs the server alone: args [port (default 8090)] [data file]; prints the port. */
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		SchoolServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
		System.out.println(server.port());
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			server.stop();
		}
	}
}
