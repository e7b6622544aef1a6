package app.items;

import app.sequence.Sequence;

/** A sequence of items that others wrap and transform. */
public interface ItemSequence<T> extends Sequence<T> {
}
