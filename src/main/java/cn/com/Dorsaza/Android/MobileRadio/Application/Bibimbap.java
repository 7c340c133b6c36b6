/*
 * Application subclass that builds one instance of each app-wide helper during onCreate and hands
 * them out through getters, and exposes itself through a static getInstance. Every helper except
 * CacheManager receives this application, and some reach the others through it, so the build order
 * in onCreate decides what already exists when each one starts. Before onCreate runs, and for any
 * helper not yet built, the getters return null.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Application;

public class Bibimbap extends Application {
    /**
     * Set in onCreate and never cleared; it is null until the framework calls onCreate, so code
     * that runs earlier gets null from getInstance.
     */
    private static Bibimbap instance;
    private ServiceHub serviceHub;
    private ServiceUrls serviceUrls;
    private NotificationHelper notificationHelper;
    private SettingsStore settingsStore;
    private ToastHelper toastHelper;
    private ProfileHolder profileHolder;
    private WifiLockHelper wifiLockHelper;
    private ExecutorController executorController;
    private ServiceManager serviceManager;
    private AnimationHelper animationHelper;
    private CacheManager cacheManager;
    private AppConfig preferences;
    private VibratorHelper vibratorHelper;

    private void initVibratorHelper() {
        this.vibratorHelper = new VibratorHelper(this);
    }

    /**
     * Static access for code that holds no Context; it returns the same object the framework
     * created.
     */
    public static Bibimbap getInstance() {
        return instance;
    }

    private void initPreferences() {
        this.preferences = new AppConfig(this);
    }

    private void initWifiLockHelper() {
        this.wifiLockHelper = new WifiLockHelper(this);
    }

    private void initCacheManager() {
        this.cacheManager = new CacheManager();
    }

    private void initSettingsStore() {
        this.settingsStore = new SettingsStore(this);
    }

    private void initServiceUrls() {
        this.serviceUrls = new ServiceUrls(this);
    }


    private void initServiceHub() {
        this.serviceHub = new ServiceHub(this);
    }

    private void initServiceManager() {
        this.serviceManager = new ServiceManager(this);
        // Runs during onCreate, so it uses whatever helpers were built before it; moving
        // initServiceManager earlier can hand it null fields.
        this.serviceManager.resumeMessagesIfNeeded();
    }

    private void initProfileHolder() {
        this.profileHolder = new ProfileHolder(this);
    }

    private void initExecutorController() {
        this.executorController = new ExecutorController(this);
    }


    private void initNotificationHelper() {
        this.notificationHelper = new NotificationHelper(this);
    }

    private void initToastHelper() {
        this.toastHelper = new ToastHelper(this);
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


    public NotificationHelper getNotificationHelper() {
        return notificationHelper;
    }


    public SettingsStore getSettingsStore() {
        return settingsStore;
    }


    public ServiceManager getServiceManager() {
        return serviceManager;
    }


    public WifiLockHelper getWifiLockHelper() {
        return wifiLockHelper;
    }


    public AppConfig getPreferences() {
        return preferences;
    }


    public ToastHelper getToastHelper() {
        return toastHelper;
    }


    public ProfileHolder getProfileHolder() {
        return profileHolder;
    }


    public ExecutorController getExecutorController() {
        return executorController;
    }


    public VibratorHelper getVibratorHelper() {
        return vibratorHelper;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any helper is built, so code reached from the helper constructors that
        // calls getInstance gets this object and not null.
        instance = this;
        // Order matters: ServiceUrls and ServiceHub are built before the ExecutorController and
        // ServiceManager, and the ServiceManager resumes messages at once, so anything it reads must
        // already exist.
        initSettingsStore();
        initPreferences();
        initWifiLockHelper();
        initServiceUrls();
        // ServiceHub's constructor also pauses all downloads, so that pause happens at every
        // application start.
        initServiceHub();
        initNotificationHelper();
        initToastHelper();
        initProfileHolder();
        initExecutorController();
        initServiceManager();
        // cache
        initCacheManager();
        // animation
        initAnimationHelper();
        initVibratorHelper();
    }
}
