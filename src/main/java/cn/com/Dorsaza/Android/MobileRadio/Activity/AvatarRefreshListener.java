/*
 * Retry callback for the avatar screen. A retry simply reissues the avatar list request through
 * loadAvatars.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class AvatarRefreshListener implements cn.com.Dorsaza.Android.MobileRadio.action.RetryListener {
    final UserAvatarActivity activity;

    AvatarRefreshListener(UserAvatarActivity useravataractivity) {
        activity = useravataractivity;
    }

    @Override
    public void onRetry() {
        activity.loadAvatars();
    }
}
