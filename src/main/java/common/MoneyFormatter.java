package common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Amounts as the screens show them ("1.234,56") and as the service takes them ("1234.56"). */
public final class MoneyFormatter {
    public static String format(double amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("tr", "TR"))).format(amount);
    }

    /** The plain decimal of an amount typed the Turkish way; "" when nothing was typed. */
    public static String parse(String text) {
        String value = text.replace("TL", "").replace(" ", "").trim();
        if (value.contains(",")) {
            value = value.replace(".", "").replace(',', '.');
        }
        return value;
    }
}
