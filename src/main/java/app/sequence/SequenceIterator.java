package app.sequence;

import app.markers.MappedMarker;

import java.util.Iterator;

/** Walks a TransformSequence's source as it is, without the mapping. */
public final class SequenceIterator<T> implements Iterator<T>, MappedMarker {
    private final Iterator<T> inner;

    @SuppressWarnings("unchecked")
    public SequenceIterator(TransformSequence<?, ?> owner) {
        this.inner = ((Iterable<T>) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public T next() {
        return inner.next();
    }
}
