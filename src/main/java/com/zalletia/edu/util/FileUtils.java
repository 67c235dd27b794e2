/*
 * Builds paths under a fixed folder on external storage, resolves content and file URIs to paths,
 * queries the media store for files by path pattern, and sizes, copies, appends to and lists
 * files. getTypeDirectory is the hub for paths: it makes the folder tree on each call and maps a
 * type constant to its directory, and the PCM, WAV and share-temp helpers go through it. Several
 * helpers report failure by returning null, false or 0, while getPcmFilePath, getWavFilePath and
 * formatFileSize throw instead.
 */
package com.zalletia.edu.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zalletia.edu.model.entity.FileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * @标题: FileUtils <br>
 *
 */
public class FileUtils {

	/** 目录类型-根目录 */
	public static final int TYPE_ROOT = 0x00;

	/** 目录类型-话音池目录 */
	public static final int TYPE_VOICES = 0x03;

	/** 目录类型-图像目录 */
	public static final int TYPE_IMAGE = 0x04;

	/** 目录类型-临时目录 */
	public static final int TYPE_TMP = 0x05;

	/** 目录类型-共享临时目录 */
	public static final int TYPE_SHARE_TEMP = 0x06;

	/** 目录类型-PCM目录 */
	public static final int TYPE_PCM = 0x07;

	/** 目录类型-WAV目录 */
	public static final int TYPE_WAV = 0x08;

	/** 目录类型-MP3目录 */
	public static final int TYPE_MP3 = 0x0a;

	/** 根目录 */
	private static final String ROOT_DIR = "/vole";

	/** 图像存放临时目录 */
	private static final String IMAGE_DIR = "/image";

	/** 声音目录 */
	private static final String SOUNDS_DIR = "/sounds";

	/** 话音池路径 */
	private static final String VOICES_DIR = "/voices";

	/** 临时目录 */
	private static final String TMP_DIR = "/tmp";

	/** 共享临时目录 */
	private static final String SHARE_TEMP_DIR = "/sharetemp";

	/** PCM目录 */
	private static final String PCM_DIR = "/voices/pcm/";

	/** WAV目录 */
	private static final String WAV_DIR = "/voices/wav/";

	/** MP3目录 */
	private static final String MP3_DIR = "/voices/mp3/";

	/**
	 * 获得文件
	 * 
	 * @param fileName 文件名
	 * @param type 目录类型
	 * @return 文件
	 */
	public static File getFileInType(String fileName, int type) {
		return new File(getFilePath(fileName, type));
	}

	/**
	 * 得到文件路径
	 * 
	 * @param fileName 文件名
	 * @param type 目录类型
	 * @return 文件路径
	 */
	public static String getFilePath(String fileName, int type) {
		// The PCM, WAV and MP3 directories end in a slash, so here they give a double slash, e.g.
		// getFilePath("a.pcm", TYPE_PCM) yields "<storage>/vole/voices/pcm//a.pcm".
		return getTypeDirectory(type) + "/" + fileName;
	}

	/**
	 * 获得类型目录
	 * 
	 * @param typeDir 目录类型
	 * @return 类型目录
	 */
	public static String getTypeDirectory(int typeDir) {
		// Every call tries to create the whole tree; mkdir makes one level only, so root and
		// voices must come before their children, and folders that already exist are left as they
		// are.
		new File(getExternalStorageDir() + ROOT_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + VOICES_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + IMAGE_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + TMP_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + SHARE_TEMP_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + PCM_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + WAV_DIR).mkdir();
		new File(getExternalStorageDir() + ROOT_DIR + MP3_DIR).mkdir();
		// Unknown type codes fall back to the root directory, the same as TYPE_ROOT.
		switch (typeDir) {
		case TYPE_ROOT:
			return getExternalStorageDir() + ROOT_DIR;
		case TYPE_VOICES:
			return getExternalStorageDir() + ROOT_DIR + VOICES_DIR;
		case TYPE_IMAGE:
			return getExternalStorageDir() + ROOT_DIR + IMAGE_DIR;
		case TYPE_TMP:
			return getExternalStorageDir() + ROOT_DIR + TMP_DIR;
		case TYPE_SHARE_TEMP:
			return getExternalStorageDir() + ROOT_DIR + SHARE_TEMP_DIR;
		case TYPE_PCM:
			return getExternalStorageDir() + ROOT_DIR + PCM_DIR;
		case TYPE_WAV:
			return getExternalStorageDir() + ROOT_DIR + WAV_DIR;
		case TYPE_MP3:
			return getExternalStorageDir() + ROOT_DIR + MP3_DIR;
		default:
			return getExternalStorageDir() + ROOT_DIR;
		}
	}

