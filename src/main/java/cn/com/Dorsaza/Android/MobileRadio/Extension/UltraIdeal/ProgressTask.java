/*
 * Posts tick message 16 to the owner's handler; owner must be set first.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import java.util.TimerTask;

class ProgressTask extends TimerTask
{
    ProgressAnimator owner;

    @Override
    public void run()
    {
        owner.handler.obtainMessage(16).sendToTarget();
    }
}
