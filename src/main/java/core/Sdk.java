package core;

import android.util.Log;

/** The analytics SDK's logger. */
public final class Sdk {
    public static final class Logger {
        public boolean isLoggable(int level) {
            return Log.isLoggable("Fabric", level);
        }
    }

    private static final Logger LOGGER = new Logger();

    private Sdk() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
