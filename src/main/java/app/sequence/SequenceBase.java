package app.sequence;

/** Root of the sequence helpers. */
public abstract class SequenceBase {
}
