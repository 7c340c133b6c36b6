/*
 * User center tab that switches between a login panel and the logged-in status and operations
 * panels, and shows settings rows for push, font size, cache and more. onCreate wires every view
 * once through setupViews and then creates the login form. Each onResume recomputes the cache
 * size, redraws the login state from the shared profile holder and reloads the font size. The mode
 * controller comes from the application singleton, and speech results are forwarded to it in
 * onActivityResult. Background ResultTasks fill in the font size, cache size and user counts. The
 * cache text's integer tag records the cache task state, so computeCacheSize does not start a
 * second computation while one is marked running.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.SimpleActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Application.ExecutorController;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.LoginForm;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;

/**
 * 用户中心Activity
 */
public class TabMoreActivity extends SimpleActivity implements Refreshable {

    /**
     * 用户登录面板
     */
    private LinearLayout loginPanel;
    /**
     * 用户状态面板
     */
    private RelativeLayout userStatePanel;
    /**
     * 用户操作面板
     */
    private LinearLayout operationPanel;
    /**
     * 修改密码按钮布局
     */
    private RelativeLayout passwordItem;
    /**
     * 修改个人资料按钮布局
     */
    private RelativeLayout detailsItem;
    /**
     * 推送按钮布局
     */
    private RelativeLayout pushItem;
    /**
     * 文字大小布局
     */
    private RelativeLayout fontSizeItem;
    /**
     * 缓存按钮布局
     */
    private RelativeLayout cacheItem;
    /**
     * 查询按钮布局
     */
    private RelativeLayout searchItem;
    /**
     * 反馈按钮布局
     */
    private RelativeLayout feedbackItem;
    /**
     * 关于按钮布局
     */
    private RelativeLayout aboutItem;
    /**
     * 信息中心按钮布局
     */
    private RelativeLayout infoCenterItem;
    /**
     * 用户头像布局
     */
    private UnifiedImageView avatarView;
    /**
     * 用户名
     */
    private TextView userNameText;
    /**
     * VIP图片
     */
    private ImageView vipImage;
    /**
     * 收藏条数
     */
    TextView favoriteCountText;
    /**
     * 下载条数
     */
    TextView downloadCountText;
    /**
     * 历史记录条数
     */
    TextView historyCountText;
    /**
     * 收藏布局
     */
    private LinearLayout favoriteItem;
    /**
     * 下载布局
     */
    private LinearLayout downloadItem;
    /**
     * 收听布局
     */
    private LinearLayout historyItem;
    /**
     * 文字大小
     */
    TextView fontSizeText;
    /**
     * 缓存大小
     */
    TextView cacheText;
    /**
     * 推送开关
     */
    CheckBox pushCheck;
    /**
     * 登录辅助类
     */
    private LoginForm loginHelper;
    /**
     * 注册按钮
     */
    private Button registerButton;
    /**
     * 注销按钮
     */
    private Button logoutButton;
    /**
     * 模式切换器
     */
    ExecutorController navigator;


    /*配置视图*/
    private void setupViews() {
        // Mode 1 is set on the base controller before any panel is built.
        getController().setMode(1);
        // Navigation must come first: setupUserState anchors the navigator to the user name view,
        // and navigator is null until this step runs.
        setupNavigation(); //设置模式切换器
        setupLoginPanel(); //设置登录
        setupUserState(); //设置用户状态栏
        setupOperations(); //设置用户操作栏
    }

    private void setupNavigation() {
        // The controller is taken from the application singleton, then given a listener and
        // attached to this screen's container layout.
        navigator = Bibimbap.getInstance().getExecutorController();
        navigator.setListener(new TabMoreNightModeCallback(this));
        navigator.attach(this, (RelativeLayout) findViewById(R.id.layoutNavigationExecutorParent));
    }

    private void setupLoginPanel() {
        loginPanel = findViewById(R.id.layoutUserLogin);
        registerButton = findViewById(R.id.buttonUserRegister);
        registerButton.setOnClickListener(new TabMoreRegisterClickListener(this));
    }

