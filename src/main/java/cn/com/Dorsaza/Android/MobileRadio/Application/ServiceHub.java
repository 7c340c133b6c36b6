/*
 * Creates the app's five data-access objects once, hands each one this hub, and exposes them
 * through several getters per object that all return the same instance. Download entries are
 * paused as soon as the download object exists, before the feedback object is built.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

public class ServiceHub {
    /**
     * Package-private, so other classes in this package can reach the application through the hub.
     */
    Bibimbap app;
    private DownloadDao downloadDao;
    private FeedbackDao feedbackDao;
    private FavoriteDao favoriteDao;
    private HistoryDao historyDao;
    private MessageDao messageDao;

    public ServiceHub(Bibimbap app) {
        this.app = app;
        this.favoriteDao = new FavoriteDao(this);
        this.historyDao = new HistoryDao(this);
        this.messageDao = new MessageDao(this);
        this.downloadDao = new DownloadDao(this);
        // Bibimbap builds the hub in onCreate, so this pause runs once at each application start.
        this.downloadDao.pauseAll();
        this.feedbackDao = new FeedbackDao(this);
    }

    public FavoriteDao getFavoriteService() {
        return favoriteDao;
    }

    public FavoriteDao getFavoriteManager() {
        return favoriteDao;
    }

    public FavoriteDao getFavoriteTable() {
        return favoriteDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public HistoryDao getHistoryService() {
        return historyDao;
    }

    public HistoryDao getHistoryTable() {
        return historyDao;
    }

    public HistoryDao getSyncService() {
        return historyDao;
    }

    public MessageDao getMessageService() {
        return messageDao;
    }

    public MessageDao getMessageStore() {
        return messageDao;
    }

    public DownloadDao getDownloadManager() {
        return downloadDao;
    }

    public DownloadDao getDownloadQueue() {
        return downloadDao;
    }

    public DownloadDao getDownloadTable() {
        return downloadDao;
    }

    public FeedbackDao getFeedbackService() {
        return feedbackDao;
    }

    public FeedbackDao getFeedbackTable() {
        return feedbackDao;
    }
}
