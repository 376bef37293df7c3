/*
 * Stand-in for the open-source download provider's DownloadManager: a small working download
 * manager. Each download is fetched with HttpURLConnection on the manager's own executor straight
 * into the requested file. One store serves the whole process, so every DownloadManager sees the
 * same downloads. Statuses are those of android.app.DownloadManager; every change is announced by
 * notifyChange(Downloads.CONTENT_URI). A download enqueued with a name also has its row in the
 * app's izaodao.db table myDownload until it finishes or is removed.
 */
package com.mozillaonline.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.example.izaodao_app.database.DownloadDatabaseHelper;
import com.mozillaonline.providers.downloads.Downloads;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadManager {

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";
	public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";

	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESSFUL = 8;
	public static final int STATUS_FAILED = 16;

	private static final String[] COLUMNS = { COLUMN_ID, COLUMN_STATUS, COLUMN_TOTAL_SIZE_BYTES,
			COLUMN_BYTES_DOWNLOADED_SO_FAR };

	/**
	 * Byte progress is announced at most this often (ms); status changes always at once.
	 */
	private static final long PROGRESS_NOTIFY_MS = 200;

	/**
	 * Every live download of the process, by id, in enqueue order. Guarded by itself.
	 */
	private static final Map<Long, Download> downloads = new LinkedHashMap<Long, Download>();
	private static long nextId = 1;

	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "download");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final ContentResolver resolver;

	public DownloadManager(ContentResolver resolver, String packageName) {
		this.resolver = resolver;
	}

	/**
	 * Every download is visible to every manager here; nothing to set.
	 */
	public void setAccessAllDownloads(boolean accessAllDownloads) {
	}

	/**
	 * Starts a download. If name is not null, the row (url, id, lessonId, name) is written to
	 * myDownload.
	 *
	 * @return the download id, or -1 if the request has no file or no http(s) uri
	 */
	public long enqueue(Request request, Context context, String name, String url, String lessonId) {
		String scheme = request.uri.getScheme();
		if (request.path == null || !("http".equals(scheme) || "https".equals(scheme))) {
			return -1;
		}
		Download download = new Download();
		download.uri = request.uri.toString();
		download.file = new File(request.path);
		download.resolver = resolver;
		download.context = context.getApplicationContext();
		download.recorded = name != null;
		synchronized (downloads) {
			download.id = nextId++;
			downloads.put(download.id, download);
		}
		if (download.recorded) {
			SQLiteDatabase db = new DownloadDatabaseHelper(download.context).getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("downloadURL", url);
			values.put("downloadId", download.id);
			values.put("courseId", lessonId);
			values.put("name", name);
			db.insert("myDownload", null, values);
			db.close();
		}
		start(download);
		download.changed();
		return download.id;
	}

	/**
	 * @return a cursor over every live download (COLUMN_ID, COLUMN_STATUS, COLUMN_TOTAL_SIZE_BYTES
	 *         (-1 while unknown), COLUMN_BYTES_DOWNLOADED_SO_FAR)
	 */
	public Cursor query(Query query) {
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (Download download : snapshot()) {
			synchronized (download) {
				cursor.addRow(new Object[] { download.id, download.status, download.total, download.current });
			}
		}
		return cursor;
	}

	/**
	 * Pauses a pending or running download; the bytes so far are kept.
	 */
	public void pauseDownload(long id) {
		Download download = find(id);
		if (download == null) {
			return;
		}
		synchronized (download) {
			if (download.status != STATUS_PENDING && download.status != STATUS_RUNNING) {
				return;
			}
			download.status = STATUS_PAUSED;
		}
		download.changed();
	}

	/**
	 * Resumes a paused download from the bytes it has.
	 */
	public void resumeDownload(long id) {
		Download download = find(id);
		if (download == null) {
			return;
		}
		synchronized (download) {
			if (download.status != STATUS_PAUSED) {
				return;
			}
		}
		start(download);
		download.changed();
	}

	/**
	 * Stops and drops a download. An unfinished download's file and its myDownload row go too.
	 */
	public void markRowDeleted(long id) {
		Download download;
		synchronized (downloads) {
			download = downloads.remove(id);
		}
		if (download != null) {
			remove(download);
		}
	}

	/**
	 * Stops and drops every download, as markRowDeleted does for each.
	 */
	public void removeAll() {
		List<Download> all = snapshot();
		synchronized (downloads) {
			downloads.clear();
		}
		for (Download download : all) {
			remove(download);
		}
	}

	/**
	 * @return the state of a download as an item, or null for an unknown id
	 */
	static DownloadItem getItem(long id) {
		Download download = find(id);
		if (download == null) {
			return null;
		}
		DownloadItem item = new DownloadItem();
		synchronized (download) {
			item.setDownloadId(download.id);
			item.setStatus(download.status);
			item.setTotalBytes(download.total);
			item.setCurrentBytes(download.current);
			item.setProgress(download.total > 0 ? (int) (download.current * 100 / download.total) : 0);
		}
		return item;
	}

	private static Download find(long id) {
		synchronized (downloads) {
			return downloads.get(id);
		}
	}

	private static List<Download> snapshot() {
		synchronized (downloads) {
			return new ArrayList<Download>(downloads.values());
		}
	}

	/**
	 * Sets the download pending and hands a new transfer to the executor. A transfer still running
	 * from before sees the new generation and stops.
	 */
	private static void start(Download download) {
		int generation;
		synchronized (download) {
			download.status = STATUS_PENDING;
			generation = ++download.generation;
		}
		executor.execute(new Transfer(download, generation));
	}

	private static void remove(Download download) {
		boolean finished;
		synchronized (download) {
			finished = download.status == STATUS_SUCCESSFUL;
			download.removed = true;
			download.status = 0;
			download.generation++;
		}
		if (!finished) {
			download.file.delete();
		}
		download.deleteRecord();
		download.changed();
	}

	/**
	 * One download's state. Fields are guarded by the object itself.
	 */
	private static class Download {
		long id;
		String uri;
		File file;
		ContentResolver resolver;
		Context context;
		/** Has a myDownload row. */
		boolean recorded;
		int status;
		long total = -1;
		long current;
		boolean removed;
		/** Counts the starts; a transfer works only while it is the latest one. */
		int generation;

		void changed() {
			resolver.notifyChange(Downloads.CONTENT_URI, null);
		}

		void deleteRecord() {
			synchronized (this) {
				if (!recorded) {
					return;
				}
				recorded = false;
			}
			SQLiteDatabase db = new DownloadDatabaseHelper(context).getWritableDatabase();
			db.delete("myDownload", "downloadId=?", new String[] { String.valueOf(id) });
			db.close();
		}
	}

	/**
	 * Fetches a download from where its bytes end (asking for the rest by Range; a server that
	 * answers with the whole file has it written from the start).
	 */
	private static class Transfer implements Runnable {
		final Download download;
		final int generation;

		Transfer(Download download, int generation) {
			this.download = download;
			this.generation = generation;
		}

		/** @return whether this transfer may go on (latest start, still running) */
		boolean live() {
			synchronized (download) {
				return download.generation == generation && download.status == STATUS_RUNNING;
			}
		}

		@Override
		public void run() {
			long start;
			synchronized (download) {
				if (download.generation != generation || download.status != STATUS_PENDING) {
					return;
				}
				download.status = STATUS_RUNNING;
				start = download.current;
			}
			download.changed();
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(download.uri).openConnection();
				if (start > 0) {
					connection.setRequestProperty("Range", "bytes=" + start + "-");
				}
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					throw new IOException("HTTP " + code + " for " + download.uri);
				}
				boolean append = code == HttpURLConnection.HTTP_PARTIAL;
				long length = connection.getContentLength();
				synchronized (download) {
					if (!append) {
						download.current = 0;
					}
					download.total = length < 0 ? -1 : download.current + length;
				}
				if (!live()) {
					return;
				}
				download.file.getParentFile().mkdirs();
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(download.file, append);
				try {
					byte[] buffer = new byte[8192];
					long lastNotify = System.currentTimeMillis();
					int n;
					while ((n = in.read(buffer)) != -1) {
						synchronized (download) {
							if (download.generation != generation || download.status != STATUS_RUNNING) {
								break;
							}
							out.write(buffer, 0, n);
							download.current += n;
						}
						if (System.currentTimeMillis() - lastNotify >= PROGRESS_NOTIFY_MS) {
							lastNotify = System.currentTimeMillis();
							download.changed();
						}
					}
				} finally {
					out.close();
					in.close();
				}
				synchronized (download) {
					if (download.generation != generation || download.status != STATUS_RUNNING) {
						if (download.removed) {
							download.file.delete();
						}
						return;
					}
					download.status = STATUS_SUCCESSFUL;
					download.total = download.current;
				}
				download.deleteRecord();
				download.changed();
			} catch (IOException e) {
				synchronized (download) {
					if (download.removed) {
						download.file.delete();
						return;
					}
					if (download.generation != generation || download.status != STATUS_RUNNING) {
						return;
					}
					download.status = STATUS_FAILED;
				}
				download.changed();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	/**
	 * What to download and where to.
	 */
	public static class Request {
		public static final int NETWORK_MOBILE = 1;
		public static final int NETWORK_WIFI = 2;

		final Uri uri;
		String path;

		public Request(Uri uri) {
			this.uri = uri;
		}

		/**
		 * Any network will do here.
		 */
		public Request setAllowedNetworkTypes(int flags) {
			return this;
		}

		/**
		 * The file is dir + subDir + "/" + fileName; its folders are made when the download
		 * starts.
		 */
		public Request setAbsolutePath(String dir, String subDir, String fileName) {
			path = dir + subDir + "/" + fileName;
			return this;
		}

		public Request setTitle(CharSequence title) {
			return this;
		}

		public Request setDescription(CharSequence description) {
			return this;
		}
	}

	/**
	 * Which downloads to list; every download of the process is visible.
	 */
	public static class Query {

		public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
			return this;
		}
	}
}
