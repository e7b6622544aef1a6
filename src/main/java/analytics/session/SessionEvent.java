/*
 * Immutable session event carrying device metadata, a timestamp, a type and optional maps;
 * writeEvent serializes these fields to JSON.
 */
package analytics.session;

import java.util.Map;

public final class SessionEvent {
    /**
     * Filled lazily on the first toString call and then reused.
     */
    public String cachedString;

    public final SessionEventMetadata metadata;

    public final long timestamp;

    public final SessionEventType type;

    public final Map details;

    public final Map customAttributes;

    public SessionEvent(SessionEventMetadata metadata, long timestamp, SessionEventType type,
                        Map details, Map customAttributes) {
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.type = type;
        this.details = details;
        this.customAttributes = customAttributes;
    }

    @Override
    public final String toString() {
        // Later calls return the cached text, so changes made afterwards to the details or
        // attribute maps are not reflected.
        if (this.cachedString == null) {
            this.cachedString = "[" +
                    SessionEvent.class.getSimpleName() +
                    ": timestamp=" +
                    this.timestamp +
                    ", type=" +
                    this.type +
                    ", details=" +
                    this.details +
                    ", " +
                    "customType=" +
                    null +
                    ", customAttributes=" +
                    this.customAttributes +
                    ", predefinedType=" +
                    null +
                    ", predefinedAttributes=" +
                    null +
                    ", metadata=[" +
                    this.metadata +
                    "]]";
        }

        return this.cachedString;
    }
}
