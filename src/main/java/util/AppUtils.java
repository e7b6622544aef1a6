package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import common.MoneyFormatter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class AppUtils {
    private AppUtils() {
    }

    /** The app's six text faces, by the index the screens use: 0 regular … 5 light. */
    public static ArrayList<Typeface> loadFonts(Context context) {
        ArrayList<Typeface> fonts = new ArrayList<>();
        fonts.add(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        fonts.add(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        fonts.add(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        fonts.add(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        fonts.add(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        fonts.add(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        return fonts;
    }

    /** Reads an amount written the Turkish way ("1.234,56") or plainly ("1234.56"). */
    public static double parseAmount(String text) {
        String value = MoneyFormatter.parse(text.replace("₺", ""));
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** Groups a 16-digit card number in fours. */
    public static String formatCardNumber(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 4) {
            if (i > 0) out.append(' ');
            out.append(digits, i, Math.min(i + 4, digits.length()));
        }
        return out.toString();
    }

    public static String encodeUsername(String cardNumber) {
        return Base64.encodeToString(cardNumber.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Signature of a payment request: SHA-256 of the text, Base64. */
    public static String computeHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void dialNumber(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openLink(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("http") ? url : "http://" + url)));
    }

    public static void openContact(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
