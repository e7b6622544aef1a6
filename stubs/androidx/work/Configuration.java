package workconfig;

/** The settings WorkProcessor runs with. */
public final class WorkSettings {
}
