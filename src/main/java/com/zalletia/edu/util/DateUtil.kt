/*
 * Formats and parses dates with SimpleDateFormat patterns and builds two preset pickers from the
 * pickerview library. Every format or parse call creates a new SimpleDateFormat, so the default
 * locale and time zone apply and no formatter is shared between threads. All formatting goes
 * through the private formatWithPattern, while parsing accepts only DATE_PATTERN text. Because of
 * @file:JvmName, Java code calls these functions as static methods of DateUtil.
 */
@file:JvmName("DateUtil")
package com.zalletia.edu.util

import android.content.Context
import android.graphics.Color
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

const val DATE_TIME_PATTERN: String = "yyyy-MM-dd HH:mm"
const val DATE_PATTERN: String = "yyyy-MM-dd"
/**
 * Month and day have no leading zeros, so March 5 prints as "3月5日".
 */
const val MONTH_DAY_PATTERN: String = "M月d日"

private const val SLASH_DATE_PATTERN = "yyyy/MM/dd"

fun formatSlashDate(millis: Long): String = formatWithPattern(Date(millis), SLASH_DATE_PATTERN)

fun parseToMillis(date: String): Long = parseDate(date).time

/**
 * Turns "2024-03-05" into local midnight of that day. Text that does not match throws
 * ParseException, and because the format is lenient, "2024-13-01" rolls over to 2025-01-01.
 */
fun parseDate(date: String): Date = SimpleDateFormat(DATE_PATTERN).parse(date)

fun formatMillis(millis: Long, pattern: String): String = formatWithPattern(Date(millis), pattern)

fun formatDateTime(date: Date): String = formatWithPattern(date, DATE_TIME_PATTERN)

/**
 * Despite its name, the argument is taken as epoch milliseconds; one calendar year is added and
 * the date is printed with slashes. Calendar clamps the day, so 29 Feb 2024 gives "2025/02/28".
 */
fun formatNextYear(years: Long): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date(years)
    calendar.add(Calendar.YEAR, 1)
    return formatWithPattern(calendar.time, SLASH_DATE_PATTERN)
}

private fun formatWithPattern(date: Date, pattern: String): String {
    return SimpleDateFormat(pattern).format(date)
}

/**
 * Shows the picker at once, with the current moment preselected and the range running to the same
 * moment one year later. The six type flags follow the order of the six labels, so year through
 * minute are shown and seconds are hidden.
 */
fun showDatePicker(context: Context,listener: com.bigkoo.pickerview.listener.OnTimeSelectListener) {
    val start = Calendar.getInstance()
    val end = Calendar.getInstance()
    end.add(Calendar.YEAR, 1)

    com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("请选择")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setDate(start)
            .setRangDate(start, end)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
            .show()
}


/**
 * Returns the picker without showing it, so the caller must show it. Linkage false keeps the
 * columns independent, the first item of the first two columns starts selected, and taps outside
 * do not dismiss it.
 */
fun createOptionsPicker(context: Context,listener:com.bigkoo.pickerview.listener.OnOptionsSelectListener): com.bigkoo
.pickerview.view.OptionsPickerView<String> {
    return com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, listener)
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("请选择")
            .setSubCalSize(18)
            .setTitleSize(20)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLUE)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(18)
            .setLinkage(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0)
            .setOutSideCancelable(false)
            .isDialog(false)
            .isRestoreItem(true)
            .build()
}
