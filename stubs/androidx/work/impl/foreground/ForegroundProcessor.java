// Stand-in for androidx.work's foreground processor, the type WorkProcessor holds.
package androidx.work.impl.foreground;

public class ForegroundProcessor {
}
