package workmodel;

/** Starts queued work for WorkProcessor. */
public interface WorkLauncher {
}
