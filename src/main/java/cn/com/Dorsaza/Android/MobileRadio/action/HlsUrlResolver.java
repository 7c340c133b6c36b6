/*
 * Turns a stream URL into a playable one and reports it through LoadCallback: with no network it
 * fails at once, URLs containing qualitylevels( pass through unchanged, and all others are fetched
 * via UrlFetchTask with FetchResultHandler, .isml ones after a manifest path is appended.
 * parseVariantPlaylist picks a stream from the fetched playlist and rewrites url, or sets hasError
 * and errorMessage.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import java.util.Locale;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;

/**
 * Hls Url解析器
 */
public class HlsUrlResolver {
	private int mode;
	boolean hasError;
	String errorMessage;
	String url;
	private LoadCallback listener;

	public HlsUrlResolver(int mode) {
		this.mode = mode;
	}
	
	final void notifyListener() {
		if (listener != null) {
			listener.onLoad(url, hasError, errorMessage);
		}
	}

	private void fetchManifest(String url) {
		ResultTask task = new UrlFetchTask(this);
		task.addListener(new FetchResultHandler(this));

		task.executeTask();
	}

	final void parseVariantPlaylist(String content) {
		String[] lines = content.split("\n");

		String baseUrl = url;

		int length = lines.length;
		for (int i = 0; i < length; ++i) {
			if (lines[i].toUpperCase(Locale.getDefault()).startsWith(
					"#EXT-X-STREAM-INF:")) {
				// 模式 2 选择带分辨率的码流，其他模式选择不带分辨率的码流
				if (lines[i].toUpperCase(Locale.getDefault()).contains(
						"RESOLUTION=") == (mode == 2)) {
					if (i < length - 1) {
						while (baseUrl.endsWith("/")) {
							baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
						}

						int index = baseUrl.lastIndexOf("/");

						// lines[++i] advances first, so both uses of lines[i] refer to the URI
						// line after the tag.
						url = String.format("%1$s%2$s%3$s",
								baseUrl.substring(0, index + 1),
								lines[++i].substring(0, lines[i].indexOf("/")),
								baseUrl.substring(index, baseUrl.length()));

						return;
					}
				}
			}
		}

		hasError = true;
		errorMessage = Bibimbap.getInstance().getString(R.string.player_state_error_format);
	}

	public void setListener(LoadCallback listener) {
		this.listener = listener;
	}

	public void resolve(String url) {
		this.url = url;

		if (!ActivityHelper.isNetworkAvailable()) {
			hasError = true;
			errorMessage = Bibimbap.getInstance().getString(R.string.player_error_server_died);
			notifyListener();
		} else if (this.url.toLowerCase(Locale.getDefault()).endsWith(".isml")) {
			this.url = String.format("%1$s/%2$s", this.url,
					"manifest(format=m3u8-aapl).m3u8");

			fetchManifest(this.url);
		} else if (this.url.toLowerCase(Locale.getDefault()).contains(
				"qualitylevels(")) {
			notifyListener();
		} else {
			fetchManifest(this.url);
		}
	}
}
