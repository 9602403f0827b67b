// Stand-in for Cutter's ru.justagod.cutter.invoke.Invoke: in a development run (no side cut) every block runs.
package ru.justagod.cutter.invoke;

import java.util.function.Supplier;

public final class Invoke {
    private Invoke() {
    }

    public static void server(Runnable block) {
        block.run();
    }

    public static void client(Runnable block) {
        block.run();
    }

    public static <T> T clientValue(Supplier<T> block) {
        return block.get();
    }
}
