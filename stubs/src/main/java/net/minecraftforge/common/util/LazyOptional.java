// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Runs the supplier here; Forge's isPresent only checks the supplier is set.
     */
    public boolean isPresent() {
        if (value == null && supplier != null) value = Objects.requireNonNull(supplier.get(), "LazyOptional supplier returned null");
        return value != null;
    }

    public T orElse(T other) { return isPresent() ? value : other; }
    public Optional<T> resolve() { return Optional.ofNullable(isPresent() ? value : null); }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(value); }
    /**
     * Forge also notifies addListener listeners.
     */
    public void invalidate() { supplier = null; value = null; }
}
