/*
 * Owns the in-memory cache and reports on or clears the disk cache directory named by
 * AppConfig.cacheDirectory. clearCache empties that directory first and then the memory cache.
 * getSize formats the directory's byte count for display.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.cache.DiskCache;
import cn.com.Dorsaza.Android.MobileRadio.Extension.cache.SizeLimitedCache;

import java.io.File;

public class CacheManager {
    private SizeLimitedCache memoryCache;
    private DiskCache diskCache;

    public CacheManager() {
        initCaches();
    }

    private void initCaches() {
        this.memoryCache = new SizeLimitedCache(
                4096000L,
                40960000L);
        this.diskCache = new DiskCache();
    }

    public SizeLimitedCache getMemoryCache() {
        return memoryCache;
    }

    public boolean clearCache() {
        boolean result = false;
        try {
            // If clearing the directory throws, the memory cache is left as it was and false is
            // returned; true means both steps finished.
            ActivityHelper.clearDirectory(AppConfig.cacheDirectory, false);
            memoryCache.clear();
            result = true;
        } catch (Exception ignored) {
        }
        return result;
    }

    public String getSize() {
        if (ActivityHelper.isSdCardMounted()) {
            try {
                final File diskCacheDir = new File(AppConfig.cacheDirectory);
                final long directoryByteSize = ActivityHelper.getDirectorySize(diskCacheDir);
                return ActivityHelper.formatSize(directoryByteSize);
            } catch (Exception ignored) {
            }
        }

        // Storage that is not mounted, or any error while measuring, shows as the formatted zero
        // size.
        return ActivityHelper.formatSize(0L);
    }
}
