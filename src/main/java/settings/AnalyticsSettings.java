package settings;

/** Limits of the session analytics: a working file rolls over past flushLimitBytes. */
public final class AnalyticsSettings {
    public int flushLimitBytes = 8000;
}
