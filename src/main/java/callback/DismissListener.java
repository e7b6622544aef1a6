package callback;

/** Told when the SMS countdown runs out, so the code dialog can close. */
public interface DismissListener {
    void dismissDialog();
}
