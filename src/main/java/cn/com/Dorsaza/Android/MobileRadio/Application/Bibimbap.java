package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Application;

/**
 * Application subclass that builds every shared helper once in onCreate and hands them out through
 * getters; each getter returns null until onCreate has run.
 */
public class Bibimbap extends Application {
    private static Bibimbap instance;
    private ServiceHub serviceHub;
    private ServiceUrls serviceUrls;
    private NotificationHelper imageLoader;
    private SettingsStore player;
    private ToastHelper accountManager;
    private ProfileHolder statistics;
    private WifiLockHelper database;
    private ExecutorController downloader;
    private ServiceManager updater;
    private AnimationHelper animationHelper;
    private CacheManager cacheManager;
    private AppConfig preferences;
    private VibratorHelper notifier;

    private void initNotifier() {
        this.notifier = new VibratorHelper(this);
    }

    /**
     * Returns null before onCreate has run, since the instance is set only there.
     */
    public static Bibimbap getInstance() {
        return instance;
    }

    private void initPreferences() {
        this.preferences = new AppConfig(this);
    }

    private void initDatabase() {
        this.database = new WifiLockHelper(this);
    }

    private void initCacheManager() {
        this.cacheManager = new CacheManager();
    }

    private void initPlayer() {
        this.player = new SettingsStore(this);
    }

    private void initServiceUrls() {
        this.serviceUrls = new ServiceUrls(this);
    }


    private void initServiceHub() {
        this.serviceHub = new ServiceHub(this);
    }

    private void initUpdater() {
        this.updater = new ServiceManager(this);
        // Runs during onCreate, so it uses whatever helpers were built before it; moving
        // initUpdater earlier can hand it null fields.
        this.updater.resumeMessagesIfNeeded();
    }

    private void initStatistics() {
        this.statistics = new ProfileHolder(this);
    }

    private void initDownloader() {
        this.downloader = new ExecutorController(this);
    }


    private void initImageLoader() {
        this.imageLoader = new NotificationHelper(this);
    }

    private void initAccountManager() {
        this.accountManager = new ToastHelper(this);
    }

    private void initAnimationHelper() {
        this.animationHelper = new AnimationHelper(this);
    }

    public AnimationHelper getAnimationHelper() {
        return animationHelper;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }


    public ServiceHub getServiceHub() {
        return serviceHub;
    }


    public ServiceUrls getServiceUrls() {
        return serviceUrls;
    }


    public NotificationHelper getImageLoader() {
        return imageLoader;
    }


    public SettingsStore getPlayer() {
        return player;
    }


    public ServiceManager getUpdater() {
        return updater;
    }


    public WifiLockHelper getDatabase() {
        return database;
    }


    public AppConfig getPreferences() {
        return preferences;
    }


    public ToastHelper getAccountManager() {
        return accountManager;
    }


    public ProfileHolder getStatistics() {
        return statistics;
    }


    public ExecutorController getDownloader() {
        return downloader;
    }


    public VibratorHelper getNotifier() {
        return notifier;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call, because helpers such as ServiceUrls reach back through
        // getInstance() and would see null otherwise.
        instance = this;
        // Order matters: ServiceUrls and ServiceHub are built before the downloader and updater,
        // and the updater resumes messages at once, so anything it reads must already exist.
        initPlayer();
        initPreferences();
        initDatabase();
        initServiceUrls();
        initServiceHub();
        initImageLoader();
        initAccountManager();
        initStatistics();
        initDownloader();
        initUpdater();
        // cache
        initCacheManager();
        // animation
        initAnimationHelper();
        initNotifier();
    }
}
