package com.sylevex.soulboundarmory.util;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class Util2 {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    public static <T> Stream<T> stream(Iterable<T> iterable) {
        return StreamSupport.stream(iterable.spliterator(), false);
    }
}
