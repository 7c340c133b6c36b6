/*
 * List row for one comment: name, time, an HTML-rendered body with an optional quote, an avatar,
 * an optional attached image, and a reply button whose listener the caller supplies. The child
 * views are looked up once in the constructor, and each setter writes one part of the row, so a
 * reused row is refilled by calling the setters again. setImage both shows and hides the image
 * block.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.text.Html;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class CommentItemView extends InflatedLinearLayout {
	private TextView name;
	private TextView time;
	private TextView body;
	private UnifiedImageView avatar;
	private UnifiedImageView image;
	private RelativeLayout imageLayout;
	private Button replyButton;

	public CommentItemView(Context context) {
		super(context, R.layout.list_item_comment);
		findViews();
	}

	private void findViews() {
		name = (TextView) findViewById(R.id.textListItemCommentName);
		time = (TextView) findViewById(R.id.textListItemCommentTime);
		body = (TextView) findViewById(R.id.textListItemCommentBody);
		avatar = (UnifiedImageView) findViewById(R.id.imageListItemCommentAvatar);
		image = (UnifiedImageView) findViewById(R.id.imageListItemCommentImage);
		imageLayout = (RelativeLayout) findViewById(R.id.layoutListItemCommentImage);
		replyButton = (Button) findViewById(R.id.buttonListItemCommentReply);	
	}

	/**
	 * The body is run through Html.fromHtml, so markup in value or quote is rendered, not shown
	 * literally. A null or empty quote skips the quote block entirely.
	 */
	public void setBody(String value, String quote) {
		StringBuilder content = new StringBuilder();
		// When a quote is present it is formatted first, so it appears ahead of the comment text
		// in the single rendered string.
		if (quote != null && quote.length() > 0) {
			content.append(String.format(getContext().getString(R.string.list_item_comment_quota), quote));
		}
		// The body template is appended after the quote, and value is inserted into it as given.
		content.append(String.format(getContext().getString(R.string.list_item_comment_body), value));
		body.setText(Html.fromHtml(content.toString()));
	}

	public void setAvatar(String value) {
		// The avatar is loaded from a URL; the number argument is passed to loadImage unchanged.
		avatar.loadImage(value, 3, UnifiedImageView.SOURCE_URL);
	}

	public void setImage(String value) {
		// Null and the empty string both count as having no image.
		if (value != null && value.length() > 0) {
			imageLayout.setVisibility(VISIBLE);
			image.loadImage(value, 4, UnifiedImageView.SOURCE_URL);
		} else {
			// The old image is cleared only when the block was visible before; a block that is
			// already hidden just stays GONE.
			if (imageLayout.getVisibility() == VISIBLE) {
				image.clearImage();
			}
			imageLayout.setVisibility(GONE);
		}
	}

	public void setName(String value) {
		name.setText(value);
	}

	public void setOnReplyClickListener(OnClickListener listener) {
		replyButton.setOnClickListener(listener);
	}

	public void setTime(String value) {
		// The raw time string fills the list_item_comment_time template; it is not parsed or
		// reformatted here.
		time.setText(String.format(getContext().getString(R.string.list_item_comment_time), value));
	}
}
