/*
 * Turns raw date and time strings into Indonesian-locale display text and tags times with a WIB,
 * WITA or WIT label taken from the device's default time zone. Each formatter returns "-" for null
 * or blank input and returns the raw string unchanged when it cannot parse it. Only
 * formatTimestamp converts between zones; the date-only and time-only methods just reformat the
 * text they get.
 */
package app.util;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormatter {
    public static final Locale indonesiaLocale = new Locale("id", "ID");
    public static final Locale LOCALE = indonesiaLocale;
    public static String formatTimestamp(String rawDate) {
        if (rawDate == null || StringsKt.isBlank(rawDate)) return "-";
        try {
            // A fresh set of formatters per call means no SimpleDateFormat, which keeps mutable
            // parse state, is shared between threads.
            SimpleDateFormat[] formatters = new SimpleDateFormat[]{
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", java.util.Locale.US),
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
            };

            // Tentukan timezone sesuai format
            formatters[0].setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            formatters[1].setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            // Only this space-separated pattern has no trailing Z, so such strings are read as
            // Jakarta wall-clock time.
            formatters[2].setTimeZone(java.util.TimeZone.getTimeZone("Asia/Jakarta")); // WIB

            java.util.Date date = null;
            // Fraction digits beyond milliseconds are dropped so they are not read as milliseconds.
            String normalized = rawDate.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z");
            // The first pattern that parses wins, and a failure only moves on to the next one; a
            // value ending in seconds plus .123Z matches the first pattern, and one ending
            // straight in Z matches the second.
            for (Object item : java.util.Arrays.asList(formatters)) {
                SimpleDateFormat formatter = (SimpleDateFormat) item;
                try {
                    date = formatter.parse(normalized);
                    if (date != null) break;
                } catch (Exception ignored) {}
            }

            if (date != null) {
                SimpleDateFormat out = new SimpleDateFormat("d MMM yyyy, HH:mm", indonesiaLocale);
                // Output is shown in the device's zone, so a UTC time of 03:00 prints as 10:00 on
                // a UTC+7 device.
                out.setTimeZone(java.util.TimeZone.getDefault());
                return out.format(date) + " " + getIndonesianZoneName();
            }

            return rawDate; // fallback
        } catch (Exception e) {
            return rawDate;
        }
    }

    /**
     * Format waktu dengan timezone (HH:mm timezone)
     *
     * @param time Waktu dalam format HH:mm
     * @return Waktu dengan timezone (contoh: "10:00 WIB")
     */
    public static String formatTimeWithZone(String time) {
        if (time == null || StringsKt.isBlank(time)) return "-";
        
        String tz = getIndonesianZoneName();
        // The first five characters are taken as HH:mm, so "10:00:00" becomes "10:00" plus the
        // label; no zone conversion is applied.
        if (time.contains(":") && time.length() >= 5) {
            String hhmm = time.substring(0, 5);
            return hhmm + " " + tz;
        }
        // Jika bukan format HH:mm, coba tambahkan langsung timezone
        return time + " " + tz;
    }
    public static String formatTime(String time) {
        return formatTimeWithZone(time);
    }
    public static String formatDateLong(String rawDate) {
        if (rawDate == null || StringsKt.isBlank(rawDate)) return "-";
        try {
            // Only the text before any T or space is kept, so ISO and space-separated timestamps
            // both reduce to yyyy-MM-dd, and their time and zone are ignored.
            String dateOnly = rawDate.split("T")[0].split(" ")[0].trim();
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateOnly);
            if (date != null) 
                return new SimpleDateFormat("d MMMM yyyy", indonesiaLocale).format(date);
            return rawDate;
        } catch (Exception e) {
            return rawDate;
        }
    }
    public static String formatDateWithDay(String rawDate) {
        if (rawDate == null || StringsKt.isBlank(rawDate)) return "-";
        try {
            String dateOnly = rawDate.split("T")[0].split(" ")[0].trim();
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateOnly);
            if (date != null) 
                return new SimpleDateFormat("EEEE, d MMMM yyyy", indonesiaLocale).format(date);
            return rawDate;
        } catch (Exception e) {
            return rawDate;
        }
    }
    public static String getIndonesianZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // The DST amount is added whether or not daylight saving is in effect now; it is 0 for
        // zones without it.
        int offsetMillis = tz.getRawOffset() + tz.getDSTSavings();
        // Integer division drops part-hours, so a UTC+5:30 zone gives 5 and lands on the default
        // WIB label.
        int offsetHours = offsetMillis / 3600000; // ms ke jam
        switch (offsetHours) {
            case 7: return "WIB"; // UTC+7
            case 8: return "WITA"; // UTC+8
            case 9: return "WIT"; // UTC+9
            default: return "WIB"; // fallback
        }
    }
}
