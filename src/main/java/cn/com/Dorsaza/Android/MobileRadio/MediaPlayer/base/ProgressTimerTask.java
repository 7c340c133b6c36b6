/*
 * Timer task that BasePlayer.startTimer schedules every second. Each run calls the owner's tick
 * listener if one is set at that moment, reading the field directly on the timer thread.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final BasePlayer owner;

    ProgressTimerTask(final BasePlayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.tickListener != null) {
            this.owner.tickListener.onTick();
        }
    }
}