    /**
     * 配置用户状态
     */
    private void setupUserState() {
        userStatePanel = findViewById(R.id.layoutUserState);
        userNameText = findViewById(R.id.textUserStateName);
        userNameText.setOnClickListener(new OpenFirstTabListener(this));
        // The name text gets its own click listener and also becomes the navigator's anchor view.
        navigator.setAnchor(userNameText);
        avatarView = findViewById(R.id.imageUserStateAvatar);
        avatarView.setOnClickListener(new OpenAvatarListener(this));
        vipImage = findViewById(R.id.imageUserStateVIP);
        registerButton = findViewById(R.id.buttonUserRegister);
        registerButton.setOnClickListener(new OpenRegisterListener(this));
        logoutButton = findViewById(R.id.buttonUserLogout);
        logoutButton.setOnClickListener(new LogoutListener(this));
        favoriteCountText = findViewById(R.id.textUserStateFavorite);
        downloadCountText = findViewById(R.id.textUserStateDownload);
        historyCountText = findViewById(R.id.textUserStateHistory);
        favoriteItem = findViewById(R.id.layoutUserStateFavorite);
        downloadItem = findViewById(R.id.layoutUserStateDownload);
        historyItem = findViewById(R.id.layoutUserStateHistory);
        // The favorite, download and history blocks each open their own screen through a listener
        // holding this activity.
        favoriteItem.setOnClickListener(new OpenFavoritesListener(this));
        downloadItem.setOnClickListener(new OpenDownloadsListener(this));
        historyItem.setOnClickListener(new OpenHistoryListener(this));
    }

    /**
     * 配置用户操作
     */
    private void setupOperations() {
        operationPanel = findViewById(R.id.layoutMoreUserOperation);
        passwordItem = findViewById(R.id.layoutMoreButtonUserPassword);
        detailsItem = findViewById(R.id.layoutMoreButtonUserDetails);
        passwordItem.setOnClickListener(new TabMoreChangePasswordClickListener(this));
        detailsItem.setOnClickListener(new TabMoreModifyClickListener(this));

        infoCenterItem = findViewById(R.id.layoutMoreButtonInfoCenter);
        infoCenterItem.setOnClickListener(new TabMoreUserInfoClickListener(this));

        pushItem = findViewById(R.id.layoutMoreButtonPush);
        pushItem.setOnClickListener(new TabMoreCheckToggleClickListener(this));
        // pushCheck must be looked up before refreshPushSwitch, which reads it straight away.
        pushCheck = findViewById(R.id.checkMoreButtonPush);
        pushCheck.setOnCheckedChangeListener(new TabMoreCheckedChangeListener(this));
        refreshPushSwitch();
        fontSizeItem = findViewById(R.id.layoutMoreButtonNewsFontSize);
        fontSizeText = findViewById(R.id.textMoreButtonNewsFontSize);
        fontSizeItem.setOnClickListener(new TabMoreFontSizeClickListener(this));

        // The font size load starts here during onCreate and starts again on every onResume.
        loadFontSize();
        cacheText = findViewById(R.id.textMoreButtonCache);
        // Tag 0 marks the cache size as not yet computed, so the first computeCacheSize call
        // proceeds.
        cacheText.setTag(0);

        cacheItem = findViewById(R.id.layoutMoreButtonCache);
        cacheItem.setOnClickListener(new TabMoreCacheClickListener(this));

        searchItem = findViewById(R.id.layoutMoreButtonSearch);
        searchItem.setOnClickListener(new TabMoreSearchClickListener(this));

        feedbackItem = findViewById(R.id.layoutMoreButtonFeekback);
        feedbackItem.setOnClickListener(new TabMoreFeedbackClickListener(this));
        aboutItem = findViewById(R.id.layoutMoreButtonAbout);
        aboutItem.setOnClickListener(new TabMoreAboutClickListener(this));

    }

    /**
     * 配置登录
     */
    private void setupLoginHelper() {
        loginHelper = new LoginForm(this);
        // The login form reports through a listener that holds this activity.
        loginHelper.setLoginListener(new TabMoreRefreshCallback(this));
    }

