/*
 * Deferred step that opens SchemeActivity's target and then finishes SchemeActivity, so the scheme
 * screen does not stay on the back stack behind it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class SchemeActivityFinishRunnable implements Runnable {
    final SchemeActivity activity;

    SchemeActivityFinishRunnable(SchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 启动Activity
        activity.openTarget();

        // 关闭SchemeActivity
        activity.finish();
    }
}
