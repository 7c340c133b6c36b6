/*
 * Maps numeric content types to the screen that shows them, to an icon and to a download
 * directory. createIntent picks an activity class by type and packs the id, the title and an
 * open-self flag as extras. An unlisted type yields null, so callers must check the result before
 * starting it. The icon table is built on first use and then shared by all callers.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;

import cn.com.Dorsaza.Android.MobileRadio.Activity.ActivityActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ActivitySignUpActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ActivityVoteActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.NewsActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramAudioActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramRadioActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramTelevisionActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramVideoActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ThemeActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class IntentHelper {
    /**
     * Assigned only inside getIconMap, which is synchronized, so two threads cannot both create
     * the table.
     */
    private static SparseIntArray iconMap = null;
    
    /**
     * Returns 0 for types 0 and 5. SparseIntArray also returns 0 for a missing key, so any type
     * outside 0 to 10 also gives 0; for example, type 12 gives 0.
     */
    public static int getIconRes(int type) {
        return getIconMap().get(type);
    }
    
    /**
     * Same as the five-argument form with openSelf false.
     */
    public static Intent createIntent(Context context, int type, int id, String title) {
        return createIntent(context, type, id, title, false);
    }
    
    public static Intent createIntent(Context context, int type, int id, String title, boolean openSelf) {
        Intent intent = null;
        
        // only the program types (1-4) put the title under "EXTRA_TITLE"
        String extra = null;
        Class<?> cls = null;

        switch (type) {
            case 1:
                cls = ProgramRadioActivity.class;extra = "EXTRA_TITLE";break;
            case 2:
                cls = ProgramTelevisionActivity.class;extra = "EXTRA_TITLE";break;
            case 3:
                cls = ProgramAudioActivity.class;extra = "EXTRA_TITLE";break;
            case 4:
                cls = ProgramVideoActivity.class;extra = "EXTRA_TITLE";break;
            case 6:
                cls = ActivityActivity.class;break;
            case 7:
                cls = ActivitySignUpActivity.class;break;
            case 8:
                cls = ActivityVoteActivity.class;break;
            case 10:
                cls = ThemeActivity.class;break;
            case 5:
                cls = NewsActivity.class;break;
        }
        
        // Type 9 and any value not listed leave cls null, and the method then returns null without
        // building an intent.
        if (cls != null) {
            intent = new Intent();
            intent.setClass(context, cls);
            
            intent.putExtra("EXTRA_ID", id);
            intent.putExtra(extra, title);
            intent.putExtra("EXTRA_SELF", openSelf);
        }
        
        return intent;
    }
    
    private static synchronized SparseIntArray getIconMap() {
        if (iconMap == null) {
            iconMap = new SparseIntArray();
            
            iconMap.put(0, 0);
            iconMap.put(1, R.drawable.action_type_live);
            iconMap.put(2, R.drawable.action_type_live);
            iconMap.put(3, R.drawable.action_type_audio);
            iconMap.put(4, R.drawable.action_type_video);
            iconMap.put(5, 0);
            iconMap.put(6, R.drawable.action_type_activity);
            iconMap.put(7, R.drawable.action_type_signup);
            iconMap.put(8, R.drawable.action_type_vote);
            iconMap.put(9, R.drawable.action_type_ad);
            iconMap.put(10, R.drawable.action_type_theme);
        }
        return iconMap;
    }
    
    /**
     * For example, type 3 gives AppConfig.audioDir, while type 4 or any other value gives
     * AppConfig.videoDir; DownloadTask prepends this to the file name.
     */
    public static String getTypeLabel(int type) {
        return (type == 3) ? AppConfig.audioDir : AppConfig.videoDir;
    }
}
