/*
 * Builds the full request URLs for the app's data service. The constructor reads every path
 * pattern from string resources once. Each GET getter fills its pattern with String.format, always
 * passing the API version first and, for many endpoints, the current user id second, then joins
 * the result onto the base URL with a slash. The POST paths for registration, login, passwords,
 * avatar and submissions are not formatted and are only appended to the base. A pattern and its
 * arguments must agree: too few arguments or a wrong type makes String.format throw when the
 * getter is called, while extra arguments are ignored.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.com.Dorsaza.Android.MobileRadio.R;

public class ServiceUrls {
    /**
     * Used only to read string resources in loadUrls; the user id is read through
     * Bibimbap.getInstance() instead.
     */
    private Bibimbap app;

    /**
     * Both are read once at construction; version is the first format argument of every formatted
     * pattern, and platform is used only by getSettingsUrl.
     */
    private String version;
    private String platform;

    /**
     * Raw GET patterns as read from resources; each is passed through String.format on every call,
     * and the base URL is the prefix for all of them.
     */
    private String baseUrl;
    private String livesUrl;
    private String radioUrl;
    private String televisionUrl;
    private String themeUrl;
    private String newsUrl;
    private String emceeUrl;
    private String audioChannelsUrl;
    private String videoChannelsUrl;
    private String linksUrl;
    private String episodesUrl;
    private String audiosUrl;
    private String videosUrl;
    private String adUrl;
    private String audioUrl;
    private String videoUrl;
    private String activityUrl;
    private String commentsUrl;
    private String userCommentsUrl;
    private String searchUrl;
    private String registrationUrl;
    private String settingsUrl;
    private String avatarsUrl;
    private String feedbackUrl;

    /**
     * POST paths, used after the base URL as they are with no formatting, so a percent sign in
     * them stays literal.
     */
    private String postRegisterUrl;
    private String requestModifyUrl;
    private String modifyUrl;
    private String authenticateUrl;
    private String requestPasswordUrl;
    private String resetPasswordUrl;
    private String changePasswordUrl;
    private String changeAvatarUrl;
    private String submitCommentUrl;
    private String submitRateUrl;
    private String submitShareUrl;
    private String submitSignupUrl;
    private String submitVoteUrl;
    private String submitFeedbackUrl;
    private String submitBehaviorsUrl;
    private String registerDeviceUrl;

    /**
     * Loaded along with the GET group in loadUrls and formatted by getMessagesUrl.
     */
    private String messagesUrl;

    public ServiceUrls(Bibimbap app) {
        this.app = app;
        // Values are read once here and never refreshed, so every later URL uses the strings that
        // were current at construction.
        loadUrls();
    }


    /**
     * Joins the parts with exactly one slash and no checks: base B and suffix s give B/s, so a
     * trailing slash on the base or a leading one on the suffix gives a double slash.
     */
    private String buildUrl(String suffix) {
        return new StringBuilder(this.baseUrl).append('/').append(suffix)
                .toString();
    }

    private void loadUrls() {
        this.version = app.getString(R.string.dataservice_version);
        this.platform = app.getString(R.string.dataservice_platform);

        this.baseUrl = app.getString(R.string.dataservice_base);
        this.livesUrl = app.getString(R.string.dataservice_get_lives);
        this.radioUrl = app.getString(R.string.dataservice_get_radio);
        this.televisionUrl = app.getString(R.string.dataservice_get_television);
        this.audioChannelsUrl = app
                .getString(R.string.dataservice_get_audio_channels);
        this.videoChannelsUrl = app
                .getString(R.string.dataservice_get_video_channels);
        this.audiosUrl = app.getString(R.string.dataservice_get_audios);
        this.videosUrl = app.getString(R.string.dataservice_get_videos);
        this.audioUrl = app.getString(R.string.dataservice_get_audio);
        this.videoUrl = app.getString(R.string.dataservice_get_video);
        this.episodesUrl = app.getString(R.string.dataservice_get_episodes);
        this.emceeUrl = app.getString(R.string.dataservice_get_emcee);
        this.adUrl = app.getString(R.string.dataservice_get_ad);
        this.themeUrl = app.getString(R.string.dataservice_get_theme);
        this.linksUrl = app.getString(R.string.dataservice_get_links);
        this.newsUrl = app.getString(R.string.dataservice_get_news);
        this.activityUrl = app.getString(R.string.dataservice_get_activity);
        this.commentsUrl = app.getString(R.string.dataservice_get_content_comments);
        this.userCommentsUrl = app.getString(R.string.dataservice_get_user_comments);
        this.messagesUrl = app.getString(R.string.dataservice_get_messages);
        this.searchUrl = app.getString(R.string.dataservice_get_search);
        this.registrationUrl = app.getString(R.string.dataservice_get_registration);
        this.avatarsUrl = app.getString(R.string.dataservice_get_avatars);
        this.settingsUrl = app.getString(R.string.dataservice_get_settings);
        this.feedbackUrl = app.getString(R.string.dataservice_get_feedback);

        this.postRegisterUrl = app.getString(R.string.dataservice_post_register);
        this.requestModifyUrl = app.getString(R.string.dataservice_post_request_modify);
        this.modifyUrl = app.getString(R.string.dataservice_post_modify);
        this.authenticateUrl = app.getString(R.string.dataservice_post_authenticate);
        this.requestPasswordUrl = app.getString(R.string.dataservice_post_request_password);
        this.resetPasswordUrl = app.getString(R.string.dataservice_post_reset_password);
        this.changePasswordUrl = app.getString(R.string.dataservice_post_change_password);
        this.changeAvatarUrl = app.getString(R.string.dataservice_post_change_avatar);

        this.submitCommentUrl = app.getString(R.string.dataservice_post_submit_comment);
        this.submitRateUrl = app.getString(R.string.dataservice_post_submit_rate);
        this.submitShareUrl = app.getString(R.string.dataservice_post_submit_share);
        this.submitSignupUrl = app.getString(R.string.dataservice_post_submit_signup);
        this.submitVoteUrl = app.getString(R.string.dataservice_post_submit_vote);
        this.submitFeedbackUrl = app.getString(R.string.dataservice_post_submit_feedback);
        this.submitBehaviorsUrl = app.getString(R.string.dataservice_post_submit_behaviors);
        this.registerDeviceUrl = app.getString(R.string.dataservice_post_register_device);
    }

    /**
     * Reads the id through the global instance on every call, so the profile holder must be initialised
     * before any builder that needs the user id; ServiceUrls is built earlier in onCreate, which
     * is fine only because this is called lazily.
     */
    private int currentUserId() {
        // Read fresh on each call, so whatever user the profile holder has at that moment goes
        // into the URL; this object keeps no copy of the id.
        return Bibimbap.getInstance().getProfileHolder().getUser()
                .getId();
    }

    public String getVersion() {
        return this.version;
    }

    public String getLiveListUrl(int type) {
        // Fills in the version and then the type; no user id is passed, unlike the list builders
        // below.
        return buildUrl(String.format(this.livesUrl, this.version, type));
    }

    public String getChannelListUrl(int type, int offset) {
        // Type 3 selects the audio channel list; any other value, such as 0 or 4, falls through to
        // the video list.
        if (type == 3) {
            return buildAudioChannelsUrl(offset);
        }
        return buildVideoChannelsUrl(offset);
    }

    public String buildAudiosUrl(int sort, int channelId, int offset) {
        // Arguments go in as version, user id, sort, channel id, offset; buildVideosUrl passes the
        // same order to its own pattern.
        return buildUrl(String.format(this.audiosUrl, this.version,
                currentUserId(), sort, channelId, offset));
    }

    /**
     * Same rule as getChannelListUrl(int, int): 3 means audio, everything else video.
     */
    public String getProgramListUrl(int type, int sort, int channelId, int offset) {
        if (type == 3) {
            return buildAudiosUrl(sort, channelId, offset);
        }
        return buildVideosUrl(sort, channelId, offset);
    }

    /**
     * Passes the current user id, then the given news id and activity time; the pattern must take
     * them in that order after the version.
     */
    public String getMessagesUrl(int newsId, String activityTime) {
        // activityTime is inserted as given, with no URL encoding, unlike the search query.
        return buildUrl(String.format(this.messagesUrl, this.version, currentUserId(), newsId, activityTime));
    }

    public String getSearchUrl(String query, int tab, int offset) {
        // Starts empty, so if UTF-8 were reported as unsupported the query would be left out of
        // the URL.
        String encoded = "";
        try {
            // Uses form encoding: a query such as news today becomes news+today, and non-ASCII
            // characters become percent-escaped UTF-8 bytes.
            encoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }

        return buildUrl(String.format(this.searchUrl, this.version,
                currentUserId(), encoded, tab, offset));
    }

    public String getRegistrationUrl() {
        return buildUrl(String.format(this.registrationUrl, this.version));
    }

    /**
     * Radio, television and emcee lookups pass only the version and an id, with no user id.
     */
    public String getRadioUrl(int programId) {
        return buildUrl(String.format(this.radioUrl, this.version, programId));
    }

    public String getEpisodesUrl(int programId, int offset) {
        return buildUrl(String.format(this.episodesUrl, this.version,
                currentUserId(), programId, offset));
    }

    /**
     * Same argument order as buildAudiosUrl; getProgramListUrl picks between the two by type.
     */
    public String buildVideosUrl(int sort, int channelId, int offset) {
        return buildUrl(String.format(this.videosUrl, this.version,
                currentUserId(), sort, channelId, offset));
    }

    public String getAvatarListUrl() {
        return buildUrl(String.format(this.avatarsUrl, this.version));
    }

    public String getTelevisionUrl(int programId) {
        return buildUrl(String.format(this.televisionUrl, this.version,
                programId));
    }

    public String getLinksUrl(int themeId, int offset) {
        return buildUrl(String.format(this.linksUrl, this.version,
                currentUserId(), themeId, offset));
    }

    public String getCommentListUrl(int type, int contentId, int offset) {
        // Content comments take the type, content id and offset but no user id; the current user's
        // own comments go through getUserCommentsUrl.
        return buildUrl(String
                .format(this.commentsUrl, this.version, type, contentId, offset));
    }

    public String getSettingsUrl() {
        return buildUrl(String.format(this.settingsUrl, this.version,
                this.platform));
    }

    public String buildAudioChannelsUrl(int offset) {
        // The audio and video channel lists take the version, user id and offset;
        // getChannelListUrl chooses between them.
        return buildUrl(String.format(this.audioChannelsUrl, this.version,
                currentUserId(), offset));
    }

    /**
     * page is passed in the place where the other list builders pass an offset.
     */
    public String getActivityUrl(int activityId, int page) {
        return buildUrl(String.format(this.activityUrl, this.version,
                currentUserId(), activityId, page));
    }

    public String getRegisterUserUrl() {
        // Plain POST paths like this one rely only on the base URL, so they never call
        // currentUserId and do not touch the profile holder.
        return buildUrl(this.postRegisterUrl);
    }

    public String buildVideoChannelsUrl(int offset) {
        return buildUrl(String.format(this.videoChannelsUrl, this.version,
                currentUserId(), offset));
    }

    public String getModifyUrl() {
        return buildUrl(this.modifyUrl);
    }

    public String getAudioUrl(int programId) {
        // Single audio and video items send the user id along with the program id, whereas
        // getRadioUrl and getTelevisionUrl do not.
        return buildUrl(String.format(this.audioUrl, this.version,
                currentUserId(), programId));
    }

    public String getRequestModifyUrl() {
        return buildUrl(this.requestModifyUrl);
    }

    public String getVideoUrl(int programId) {
        return buildUrl(String.format(this.videoUrl, this.version,
                currentUserId(), programId));
    }

    public String getLoginUrl() {
        return buildUrl(this.authenticateUrl);
    }

    public String getEmceeUrl(int emceeId) {
        return buildUrl(String.format(this.emceeUrl, this.version, emceeId));
    }

    public String getRequestPasswordUrl() {
        return buildUrl(this.requestPasswordUrl);
    }

    public String getThemeUrl(int themeId) {
        // Theme and news details both send the version, user id and an id; theme links add an
        // offset through getLinksUrl.
        return buildUrl(String.format(this.themeUrl, this.version,
                currentUserId(), themeId));
    }

    public String getResetPasswordUrl() {
        return buildUrl(this.resetPasswordUrl);
    }

    public String getNewsUrl(int newsId) {
        return buildUrl(String.format(this.newsUrl, this.version,
                currentUserId(), newsId));
    }

    public String getChangePasswordUrl() {
        return buildUrl(this.changePasswordUrl);
    }

    public String getUserCommentsUrl(int offset) {
        // The offset pages through the current user's own comments; the user id comes from the
        // profile, not from the caller.
        return buildUrl(String.format(this.userCommentsUrl, this.version,
                currentUserId(), offset));
    }

    public String getAvatarUploadUrl() {
        return buildUrl(this.changeAvatarUrl);
    }

    /**
     * Uses the feedback id passed in, not the current user id.
     */
    public String getFeedbackUrl(int feedbackId) {
        return buildUrl(String.format(this.feedbackUrl, this.version, feedbackId));
    }

    public String getSubmitCommentUrl() {
        return buildUrl(this.submitCommentUrl);
    }

    public String getRateProgramUrl() {
        return buildUrl(this.submitRateUrl);
    }

    public String getSubmitShareUrl() {
        return buildUrl(this.submitShareUrl);
    }

    public String getSubmitSignupUrl() {
        return buildUrl(this.submitSignupUrl);
    }

    public String getSubmitVoteUrl() {
        return buildUrl(this.submitVoteUrl);
    }

    public String getSubmitFeedbackUrl() {
        return buildUrl(this.submitFeedbackUrl);
    }

    public String getBehaviorReportUrl() {
        return buildUrl(this.submitBehaviorsUrl);
    }

    public String getRegisterDeviceUrl() {
        return buildUrl(this.registerDeviceUrl);
    }
}
