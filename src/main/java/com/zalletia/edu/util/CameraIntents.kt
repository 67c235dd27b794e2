/*
 * Builds Android intents to take a photo, crop an image and record a video, each writing its
 * result to a file found through FileUtils.getFileInType. On API 24 and up, the photo and video
 * files are turned into content URIs through the app's FileProvider authority (package name plus
 * ".FileProvider"). Below API 24, plain file URIs are used instead. createImageCaptureIntent gets
 * its output location from getCaptureUri, which picks between getFileProviderUri and getFileUri.
 * recordVideo makes the same choice inline and launches the activity itself, while the other
 * builders return the intent for the caller to start.
 */
package com.zalletia.edu.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import java.io.File

class CameraIntents {
    /**
     * The output URI goes in EXTRA_OUTPUT, so the camera writes the full-size image to the file
     * named fileName rather than handing back image data.
     */
    fun createImageCaptureIntent(context: Context, fileName: String): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri(context, fileName))
        return cameraIntent
    }

    /**
     * Both branches point at the same file from getFileInType(fileName, 4); the older branch just
     * looks the file up again inside getFileUri.
     */
    fun getCaptureUri(context: Context, fileName: String): Uri {
        val cameraFile = FileUtils.getFileInType(fileName, 4)
        return if (Build.VERSION.SDK_INT >= 24)
            getFileProviderUri(context, cameraFile)
        else
            getFileUri(fileName)
    }

    /**
     * The authority string must match a configured FileProvider, and getUriForFile throws
     * IllegalArgumentException for a file outside that provider's configured paths.
     */
    fun getFileProviderUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
                context,
                context.packageName + ".FileProvider",
                file)
    }

    fun getFileUri(fileName: String): Uri {
        return Uri.fromFile(FileUtils.getFileInType(fileName, 4))
    }

    /**
     * @param context  Context
     * @param uri      接收来自相册数据
     * @param CAMERA   界面类型（1000 表示来自拍照）
     * @param fileName 裁剪后的图片文件名
     * @param path     路径
     * @param outX     裁剪后的图片宽度
     * @param outY     裁剪后的图片高度
     * @return Intent
     */
    fun createCropIntent(context: Context, uri: Uri?, CAMERA: Int, fileName: String, path:
    String, x: Int, y: Int, outX: Int, outY: Int): Intent {
        // When CAMERA is 1000 the uri argument is ignored and the source is the file at path,
        // wrapped through the FileProvider at any API level; any other value passes uri through
        // unchanged, even when it is null.
        val intent = Intent("com.android.camera.action.CROP")
        if (CAMERA == 1000) {
            intent.setDataAndType(getFileProviderUri(context, File(path)), "image/*")
        } else {
            intent.setDataAndType(uri, "image/*")
        }
        // The cropping activity reads these extras: the aspect ratio is x:y and the output is outX
        // by outY pixels, so 1, 1, 300, 300 gives a square 300 by 300 image; return-data false
        // sends the result to EXTRA_OUTPUT.
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", x)
        intent.putExtra("aspectY", y)
        intent.putExtra("outputX", outX)
        intent.putExtra("outputY", outY)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)// 无人脸检测
        intent.putExtra("return-data", false)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The cropped image goes to the file for fileName as given by getFileUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(fileName))
        return intent
    }


    /**
     * 录制视频
     */
    fun recordVideo(context: Activity, fileName: String, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Video files use type 3 where photos use 4, with the same API 24 switch as getCaptureUri.
        val imageFile = FileUtils.getFileInType(fileName, 3)
        val fileUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(context,
                    context.packageName + ".FileProvider",
                    imageFile)

        } else {
            Uri.fromFile(imageFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3)  //限制录制时长为3秒
        // The size limit is in bytes: 1024 * 1024 = 1,048,576.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024L) //限制文件大小
        intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true) // 全屏录制
        // The recording result comes back to this activity's onActivityResult with requestCode.
        context.startActivityForResult(intent, requestCode)
    }

}
