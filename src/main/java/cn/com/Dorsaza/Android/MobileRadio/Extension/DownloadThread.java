/*
 * Runs one download on its own thread. A HEAD request gets the file size, then a FileDownloader
 * fills the ".tmp" file for bytes 0 to length-1 while this thread polls it twice a second to
 * report percent. A complete temp file is renamed to the final name, and failures are reduced to
 * ERROR_NETWORK or ERROR_LOCAL before the final state is written. The callback is called last.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

/**
 * Downloads one queued task into its directory with a FileDownloader, resuming the ".tmp" file
 * that an earlier run left, and writes state and progress to the download store. States: 1
 * downloading, 3 ready, 4 network error, 5 storage error; a cancel leaves the state its caller set.
 */
public class DownloadThread extends Thread {
	public static final int ERROR_NETWORK = 1;
	public static final int ERROR_LOCAL = 2;

	private final String url;
	private final String directory;
	private final String fileName;
	private final int taskId;
	private final String title;
	private DownloadCallback callback;
	private FileDownloader downloader;
	private volatile boolean cancelled;

	public DownloadThread(String url, String directory, String fileName, int taskId, String title) {
		this.url = url;
		this.directory = directory;
		this.fileName = fileName;
		this.taskId = taskId;
		this.title = title;
	}

	public void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}

	/**
	 * The id of the task this thread downloads; DownloadService.getCurrentTaskId hands it on as
	 * ServiceManager.getCurrentId, which download rows compare with their own id.
	 */
	public int getTaskId() {
		return taskId;
	}

	public void cancel() {
		cancelled = true;
		if (downloader != null) {
			downloader.cancel();
		}
	}

	private void update(Integer percent, Integer state, String information) {
		// Every store write goes through here, so after cancel nothing more reaches the store.
		if (!cancelled) {
			Bibimbap.getInstance().getServiceHub().getDownloadManager().updateDownloadState(taskId, percent, state, information);
		}
	}

	private long fetchLength() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			connection.setRequestMethod("HEAD");
			// Any 2xx code gives the length header (206 / 100 is 2, for example), and anything
			// else gives -1. getContentLengthLong is also -1 when the header is missing, so an
			// unknown size fails the download.
			return connection.getResponseCode() / 100 == 2 ? connection.getContentLengthLong() : -1;
		} finally {
			connection.disconnect();
		}
	}

	@Override
	public void run() {
		update(null, Integer.valueOf(1), DownloadTask.STATE_CONNECT);
		int error = 0;
		try {
			File folder = new File(directory);
			folder.mkdirs();
			File file = new File(folder, fileName);
			File temp = new File(folder, fileName + ".tmp");
			long length = fetchLength();
			if (length <= 0) {
				error = ERROR_NETWORK;
			} else if (!folder.isDirectory()) {
				error = ERROR_LOCAL;
			} else {
				update(null, Integer.valueOf(1), DownloadTask.STATE_START);
				downloader = new FileDownloader(new URL(url), temp, 0, length - 1);
				// Covers a cancel that arrived before the downloader existed, when cancel() found
				// the field still null.
				if (cancelled) {
					downloader.cancel();
				}
				downloader.start();
				while (downloader.isAlive()) {
					downloader.join(500);
					// Counts bytes from the earlier run plus this run against the full length; for
					// example, 500 resumed and 500 new of 2000 gives 50. The result is capped at
					// 100.
					int progress = (int) ((downloader.getResumedBytes() + downloader.getDownloadedBytes()) * 100 / length);
					update(Integer.valueOf(Math.min(progress, 100)), null, null);
				}
				if (downloader.isFinished() && temp.length() >= length) {
					// An older copy of the final file is removed first so it cannot block the
					// rename.
					if (file.exists()) {
						file.delete();
					}
					if (temp.renameTo(file)) {
						update(Integer.valueOf(100), Integer.valueOf(3), DownloadTask.STATE_READY);
					} else {
						error = ERROR_LOCAL;
					}
				} else if (!cancelled) {
					// A stop with no reported error type, other than a cancel, is treated as a
					// network error.
					error = downloader.getErrorType() != 0 ? downloader.getErrorType() : ERROR_NETWORK;
				}
			}
		} catch (Exception e) {
			// Any exception here, a malformed URL included, is reported as a network error.
			error = ERROR_NETWORK;
		}
		if (error == ERROR_NETWORK) {
			update(null, Integer.valueOf(4), DownloadTask.STATE_ERROR_NETWORK);
		} else if (error == ERROR_LOCAL) {
			update(null, Integer.valueOf(5), DownloadTask.STATE_ERROR_STORAGE);
		}
		if (callback != null) {
			callback.onComplete();
		}
	}
}
