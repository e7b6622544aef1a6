package app.sequence;

import androidx.activity.v_2;

import app.functions.UnaryFunction;
import app.items.ItemSequence;
import app.mapping.MappingFunction;

import java.util.Iterator;

/**
 * İki modlu sequence.
 * 
 * mode 1: kaynak sequence'in her elemanını transformer ile dönüştürür.
 * mode 0: kaynak olarak {@code v_2.q} kullanır ve kendi iterator'ı ile dolaşır.
 * 
 * @param <T> Kaynak eleman tipi
 * @param <R> Dönüşüm sonrası eleman tipi
 */
public final class TransformSequence<T, R> implements Sequence<R> {
    public final int mode;
    public final Object source;
    public final UnaryFunction transformer;

    public TransformSequence(ItemSequence source, MappingFunction transformer) {
        this.mode = 1;
        this.source = source;
        this.transformer = transformer;
    }

    public TransformSequence(MappingFunction transformer) {
        this.mode = 0;
        this.source = v_2.q;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        switch (mode) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new TransformIterator<>(this);
        }
    }
}
