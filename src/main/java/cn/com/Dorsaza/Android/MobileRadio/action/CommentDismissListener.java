package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * Callback run when the comment bar is dismissed.
 */
public interface CommentDismissListener {
	void onDismiss();
}
