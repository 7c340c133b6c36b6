/*
 * Drives a pull-to-refresh list: it wires event handlers onto the view, starts paged requests
 * through listener callbacks and a RetryingTask, appends results to the adapter model, and builds
 * retry or network dialogs on failure. The small classes in this package hold a reference back to
 * the controller and read or write its package-private fields, such as refreshBlocked,
 * loadingInProgress and messageDialog. In the usual flow, loadNextPage sets both flags and asks a
 * listener to prepare a request through load(). ClearLoadingRunnable then runs that request 250 ms
 * later, and ResultResponseListener routes success to handleResult and failure to showRetryDialog.
 * All delayed steps use new Handler(), which binds to the calling thread's Looper, so these
 * methods must be called from a Looper thread such as the main thread.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshListView;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.RefreshableView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.ManagedAdapter;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * 列表控制器
 * 用于控制下拉刷新列表的行为
 *   1. 为RefreshableView的PullRefresh事件提供了回调操作
 *   2. 在网络失败时，显示重试对话框
 */
public class ListController {

    // 刷新时滚动列表
    RefreshableView refreshableView;
    // 其外布局，含下拉刷新功能
    PullToRefreshListView listView;

    // 控制器所在Activity
    Activity context;

    // 是否禁止重复刷新
    boolean refreshBlocked = false;

    // 是否正在网络加载
    boolean loadingInProgress;

    // 当前请求任务
    RetryingTask requestLoader;

    // 提示对话框
    MessageDialog messageDialog;

    // 事件监听器
    OnCancelListener cancelListener;
    /**
     * Called only when a request fails, before the retry dialog is built; see
     * ResultResponseListener.
     */
    OnResultListener resultListener;
    /**
     * Notified once the first page is appended to an empty list; when set, it replaces the
     * load-finished call for that page.
     */
    OnDataChangedListener dataChangedListener;
    OnReloadListener reloadListener;
    OnLoadFinishedListener loadFinishedListener;
    /**
     * Used by loadNextPage only while the model holds no items; in every other case
     * loadMoreRequestListener is asked instead.
     */
    private OnInitialRequestListener initialRequestListener;
    private OnLoadMoreRequestListener loadMoreRequestListener;

    // 失败对话框显示提示文字
    private String retryMessage;

    // 是否还有数据需要加载
    private boolean hasMore;

    // 是否继续加载
    private boolean pendingLoadMore;
    /**
     * Set true in setupListView. Together with hasMore, it decides in resetDialogFlags whether the
     * dialog is held back as pendingLoadMore or shown after 250 ms.
     */
    private boolean autoLoadEnabled;

    // 显示对话框时使用的父Activity
    private Activity parentActivity;

    // 当前页
    private int currentPage;

    /**
     * Finds the list by id in the activity's current layout, so the layout must already be set.
     * The view must be a PullToRefreshListView or the cast throws.
     */
    public ListController(Activity context, int listResId) {

        this.context = context;
        this.listView = (PullToRefreshListView)this.context.findViewById(listResId);

        setupListView();

    }

    /**
     * Takes a view the caller has already found; it must be a PullToRefreshListView or the cast
     * throws.
     */
    public ListController(Activity context, View listView) {
        this.context = context;
        this.listView = (PullToRefreshListView)listView;

        setupListView();
    }

    /**
     * Runs on a successful response. It records in the model the item count before this page, the
     * reported total and the raw event, then either ends the load as empty or appends the page
     * after a delay.
     */
    void handleResult(final StateEvent result) {

        // Assumes every successful response for this list is a CollectionEvent.
        CollectionEvent realResult = (CollectionEvent)result;

        // The threshold is the item count before this page is added; for example, it is 20 after
        // two pages of 10.
        getModel().setThreshold(getItemCount());
        getModel().setTotal(realResult.getTotal());
        getModel().setLastResult(result);

        // Traced: with currentPage 3, a result whose count is 2 takes this branch, so the empty
        // view is shown and nothing is appended. A total of 0 does the same.
        if(realResult.getTotal() == 0 || realResult.getCount() != currentPage) {
            // 即使没有数据仍然要刷新状态
            refreshableView.showEmptyView();
            // 完成最后一步加载完毕事件
            if(loadFinishedListener != null) {
                loadFinishedListener.onLoadFinished();
            }

            completeRefresh();
        } else {

            // The refresh indicator finishes first, and the items arrive 200 ms later through
            // AppendItemsRunnable, which also fires the load-finished or data-changed callback.
            completeRefresh();

            // 延时显示项目
            new Handler().postDelayed(new AppendItemsRunnable(this, realResult), 200);
        }
    }

