/*
 * Stores bitmaps as PNG files in one directory, one file per key, named from the key's hash code
 * in hex plus the key's length. get decodes a file back into a bitmap, and put writes one. trim
 * deletes files by oldest modification time until the directory fits a byte limit.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Image files in AppConfig.cacheDirectory, one per key, named by the key's hash.
 */
public class DiskCache {
	private final File directory;

	public DiskCache() {
		directory = new File(AppConfig.cacheDirectory);
		directory.mkdirs();
	}

	private File fileFor(String key) {
		// For example, a 10-character key whose hash code is 255 maps to the file "ff_10".
		return new File(directory, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	public boolean contains(String key) {
		return fileFor(key).isFile();
	}

	public Bitmap get(String key) {
		File file = fileFor(key);
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	public void put(String key, Bitmap bitmap) {
		// Recreates the directory in case it went away after construction; any IOException while
		// writing is swallowed, so put reports no failure.
		directory.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(fileFor(key));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException ignored) {
		}
	}

	/**
	 * Deletes the oldest files until the directory holds at most limit bytes.
	 */
	public void trim(long limit) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File file : files) {
			total += file.length();
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		// For example, files of 40, 30 and 50 bytes, oldest first, with a limit of 60: 120 drops
		// to 80 and then to 50, and the 50-byte file stays.
		for (int i = 0; i < files.length && total > limit; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}
}
