package analytics.session;

import java.util.EnumSet;
import java.util.HashSet;

/** The event types that are sampled: the lifecycle ones. */
public final class EventTypeSet extends HashSet<SessionEventType> {
    public EventTypeSet() {
        super(EnumSet.of(SessionEventType.START, SessionEventType.RESUME, SessionEventType.PAUSE, SessionEventType.STOP));
    }
}
