package workmodel;

/** The lock WorkProcessor holds while it changes its queue; the kind names its use. */
public final class WorkLock {
    public final int kind;

    public WorkLock(int kind) {
        this.kind = kind;
    }
}