    /**
     * Shared by both constructors: it takes the inner RefreshableView, sets its footer and reload
     * hook, attaches the four handlers that forward pull and scroll events, and resets the load
     * state.
     */
    private void setupListView() {

        // 默认滚动列表
        refreshableView = (RefreshableView)listView.getRefreshableView();
        refreshableView.setFooterLayout(R.layout.list_item_footer);
        // A reload reported by the RefreshableView is passed on to reloadListener.
        refreshableView.setReloadListener(new ReloadResponseListener(this));

        // 设置ListView的刷新监听事件
        listView.setOnRefreshListener(new PullRefreshHandler(this));
        listView.setOnLoadMoreListener(new LoadMoreHandler(this));
        listView.setOnLastItemVisibleListener(new LastItemVisibleHandler(this));
        listView.setOnFirstItemVisibleListener(new FirstItemVisibleHandler(this));

        // 初始状态不加载任何数据
        loadingInProgress = false;
        autoLoadEnabled = true;
        pendingLoadMore = false;

        // load() advances this counter before each request, so the first request after setup
        // carries 1.
        currentPage = 0;

    }

    /**
     * 刷新列表
     */
    final void refreshList() {

        // Clears the list first; 100 ms later StartRefreshRunnable puts the outer view into its
        // refreshing state.
        refreshableView.resetList();

        // 延时100毫秒刷新数据
        new Handler().postDelayed(new StartRefreshRunnable(this), 100);
    }

    /**
     * 根据标志位决定是否延时显示对话框
     */
    private void resetDialogFlags() {
        // The dialog is held back only when more data is expected and auto-load is on. Otherwise
        // ShowRetryDialogRunnable shows, 250 ms later, whatever messageDialog holds at that
        // moment.
        if(this.hasMore && this.autoLoadEnabled) {
            this.pendingLoadMore = true;
        } else {
            this.pendingLoadMore = false;
            new Handler().postDelayed(new ShowRetryDialogRunnable(this), 250);
        }
    }

    /**
     * 显示确认重试的对话框
     */
    final void showRetryDialog() {

        // 如果已经显示了旧的对话框，就先关闭它
        BaseDialog.dismissIfShowing(messageDialog);

        // 重新显示对话框
        messageDialog = new MessageDialog(getDialogContext(),
                retryMessage == null ?
                        // 告诉用户网络中断，确认重试
                        String.format(context.getString(R.string.dialog_body_retry),
                                context.getString(R.string.dialog_do_get)) : retryMessage);
        // Retry reloads through reloadListener, while cancel closes the dialog and notifies
        // cancelListener.
        messageDialog.setConfirmButton(context.getString(R.string.dialog_button_retry), new RetryClickListener(this));
        messageDialog.setCancelListener(new CancelClickListener(this));

        // The dialog is only built above; whether and when it is shown is decided here.
        resetDialogFlags();

    }

    /**
     * Follows the same steps as showRetryDialog, but confirm opens the system network settings and
     * then replaces this dialog with the retry dialog, and cancel only closes it.
     */
    final void showNetworkErrorDialog() {

        // 如果已经显示了旧的对话框，就先关闭它
        BaseDialog.dismissIfShowing(messageDialog);

        // 重新显示对话框
        messageDialog =  new MessageDialog(getDialogContext(),
                context.getString(R.string.dialog_body_network));
        messageDialog.setConfirmButton(context.getString(R.string.dialog_button_network), new NetworkSettingsClickListener(this));
        messageDialog.setCancelListener(new DismissClickListener(this));

        resetDialogFlags();

    }

    /**
     * Advances and returns the page counter, wrapping from Integer.MAX_VALUE back to 0 so the
     * increment never overflows to a negative number.
     */
    private int nextPage () {
        if(currentPage == Integer.MAX_VALUE) {
            currentPage = 0;
        } else {
            currentPage++;
        }
        return currentPage;
    }

    private Activity getDialogContext() {
        // Dialogs use the parent activity when one is set and the controller's own activity
        // otherwise; strings always come from context.
        return parentActivity != null ? parentActivity : context;
    }

    /**
     * 获取零相对偏移量的Item
     * @param position 相对偏移量
     * @return AdapterItem
     */
    public ListItem getItem(int position) {
        return refreshableView.getItem(position);
    }