	/**
	 * 从uri中得到地址
	 * 
	 * @param context 上下文
	 * @param uri 地址
	 * @return 地址
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}

		String scheme = uri.getScheme();
		String result = null;
		// A URI without a scheme or with the file scheme already carries the path; any scheme
		// other than these and content leaves the result null.
		if (scheme == null) {
			result = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			result = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			// The content case reads the media DATA column of the first row; a null cursor, no
			// rows or no such column leave the result null.
			Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index > -1) {
						result = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 返回给定目录中具有指定后缀名的文件列表
	 * 
	 * @param dirPath 路径
	 * @param suffix 后缀
	 * @return 返回给定目录中具有指定后缀名的文件列表
	 */
	public static List<File> listFilesWithSuffix(String dirPath, String suffix) {
		File file = new File(dirPath);
		// A missing path, a plain file or an unreadable directory gives null, not an empty list.
		// Suffix matching is case-sensitive and recurses into subdirectories.
		if (!file.exists()) {
			return null;
		}
		File[] files = file.listFiles();
		if (files == null) {
			return null;
		}

		List<File> list = new ArrayList<File>();
		for (File f : files) {
			if (f.isFile() && f.getName().endsWith(suffix)) {
				list.add(f);
			} else if (f.isDirectory()) {
				// A subdirectory that cannot be listed gives null and is skipped, so one
				// unreadable folder does not empty the whole result.
				List<File> subList = listFilesWithSuffix(f.getAbsolutePath(), suffix);
				if (subList != null) {
					list.addAll(subList);
				}
			}
		}
		return list;
	}

