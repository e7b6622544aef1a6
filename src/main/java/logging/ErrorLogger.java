package logging;

import android.util.Log;

import java.util.ArrayList;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.e("Baro", String.valueOf(error.getMessage()), error);
    }

    @SuppressWarnings("unchecked")
    public static void addAll(ArrayList list, Object a, Object b, Object c, Object d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
