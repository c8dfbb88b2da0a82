/*
 * Static helpers grouped loosely: second-based timestamp formatting and durations, chat-list style
 * relative dates, random strings, input checks for coordinates, names and ID numbers, and dialing
 * or saving a contact. Every date formatter goes through the private format method, which turns
 * seconds into milliseconds and formats in the device's default time zone with the China locale.
 * The shared Random is the only state, used by the three random helpers.
 */
package com.prirolix.sousoustore.util;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 日期格式化、校验、拨号等通用方法。时间戳参数均为秒。
 */
public class DataUtils {

    /**
     * One shared generator for getNum, getRandomString and getRandomStringNumber.
     */
    private static final Random random = new Random();

    /**
     * Multiplies by 1000 because callers pass seconds, e.g. 86400 becomes the Date one day after
     * the epoch, shown in the local zone; a new SimpleDateFormat per call means no formatter
     * instance is shared across threads.
     */
    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** 时间戳(秒) 转 yyyy-MM-dd */
    public static String getDateToString(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /** 时间戳(秒) 转 yyyy-MM-dd HH:mm:ss */
    public static String GetDateToString(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** 时间戳(秒) 转 yyyy-MM-dd HH:mm:ss */
    public static String getDateToString3(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** 字符串时间戳(秒) 转 yyyy-MM-dd HH:mm:ss，为空或非数字时返回 "" */
    public static String time3String(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return getDateToString3(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** 时间戳(秒) 转 yyyy-MM-dd HH:mm */
    public static String getDateToString5(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** 时间戳(秒) 转 自纪元起的小时数 */
    public static String getDateToString6(long time) {
        // Integer division floors, e.g. 7199 gives "1" and 7200 gives "2"; the count runs from the
        // epoch, not from a local date.
        return String.valueOf(time / 3600);
    }

    /** 时间戳(秒) 转 自纪元起的天数 */
    public static String getDateToString7(long time) {
        // Whole UTC days since the epoch; 86399 gives "0", so this day boundary differs from local
        // midnight outside UTC.
        return String.valueOf(time / 86400);
    }

    /** 时间戳(秒) 转 MM-dd HH:mm */
    public static String getDateToString8(long time) {
        return format(time, "MM-dd HH:mm");
    }

    /** 时间戳(秒) 转 yyyy.MM.dd HH:mm */
    public static String getDateToString9(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    /** 时间戳(秒) 转 yyyy-MM-dd HH:mm */
    public static String getDateToStringTen(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** 时间戳(秒) 按给定格式转换 */
    public static String getTimeStampToDate(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * 两个时间戳(秒)之间的耗时，end 为空时计算到当前时间，例如 "1天2小时3分钟"
     */
    public static String getStandardDate(String start, String end) {
        if (TextUtils.isEmpty(start)) {
            return "";
        }
        long startTime;
        long endTime;
        try {
            startTime = Long.parseLong(start);
            // An empty end measures up to the current time, converted from milliseconds to seconds
            // to match start.
            endTime = TextUtils.isEmpty(end) ? System.currentTimeMillis() / 1000 : Long.parseLong(end);
        } catch (NumberFormatException e) {
            return "";
        }
        // A span where end precedes start is clamped to zero and prints "0分钟".
        long diff = Math.max(0, endTime - startTime);
        // Example: diff 93784 gives day 1, hour (93784 % 86400) / 3600 = 2 and minute (93784 %
        // 3600) / 60 = 3, i.e. "1天2小时3分钟"; leftover seconds are dropped.
        long day = diff / 86400;
        long hour = diff % 86400 / 3600;
        long minute = diff % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours are printed whenever days are, so 86460 seconds gives "1天0小时1分钟", while 3599 gives
        // only "59分钟".
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分钟");
        return sb.toString();
    }

    /**
     * 会话列表时间：今天显示 HH:mm，昨天显示 "昨天"，今年显示 MM-dd，否则 yyyy-MM-dd
     */
    public static String getChatTimeStr(long timeStamp) {
        // Zero is treated as no time and yields an empty string.
        if (timeStamp == 0) {
            return "";
        }
        Calendar inputTime = Calendar.getInstance();
        inputTime.setTimeInMillis(timeStamp * 1000);
        Calendar now = Calendar.getInstance();
        // today is moved to local midnight; anything at or after it counts as today, including
        // future timestamps.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date current = inputTime.getTime();
        if (!current.before(today.getTime())) {
            return format(timeStamp, "HH:mm");
        }
        // Stepping back one day makes today the start of yesterday, so the "昨天" window is
        // yesterday 00:00 up to, not including, today 00:00.
        today.add(Calendar.DATE, -1);
        if (!current.before(today.getTime())) {
            return "昨天";
        }
        // The year is compared against now rather than today, because today was shifted back and
        // on January 1 would fall in the previous year.
        if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format(timeStamp, "MM-dd");
        }
        return format(timeStamp, "yyyy-MM-dd");
    }

    /** 今天是星期几，返回 "一" ~ "日" */
    public static String StringData() {
        Calendar c = Calendar.getInstance();
        String[] week = {"日", "一", "二", "三", "四", "五", "六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // starting at "日".
        return week[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 0 ~ max（含）之间的随机数 */
    public static int getNum(int max) {
        // nextInt needs a positive bound, so max below 0 throws IllegalArgumentException;
        // getNum(0) always returns 0.
        return random.nextInt(max + 1);
    }

    /** 指定长度的随机字母数字串 */
    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each position is picked independently from the 62 characters; a length of 0 or less
            // returns "".
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    /** 指定长度的随机数字串 */
    public static String getRandomStringNumber(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Leading zeros are kept, so a result such as "0042" is possible.
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** URL编码 */
    public static String URLCoding(String url) {
        try {
            // Spaces become "+" and the whole string is encoded, so passing a full URL also
            // escapes ":" and "/".
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /** 经纬度是否有效（非空、可解析、在合法范围内且不是0,0） */
    public static boolean isLongitudeAndLatitude(String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return false;
        }
        try {
            double lon = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            // Exactly 0,0 is rejected as an unset position before the range test.
            if (lon == 0 && lat == 0) {
                return false;
            }
            // 定位失败时经纬度为 4.9E-324（Double.MIN_VALUE）
            if (lon == Double.MIN_VALUE || lat == Double.MIN_VALUE) {
                return false;
            }
            // Bounds are inclusive; text such as "NaN" parses but fails every comparison, so it
            // returns false.
            return lon >= -180 && lon <= 180 && lat >= -90 && lat <= 90;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 姓名：2~15个汉字或·，或2~30个英文字母/空格 */
    public static boolean isName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return Pattern.matches("^[\\u4e00-\\u9fa5·]{2,15}$", name) || Pattern.matches("^[a-zA-Z ]{2,30}$", name);
    }

    /**
     * 身份证号校验，合法返回 ""，否则返回错误说明
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        // Check characters are indexed by the weighted digit sum modulo 11; Wi holds one weight
        // for each of the first 17 digits.
        String[] ValCodeArr = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        String[] Wi = {"7", "9", "10", "5", "8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2"};
        if (IDStr == null) {
            return "身份证号码长度应该为15位或18位。";
        }
        IDStr = IDStr.trim();
        // Length is checked after trimming, so surrounding whitespace is tolerated.
        if (IDStr.length() != 15 && IDStr.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        String Ai;
        if (IDStr.length() == 18) {
            Ai = IDStr.substring(0, 17);
        } else {
            // A 15-digit number is widened to 17 digits by inserting "19" after the first six, so
            // both forms share the date, area and checksum steps below.
            Ai = IDStr.substring(0, 6) + "19" + IDStr.substring(6, 15);
        }
        // For 18 digits only the first 17 are tested here; the last one may be a digit or X and is
        // checked by the checksum.
        if (!Ai.matches("[0-9]+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        // The birth date sits at positions 6 to 13 of the 17-digit body, as yyyyMMdd.
        String strYear = Ai.substring(6, 10);
        String strMonth = Ai.substring(10, 12);
        String strDay = Ai.substring(12, 14);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing makes impossible dates such as month 13 or February 30 throw
        // ParseException out of this method instead of returning a message.
        s.setLenient(false);
        Date birthday = s.parse(strYear + "-" + strMonth + "-" + strDay);
        Calendar gc = Calendar.getInstance();
        // Rejects births more than 150 calendar years back, judged by year alone, and any birthday
        // after the current moment.
        if ((gc.get(Calendar.YEAR) - Integer.parseInt(strYear)) > 150 || birthday.getTime() > gc.getTimeInMillis()) {
            return "身份证生日不在有效范围。";
        }
        // The first two digits must fall in 11 to 91 inclusive.
        int area = Integer.parseInt(Ai.substring(0, 2));
        if (area < 11 || area > 91) {
            return "身份证地区编码错误。";
        }
        int TotalmulAiWi = 0;
        for (int i = 0; i < 17; i++) {
            TotalmulAiWi += Integer.parseInt(String.valueOf(Ai.charAt(i))) * Integer.parseInt(Wi[i]);
        }
        // Example: a weighted sum of 156 gives 156 % 11 = 2, which selects "X".
        String strVerifyCode = ValCodeArr[TotalmulAiWi % 11];
        Ai = Ai + strVerifyCode;
        // Only 18-digit input has a check character to compare, and case is ignored so a trailing
        // lowercase x passes; 15-digit input is accepted once the earlier checks pass.
        if (IDStr.length() == 18 && !Ai.equalsIgnoreCase(IDStr)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }

    /** 拨打电话（跳转拨号界面） */
    public static void CallPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the new-task flag lets a
        // non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 把号码写入通讯录（名称+手机号），已存在同名联系人时不重复添加 */
    public static void addContact(Context context, String name, String phone) {
        // Looks for any structured-name row whose display name equals name exactly; a match on any
        // contact stops the insert.
        android.database.Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data._ID},
                ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + "=?",
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name}, null);
        // If the query returns no cursor, the check is skipped and the contact is inserted.
        if (cursor != null) {
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            if (exists) {
                return;
            }
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // The raw contact with a null account goes in first; both data rows point back to its id
        // through back-reference index 0, so this order must be kept.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        try {
            // Failures are only printed, so the caller cannot tell whether the contact was
            // written.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 应用存储根目录：有SD卡用外部存储，否则用应用内部目录 */
    public static String getRootDir(Context context) {
        // When storage is mounted this returns the external storage root itself, not an
        // app-specific folder; otherwise the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
