/*
 * Maps the share target keys 0 to 5 to ShareTarget objects built from string resources, and looks
 * up a target's title or subtitle by key. The table is built lazily on the first lookup, using the
 * application context obtained through Bibimbap, and is then kept in a static field for every
 * later call.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import android.content.Context;
import android.util.SparseArray;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class ShareUtils {
    private static SparseArray targets;

    private static synchronized SparseArray loadTargets() {
        SparseArray sparseArray;
        // The static synchronized method and this block both lock ShareUtils.class; the lock is
        // reentrant, so the table is built only once even when first calls run concurrently.
        synchronized (ShareUtils.class) {
            if (targets == null) {
                Context applicationContext = Bibimbap.getInstance().getApplicationContext();
                targets = new SparseArray();
                // Each entry's key equals the id passed to its ShareTarget, and each target takes
                // two string resources.
                targets.put(0, new ShareTarget(0, applicationContext.getString(R.string.share_to_tsina), applicationContext.getString(R.string.share_to_tsina_title)));
                targets.put(1, new ShareTarget(1, applicationContext.getString(R.string.share_to_tqq), applicationContext.getString(R.string.share_to_tqq_title)));
                targets.put(2, new ShareTarget(2, applicationContext.getString(R.string.share_to_weixin), applicationContext.getString(R.string.share_to_weixin_title)));
                targets.put(3, new ShareTarget(3, applicationContext.getString(R.string.share_to_pengyouquan), applicationContext.getString(R.string.share_to_pengyouquan_title)));
                targets.put(4, new ShareTarget(4, applicationContext.getString(R.string.share_to_douban), applicationContext.getString(R.string.share_to_douban_title)));
                targets.put(5, new ShareTarget(5, applicationContext.getString(R.string.share_to_kaixin), applicationContext.getString(R.string.share_to_kaixin_title)));
            }
            sparseArray = targets;
        }
        return sparseArray;
    }

    public static String getTargetName(int target) {
        // A key outside 0 to 5 makes get return null, so the call on it throws
        // NullPointerException.
        return ((ShareTarget) loadTargets().get(target)).getTitle();
    }

    public static String getSubtitle(int target) {
        return ((ShareTarget) loadTargets().get(target)).getSubtitle();
    }
}
