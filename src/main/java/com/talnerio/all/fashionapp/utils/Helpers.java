/*
 * Every method is static and the private constructor stops instances. The network check and the
 * dialog answer false or null when given no context or activity, the date helpers catch parse
 * failures and answer false or hand the input back, and the package lookups share getPackageInfo,
 * whose null result reads as 0 or false.
 */
package com.talnerio.all.fashionapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.ProductDetailItems;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: network state, messages, validation, dates and device info.
 */
public final class Helpers {

    /** Server and stored dates, e.g. "2021-3-9" or "2021-03-09". */
    private static final String SHORT_DATE = "yyyy-M-d";
    /** Display form, e.g. "09 Mar 2021". */
    private static final String LONG_DATE = "dd MMM yyyy";
    /** CMS start/end times, e.g. "2021-03-09 18:30:00". */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** Years ahead accepted for a card's expiry. */
    private static final int PAYMENT_YEARS = 20;

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([\\w-]{11})");

    private Helpers() {
    }

    /**
     * Reports only whether the active network says it is connected; a null context or a missing
     * ConnectivityManager gives false rather than an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the no-internet (noInternet true) or the generic error dialog and returns it, so the caller
     * can retry from its dismiss listener. Returns null when there is no activity.
     */
    public static Dialog showNoInternetDialog(Activity activity, boolean noInternet) {
        if (activity == null) return null;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(noInternet ? R.string.no_internet : R.string.oops_something_went_wrong)
                .setPositiveButton("Retry", (d, which) -> d.dismiss())
                .create();
        // The dialog is shown before it is returned, so a listener the caller attaches afterwards
        // still fires when Retry dismisses it.
        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached stands in so
        // hideSoftInputFromWindow is still called.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Turns null into an empty string and returns any other value unchanged, so callers can
     * concatenate or set text without a null check.
     */
    public static String checkNotNull(String value) {
        return value == null ? "" : value;
    }

    public static boolean checkLength(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    /**
     * Empty or null text fails first, then the whole string must match the platform's email
     * pattern, not just a part of it.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * matches needs the whole string, so exactly ten digits pass; a leading +, spaces or an
     * eleventh digit all fail.
     */
    public static boolean isValidMobileNumber(String number) {
        return number != null && number.matches("[0-9]{10}");
    }

    /** Appends a red "*" to the hint of each field. */
    public static void addRedAsterisk(EditText... editTexts) {
        for (EditText editText : editTexts) {
            // A null hint becomes an empty builder, so such a field ends up with just "*"; calling
            // this twice on one field adds a second star, and the span covers only the appended
            // star.
            SpannableStringBuilder hint = new SpannableStringBuilder(checkNotNull(
                    editText.getHint() == null ? null : editText.getHint().toString()));
            int start = hint.length();
            hint.append("*");
            hint.setSpan(new ForegroundColorSpan(Color.RED), start, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(hint);
        }
    }

    /** True when today lies between the two dates (day precision, both days included). */
    public static boolean dateBetweenRange(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE, Locale.ENGLISH);
        try {
            // Formatting today and parsing it back drops the time of day, so today compares equal
            // to the to day itself and that last day still counts.
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(from)) && !today.after(format.parse(to));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** True when the current time lies between start and end. */
    public static boolean dateTimeBetweenRange(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.ENGLISH);
        try {
            Date now = new Date();
            // Compares with the current moment including time, unlike dateBetweenRange; both
            // bounds count as inside, and a bad or null bound gives false.
            return !now.before(format.parse(start)) && !now.after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** "2021-3-9" to "09 Mar 2021"; text that does not parse is returned as it is. */
    public static String dateToLongDate(String date) {
        return convertDate(date, SHORT_DATE, LONG_DATE);
    }

    /** "09 Mar 2021" to "2021-03-09"; text that does not parse is returned as it is. */
    public static String longDateToDate(String longDate) {
        return convertDate(longDate, LONG_DATE, "yyyy-MM-dd");
    }

    private static String convertDate(String date, String from, String to) {
        try {
            // Parses with the source pattern and formats with the target, both in English so month
            // names stay English on any device locale; a null date lands in the catch and comes
            // back as null.
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Reads deep-link filter segments "key-value1-value2" into key to values, in path order. Segments
     * without a '-' are category names and are skipped.
     */
    public static Map<String, List<String>> getAllFilters(List<String> segments) {
        Map<String, List<String>> filters = new LinkedHashMap<>();
        for (String segment : segments) {
            // Example: "color-red-blue" gives parts color, red, blue; split drops trailing empty
            // parts, and empty parts in between, as in "size--m", are skipped below.
            String[] parts = segment.split("-");
            // A segment with no '-' gives one part and is skipped, as is one starting with '-',
            // which leaves an empty key; a key seen again reuses its list and gains the new
            // values.
            if (parts.length < 2 || parts[0].isEmpty()) continue;
            List<String> values = filters.get(parts[0]);
            if (values == null) {
                values = new ArrayList<>();
                filters.put(parts[0], values);
            }
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].isEmpty()) values.add(parts[i]);
            }
        }
        return filters;
    }

    /** Index of the first item of the given type, or -1. */
    public static int getChildProductItems(ArrayList<ProductDetailItems> items, int itemType) {
        // Linear scan from the front; only the first match is returned even when several items
        // share the type, and the list must not be null.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == itemType) return i;
        }
        return -1;
    }

    public static String getIPAddress(boolean useIPv4) {
        try {
            // Interfaces and their addresses are taken in the order the platform lists them, and
            // the first non-loopback address of the wanted family wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) return host;
                    if (!useIPv4 && !isIPv4) {
                        // An IPv6 zone suffix after '%' is cut off and the rest is upper-cased.
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no address matches or any exception was swallowed above, so callers cannot
        // tell the two apart.
        return "";
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A package that cannot be found yields null from getPackageInfo and reads as version 0.
        return info != null ? info.versionCode : 0;
    }

    /** The version name as a number ("1.2" gives 1.2), compared with the server's version. */
    public static float getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        try {
            // A name that is not a plain decimal, such as "1.2.3", throws NumberFormatException
            // and gives 0.
            return info != null ? Float.parseFloat(info.versionName) : 0f;
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    public static boolean isFirstInstall(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Equal install and update times mean no update was installed since the first install; a
        // missing package gives false here and in isInstallFromUpdate.
        return info != null && info.firstInstallTime == info.lastUpdateTime;
    }

    public static boolean isInstallFromUpdate(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.firstInstallTime != info.lastUpdateTime;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The century part of the current year, e.g. "20" in 2025. */
    public static String getYearInitials() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(0, 2);
    }

    /** Two-digit expiry years accepted for a card: {this year, last year accepted}. */
    public static int[] getYearsForPayment() {
        // Keeps the last two digits of the year; for a year ending in 25 this returns 25 and 45.
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        return new int[]{year, year + PAYMENT_YEARS};
    }

    public static String getYouTubeId(String url) {
        if (url == null) return null;
        Matcher matcher = YOUTUBE_ID.matcher(url.trim());
        // find with the anchored pattern checks only the trimmed start of the text; no match, or
        // null input, gives null.
        return matcher.find() ? matcher.group(1) : null;
    }

    public static void shareApp(Activity activity, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and url are joined by a newline, and a null url appears as the word "null"; text
        // also titles the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, text));
    }

    public static void showErrorMessageInToast(Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
