/*
 * Rebinds the radio screen to the static ProgramRadioActivity.cachedProgram, which all instances
 * share.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramRadioRefresher implements Runnable {

    private final ProgramRadioActivity activity;

    ProgramRadioRefresher(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bindProgram(ProgramRadioActivity.cachedProgram);
    }
}
