/*
 * Builds and shows a bottom popup of share targets for one program, then sends the stored link,
 * title, text and image to the target the user picks. setShareContent must run before a target is
 * tapped, because shareTo and showShareDialog read the stored id and content. A tap reaches
 * ShareItemClickListener, which notifies shareTargetListener, closes the popup, submits a
 * SubmitShareTask for the program id and calls shareTo. Showing and dismissing the popup also run
 * animations on trackingView through the application's animation helper.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramShareActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.ShareUtils;
import cn.com.Dorsaza.Android.MobileRadio.remote.SubmitShareTask;

public class SharePopup {

    // 窗口上下文
    private Activity context;
    /**
     * The popup is placed at the bottom of this view's window.
     */
    private View anchorView;

    // 外部跟踪变化的外部View
    View trackingView;

    // 分享到微信
    private WeChatShare shareClient;

    // 分享对话框
    private RequestDialogController shareDialog;

    // 分享外链
    private String shareLink;
    /**
     * Set only by setShareContent and read by buildShareUrl and both direct-share methods.
     */
    private String shareTitle;
    private String shareText;
    private Bitmap shareImage;

    // 弹出框引用
    PopupWindow sharePopup;

    // Items Layouts
    private LinearLayout tsinaLayout;
    private LinearLayout tqqLayout;
    private LinearLayout weixinLayout;
    private LinearLayout pengyouquanLayout;
    private LinearLayout doubanLayout;
    private LinearLayout kaixinLayout;
    private LinearLayout cancelLayout;

    // 分享ID
    private int shareId;

    // 点击监听
    OnShareTargetListener shareTargetListener;

    /**
     * Builds the popup, the share request dialog and the share client up front, so that show and a
     * tap need no further setup.
     */
    public SharePopup(Activity context, View anchorView, View trackingView) {
        this.context = context;
        this.anchorView = anchorView;
        this.trackingView = trackingView;

        initPopup();
        initShareDialog();
        initShareClient();
    }

    /**
     * setShareContent passes the program type as the first argument, so the format is filled with
     * the type and the program id.
     */
    private String buildExternalUrl(int channelId, int programId) {
        return String.format(context.getString(R.string.url_link_external),
                channelId, programId);
    }

    /**
     * 进行分享操作
     */
    final void shareTo(int id) {
        // Indexes 2 and 3 go to the WeChatShare client's session and timeline shares. Every other
        // index opens ProgramShareActivity with the share URL and the index as extras "url" and
        // "target".
        if(id == 2) {
            shareToSession();
        } else if(id == 3) {
            shareToTimeline();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, ProgramShareActivity.class);
            intent.putExtra("url", buildShareUrl(id));
            intent.putExtra("target", id);
            context.startActivity(intent);
        }
    }

    // 配置分享地址
    private String buildShareUrl(int id) {
        // Fills the url_share_to format with the target name from ShareUtils, the external link
        // and the title.
        return String.format(context.getString(R.string.url_share_to),
                ShareUtils.getTargetName(id), shareLink, shareTitle);
    }

    // 初始化分享弹出框
    @SuppressWarnings("deprecation")
    private void initPopup() {

        // Inflated with no parent, since the view becomes the popup's content.
        View shareView = LayoutInflater.from(context).inflate(R.layout.program_share, null);
        tsinaLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareTSina);
        tqqLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareTQQ);
        weixinLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareWeixin);
        pengyouquanLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramSharePengyouquan);
        doubanLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareDouban);
        kaixinLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareKaixin);
        cancelLayout = (LinearLayout)shareView.findViewById(R.id.layoutProgramShareCancel);

        // A single listener serves all rows, including cancel, and tells them apart by view id.
        ShareItemClickListener lsn = new ShareItemClickListener(this);
        tsinaLayout.setOnClickListener(lsn);
        tqqLayout.setOnClickListener(lsn);
        weixinLayout.setOnClickListener(lsn);
        pengyouquanLayout.setOnClickListener(lsn);
        doubanLayout.setOnClickListener(lsn);
        kaixinLayout.setOnClickListener(lsn);
        cancelLayout.setOnClickListener(lsn);

        sharePopup = new PopupWindow(context);
        // A background drawable is set because on older platform versions a PopupWindow needs one
        // for outside touches and the back key to dismiss it.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setFocusable(true);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setContentView(shareView);
        // The popup spans the full width and fits its content height, and the popup_share style
        // supplies its show and hide animation.
        sharePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        sharePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        sharePopup.setAnimationStyle(R.style.popup_share);
        // Dismissal from any cause runs the closing animation on trackingView.
        sharePopup.setOnDismissListener(new SharePopupDismissListener(this));
        sharePopup.update();

    }

    private void initShareDialog() {
        // The share submission runs with this controller's dialogs and progress display switched
        // off.
        shareDialog = new RequestDialogController(context, 1);
        shareDialog.setDialogsEnabled(false);
        shareDialog.setProgressEnabled(false);
    }

    private void initShareClient() {
        shareClient = new WeChatShare(context);
    }

    final void showShareDialog() {
        // Submits the current program id, which stays 0 until setShareContent runs.
        shareDialog.execute(new SubmitShareTask(shareId));
    }

    private void shareToSession() {
        shareClient.shareToSession(shareTitle, shareText, shareLink, shareImage);
    }

    private void shareToTimeline() {
        shareClient.shareToTimeline(shareTitle, shareText, shareLink, shareImage);
    }

    public void show() {
        // Anchors at the bottom of the anchor view's window with no offset, then starts the show
        // animation on trackingView.
        sharePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // 动画
        Bibimbap.getInstance().getAnimationHelper().onPopupShow(trackingView);
    }

    /**
     * 设置外部分享Link
     * @param programType 节目类型
     * @param programId 节目ID
     * @param title 标题
     * @param text 文字
     * @param image 图片
     */
    public void setShareContent(int programType, int programId,
                                String title, String text, Bitmap image) {
        // The id feeds the submit task, and the link is built once here so that later shares reuse
        // it.
        this.shareId = programId;
        this.shareLink = buildExternalUrl(programType, programId);
        this.shareTitle = title;
        this.shareText = text;
        this.shareImage = image;
    }
}