    /**
     * 刷新用户状态
     */
    private void refreshUserState() {
        // Login state is read from the shared profile holder on each call, so a login or logout
        // made on another screen shows on the next resume or refresh.
        if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) { //已经登录
            showLoggedIn(); //显示登录的界面
        } else {
            showLoggedOut(); //显示注销的界面
        }
    }
    /*显示界面*/
    /**
     * 显示已经登录的界面
     */
    final void showLoggedIn() {

        // Logged in: the login panel hides and both user panels show.
        loginPanel.setVisibility(View.GONE);
        userStatePanel.setVisibility(View.VISIBLE);
        operationPanel.setVisibility(View.VISIBLE);
        // userInfo is used without a null check, so the profile holder must return a user whenever
        // isLoggedIn is true.
        UserInfo userInfo = Bibimbap.getInstance().getProfileHolder().getUser();
        userNameText.setText(userInfo.getName());
        ExecutorController navigation = Bibimbap.getInstance().getExecutorController();
        // The avatar comes from the hidden settings when a custom avatar is enabled, otherwise
        // from the user info.
        avatarView.loadImage(navigation.isAvatarEnabled() ? navigation.getAvatar() : userInfo.getAvatar(),
                3, UnifiedImageView.SOURCE_URL);
        // The VIP badge follows the mode controller's flag, not the user info.
        vipImage.setVisibility(navigation.isVipEnabled() ? View.VISIBLE : View.GONE);
        loadUserCounts();
        refreshPushSwitch();
        // An update check is requested every time the logged-in view is shown, which includes each
        // resume while logged in.
        Bibimbap.getInstance().getServiceManager().checkUpdate();
    }

    /**
     * 显示注销后的用户界面
     */
    final void showLoggedOut() {
        // Logged out: only the login panel shows. The counts and avatar are left as they were,
        // because those panels are hidden.
        loginPanel.setVisibility(View.VISIBLE);
        userStatePanel.setVisibility(View.GONE);
        operationPanel.setVisibility(View.GONE);
        refreshPushSwitch();
    }

    private void refreshPushSwitch() {
        // The switch is re-enabled and set from preferences. The checked-change listener is
        // already attached, so setChecked fires it whenever the stored value differs from the
        // current state.
        pushCheck.setEnabled(true);
        pushCheck.setChecked(Bibimbap.getInstance().getPreferences().isPushEnabled());
    }

    private void loadFontSize() { //加载文字大小
        // The task reports through its listener, so this method returns before the size is known.
        ResultTask task = new TabMoreFontSizeLoadTask(this);
        task.addListener(new TabMoreFontSizeResultTask(this));
        task.executeTask();

    }

    final void computeCacheSize() { //计算缓存大小
        // The cast unboxes the Integer tag set in setupOperations. Tag values are 0 for not
        // computed, 1 for computing and 3 for clearing. A new computation starts only from 0 or 2,
        // so a call while the tag is 1 or 3 does nothing, for example a resume during clearing.
        int tag = (int) cacheText.getTag();
        if (tag == 0 || tag == 2) {
            cacheText.setTag(1);
            String computing = getString(R.string.more_button_cache_computing);
            // The current-size template shows the computing text until the task's listener
            // replaces it.
            cacheText.setText(String.format(getString(R.string.more_button_cache_current), computing));
            ResultTask task = new TabMoreCacheLoadTask(this);
            task.addListener(new CacheSizeUpdater(this));
            task.executeTask();
        }
    }

    /**
     * 清除缓存
     */
    final void clearCache() {
        // Clearing sets tag 3 without checking the current tag, and from then on computeCacheSize
        // is blocked.
        cacheText.setTag(3); // 回收中
        String computed = getString(R.string.more_button_cache_recycling);
        cacheText.setText(String.format(getString(R.string.more_button_cache_current), computed));
        ResultTask task = new CacheClearTask(this);
        task.addListener(new CacheClearDoneListener(this));
        task.executeTask();
    }

    private void loadUserCounts() {
        // Counts are fetched only for a logged-in user; otherwise no task starts.
        if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
            ResultTask task = new CacheStatsLoader(this);
            task.addListener(new CacheStatsUpdater(this));
            task.executeTask();
        }
    }

    @Override
    public void refresh() {
        // Besides the base refresh, the login panels are redrawn from the profile holder.
        getController().refresh();
        refreshUserState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the speech request is forwarded to the navigator; the super
        // call always runs.
        if (resultCode == RESULT_OK && requestCode == ExecutorController.REQUEST_SPEECH) {
            navigator.handleSpeechResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_more);
        setupViews();
        // The login form is created after setupViews. The first refreshUserState is left to
        // onResume, which follows onCreate.
        setupLoginHelper();
    }

    @Override
    public void onResume() {
        // This runs on every resume; the tag guard inside computeCacheSize stops a running
        // computation from being started twice.
        computeCacheSize();
        refreshUserState();
        loadFontSize();
        super.onResume();
    }

}
