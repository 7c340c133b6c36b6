/*
 * Home tab that fetches one theme's data through a request controller and then fills a topic
 * pager, an emcee grid pager and a link list from it. initViews wires the pull-to-refresh scroll
 * view and the controller. onResume starts loadLoveData while loveData is still null. Once a
 * response reaches applyLoveResponse, loveData is stored, so later resumes only recheck the live
 * time window. splitLoveItems decides, by each record's score, whether it goes to the topic pager
 * or the link list. openEmcee and openProgram start the next screen for a chosen item.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.SimpleActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.EmbedViewPager;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshScrollView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.PagerIndicator;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.GridPagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ImageListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ListItemAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.LoveData;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.ThemeDetailTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 首页的Activity
 */
public class TabLoveActivity extends SimpleActivity implements Refreshable {

    /**
     * 滚动视图
     */
    PullToRefreshScrollView scrollView;
    /**
     * 直播按钮
     */
    private ImageButton liveButton;
    /**
     * 音频按钮
     */
    private ImageButton audioButton;
    /**
     * 视频按钮
     */
    private ImageButton videoButton;
    /**
     * 主题按钮
     */
    private Button themeButton;
    /**
     * 页面数据
     */
    LoveData loveData;
    /**
     * 直播状态
     */
    private ImageView liveStateImage;
    /**
     * 主题分页
     */
    PagerIndicator topicPager;
    /**
     * 电台分页
     */
    private PagerIndicator emceePager;
    /**
     * 请求控制类
     */
    private RequestDialogController tabController;

    /*加载数据到UI*/

    final void applyLoveResponse(ModelEvent responseEvent) {
        // The event item is cast straight to LoveData, so a response of any other type throws
        // ClassCastException here. The field is set before binding, and from then on onResume
        // skips reloading.
        loveData = (LoveData) responseEvent.getItem();
        List<ListItem> topics = new ArrayList<>();
        List<Record> links = new ArrayList<>();
        splitLoveItems(loveData.getItems(), topics, links);
        bindTopics(topics);
        // Emcees are copied into a fresh ArrayList before they are handed to the grid adapter.
        bindEmcees(new ArrayList<>(loveData.getEmcees()));
        bindLinks(links);
    }

    final void openEmcee(NewsItem item) {
        Intent intent = new Intent();
        intent.setClass(this, EmceeActivity.class);
        // Only the item's id reaches EmceeActivity, under the EXTRA_ID key.
        intent.putExtra("EXTRA_ID", item.getId());
        startActivity(intent);
    }

