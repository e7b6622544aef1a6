/*
 * Contract for an analytics sink that takes settings, pending events and flush, reset and close
 * calls.
 */
package analytics.session;

import settings.AnalyticsSettings;

public interface AnalyticsSink {
    void reset();

    boolean hasPendingData();

    void flush();

    void close();

    void configure(AnalyticsSettings settings, String value);

    void submit(PendingEvent pendingEvent);
}
