package app.collections;

import app.markers.MappedMarker;
import app.sequence.TakeSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Gives the first count elements of a TakeSequence's source. */
public final class TakeIterator<T> implements Iterator<T>, MappedMarker {
    private int left;
    private final Iterator<T> inner;

    public TakeIterator(TakeSequence<T> owner) {
        this.left = owner.count;
        this.inner = owner.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return left > 0 && inner.hasNext();
    }

    @Override
    public T next() {
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return inner.next();
    }
}