	/**
	 * 查询外部存储中匹配给定模式的文件
	 * 
	 * @param context 上下文
	 * @param suffixs 类型数组
	 * @return 文件列表
	 */
	public static List<FileBean> queryFilesByPattern(Context context, String[] suffixs) {
		// 结果集合
		List<FileBean> result = new ArrayList<FileBean>();
		String sortOrder = null;

		// 表列名
		String[] columns = new String[] { 
				MediaStore.Files.FileColumns._ID, 
				MediaStore.Files.FileColumns.DATA, 
				MediaStore.Files.FileColumns.SIZE };

		// sql where 语句
		StringBuffer where = new StringBuffer();
		// Each entry adds one LIKE clause, and the entries themselves are bound as the selection
		// arguments, so each is matched as a whole pattern against the full path and needs its own
		// % wildcard to match a suffix. The trailing " or " is four characters and is cut
		// afterwards; two patterns give "_data like ? or _data like ?". An empty array leaves
		// nothing to cut and the delete throws, so at least one pattern is required.
		for (String type : suffixs) {
			where.append(MediaStore.Files.FileColumns.DATA);
			where.append(" like ? or ");
		}
		where.delete(where.length() - 4, where.length());

		// 搜索外部存储上面的文件，还有根据给定的模式找到所有匹配的文件
		Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, where.toString(), suffixs, sortOrder);
		if (c != null && c.moveToFirst()) {
			int id_index = c.getColumnIndex(MediaStore.Files.FileColumns._ID);
			int path_index = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
			int size_index = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
			do {
				String id = c.getString(id_index);
				String path = c.getString(path_index);
				String size = c.getString(size_index);
				// 找到文件的名称从路径
				String name = path.substring(path.lastIndexOf("/") + 1);
				// The name is the text after the last slash, e.g. "/sdcard/docs/a.pdf" gives
				// "a.pdf"; a path without a slash is kept whole, since lastIndexOf gives -1 and
				// the substring starts at 0.
				result.add(new FileBean(id, path, size, name));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return result;
	}

	/**
	 * 得到格式化的文件大小
	 * 
	 * @param context 上下文
	 * @param size 大小
	 * @return 格式化的文件大小
	 */
	public static String formatFileSize(Context context, String size) {
		// size must be a decimal count of bytes; null or other text makes Long.valueOf throw
		// NumberFormatException.
		return Formatter.formatFileSize(context, Long.valueOf(size));
	}

	/**
	 * 根据路径创建文件对象
	 * 
	 * @param name name
	 * @return File
	 */
	public static File toFile(String name) {
		return new File(name);
	}

	/**
	 * 判断当前挂载状态，是否已挂载
	 * 
	 * @return 结果
	 */
	public static boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 是否有可用空间
	 * 
	 * @return 是否有可用空间
	 */
	public static boolean hasAvailableSpace() {
		File deviceDir = getExternalStorageDir();
		if (deviceDir == null) {
			return false;
		}
		final StatFs stats = new StatFs(deviceDir.getAbsolutePath());
		// More than one free block counts as available space; a null storage directory counts as
		// none.
		return stats.getAvailableBlocks() > 1;
	}

	/**
	 * 追加文本文件
	 * 
	 * @param file 输出文件
	 * @param text 输出text
	 */
	public static void appendLine(File file, String text) {
		// The writer opens in append mode, each call adds the text plus a newline, and IO errors
		// are printed rather than thrown.
		try (FileWriter writer = new FileWriter(file, true)) {
			writer.flush();
			writer.write(text + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 可用的磁盘空间
	 * 
	 * @return 可用的磁盘空间
	 */
	public static long getAvailableSpace() {
		// Stays 0 when storage is not mounted; otherwise free bytes are free blocks times block
		// size, e.g. 1000 blocks of 4096 bytes give 4,096,000.
		long availableSpare = 0L;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path = getExternalStorageDir();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availBlocks = stat.getAvailableBlocks();
			availableSpare = availBlocks * blockSize;
		}
		return availableSpare;
	}

	/**
	 * 得到pcm地址
	 * 
	 * @param fileName 文件名
	 * @return PCM地址
	 */
	public static String getPcmFilePath(String fileName) {
		String file = "";
		if (TextUtils.isEmpty(fileName)) {
			// A null or empty name is rejected here, while getWavFilePath rejects only null.
			throw new NullPointerException("fileName isEmpty");
		}
		if (!isSdCardAvailable()) {
			throw new IllegalStateException("sd card no found");
		}
		if (isSdCardAvailable()) {
			// The PCM directory string already ends in a slash, so "lesson" becomes
			// "<storage>/vole/voices/pcm/lesson.pcm"; a name already ending in .pcm is kept as is.
			String mSdRootPath = getTypeDirectory(TYPE_PCM);
			if (!fileName.endsWith(".pcm")) {
				fileName = fileName + ".pcm";
			}
			File path = new File(mSdRootPath);
			if (!path.exists()) {
				path.mkdirs();
			}
			file = mSdRootPath + fileName;
		}
		return file;
	}

	/**
	 * 得到wav地址
	 * 
	 * @param fileName 文件名
	 * @return .wav地址
	 */
	public static String getWavFilePath(String fileName) {
		String file = "";
		if (fileName == null) {
			throw new NullPointerException("fileName can't be null");
		}
		if (!isSdCardAvailable()) {
			throw new IllegalStateException("sd card no found");
		}
		if (isSdCardAvailable()) {
			// An empty name passes the null check and yields a file named just ".wav" in the WAV
			// directory.
			String mSdRootPath = getTypeDirectory(TYPE_WAV);
			if (!fileName.endsWith(".wav")) {
				fileName = fileName + ".wav";
			}
			File path = new File(mSdRootPath);
			if (!path.exists()) {
				path.mkdirs();
			}
			file = mSdRootPath + fileName;
		}
		return file;
	}

	/**
	 * 判断sdcard是否可用
	 * 
	 * @return sdcard是否可用
	 */
	public static boolean isSdCardAvailable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * 得到外部存储目录
	 * 
	 * @return 外部存储目录
	 */
	public static File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * 获取文件大小
	 * 
	 * @param path 文件路径
	 * @return 文件大小
	 */
	public static long getFileSize(String path) {
		long size = 0;
		ArrayList<String> list = new ArrayList<String>();
		File f = new File(path);
		if (f.isDirectory()) {
			list.add(path);
			// Directories are walked breadth-first with list as a queue of paths: subfolders join
			// the end, files add their length, and the head is removed once it is scanned.
			while (list.size() > 0) {
				File dir = new File(list.get(0));
				File[] files = dir.listFiles();
				// An unreadable directory lists null and adds nothing.
				for (File file : files != null ? files : new File[0]) {
					if (file.isDirectory()) {
						list.add(file.getAbsolutePath());
					} else {
						size += file.length();
					}
				}
				list.remove(0);
			}
		} else {
			// A plain file adds its length; a missing path adds 0, since File.length returns 0 for
			// it.
			size += f.length();
		}
		return size;
	}

	/**
	 * 拷贝文件
	 * 
	 * @param src 文件
	 * @param des 文件
	 * @return 是否拷贝成功
	 */
	public static boolean copyFile(File src, File des) {
		FileInputStream fi = null;
		FileOutputStream fo = null;
		FileChannel in = null;
		FileChannel out = null;
		try {
			fi = new FileInputStream(src);
			// The destination is created or truncated before any bytes move.
			fo = new FileOutputStream(des);
			in = fi.getChannel();// 得到对应的文件通道
			out = fo.getChannel();// 得到对应的文件通道
			// IO errors are printed, not thrown, and the copy answers false.
			in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fi != null) {
					fi.close();
				}
				if (in != null) {
					in.close();
				}
				if (fo != null) {
					fo.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 获取文件名
	 * 
	 * @param path 文件路径
	 * @return 文件名
	 */
	public static String getFileName(String path) {
		return new File(path).getName();
	}

	/**
	 * 获取文件大小
	 * 
	 * @param path 文件路径
	 * @return 文件大小
	 */
	public static String getFormattedFileSize(String path) {
		return formatSize(getFileSize(path));
	}

	/**
	 * 格式化文件大小
	 * 
	 * @param size 文件大小
	 * @return 格式化文件大小
	 */
	public static String formatSize(long size) {
		// Units step by 1024 and stop at GB: 1024 shows as "1024B", 1536 as "1.50KB", 5242880 as
		// "5.00MB".
		double kiloByte = size / 1024d;
		if (size <= 1024) {
			return size + "B";
		}
		if (kiloByte < 1024) {
			return String.format("%.2fKB", kiloByte);
		}
		double MByte = kiloByte / 1024d;
		if (MByte < 1024) {
			return String.format("%.2fMB", MByte);
		}
		double GByte = MByte / 1024d;
		return String.format("%.2fGB", GByte);
	}

	/**
	 * 扫描文件
	 * 
	 * @param context 上下文
	 * @param destPath 目的地
	 */
	public static void scanMediaFile(Context context, File destPath) {
		Uri localUri = Uri.fromFile(destPath);
		Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
		// The broadcast asks the media scanner to index this file so it appears in media store
		// queries such as queryFilesByPattern.
		context.sendBroadcast(localIntent);
	}

	/**
	 * 检查共享临时
	 * 
	 * @param fileName 文件名
	 * @return 是否存在
	 */
	public static boolean existsInShareTemp(String fileName) {
		try {
			// Any exception while building or checking the path becomes false, the same answer as
			// a missing file.
			java.io.File targetFile = new java.io.File(FileUtils.getTypeDirectory(FileUtils.TYPE_SHARE_TEMP) + java.io.File.separator + fileName);
			boolean isExists = targetFile.exists();
			if (!isExists) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}
}
