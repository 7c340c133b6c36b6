/*
 * Fills a program detail screen. The constructor finds the views and shows the initial title; bind
 * later loads the thumbnail, replaces title and subtitle, and writes the formatted view, comment
 * and share counts. Only bind wires the share and comment buttons, so taps on them do nothing
 * before it runs. Share clicks read the fields kept here plus the thumbnail bitmap, and comment
 * clicks open CommentViewActivity for this program's id and type.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.CommentViewActivity;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;

/**
 * 节目视图
 */
public class ProgramView {
    private Activity activity;
    private RelativeLayout commentsLayout;
    private TextView commentsView;
    private RelativeLayout contentLayout;
    /**
     * Null until bind runs setupSharing; share clicks depend on bind having been called.
     */
    SharePopup sharePopup;
    private RelativeLayout sharesLayout;
    private TextView sharesView;
    private UnifiedImageView thumbView;
    private TextView titleView;
    private TextView viewsView;
    /**
     * id and type identify the program to both the comments screen and sharing; neither changes
     * after construction.
     */
    int id;
    int type;
    String title;
    String subtitle;                // will be given from bind

    public ProgramView(Activity activity, int type, int id, String title) {
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.title = title;
        initViews();
    }

    /**
     * Each id must resolve in the activity's layout; titleView is used at once, so if it is
     * missing this throws here.
     */
    private void initViews() {
        this.contentLayout = (RelativeLayout) this.activity.findViewById(R.id.layoutContent);
        this.thumbView = (UnifiedImageView) this.activity.findViewById(R.id.imageProgramThumb);
        this.titleView = (TextView) this.activity.findViewById(R.id.textProgramTitle);
        this.viewsView = (TextView) this.activity.findViewById(R.id.textProgramButtonViews);
        this.commentsLayout = (RelativeLayout) this.activity.findViewById(R.id.layoutProgramButtonComments);
        this.commentsView = (TextView) this.activity.findViewById(R.id.textProgramButtonComments);
        this.sharesLayout = (RelativeLayout) this.activity.findViewById(R.id.layoutProgramButtonShares);
        this.sharesView = (TextView) this.activity.findViewById(R.id.textProgramButtonShares);

        this.titleView.setText(this.title);
    }

    /**
     * Runs on every bind, so each bind builds a fresh SharePopup and replaces both click listeners
     * rather than adding more.
     */
    private void setupSharing() {
        this.sharePopup = new SharePopup(this.activity, this.contentLayout, this.activity.findViewById(R.id.viewProgramCover));
        this.sharesLayout.setOnClickListener(new ShareClickListener(this));
        this.commentsLayout.setOnClickListener(new CommentClickListener(this));
    }

    /**
     * Returns null when there is no thumb view, when its drawable is not a BitmapDrawable, or when
     * any lookup throws; sharing then gets a null bitmap.
     */
    final Bitmap getThumbBitmap() {
        try {
            if (this.thumbView == null || !(this.thumbView.getDrawable() instanceof BitmapDrawable)) {
                return null;
            }
            return ((BitmapDrawable) this.thumbView.getDrawable()).getBitmap();
        } catch (Exception e) {
            return null;
        }
    }

    final void openComments() {
        Intent intent = new Intent();
        intent.setClass(this.activity, CommentViewActivity.class);
        intent.putExtra("EXTRA_ID", this.id);
        intent.putExtra("EXTRA_TYPE", this.type);
        intent.putExtra("EXTRA_PARENT", true);
        this.activity.startActivity(intent);
    }

    /**
     * Title and subtitle are stored as well as shown because share clicks read these fields later.
     */
    public void bind(MediaItem item) {
        this.thumbView.loadImage(item.getThumbUrl(), 1, UnifiedImageView.SOURCE_URL);
        this.title = item.getTitle();
        this.subtitle = item.getSubtitle();
        this.titleView.setText(this.title);
        this.viewsView.setText(TextCodec.formatCount(item.getViewCount()));
        this.commentsView.setText(TextCodec.formatCount(item.getCommentCount()));
        this.sharesView.setText(TextCodec.formatCount(item.getShareCount()));
        setupSharing();
    }
}
