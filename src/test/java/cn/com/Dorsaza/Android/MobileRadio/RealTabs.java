package cn.com.Dorsaza.Android.MobileRadio;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import org.robolectric.Shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host set-up for screens with tabs: Robolectric's own shadows of TabHost, TabSpec and ActivityGroup
 * replace them with stand-ins that never start a tab's activity. These empty shadows let Android's own
 * classes run, as on a device; a local activity launch asks the package manager service whether it is
 * an SDK-sandbox activity, a question Robolectric does not answer, so it is answered "no" here.
 * Use with @Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
 * and call install(application) before the first screen starts.
 */
public class RealTabs {

	/** Robolectric's ShadowActivity keeps its own parent: give it the one Android sets for a tab's activity. */
	public static void install(Application application) {
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle state) {
				// Android sets mParent for an activity started inside a tab host. Robolectric's
				// ShadowActivity answers getParent from its own field, so the field is copied over
				// before onCreate runs.
				Activity parent = ReflectionHelpers.getField(activity, "mParent");
				// A top-level activity has no parent and is left as it is.
				if (parent != null)
					Shadows.shadowOf(activity).setParent(parent);
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle state) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	/**
	 * These shadows are deliberately empty, so the real TabHost, TabSpec and ActivityGroup code
	 * runs.
	 */
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	/**
	 * The class is outside the public SDK, so it is named by string with isInAndroidSdk false.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class Sandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every launch is treated as an ordinary activity intent.
			return false;
		}
	}
}
