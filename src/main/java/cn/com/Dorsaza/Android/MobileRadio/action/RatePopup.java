/*
 * Bottom popup that lists the rating choices for one program, backed by a BatchListAdapter over a
 * TitleAdapter. show opens it and reveals the cover on trackView, and dismissal hides the cover
 * again. Choosing a positive rating sends a RateProgramTask for the current targetId through a
 * RequestDialogController with its dialogs and progress turned off. That controller's callback
 * then shows a toast.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.TitleAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.RateProgramTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分弹出窗口
 */
public class RatePopup {
    BatchListAdapter adapter;
    private Activity activity;
    private View anchor;
    private RequestDialogController dialog;
    PopupWindow popup;
    /**
     * Stays 0 until setTargetId is called; rate reads it at submit time, so set it before show.
     */
    private int targetId;
    View trackView;

    public RatePopup(Activity activity, View anchor, View trackView) {
        this.activity = activity;
        this.anchor = anchor;
        this.trackView = trackView;
        initPopup();
        initDialog();
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.program_rate, null);
        this.adapter = new BatchListAdapter(this.activity, contentView.findViewById(R.id.listView));
        this.adapter.setItemClickListener(new RateItemClickListener(this));
        this.adapter.setModel(new TitleAdapter(this.activity, this.adapter.getListView()));
        this.adapter.setItems(buildRates());
        this.popup = new PopupWindow(this.activity);
        // A background drawable is set so that touches outside the popup can dismiss it.
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        this.popup.setFocusable(true);
        this.popup.setTouchable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.setContentView(contentView);
        this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popup.setAnimationStyle(R.style.popup_share);
        this.popup.setOnDismissListener(new RateDismissListener(this));
        this.popup.update();
    }

    /**
     * Called from the item click listener, only with a code above 0.
     */
    final void rate(int rating) {
        this.dialog.execute(new RateProgramTask(this.targetId, rating));
    }

    private void initDialog() {
        this.dialog = new RequestDialogController(this.activity, 1);
        this.dialog.setDialogsEnabled(false);
        this.dialog.setProgressEnabled(false);
        this.dialog.setResultListener(new RateSubmitCallback(this, this.activity.getString(R.string.rate_success)));
    }

    /**
     * Codes count down from the array length in array order, and a code-0 cancel entry comes last;
     * e.g. five strings give codes 5, 4, 3, 2, 1 and then 0.
     */
    private List buildRates() {
        String[] res = this.activity.getResources().getStringArray(R.array.rates);
        List rates = new ArrayList();
        int len = res.length;
        for (int i = 0; i < len; i++) {
            rates.add(new TextItem(len - i, res[i]));
        }
        rates.add(new TextItem(0, this.activity.getString(R.string.rate_to_cancel_title)));
        return rates;
    }

    public void show() {
        // The popup slides up from the bottom of the anchor's window.
        this.popup.showAtLocation(this.anchor, Gravity.BOTTOM, 0, 0);
        // The cover shown here is hidden again by RateDismissListener.
        Bibimbap.getInstance().getAnimationHelper().showCover(this.trackView);
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
