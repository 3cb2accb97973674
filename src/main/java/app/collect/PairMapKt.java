/*
 * Static helpers that estimate an iterable's size and build a map from a list of Pair objects,
 * choosing an empty, singleton or insertion-ordered map by pair count.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Pair;

public class PairMapKt {
    public static final int collectionSizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // An iterable that is not a Collection has no known size, so 10 is returned as a sizing
        // guess.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static final Map toMap(ArrayList pairs) {
        int size = pairs.size();
        // Zero pairs falls through to the shared empty map, and one pair gives an immutable
        // singleton map.
        switch (size) {
            case 0:
                break;
            case 1:
                Pair pair = (Pair) pairs.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                Map singletonMap = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
                return singletonMap;
            default:
                // mapCapacity sizes the table for every pair without a resize. A duplicate key
                // keeps the last pair's value at its first insertion position.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(pairs.size()));
                putPairs(pairs, linkedHashMap);
                return linkedHashMap;
        }
        Map emptyMap = MapsKt.emptyMap();
        return emptyMap;
    }

    public static final void putPairs(ArrayList pairs, LinkedHashMap destination) {
        for (Object pair : pairs) {
            destination.put(((Pair) pair).first, ((Pair) pair).second);
        }
    }
}
