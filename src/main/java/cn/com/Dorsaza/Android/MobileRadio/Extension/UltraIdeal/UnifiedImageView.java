package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.cache.SizeLimitedCache;
import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * An image view that shows an image by URL (loaded by ImageLoadTask into the shared memory cache)
 * or from a drawable resource whose id is given as a string.
 */
public class UnifiedImageView extends ImageView {

	/** source kinds for loadImage's last argument */
	public static final int SOURCE_URL = 1;
	public static final int SOURCE_RESOURCE = 3;

	/**
	 * This is static and shared by all instances; every constructor reassigns it from the
	 * application's cache manager.
	 */
	static SizeLimitedCache imageCache;

	String imageUrl;
	int cacheMode;
	int displayMode;
	int targetWidth;
	int targetHeight;
	View parentView;
	int position;
	boolean loading;
	private boolean imageLoaded;
	private ImageViewListener loadedListener;

	public UnifiedImageView(Context context) {
		super(context);
		init();
	}

	public UnifiedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UnifiedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		imageCache = Bibimbap.getInstance().getCacheManager().getMemoryCache();
	}

	/**
	 * Shows source: an image URL (sourceType 1) or a drawable id as a string (sourceType 3).
	 * imageType (1 thumbnail, 2 news image, 3 avatar, 4 comment image, 5 emcee) picks the
	 * placeholder shown meanwhile and the cache slot.
	 */
	public void loadImage(String source, int imageType, int sourceType) {
		cacheMode = imageType;
		displayMode = sourceType;
		// Reset on every load, so a reused view does not report the previous image as loaded.
		imageLoaded = false;
		if (sourceType == SOURCE_RESOURCE) {
			imageUrl = null;
			try {
				setImageResource(Integer.parseInt(source));
				setImageLoaded(true);
			} catch (NumberFormatException e) {
				// A string that is not a number shows the placeholder, and the view stays not
				// loaded.
				setImageResource(getDefaultResource());
			}
			return;
		}
		imageUrl = source;
		// Recorded on every load, since list rows are reused for other positions.
		findParent();
		// A null or empty URL shows the placeholder, starts no task, and leaves the view not
		// loaded.
		if (source == null || source.length() == 0) {
			setImageResource(getDefaultResource());
			return;
		}
		// A cache hit is shown at once. The mode picks the placeholder but not the cache key.
		Bitmap bitmap = imageCache.get(source, cacheMode);
		if (bitmap != null) {
			setImageBitmap(bitmap);
			setImageLoaded(true);
		} else {
			new ImageLoadTask(this).executeParallel(source);
		}
	}

	/**
	 * Shows url's image from the cache, or the placeholder when it is not there.
	 */
	public void setImage(String url) {
		// The placeholder follows the cacheMode of the last loadImage call.
		Bitmap bitmap = url == null ? null : imageCache.get(url, cacheMode);
		if (bitmap != null) {
			setImageBitmap(bitmap);
			setImageLoaded(true);
		} else {
			loading = false;
			setImageResource(getDefaultResource());
		}
	}

	public void clearImage() {
		imageUrl = null;
		imageLoaded = false;
		setImageDrawable(null);
	}

	void onLoadStarted() {
		setImageResource(getDefaultResource());
	}

	void setImageLoaded(boolean loaded) {
		loading = false;
		imageLoaded = loaded;
		if (loaded && loadedListener != null) {
			// Called only when an image is loaded, never for a placeholder.
			loadedListener.onViewAttached(this);
		}
	}

	public boolean isImageLoaded() {
		return imageLoaded;
	}

	public void setOnLoadedListener(ImageViewListener listener) {
		loadedListener = listener;
	}

	private int getDefaultResource() {
		// Modes 3 and 5 get the avatar placeholder. Every other value, unknown ones included, gets
		// the general one.
		return (cacheMode == 3 || cacheMode == 5) ? R.drawable.image_default_avatar : R.drawable.image_default;
	}

	/**
	 * Remembers the list holding this view (and the row's position) so a late image is only
	 * applied to a row still on screen.
	 */
	private void findParent() {
		View child = this;
		ViewParent parent = getParent();
		// Stops at the first ListView ancestor or at a parent that is not a View. A detached view
		// falls through to itself.
		while (parent instanceof View) {
			if (parent instanceof ListView) {
				parentView = (View) parent;
				try {
					position = ((ListView) parent).getPositionForView(child);
				} catch (RuntimeException e) {
					// A failure to find the position is treated like an unknown position.
					position = ListView.INVALID_POSITION;
				}
				if (position == ListView.INVALID_POSITION) {
					// not laid out in the list yet: applied as soon as it loads
					parentView = this;
				}
				return;
			}
			child = (View) parent;
			parent = parent.getParent();
		}
		// With no ListView above it, the view itself is the reference.
		parentView = this;
	}

}
