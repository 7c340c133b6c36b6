package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramRadioResumeTask implements Runnable {

    private final ProgramRadioActivity activity;

    ProgramRadioResumeTask(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Refreshes the items only when needed, but always refreshes the emcee and schedules the
        // next refresh.
        if (activity.itemController.selectCurrentSlot())
            activity.itemController.scrollToCurrent();
        activity.refreshEmcee();
        activity.scheduleRefresh();
    }
}
