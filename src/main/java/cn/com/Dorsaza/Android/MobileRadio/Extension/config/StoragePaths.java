package cn.com.Dorsaza.Android.MobileRadio.Extension.config;

/**
 * Folders on storage shared by the helpers; AppConfig fills them in when the application starts.
 * Each path ends with a separator, so a file name can be appended directly.
 */
public class StoragePaths {
	/** 临时图片（选取、拍照后压缩的图片） */
	public static String tempImagePath;
}
