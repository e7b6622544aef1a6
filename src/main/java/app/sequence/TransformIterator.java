package app.sequence;

import app.markers.MappedMarker;

import java.util.Iterator;

/**
 * TransformSequence'in iterator'ı; kaynak elemanları dönüştürülmüş olarak döner.
 * 
 * @param <T> Kaynak eleman tipi
 * @param <R> Dönüşüm sonrası eleman tipi
 */
public final class TransformIterator<T, R> implements Iterator<R>, MappedMarker {
    public final TransformSequence<T, R> owner;
    public final Iterator<T> inner;

    public TransformIterator(TransformSequence<T, R> owner) {
        this.owner = owner;
        this.inner = ((Sequence<T>) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public R next() {
        return (R) owner.transformer.invoke(inner.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
