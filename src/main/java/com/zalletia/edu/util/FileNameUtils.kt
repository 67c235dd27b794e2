/*
 * Fixed label lists for the UI plus small string helpers: an MD5 hex digest, regex checks for
 * phone numbers and email addresses, and extracting the last path segment of a URL.
 */
@file:JvmName("FileNameUtils")
package com.zalletia.edu.util

import com.zalletia.edu.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

fun getStringList(): List<String> {
    return listOf("你猜我想说什么", "今天是个好日子，心想的事儿都不成，哈哈哈哈哈哈哈哈哈哈哈哈")
}

/**
 * Index-aligned with getOrderSortDrawable: both have nine entries, so the label at i pairs with
 * the icon at i.
 */
fun getOrderSort(): List<String> {
    return listOf("社群", "课程", "课堂", "教豆","提问", "红包", "服务", "打赏","提现")
}

fun getOrderSortDrawable(): List<Int> {
    return listOf(
    R.drawable.ic_sort_community,
    R.drawable.ic_sort_course,
    R.drawable.ic_sort_lesson,
    R.drawable.ic_sort_beans,
    R.drawable.ic_sort_ask,
    R.drawable.ic_sort_redpack,
    R.drawable.ic_sort_service,
    R.drawable.ic_sort_reward,
    R.drawable.ic_sort_drawwall,
    )
}

fun getPaperwork(): List<String> {
    return listOf("身份证", "军官证", "护照", "驾驶证")
}

/**
 * Returns 32 lowercase hex characters from the UTF-8 bytes of text, or text itself if MD5 is
 * unavailable.
 */
fun toMD5(text: String): String {
    try {
        //获取摘要器 MessageDigest
        val messageDigest = MessageDigest.getInstance("MD5")
        //通过摘要器对字符串的二进制字节数组进行hash计算
        val digest = messageDigest.digest(text.toByteArray())
        val sb = StringBuffer()
        for (b in digest) {
            //循环每个字符 将计算结果转化为正整数;
            val digestInt = b.toInt() and 0xff
            //将10进制转化为较短的16进制
            var hex = Integer.toHexString(digestInt)
            //转化结果如果是个位数会省略0,因此判断并补0
            if (hex.length < 2) hex = "0$hex"
            //将循环结果添加到缓冲区
            sb.append(hex)
        }
        //返回整个结果
        return sb.toString()
    } catch (ex: NoSuchAlgorithmException) {
        ex.printStackTrace()
    }
    return text
}

fun isMobile(mobile: String): Boolean {
    // Three fixed prefix digits followed by eight more, so only 11-character strings match, e.g.
    // 13812345678.
    val telRegex =
        "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$" // 验证手机号
    return isLicit(mobile, telRegex)
}

fun isEmail(email: String): Boolean {
    val emailRegex =
        "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"
    return isLicit(email, emailRegex)
}

/**
 * 参数一：要匹配的字符串
 * 参数二：匹配的正则表达式
 * 返回值：匹配结果true,false
 */
private fun isLicit(str: String, regex: String): Boolean {
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.matches()
}

fun isMobileOrEmail(arg: String): Boolean {
    if (isMobile(arg)) return true
    if (isEmail(arg)) return true
    return false
}

/**
 * With no slash lastIndexOf gives -1 and the whole url is returned; "a/b/c.png" gives "c.png", and
 * a trailing slash gives an empty string.
 */
fun getNameFromUrl(url: String) : String{
    val lastIndex = url.lastIndexOf("/")
    return url.substring(lastIndex+1)
}

/**
 * Any nonzero value, negative included, counts as set.
 */
fun isFlagSet(flag: Int) : Boolean{
    return !(flag == 0)
}

fun getCommPrivate(type: Int) : String{
    return if (type == 0) "私密" else  "公开"
}
