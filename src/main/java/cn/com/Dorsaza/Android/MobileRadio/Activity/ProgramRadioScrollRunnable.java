/*
 * Runnable that has the radio screen's item controller scroll to the current item when it runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramRadioScrollRunnable implements Runnable {

    private final ProgramRadioActivity activity;

    ProgramRadioScrollRunnable(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.itemController.scrollToCurrent();
    }
}
