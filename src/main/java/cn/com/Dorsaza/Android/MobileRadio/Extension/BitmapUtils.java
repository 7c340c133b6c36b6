/*
 * Decodes images from content URIs, file paths or byte arrays into size-bounded Bitmaps, and
 * encodes Bitmaps as Base64 JPEG text. Each decode reads the image bounds first, derives an
 * inSampleSize through computeSampleSizeFactor and calculateInSampleSize, then decodes the pixels.
 * On request the result is turned by its EXIF orientation; for content URIs this is read from the
 * MediaStore path or from a temporary copy that is then deleted. Failures mostly end in null
 * rather than an exception.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.config.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 具有关联域的类，为bitmap提供相关扩展方法和功能
 */
public class BitmapUtils {
	/**
	 * 计算将要按采样比例取得的bitmap的大小
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int maxSide, int maxPixels) {
		int initialSize = computeSampleSizeFactor(options, maxSide, maxPixels);

		int roundedSize;
		// Small factors round up to a power of two (3 becomes 4, 5 becomes 8), larger ones round
		// up to a multiple of 8 (13 becomes 16), and a factor of 0 or less gives 1.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * 获取exif的旋转方向
	 */
	private static int readExifRotation(String file) {
		int rotateDegree = 0;

		// Get EXIF Information
		try {
			ExifInterface exif = new ExifInterface(file);
			// Only the three pure rotation tags map to degrees; a missing tag, flips, transposes
			// and any read error all give 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotateDegree = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					rotateDegree = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					rotateDegree = 270;
					break;
			}
		} catch (IOException e) {
		}

