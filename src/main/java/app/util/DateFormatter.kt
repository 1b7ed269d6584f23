/*
 * Formats a date as time relative to now, such as "5 minutes ago", at minute resolution;
 * formatDate only delegates.
 */
package app.util

import android.text.format.DateUtils
import java.util.Date

object DateFormatter {
    @JvmStatic fun format(date: Date): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    @JvmStatic fun formatDate(date: Date): String = format(date)
}
