package cn.com.Dorsaza.Android.MobileRadio.Extension.cache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Image cache keyed by URL: the least recently used bitmaps are dropped once the memory part
 * passes memoryLimit bytes; every image is also kept on disk, trimmed to diskLimit bytes. The
 * image kind (mode) is what the view shows it as and does not change the key.
 */
public class SizeLimitedCache {
	private final long memoryLimit;
	private final long diskLimit;
	/**
	 * Access order means get and put move an entry to the end, so iteration starts at the least
	 * recently used.
	 */
	private final LinkedHashMap<String, Bitmap> memory = new LinkedHashMap<String, Bitmap>(16, 0.75f, true);
	private final DiskCache disk = new DiskCache();
	private long memorySize;

	public SizeLimitedCache(long memoryLimit, long diskLimit) {
		this.memoryLimit = memoryLimit;
		this.diskLimit = diskLimit;
	}

	public synchronized boolean contains(String url) {
		return memory.containsKey(url) || disk.contains(url);
	}

	public synchronized Bitmap get(String url, int mode) {
		Bitmap bitmap = memory.get(url);
		if (bitmap == null) {
			bitmap = disk.get(url);
			if (bitmap != null) {
				// A disk hit is promoted into memory, which may evict other bitmaps.
				keep(url, bitmap);
			}
		}
		return bitmap;
	}

	public synchronized void put(String url, Bitmap bitmap, int mode) {
		// A null url or bitmap is ignored.
		if (url == null || bitmap == null) {
			return;
		}
		keep(url, bitmap);
		disk.put(url, bitmap);
		// The whole directory is listed and trimmed after every put.
		disk.trim(diskLimit);
	}

	private void keep(String url, Bitmap bitmap) {
		Bitmap old = memory.put(url, bitmap);
		// A replaced bitmap's size is subtracted first, so memorySize stays the sum of what is
		// held.
		if (old != null) {
			memorySize -= old.getByteCount();
		}
		memorySize += bitmap.getByteCount();
		Iterator<Map.Entry<String, Bitmap>> eldest = memory.entrySet().iterator();
		while (memorySize > memoryLimit && eldest.hasNext()) {
			Map.Entry<String, Bitmap> entry = eldest.next();
			// The newest bitmap is last in order and is never evicted. For example, with a 4 MB
			// limit, entries of 1 and 2 MB, and a 3 MB put: 6 minus 1 gives 5, minus 2 gives 3. A
			// lone 5 MB bitmap stays over the limit.
			if (entry.getValue() == bitmap) {
				break;
			}
			memorySize -= entry.getValue().getByteCount();
			eldest.remove();
		}
	}

	public synchronized void clear() {
		// Only memory is cleared; disk files remain and are reloaded by get.
		memory.clear();
		memorySize = 0;
	}
}
