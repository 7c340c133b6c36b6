package cn.com.Dorsaza.Android.MobileRadio.Application;

/**
 * Builds the data services once for the application and passes itself to each so they can reach
 * back to the app.
 */
public class ServiceHub {
    Bibimbap app;
    private DownloadDao channelService;
    private FeedbackDao videoService;
    private FavoriteDao audioService;
    private HistoryDao liveService;
    private MessageDao mediaService;

    public ServiceHub(Bibimbap app) {
        this.app = app;
        this.audioService = new FavoriteDao(this);
        this.liveService = new HistoryDao(this);
        this.mediaService = new MessageDao(this);
        this.channelService = new DownloadDao(this);
        // Pauses every download at startup, so none stays marked as running after the process
        // restarts; runs before the feedback service is created.
        this.channelService.pauseAll();
        this.videoService = new FeedbackDao(this);
    }

    public FavoriteDao getFavoriteService() {
        return audioService;
    }

    public FavoriteDao getFavoriteManager() {
        return audioService;
    }

    public FavoriteDao getFavoriteTable() {
        return audioService;
    }

    public HistoryDao getHistoryDao() {
        return liveService;
    }

    public HistoryDao getHistoryService() {
        return liveService;
    }

    public HistoryDao getHistoryTable() {
        return liveService;
    }

    public HistoryDao getSyncService() {
        return liveService;
    }

    public MessageDao getMessageService() {
        return mediaService;
    }

    public MessageDao getMessageStore() {
        return mediaService;
    }

    public DownloadDao getDownloadManager() {
        return channelService;
    }

    public DownloadDao getDownloadQueue() {
        return channelService;
    }

    public DownloadDao getDownloadTable() {
        return channelService;
    }

    public FeedbackDao getFeedbackService() {
        return videoService;
    }

    public FeedbackDao getFeedbackTable() {
        return videoService;
    }
}
