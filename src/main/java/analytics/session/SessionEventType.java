/*
 * Kinds of session event; writeEvent stores the name as "type".
 */
package analytics.session;

public enum SessionEventType {
    START, RESUME, PAUSE, STOP, CRASH, INSTALL, CUSTOM, PREDEFINED
}
