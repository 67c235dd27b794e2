/*
 * Gathers device, app and display facts from Android system services and turns them into plain
 * values for the rest of the app. Most functions are standalone queries. getCommonParams chains
 * several of them (version code, model, hashed ID, IP, OS version, timestamp) into one
 * query-string buffer, adding the logged-in user from AppState when there is one. getDeviceIp
 * picks its lookup path by the active network type, and inMainProcess compares the package name
 * with the current process name found by polling ActivityManager. The other helpers convert dp and
 * px, read the window size, hide the navigation bar and hand a file to another app for viewing.
 */
@file:JvmName("DeviceInfoKt")
package com.zalletia.edu.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zalletia.edu.model.AppState
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

fun getImm(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

//系统版本号
fun getSystemVersion(): String = Build.VERSION.RELEASE

//时间戳
fun getTimestamp(): Long = System.currentTimeMillis()

/**
 * Returns the version code as text, so code 12 gives "12". getCommonParams sends this value, not
 * the version name.
 */
fun getAppVersion(context: Context): String = getAppVersionCode(context).toString()


fun getAppVersionName(context: Context): String {
    // The version name is asserted non-null, so a package that declares none throws
    // NullPointerException here.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
}

fun getAppVersionCode(context: Context): Int {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

//手机型号
fun getDeviceType(): String = Build.MODEL

//APP唯一ID
fun getUniqueId(context: Context): String =
    toMD5(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + Build.SERIAL)

/**
 * Returns an IPv4 string only for a connected mobile or Wi-Fi network, and null in every other
 * case. StringBuffer.append writes a null here as "null" in getCommonParams.
 */
fun getDeviceIp(context: Context): String? {
    //判断手机的网络类型
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    if (info != null && info.isConnected) {
        //当前使用2G/3G/4G网络
        if (info.type == ConnectivityManager.TYPE_MOBILE) {
            try {
                // On mobile data this returns the first non-loopback IPv4 address in interface
                // enumeration order. If there is none, or a SocketException occurs, control falls
                // through to null.
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumIpAddress = networkInterface
                        .inetAddresses
                    while (enumIpAddress.hasMoreElements()) {
                        val address = enumIpAddress.nextElement()
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }

            //当前使用无线网络
        } else if (info.type == ConnectivityManager.TYPE_WIFI) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // WifiInfo gives the address as an int with the first octet in the lowest byte.
            val ipAddress = wifiInfo.ipAddress
            return intIP2StringIP(ipAddress)
        }
    }
    return null
}

/*
 * 将整型的IP转换为IP格式。
 */
private fun intIP2StringIP(ip: Int): String {
    return ((ip and 0xFF).toString() + "."
            + (ip shr 8 and 0xFF) + "."
            + (ip shr 16 and 0xFF) + "."
            + (ip shr 24 and 0xFF))
}

/**
 * This is true only in the process named exactly after the package. A process with a ":suffix"
 * name compares unequal.
 */
fun inMainProcess(context: Context): Boolean {
    val packageName = context.packageName
    val processName = getProcessName(context)
    return packageName == processName
}

private fun getProcessName(context: Context): String {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var processName: String? = null
    // Polls the running processes every 100 ms until the current pid appears with a non-empty
    // name. The call blocks until then, and an interrupt is only logged before the loop continues.
    while (true) {
        for (process in am.runningAppProcesses) {
            if (process.pid == Process.myPid()) {
                processName = process.processName
                // This break leaves only the for loop; the emptiness check below decides whether
                // to return.
                break
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName!!
        }

        //nap for a while
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }
}

private fun getWindowManager(context: Activity): WindowManager = context.windowManager

fun getWindowWidth(context: Activity): Int {
    val windowManager = getWindowManager(context)
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

fun getWindowHeight(context: Activity): Int {
    val windowManager = getWindowManager(context)
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

fun dip2px(context: Context, dp: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest integer. For example, 10
    // dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dp * scale + 0.5f).toInt()
}

fun px2dip(context: Context, px: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Uses the same rounding, so 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10.
    return (px / scale + 0.5f).toInt()
}

fun hideNavigation(context: Activity) {
    val decorView = context.window.decorView
    val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // Assigning the flag replaces every other system UI visibility flag on the decor view.
    decorView.systemUiVisibility = option
}

/**
 * 打开文件
 *
 */
fun openFile(context: Context, filePath: String) {
    // The extension is everything after the last '.' in the path.
    val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
    // A path with no '.' makes the extension the whole path, so no type below matches.
    val file = File(filePath)

    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // NEW_TASK lets a non-Activity context start the viewer.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    var uri: Uri
    // From Android N on, the file is shared as a content URI through the FileProvider authority,
    // and read access is granted to the receiving app. Earlier versions pass a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(context, "com.zalletia.edu.FileProvider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    } else {
        uri = Uri.fromFile(file)
    }

    // Only pdf, ppt and pptx set data and type. Any other extension leaves the intent with no data
    // at all.
    if (extension.equals("pdf", ignoreCase = true)) {
        intent.setDataAndType(uri, "application/pdf")
    }
    if (extension.equals("ppt", ignoreCase = true) || extension.equals("pptx", ignoreCase = true)) {
        intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
    }

    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, "没找到能打开此文件的应用", Toast.LENGTH_LONG).show()
    }

}

/**
 * 定义终端类型
 */
fun getSystemType(): String = "ANDROID"

/**
 * Builds the parameters in a fixed order without URL-encoding the values. system_type and
 * login_type both carry getSystemType().
 */
fun getCommonParams(context: Context): StringBuffer {
    val sbCommonParams = StringBuffer()
    //app版本
    sbCommonParams.append("app_version=").append(getAppVersion(context))
    //手机型号
    sbCommonParams.append("&device_type=").append(getDeviceType())
    //当前手机唯一标识
    sbCommonParams.append("&device_uuid=").append(getUniqueId(context))
    //终端类型
    sbCommonParams.append("&system_type=").append(getSystemType())

    //手机ip
    sbCommonParams.append("&client_ip=").append(getDeviceIp(context))
    //终端系统版本
    sbCommonParams.append("&system_version=").append(getSystemVersion())
    //时间戳
    sbCommonParams.append("&timestamp=").append(getTimestamp())

    //登陆来源
    sbCommonParams.append("&login_type=").append(getSystemType())

    // user_id and role are appended last, and only when AppState holds a user.
    val user = AppState.getUser()
    if (user != null) {
        sbCommonParams.append("&user_id=").append(user.userId)
                .append("&role=").append(user.role)
    }
    return sbCommonParams
}
