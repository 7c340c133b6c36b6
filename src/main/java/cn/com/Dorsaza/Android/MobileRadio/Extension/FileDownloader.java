/*
 * Downloads one inclusive byte range of a URL into a local file on its own thread, resuming from
 * whatever the file already holds. run sends an HTTP Range request, appends each chunk, and
 * records the outcome in flags and counters that other threads poll through the getters. cancel
 * only sets a flag that the loop checks between reads.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class FileDownloader extends Thread {
	private URL url;
	private File file;
	private long startOffset;
	private long endOffset;
	private long position;
	private boolean finished = false;
	private long downloadedBytes = 0;
	private long resumedBytes = 0;
	private boolean failed = false;
	private boolean cancelled = false;
	private int errorType;

	/**
	 * 下载构造函数
	 */
	public FileDownloader(URL url, File outputFile, long startOffset,
			long endOffset) {
		this.url = url;
		this.file = outputFile;
		this.startOffset = startOffset;
		this.position = startOffset;
		this.endOffset = endOffset;
	}

	public boolean isFinished() {
		return this.finished;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public boolean isFailed() {
		return this.failed;
	}

	public void cancel() {
		this.cancelled = true;
	}

	public long getDownloadedBytes() {
		return this.downloadedBytes;
	}
	
	public long getResumedBytes(){
		return this.resumedBytes;
	}
	
	public int getErrorType(){
		return errorType;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[10 * 1024];
		RandomAccessFile output = null;
		BufferedInputStream input = null;
		try {
			URLConnection connection = this.url.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setAllowUserInteraction(true);

			// The existing file length counts as already fetched; for example, startOffset 1000,
			// endOffset 1999 and 400 bytes on disk request bytes=1400-1999.
			resumedBytes = file.length();
			position = startOffset + resumedBytes;
			// If the file already covers the range up to endOffset inclusive, no request is made and
			// the download counts as finished.
			if((resumedBytes + startOffset) != endOffset + 1){
				// 设置开始和结束位置
				connection.setRequestProperty("Range", "bytes="
						+ (startOffset + resumedBytes) + "-" + endOffset);

				output = new RandomAccessFile(file, "rw");
				output.seek(file.length());

				input = new BufferedInputStream(connection.getInputStream());
				// A cancel takes effect only between reads and leaves finished and failed both
				// false.
				while (position <= endOffset && !cancelled) {
					int size = input.read(buffer, 0, buffer.length);
					if (size == -1) {
						throw new EOFException();
					} else {
						// The whole chunk is written even when it runs past endOffset, while
						// downloadedBytes below counts only up to endOffset.
						output.write(buffer, 0, size);
						position += size;
						
						//当下载到文件末尾的时候，size > endOffset - position
						if (position > endOffset) {
							// For example, position 1990 before a 20-byte read ends at 2010, so 20
							// - 11 + 1 = 10 bytes (1990 to 1999) are counted; downloadedBytes
							// excludes resumedBytes.
							downloadedBytes += (size - (position - endOffset) + 1);
						}else{
							downloadedBytes += size;
						}
					}
				}

				// A stream ending early has thrown above, so only a cancel keeps this from finishing.
				if(!cancelled){
					finished = true;
				}
			}else{
				finished = true;
			}
		} catch (FileNotFoundException e) {
			failed = true;
			// String.valueOf guards against a null message. A message containing a URL scheme
			// separator counts as a remote failure, and any other message as a local file failure.
			if(String.valueOf(e.getMessage()).toLowerCase(Locale.getDefault()).contains("://")){
				//远程url没找到
				errorType = DownloadThread.ERROR_NETWORK;
			}else{
				//本地文件没找到
				errorType = DownloadThread.ERROR_LOCAL;
			}
		} catch (IllegalArgumentException e) {
			errorType =  DownloadThread.ERROR_LOCAL;
		}catch (Exception e) {
			failed = true;
			errorType =  DownloadThread.ERROR_NETWORK;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
			}
		}

	}
}
