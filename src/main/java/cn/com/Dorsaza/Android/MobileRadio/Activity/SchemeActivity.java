/*
 * Handles a deep-link URI that names a target by host letter and numeric path id. It shows a short
 * holding screen and opens the target after a delay. onCreate parses the URI first, then builds
 * the layout and schedules the redirect one second later. Pressing back before then removes the
 * pending task and closes the screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

import java.util.List;
import java.util.Locale;

public class SchemeActivity extends BaseActivity {

    private int targetType;
    private int targetId;
    private Runnable redirectTask;
    private Handler handler;

    /**
     * The handler and the task are kept in fields so that cancelRedirect can remove exactly this
     * posted task.
     */
    private void scheduleRedirect() {
        redirectTask = new SchemeActivityFinishRunnable(this);
        handler = new Handler();
        handler.postDelayed(redirectTask, 1000);
    }

    /**
     * Both fields are null until scheduleRedirect runs, so there is nothing to remove before then.
     */
    private void cancelRedirect() {
        if (handler != null && redirectTask != null)
            handler.removeCallbacks(redirectTask);
    }

    /**
     * If either value is still 0, because the host was unknown, there were no segments or parsing
     * failed, the screen just closes. Otherwise the target opens with an empty title and the true
     * flag. For example, host "v" with path "/42" opens type 4, id 42.
     */
    final void openTarget() {
        if (targetType == 0 || targetId == 0)
            finish();
        else
            startActivity(IntentHelper.createIntent(this,
                    targetType, targetId, "", true));
    }

    /**
     * Any exception leaves the fields as they were: a missing URI, a null host, or a non-numeric
     * segment. The redirect is still scheduled.
     */
    public void parseUri() {
        try {
            Uri uri = getIntent().getData();
            List<String> segments = uri.getPathSegments();
            String type = uri.getHost().toLowerCase(Locale.getDefault());

            // The host letter selects the target type, the first path segment is the id
            if (segments.size() >= 1) {
                if (type.equals("r"))
                    targetType = 1;
                else if (type.equals("t"))
                    targetType = 2;
                else if (type.equals("a"))
                    targetType = 3;
                else if (type.equals("v"))
                    targetType = 4;

                // A non-numeric segment throws here and is caught below. targetType may already be
                // set, but targetId stays 0, so openTarget closes the screen.
                targetId = Integer.parseInt(segments.get(0));
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        parseUri();
        super.createLayout(savedInstanceState, R.layout.activity_scheme);
        scheduleRedirect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The pending redirect is removed so the target does not open after the user backs out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelRedirect();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
