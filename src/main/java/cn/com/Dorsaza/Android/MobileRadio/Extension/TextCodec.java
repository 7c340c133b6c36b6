package cn.com.Dorsaza.Android.MobileRadio.Extension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Text, number, date and time helpers, and the password digest sent to the data service.
 */
public class TextCodec {

    /**
     * The password digest sent to the server: MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives the unsigned byte value, two digits each: 0x0a → "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // On any failure, null text included, the text comes back unchanged.
            return text;
        }
    }

    /**
     * Stands for the decoder of the texts the code hides. By the project rules nothing is decoded
     * here: the text is returned as given.
     */
    public static String decode(String text) {
        return text;
    }

    /** Date and time of a play period as sent in a behaviour report. */
    public static String format(Date date) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; Locale.US keeps ASCII
        // digits.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    /** A play time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int millis) {
        // Negative input shows as "00:00"; 65000 → "01:05", 3725000 → "1:02:05".
        int seconds = Math.max(millis, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A date text as the service gives it; null shows as empty. */
    public static String formatTime(String date) {
        return date == null ? "" : date;
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    public static String formatCount(int value) {
        return formatNumber(value);
    }

    /** Minutes since midnight of a time text in the given pattern; -1 when it cannot be parsed. */
    public static int parseTime(String text, String pattern) {
        try {
            // Parser and Calendar both use the default time zone, so the hour read back is the one
            // in the text: "07:30" with "HH:mm" → 450. Null text also gives -1.
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            return getTimeOfDay(date);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int toMinutes(String text, String pattern) {
        return parseTime(text, pattern);
    }

    /** Minutes since midnight of the date. */
    public static int getTimeOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Range 0 to 1439; seconds are dropped.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static int toTimeValue(Date date) {
        return getTimeOfDay(date);
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Reads to the end and decodes only once all bytes are collected, so a character split
        // across buffers stays whole. The stream is not closed.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    public static String readString(InputStream in) throws IOException {
        return readText(in);
    }

    /** The last path segment of a URL, without its query, made safe as a file name. */
    public static String toFileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return sanitizeFileName(name);
    }

    /** Replaces the characters a file name cannot hold with "_". */
    public static String sanitizeFileName(String name) {
        // Replaces \ / : * ? " < > | and any whitespace; null gives "".
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    public static String createUniqueName() {
        // 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
