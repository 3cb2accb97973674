/*
 * A Kotlin Random backed by the calling thread's ThreadLocalRandom. getImpl fetches the current
 * thread's instance each time, so threads never share generator state. b draws one of 94 values.
 */
package app.util;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalPlatformRandom extends kotlin.random.AbstractPlatformRandom {
    public final int b() {
        // Returns 0 to 93 inclusive, because the upper bound 94 is exclusive.
        return ThreadLocalRandom.current().nextInt(0, 94);
    }

    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