    final void openProgram(Record record) {
        // The record's rank and count are passed to IntentHelper. When it returns null, nothing is
        // started and the tap has no effect.
        Intent intent = IntentHelper.createIntent(this, record.getRank(), record.getCount(), "");
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void splitLoveItems(Collection<?> items, List<ListItem> topics,
                                List<Record> links) {
        // Unchecked cast: every element is assumed to be a Record, and one that is not throws
        // ClassCastException. Score 0 sends a record to the topics. Any other score, for example 3
        // or -1, sends it to the links, and both lists keep the input order.
        for (ListItem item : (Collection<ListItem>) items) {
            Record record = (Record) item;
            if (record.getScore() == 0) {
                topics.add(record);
            } else {
                links.add(record);
            }
        }
    }

    /**
     * 绑定主题
     * @param topics 主题
     */
    private void bindTopics(List<ListItem> topics) {
        // The blank placeholder shows when the list is null or empty and hides otherwise. Here
        // topics is always a fresh list, so only emptiness matters.
        findViewById(R.id.layoutLoveTopicBlank).setVisibility(topics != null && topics.size() > 0 ? View.GONE
                : View.VISIBLE);
        ImageListAdapter topicAdapter = new ImageListAdapter(this, topics);
        topicAdapter.setClickListener(new TabLoveItemViewClickListener(this, topicAdapter));
        EmbedViewPager topicsPager = findViewById(R.id.pagerLoveTopic);
        // A new PagerIndicator replaces the field on every bind, so a second response rebinds from
        // scratch instead of updating the old indicator.
        topicPager = new PagerIndicator(this);
        topicPager.setPager(topicsPager);
        topicPager.setIndicatorContainer(findViewById(R.id.layoutLoveTopicPoint), R.layout.love_topic_point);
        topicPager.setHideWhenSingle(true);
        topicPager.setPagerAdapter(topicAdapter);
        Bibimbap.getInstance().getAnimationHelper().attachView(topicsPager);
    }

    /**
     * 绑定电台
     * @param emcees 电台
     */
    private void bindEmcees(List<ListItem> emcees) {
        // Same rule as the topic blank: the placeholder is visible for a null or empty emcee list.
        findViewById(R.id.layoutLoveEmceeBlank).setVisibility(emcees != null && emcees.size() > 0 ? View.GONE
                : View.VISIBLE);
        GridPagerAdapter emceeAdapter = new GridPagerAdapter(this, emcees);
        emceeAdapter.setOnItemClickListener(new TabLoveItemSelectListener(this, emceeAdapter));
        EmbedViewPager emceesPager = findViewById(R.id.pagerLoveEmcee);
        // As with topics, each bind builds a new indicator and replaces the field.
        emceePager = new PagerIndicator(this);
        emceePager.setPager(emceesPager);
        emceePager.setIndicatorContainer(findViewById(R.id.layoutLoveEmceePoint), R.layout.list_item_topic_point);
        emceePager.setHideWhenSingle(true);
        emceePager.setPagerAdapter(emceeAdapter);
        Bibimbap.getInstance().getAnimationHelper().attachView(emceesPager);
    }

    /**
     * 绑定链接列表
     * @param links 链接列表
     */
    private void bindLinks(List<Record> links) {
        BatchListAdapter linkAdapter = new BatchListAdapter(this, R.id.listLoveLink);
        ((View) linkAdapter.getListView().getParent()).setVisibility(View.VISIBLE);
        linkAdapter.setModel(new ListItemAdapter(this, linkAdapter.getListView()));
        linkAdapter.setItems(links);
        linkAdapter.setItemClickListener(new TabLoveItemClickListener(this, linkAdapter));
        // With zero links the height fix is skipped, so an empty list keeps its layout height.
        if (links.size() > 0) {
            linkAdapter.getListView().fixHeightToContent();
        }
        Bibimbap.getInstance().getAnimationHelper().attachView(linkAdapter.getListView());
    }

    /*初始化视图*/
    private void initViews() {
        scrollView = findViewById(R.id.scrollLove);
        scrollView.setContentLayout(R.layout.love_content);
        // Refreshing is switched on here, before loadLoveData runs from onResume.
        scrollView.setRefreshing(true);
        scrollView.setOnRefreshListener(new TabLoveRefreshCallback(this));
        liveButton = findViewById(R.id.buttonLoveLive);
        audioButton = findViewById(R.id.buttonLoveAudio);
        videoButton = findViewById(R.id.buttonLoveVideo);
        themeButton = findViewById(R.id.buttonLoveTheme);
        liveStateImage = findViewById(R.id.imageLoveLiveState);
        // The live badge starts hidden; only updateLiveState changes it afterwards.
        liveStateImage.setVisibility(View.GONE);
        // Progress display is turned off for this controller. Result, cancel and retry each get a
        // callback that holds this activity.
        tabController = new RequestDialogController(this, 0);
        tabController.setProgressEnabled(false);
        tabController.setResultListener(new TabLoveDataCallback(this));
        tabController.setCancelListener(new TabLoveStopRefreshCallback(this));
        tabController.setRetryListener(new TabLoveStartRefreshCallback(this));
    }

    final void loadLoveData() {
        // Theme id 2 is requested for this page.
        tabController.execute(new ThemeDetailTask(2));
    }

    //按钮绑定
    final void bindButtons() {
        // Precondition: initViews must have run, because the button fields are null until then.
        liveButton.setOnClickListener(new TabLoveLiveClickListener(this));
        audioButton.setOnClickListener(new TabLoveAudioClickListener(this));
        videoButton.setOnClickListener(new TabLoveVideoClickListener(
                this));
        themeButton.setOnClickListener(new TabLoveThemeClickListener(this));
    }

    final boolean updateLiveState() {
        // With no data yet, or with live disabled, this returns false and leaves the badge
        // untouched.
        boolean liveShown = loveData != null && loveData.isLiveEnabled();

        if (liveShown) {
            // The current time is converted with TextCodec.toTimeValue and checked against the
            // half-open window [start, end). For example, with start 800 and end 1200, the badge
            // shows from 800 through 1199 and hides at 1200.
            int time = TextCodec.toTimeValue(new Date());
            liveShown = time >= loveData.getStartTime() && time < loveData.getEndTime();
            liveStateImage.setVisibility(liveShown ? View.VISIBLE : View.GONE);
        }
        return liveShown;
    }

    @Override
    public void refresh() {
        // Delegates to the base controller; the love data is not reloaded here.
        getController().refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_love);
        // initViews runs right after the layout is created, so the views it looks up exist.
        initViews();
    }

    @Override
    public void onResume() {
        // Loading repeats on every resume until a response sets loveData, so a failed request is
        // tried again the next time the tab resumes. After that, only the live badge is rechecked.
        if (loveData == null) {
            loadLoveData();
        } else {
            updateLiveState();
        }
        super.onResume();
    }

}
