// Stand-in for androidx.work's WorkDatabase (an AAR): the type WorkProcessor holds.
package androidx.work.impl;

public class WorkDatabase {
}