		return rotateDegree;
	}

	/**
	 * 旋转Bitmap
	 */
	private static Bitmap rotateBitmap(Bitmap source, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/**
	 * 读取bitmap
	 */
	public static Bitmap decodeUri(Uri uri, int maxSize, boolean adjustOrientation) {
		String uriString = uri.toString();
		Bitmap bm;
		if (uriString.toLowerCase(Locale.getDefault()).startsWith("content:")) {
			bm = decodeContentUri(uri, maxSize, adjustOrientation);
		} else {
			bm = decodeFile(uriString, maxSize, adjustOrientation);
		}

		return bm;
	}

	private static Bitmap decodeFromStream(FileDescriptor fd, InputStream stream, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFileDescriptor(fd, null, options);

		// The pixel budget is twice maxSize squared, so maxSize 500 allows 500,000 pixels, while
		// maxSize also limits each side through the side bound.
		int maxPixelCount = maxSize * 2 * maxSize;
		options.inSampleSize = calculateInSampleSize(options, maxSize, maxPixelCount);
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeStream(stream, null, options);
	}

	private static Bitmap decodeFile(String fileName, int maxSize, boolean adjustOrientation) {
		Bitmap bm = null;
		try {
			File file = new File(fileName);
			if (file.exists() && file.isFile()) {
				FileInputStream stream = new FileInputStream(fileName);
				bm = decodeFromStream(stream.getFD(), stream, maxSize);
				stream.close();

				// Rotate the bitmap if we need to
				if (adjustOrientation && bm != null)
					bm = rotateBitmap(bm, readExifRotation(fileName));
			}
		} catch (IOException e) {
			System.gc();
			bm = null;
		}
		return bm;
	}

	public static Bitmap decodeByteArray(byte[] data, int maxSize, int width, int height) {
		Bitmap bm;
		try{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// Subsampling applies only when maxSize is positive and a side exceeds it; the pixel
			// budget here is maxSize squared, half that of decodeFromStream.
			if (maxSize > 0 && (options.outWidth > maxSize || options.outHeight > maxSize)) {
				int maxPixelCount = maxSize * maxSize;
				options.inSampleSize = calculateInSampleSize(options, maxSize, maxPixelCount);
			}
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// Scaling to exactly width by height ignores the aspect ratio, and it runs only when
			// both are positive.
			if (width > 0 && height > 0) {
				bm = Bitmap.createScaledBitmap(bm, width, height, true);
			}
		}catch(Exception ex){
			// Any exception, such as a null data array or a null decode reaching
			// createScaledBitmap, is logged through the toast helper and yields null.
			Bibimbap.getInstance().getToastHelper().logError(ex.getMessage());
			System.gc();
			bm = null;
		}
		return bm;
	}
	
	public static String encodeBitmapToBase64(Bitmap bitmap){
		String base64 = null;
		
		if (bitmap != null) {
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				// Compresses as JPEG at quality 60, then Base64-encodes with default flags, which
				// insert line breaks; a null bitmap returns null.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
						
				out.flush();
				out.close();
				byte[] imgBytes = out.toByteArray();
				base64 = Base64.encodeToString(imgBytes, Base64.DEFAULT);
			} catch (IOException e) {
				// An I/O failure yields an empty string, unlike the null returned for a null
				// bitmap.
				base64 = "";
			} finally {
				if (out != null) {
					try {
						out.flush();
						out.close();
					} catch (IOException e) {
						base64 = "";
					}
				}
			}
		}
		
		return base64;
	}
	
	private static String getFilePathFromUri(Uri uri){
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// Queries the MediaStore DATA column and reads it from the first row; the value can be
		// null when the provider stores no path.
		Cursor cursor = Bibimbap.getInstance().getApplicationContext().getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
	}
	
	/**
	 * 计算采样比例
	 */
	private static int computeSampleSizeFactor(BitmapFactory.Options options, int maxSide, int maxPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// The lower bound keeps the pixel count within maxPixels. For example, 4000x3000 with
		// maxPixels 2,000,000 gives ceil(sqrt(6)) = 3, and -1 disables this bound.
		int lowerBound = (maxPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxPixels));
		// The upper bound is the largest factor that keeps both sides at least maxSide. For
		// example, maxSide 1000 gives min(4, 3) = 3, and -1 disables this bound, capping it at
		// 128.
		int upperBound = (maxSide == -1) ? 128 : (int) Math.min(Math.floor(w / maxSide), Math.floor(h / maxSide));

		if (upperBound < lowerBound) {
			return lowerBound;
		}

		// Reached only when upperBound >= lowerBound. No limits gives 1, the pixel limit alone
		// gives lowerBound, and otherwise upperBound is used, such as 3 for 4000x3000, which
		// calculateInSampleSize rounds to 4.
		if ((maxPixels == -1) && (maxSide == -1)) {
			return 1;
		} else if (maxSide == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	private static int getRotationFromUri(Uri uri){
		int rotate = 0;
		String filePath = getFilePathFromUri(uri);
		// Prefers EXIF from the real file path. Without one, the image is copied to a temporary
		// JPEG, read, then deleted, and rotation 0 is used if the copy fails.
		if(filePath != null && filePath.length() > 0){
			rotate = readExifRotation(filePath);
		}else{
			filePath = saveUriToTempFile(uri);
			if(filePath != null && filePath.length() > 0){
				rotate = readExifRotation(filePath);
				File tempFile = new File(filePath);
				if (tempFile.exists() && tempFile.isFile()) {
					tempFile.delete();
				}
			}else{
				rotate = 0;
			}
		}
		
		return rotate;
	}
	
	private static Bitmap decodeContentUri(Uri uri, int maxSize, boolean adjustOrientation) {
		Bitmap bm;
		try {
			ContentResolver contentResolver = Bibimbap.getInstance().getApplicationContext().getContentResolver();
			// A stream and a separate read-only descriptor are opened on the same URI; the
			// descriptor feeds the bounds pass and the stream feeds the pixel decode.
			InputStream stream = contentResolver.openInputStream(uri);
			ParcelFileDescriptor parcelDescriptor = contentResolver.openFileDescriptor(uri, "r");
			FileDescriptor fd = parcelDescriptor.getFileDescriptor();

			bm = decodeFromStream(fd, stream, maxSize);

			stream.close();
			parcelDescriptor.close();
			// Rotate the bitmap if we need to
			if (adjustOrientation && bm != null) {
				int rotateDegree = getRotationFromUri(uri);
				bm = rotateBitmap(bm, rotateDegree);
			}
		} catch (IOException e) {
			System.gc();
			bm = null;
		}
		return bm;
	}
	
	private static String saveUriToTempFile(Uri uri){
		String filename;
		try{
			InputStream stream = Bibimbap.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
		    
			BitmapFactory.Options outputOptions = new BitmapFactory.Options();
			outputOptions.inJustDecodeBounds = false;
	        // Decodes at full size with no subsampling, then writes a quality-60 JPEG under
	        // StoragePaths.tempImagePath with a unique name.
	        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, outputOptions);
	        stream.close();
	        filename = String.format("%1$s%2$s.jpg", StoragePaths.tempImagePath, TextCodec.createUniqueName());
	        FileOutputStream out = new FileOutputStream(filename); 
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out); 
	        out.flush(); 
	        out.close();
		}catch(Exception ex){
			// Any failure, including a null decode, gives null, so the caller falls back to
			// rotation 0.
			filename = null;
		}
		
		return filename;
	}
}
