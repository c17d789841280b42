// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.*;
import java.util.*;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();
    static final Set<String> REGISTERED = new HashSet<>(); // type names given to RegisterCapabilitiesEvent

    // One Capability per type name, read from the token's generic superclass.
    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        Type t = ((ParameterizedType) token.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (Capability<T>) CAPS.computeIfAbsent((t instanceof ParameterizedType p ? p.getRawType() : t).getTypeName(), Capability::new);
    }
}
