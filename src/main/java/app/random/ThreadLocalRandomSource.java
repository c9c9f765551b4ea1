package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.PlatformRandom;

import runtime.Intrinsics;

public final class ThreadLocalRandomSource extends PlatformRandom {

    /**
     * Each calling thread gets its own generator, so no Random instance is shared between threads.
     */
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
