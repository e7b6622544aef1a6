/*
 * Holds an event type stamped with its creation time, plus optional details and attributes maps
 * left null.
 */
package analytics.session;

import java.util.Map;

public final class PendingEvent {
    public final SessionEventType type;
    public final long timestamp;

    public Map details = null;
    public Map attributes = null;

    public PendingEvent(SessionEventType type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
    }
}
