// Stand-in for androidx.work's WorkLauncher (an AAR): starts queued work for WorkProcessor.
package androidx.work.impl;

public interface WorkLauncher {
}
