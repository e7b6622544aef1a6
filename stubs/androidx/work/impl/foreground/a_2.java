// Stand-in for androidx.work's foreground processor, seen under its short name: the type WorkProcessor holds.
package androidx.work.impl.foreground;

public class a_2 {
}
