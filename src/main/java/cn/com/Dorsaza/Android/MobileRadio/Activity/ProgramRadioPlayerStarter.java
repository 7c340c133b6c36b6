package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Runnable that only refreshes the item controller.
 */
class ProgramRadioPlayerStarter implements Runnable {

    private final ProgramRadioActivity activity;

    ProgramRadioPlayerStarter(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.itemController.scrollToCurrent();
    }
}
