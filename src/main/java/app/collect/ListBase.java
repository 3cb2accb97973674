/*
 * Abstract list base whose final size() and remove(int) forward to computeSize() and removeAt(),
 * which subclasses implement instead.
 */
package app.collect;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase<E> extends AbstractList<E> implements List<E> {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract E removeAt(int index);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }
}
