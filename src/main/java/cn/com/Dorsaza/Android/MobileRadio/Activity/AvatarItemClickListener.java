/*
 * Click handler for avatar cells. It reads the ContentItem stored as the clicked view's tag and
 * asks the avatar activity to apply it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.ContentItem;

class AvatarItemClickListener implements android.view.View.OnClickListener {
    final UserAvatarActivity activity;

    AvatarItemClickListener(UserAvatarActivity useravataractivity) {
        activity = useravataractivity;
    }

    @Override
    public void onClick(View view) {
        ContentItem tag = (ContentItem)view.getTag();
        // A view with no tag is ignored, and so is the avatar already selected, so a repeat tap
        // sends no request.
        if (tag != null && !tag.isSelected())
        {
            activity.applyAvatar(tag);
        }
    }
}
