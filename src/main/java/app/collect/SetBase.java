/*
 * Abstract set base whose final size() forwards to computeSize(), which subclasses implement.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SetBase<E> extends AbstractSet<E> implements Set<E> {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
