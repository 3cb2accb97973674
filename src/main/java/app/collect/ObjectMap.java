/*
 * Map interface that adds a getDefaultValue() accessor returning an untyped Object.
 */
package app.collect;

import java.util.Map;

public interface ObjectMap<K, V> extends Map<K, V> {

    public Object getDefaultValue();
}
