// Stand-in for androidx.work's Configuration (an AAR): the settings WorkProcessor runs with.
package androidx.work;

public final class Configuration {
}
