package analytics.session;

/** Decides which session events are held back. */
public interface EventFilter {
    boolean accept(SessionEvent event);
}
