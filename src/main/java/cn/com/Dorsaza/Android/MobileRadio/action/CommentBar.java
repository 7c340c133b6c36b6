/*
 * Drives a comment input bar whose views already live in the host activity's layout. It switches
 * among three panels: an action button at rest, a submit button while editing, and a spinning
 * progress icon while sending. resetCommentBar stashes the typed text and hides the cover, and
 * focusCommentBar puts the text back and shows the cover. An attached image is held twice, as a
 * larger upload bitmap and a smaller preview drawable. submitComment sends everything through a
 * RequestDialogController whose outcomes go to listener objects holding this bar.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.BitmapUtils;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.KeyboardLinearLayout;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.TopicPublishTask;

public class CommentBar {

	Activity activity;
	private KeyboardLinearLayout root;
	private View cover;

	private ImageView imagePreview;
	private RelativeLayout imageLayout;
	private BitmapDrawable imageDrawable;
	private String imagePath;

	private RelativeLayout actionLayout;
	private ImageView sourceIcon;
	private TextView actionText;
	/**
	 * 0 shows the source icon and label; any other value shows the view icon with a count text.
	 */
	private int mode;

	private RelativeLayout submitLayout;
	private Button submitButton;

	private RelativeLayout progressLayout;
	private ImageView progressIcon;

	private ContentCallback listener;

	private RequestDialogController dialog;

	/**
	 * A reply hint is shown only when this is nonzero and replyName is non-null; resetInputField
	 * clears both unless saveState ran just before.
	 */
	private int replyId;
	private String replyName;
	private String savedText;

	/**
	 * The commented content, passed to TopicPublishTask type first, then id.
	 */
	private int contentId;
	private int contentType;
	
	ActionCallback helper;
	int minHeight;
	int initialMode = 0;
	Bitmap imageBitmap;

	EditText input;

	private boolean restoreText;
	private int savedValue;

	/**
	 * Skips null and already recycled bitmaps, so clearing twice in a row is harmless.
	 */
	private void recycleBitmap(Bitmap bitmap) {
		if ((bitmap != null) && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	private void recycleDrawable(BitmapDrawable drawable) {
		if (drawable != null) {
			this.recycleBitmap(drawable.getBitmap());
		}
	}

	private void loadImage(final Uri imageUri, boolean resample) {
		try {
			// The old bitmaps are recycled before decoding, so old and new images are not held
			// together.
			clearImage();

			// The same Uri is decoded twice: with 800 for the bitmap that submitComment encodes,
			// and with 100 for the preview drawable.
			this.imageBitmap = BitmapUtils.decodeUri(imageUri, 800, resample);
			this.imageDrawable = new BitmapDrawable(activity.getResources(),
					BitmapUtils.decodeUri(imageUri, 100, resample));
			// If the small decode yields null, the preview keeps the add icon from clearImage, yet
			// imageBitmap may still hold the larger decode and count as content.
			if (this.imageDrawable.getBitmap() != null) {
				this.imagePreview.setBackgroundDrawable(this.imageDrawable);
				this.imagePreview
						.setImageResource(R.drawable.comment_button_image_delete_selector);
			}
		} catch (OutOfMemoryError e) {
			notifyDismiss();
		} catch (Exception e) {
			notifyDismiss();
		}
	}

	private void initViews() {
		final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// For example, a 1920-pixel-high screen gives 384.
		minHeight = metrics.heightPixels / 5;

		input = (EditText) activity.findViewById(R.id.textCommentInput);

		imagePreview = (ImageView) activity.findViewById(R.id.imageCommentImage);
		imageLayout = (RelativeLayout) activity
				.findViewById(R.id.layoutCommentImage);

		sourceIcon = (ImageView) activity.findViewById(R.id.imageCommentButton);
		actionText = (TextView) activity.findViewById(R.id.textCommentButton);
		actionLayout = (RelativeLayout) activity
				.findViewById(R.id.layoutCommentButton);

		submitLayout = (RelativeLayout) activity
				.findViewById(R.id.layoutCommentSubmit);
		progressLayout = (RelativeLayout) activity
				.findViewById(R.id.layoutCommentProgress);
		submitButton = (Button) activity
				.findViewById(R.id.buttonCommentSubmit);
		progressIcon = (ImageView) activity
				.findViewById(R.id.imageCommentProgress);

		cover = activity.findViewById(R.id.viewCommentCover);
		cover.setOnClickListener(new ClearFocusListener(this));
		root = (KeyboardLinearLayout) activity.findViewById(R.id.layoutCommentRoot); 
		root.setOnKeyboardChangedListener(new KeyboardChangeListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));

		// These calls need every view looked up above; the reset starts the bar on the action
		// panel with the cover hidden and fills savedText, which restoreInputField later reads.
		this.setMode(0);
		this.resetCommentBar();
		this.setupImageClick();
		this.setupDialog();
	}

	final void clearImage() {
		imagePreview.setBackgroundResource(R.drawable.no);
		imagePreview
				.setImageResource(R.drawable.comment_button_image_add_selector);

		this.recycleDrawable(imageDrawable);
		this.recycleBitmap(imageBitmap);
		imageDrawable = null;
		imageBitmap = null;
	}

	final void resetCommentBar() {
		this.showCommentLayout();
		this.resetInputField();

		Bibimbap.getInstance().getAnimationHelper().hide(cover);
	}

	final void focusCommentBar() {
		this.showSubmitLayout();
		this.restoreInputField();

		Bibimbap.getInstance().getAnimationHelper().show(cover);
	}

	/**
	 * An empty field with an image still counts; after resetCommentBar the field is emptied, so
	 * only the image counts then.
	 */
	final boolean hasContent() {
		return input.getText().length() > 0 || imageBitmap != null;
	}

	final void showSubmitLayout() {
		submitLayout.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.INVISIBLE);
		progressIcon.clearAnimation();
		cover.setEnabled(true);
	}

	private void showCommentLayout() {
		submitLayout.setVisibility(View.INVISIBLE);
		actionLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.INVISIBLE);
		progressIcon.clearAnimation();
		cover.setEnabled(true);
	}

	private void resetInputField() {
		// saveState sets restoreText so that exactly the next reset keeps the reply target; the
		// flag is then cleared.
		if (!this.restoreText) {
			this.replyId = 0;
			this.replyName = null;
		} else {
			this.restoreText = false;
		}
		
		input.setHint(R.string.comment_bar_input_hint);
		// The typed text is kept in savedText before the field is emptied, so focusCommentBar can
		// put it back.
		this.savedText = input.getText().toString();
		input.setText("");
		input.setCursorVisible(false);
	}

	private void restoreInputField() {
		// The reply hint replaces the default hint only when both the id and the name are set;
		// otherwise the default from the reset stays.
		if (this.replyId != 0 && this.replyName != null) {
			input.setHint(String.format(
					this.activity.getString(R.string.comment_bar_reply),
					this.replyName));
		}
		
		input.setText(this.savedText);
		input.setSelection(this.savedText.length());
		input.setCursorVisible(true);
	}

	final void showProgress() {
		submitLayout.setVisibility(View.INVISIBLE);
		actionLayout.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		// The cover is disabled while sending, and the icon keeps rotating until a panel switch
		// clears its animation.
		cover.setEnabled(false);

		Bibimbap.getInstance().getAnimationHelper().rotate(progressIcon);
	}

	private void setupImageClick() {
		imageLayout.setClickable(true);
		imageLayout.setOnClickListener(new ImageClickListener(this));
	}

	final void saveState() {
		// Copies initialMode for getSavedValue and marks the next reset to keep the reply target.
		this.savedValue = initialMode;
		this.restoreText = true;
	}

	// 评论提交
	private void setupDialog() {
		// The dialog's own progress display is off, it uses the submit-error string on failure,
		// and it hands result, cancel and retry to listener objects that each hold this bar.
		dialog = new RequestDialogController(activity, 1);
		dialog.setProgressEnabled(false);
		dialog.setErrorMessage(this.activity
				.getString(R.string.comment_bar_submit_error));
		dialog.setResultListener(new CommentSubmitListener(this));
		dialog.setCancelListener(new CommentCancelListener(this));
		dialog.setRetryListener(new CommentRetryListener(this));
	}

	final void submitComment() {
		// Arguments go as text, the Base64 form of the upload bitmap, content type, content id and
		// reply id; replyId is 0 when no reply target is set.
		TopicPublishTask publish = new TopicPublishTask(
				input.getText().toString(),
				BitmapUtils.encodeBitmapToBase64(this.imageBitmap),
				this.contentType, this.contentId, this.replyId);

		dialog.execute(publish);
	}

	private void notifyDismiss() {
		if (this.listener != null) {
			listener.onDone();
		}
	}

	public void loadPendingImage() {
		// A null or empty path does nothing; otherwise the path is parsed as a Uri and loaded
		// resampled, like setImageUri.
		if (this.imagePath != null && this.imagePath.length() > 0) {
			Uri imageUri = Uri.parse(this.imagePath);
			loadImage(imageUri, true);
		}
	}

	public void setMode(final int mode) {
		this.mode = mode;

		if (this.mode == 0) {
			this.sourceIcon
					.setImageResource(R.drawable.comment_button_source_selector);
			this.actionText.setText(R.string.comment_bar_source);
		} else {
			this.sourceIcon
					.setImageResource(R.drawable.comment_button_view_selector);
			// Non-zero modes start the label at 0; setActionText can replace it.
			this.actionText.setText("0");
		}
	}

	public void setExtras(int contentId, int contentType) {
		this.contentId = contentId;
		this.contentType = contentType;
	}

	/**
	 * Submits like the bar's own submit button, with the same content and login checks.
	 */
	public void send() {
		submitButton.performClick();
	}

	public void setReply(final int replyId, final String replyName) {
		this.replyId = replyId;
		this.replyName = replyName;
	}

	public void setImageUri(Uri imageUri) {
		loadImage(imageUri, true);
	}

	public void setCommentClickListener(final View.OnClickListener listener) {
		this.actionLayout.setClickable(true);
		this.actionLayout.setOnClickListener(listener);
	}

	public void setListener(final ContentCallback listener) {
		this.listener = listener;
	}

	/**
	 * The optional callback that CommentSubmitListener runs after a comment has been sent.
	 */
	public void setCallback(final ActionCallback callback) {
		this.helper = callback;
	}

	public void setActionText(final String value) {
		this.actionText.setText(value);
	}

	public int getSavedValue() {
		return this.savedValue;
	}

	public void showKeyboard() {
		input.requestFocus();
		ActivityHelper.showKeyboard(input);
	}
	
	public CommentBar(Activity activity) {
		// The activity's content view must already contain the comment bar ids, because initViews
		// looks them up and uses them at once.
		this.activity = activity;
		this.initViews();
	}
}
