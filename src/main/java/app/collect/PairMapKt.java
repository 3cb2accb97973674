package app.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.maps.MapsBase;
import app.runtime.Intrinsics;
import app.util.Pair;

public class PairMapKt extends MapsBase {
    /**
     * Non-collection iterables have no cheap size, so 10 serves as a sizing guess.
     */
    public static final int collectionSizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /**
     * Zero pairs give the shared empty map, and one pair gives an immutable singleton map.
     */
    public static final Map toMap(ArrayList pairs) {
        int size = pairs.size();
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
                // Insertion-ordered, so entries iterate in list order.
                Map linkedHashMap = new LinkedHashMap(MapsBase.mapCapacity(pairs.size()));
                putPairs(pairs, linkedHashMap);
                return linkedHashMap;
        }
        Map linkedHashMap = EmptyMapObject.INSTANCE;
        return linkedHashMap;
    }

    public static final void putPairs(ArrayList pairs, LinkedHashMap destination) {
        // A repeated first value overwrites the earlier entry but keeps that entry's original
        // position.
        for (Object pair : pairs) {
            destination.put(((Pair) pair).first, ((Pair) pair).second);
        }
    }
}
