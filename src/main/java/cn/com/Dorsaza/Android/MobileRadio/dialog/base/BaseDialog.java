/*
 * Wraps an AlertDialog whose window gets a layout inflated up front, a width given as a fraction
 * of the screen, and a background from resources. Subclasses set up their views through
 * getContentView in their constructors; callers then show and dismiss the dialog. The ready flag,
 * together with isShowing, blocks a second show until the dialog has been dismissed, whether
 * through dismiss, the dismiss listener or a failed show.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class BaseDialog {

    private Activity activity;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private View contentView;

    /**
     * Set to false by show and back to true by dismiss, the dismiss listener or a failed show.
     */
    boolean ready;

    /* 宽度比例 ：默认 0.8 */
    private float widthRatio = 0.8F;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected BaseDialog(Activity activity, int layoutId) {
        // Constructors without a cancelable argument give a dialog that the back key cannot close.
        final boolean cancelable = false;
        final int theme = AlertDialog.THEME_HOLO_LIGHT;
        setup(activity, layoutId, cancelable, theme);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected BaseDialog(Activity activity, int layoutId, boolean cancelable) {
        final int theme = AlertDialog.THEME_HOLO_LIGHT;
        setup(activity, layoutId, cancelable, theme);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setup(Activity activity, int layoutId, boolean cancelable, int theme) {
        this.activity = activity;
        // Under Android 3.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(activity);
        }
        // From Android 3.0
        else {
            builder = new AlertDialog.Builder(activity, theme);
        }
        builder.setCancelable(cancelable);
        // Inflated without a parent; the view is put into the window only in show.
        contentView = activity.getLayoutInflater().inflate(layoutId, null);
        dialog = builder.create();
        ready = true;
        // Installed here so that a dismissal from any path frees the dialog for another show;
        // setOnDismissListener replaces it, after which only dismiss() resets ready.
        setOnDismissListener(new DismissResetListener(this));
    }

    /**
     * Null-safe shortcut for closing a dialog that may not exist or may already be closed.
     */
    public static void dismissIfShowing(BaseDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * True only after setup has built the builder, while the dialog is not showing and ready is
     * set.
     */
    protected boolean canShow() {
        return builder != null && !isShowing() && ready;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        try {
            if (canShow()) {
                // Cleared first; if dialog.show() throws, the catch sets it back from isShowing.
                ready = false;
                dialog.show();
                // Window attributes and content are applied after dialog.show(), to the window of
                // the shown dialog.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Width in pixels: for example, a 1080 px wide screen with the default 0.8 gives
                // 864.
                params.width = (int) (ActivityHelper.getDisplayMetrics(activity).widthPixels * widthRatio);
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.no);
                dialog.getWindow().setContentView(contentView);
            }
        } catch (Exception e) {
            // A show that failed to put the dialog up leaves it free to be shown again.
            ready = !isShowing();
        }
    }

    public void dismiss() {
        // Set even when the dialog is not showing, so calling dismiss on a hidden dialog makes it
        // showable again.
        ready = true;
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isReady() {
        return ready;
    }

    protected View getContentView() {
        return contentView;
    }

    protected Activity getActivity() {
        return activity;
    }
}
