/*
 * Handles ticks on the thread whose looper the handler was created on, raising the owner's
 * progress by 1 per tick. Example: starting from 0 with target 3, the third tick reaches 3 and
 * calls stop, which sets both progresses back to 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler
{
    final ProgressAnimator owner;

    ProgressHandler(ProgressAnimator progressAnimator)
    {
        owner = progressAnimator;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                break;
            // tick posted by ProgressTask
            case 0x10:
                if (!owner.running)
                    return;
                owner.currentProgress = owner.currentProgress + 1.0F;
                owner.bar.setMainProgress((int) owner.currentProgress);
                if (owner.currentProgress >= owner.bar.targetProgress)
                    owner.stop();
                break;
        }
    }
}