    /**
     * 设置父Activity
     * @param parentActivity 父Activity
     */
    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    /**
     * 设置列表Item点击事件
     * @param listener 监听器
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    /**
     * 设置列表对应的ProtoAdapter
     * @param listModel 目标ProtoAdapter
     */
    public void setModel(ManagedAdapter listModel) {
        refreshableView.setModel(listModel);
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setLoadFinishedListener(OnLoadFinishedListener listener) {
        this.loadFinishedListener = listener;
    }

    public void setLoadMoreRequestListener(OnLoadMoreRequestListener listener) {
        this.loadMoreRequestListener = listener;
    }

    /**
     * Empties the model and resets its total to 0, then updates the empty view and finishes the
     * refresh; it starts no request itself.
     */
    public void clearAndReload() {

        // 重新加载时清空前面的Items
        getModel().setTotal(0);
        getModel().clear();

        // 更新空白状态
        updateEmptyState();

    }

    /**
     * Stores the task that ClearLoadingRunnable will execute and attaches the result listener, but
     * does not run the task.
     */
    public void load(RetryingTask requestLoader) {
        this.requestLoader = requestLoader;

        // 用新的页序号标记本次请求
        this.requestLoader.setRetries(nextPage());
        this.requestLoader.addListener(new ResultResponseListener(this));
    }

    /**
     * Without a network, it blocks refresh and has ReloadRunnable build the network dialog 200 ms
     * later. With a network and no load running, it blocks refresh, asks a listener to prepare the
     * request, and runs it 250 ms later. The listener must have called load by then, since
     * ClearLoadingRunnable executes requestLoader.
     */
    public void loadNextPage() {
        if(ActivityHelper.isNetworkAvailable()) {
            if(!loadingInProgress) {

                // 禁止重复刷新
                refreshBlocked = true;
                loadingInProgress = true;

                // 第一次加载使用initialRequest来加载，后续请求统一使用loadMoreRequest请求
                if(getItemCount() == 0 && initialRequestListener != null) {
                    initialRequestListener.onInitialRequest();
                } else if(loadMoreRequestListener != null) {
                    loadMoreRequestListener.onLoadMore();
                }

                // 延时启动请求并重置加载标志
                new Handler().postDelayed(new ClearLoadingRunnable(this), 250);
            }
        } else {

            // 禁止重复刷新
            refreshBlocked = true;

            // 延时显示网络设置对话框
            new Handler().postDelayed(new ReloadRunnable(this), 200);
        }
    }

    /**
     * 允许下拉动作，一般不需要调用这个，除非动态禁用列表
     * @param enabled 是否允许
     */
    public void setPullToRefreshEnabled(boolean enabled) {
        listView.setPullToRefreshEnabled(enabled);
    }

    /**
     * 尝试刷新数据，正在刷新则拒绝
     * @return 是否开始刷新
     */
    public boolean tryRefresh() {
        // loadNextPage sets refreshBlocked and completeRefresh clears it one second later. A call
        // inside that window returns false and does nothing.
        boolean isNotBlocked = !refreshBlocked;
        if(isNotBlocked) {
            refreshList();
        }

        return isNotBlocked;
    }

    /**
     * Ends the pull indicator, removes the footer and clears refreshBlocked after 1000 ms; every
     * call schedules its own reset.
     */
    public void completeRefresh() {
        listView.onRefreshComplete();

        // 移除页脚
        refreshableView.removeFooter();

        new Handler().postDelayed(new ResetRefreshFlagRunnable(this), 1000);
    }

    public void setRefreshing(boolean refreshing) {
        listView.setRefreshing(refreshing);
    }

    public boolean isPositionLoaded(int position) {
        return refreshableView.isPositionLoaded(position);
    }

    public RefreshableView getRefreshableView() { return refreshableView; }
    public RetryingTask getTask() { return requestLoader; }
    /**
     * The model is the adapter held by the RefreshableView, so setModel must run before any method
     * that reads it.
     */
    public ManagedAdapter getModel() { return refreshableView.getProtoAdapter(); }
    public int getItemCount() { return getModel().getItemCount(); }
    public int getItemTotal() { return getModel().getTotal(); }

    /**
     * Picks the empty view from the current item count, then finishes the refresh.
     */
    public void updateEmptyState() {
        // 列表为空时显示空白提示
        if(getItemCount() == 0) {
            refreshableView.showEmptyView();
        } else {
            refreshableView.hideEmptyView();
        }

        completeRefresh();
    }

}
