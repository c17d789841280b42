// Stand-in for Forge's net.minecraftforge.common.TierSortingRegistry.
package net.minecraftforge.common;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class TierSortingRegistry {
    private static final BiMap<ResourceLocation, Tier> tiers = HashBiMap.create();
    private static final List<ResourceLocation> order = new ArrayList<>();
    private static final ListMultimap<ResourceLocation, ResourceLocation> higher = ArrayListMultimap.create();
    private static List<Tier> sortedTiers;

    static {
        // name, the tier it comes after, the tier it comes before
        for (String[] t : new String[][] {{"wood"}, {"gold", "wood", "stone"}, {"stone", "wood"}, {"iron", "stone"}, {"diamond", "iron"}, {"netherite", "diamond"}})
            registerTier(Tiers.valueOf(t[0].toUpperCase(Locale.ROOT)), new ResourceLocation(t[0]), t.length > 1 ? List.of(t[1]) : List.of(), t.length > 2 ? List.of(t[2]) : List.of());
        recalculateItemTiers();
    }

    // after/before hold Tiers, ResourceLocations or Strings.
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (tiers.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        tiers.put(name, tier);
        order.add(name);
        after.forEach(o -> higher.put(nameOf(o), name));
        before.forEach(o -> higher.put(name, nameOf(o)));
        return tier;
    }

    private static ResourceLocation nameOf(Object o) {
        return o instanceof Tier t ? Objects.requireNonNull(getName(t)) : o instanceof ResourceLocation r ? r : new ResourceLocation((String) o);
    }

    /**
     * Sorted once at class load, so tiers registered afterwards never appear; Forge re-sorts when
     * tiers are synced or reloaded.
     */
    public static List<Tier> getSortedTiers() { return sortedTiers; }
    public static ResourceLocation getName(Tier tier) { return tiers.inverse().get(tier); }

    // Topological sort (Kahn) taking the latest ready tier first, so a tier sorts right after the one it follows;
    // edges from unknown names are ignored.
    private static synchronized void recalculateItemTiers() {
        Map<ResourceLocation, Integer> lower = new HashMap<>();
        higher.forEach((from, to) -> { if (tiers.containsKey(from)) lower.merge(to, 1, Integer::sum); });
        Deque<ResourceLocation> ready = new ArrayDeque<>();
        order.stream().filter(n -> !lower.containsKey(n)).forEach(ready::push);
        List<Tier> sorted = new ArrayList<>();
        while (!ready.isEmpty()) {
            ResourceLocation n = ready.pop();
            sorted.add(tiers.get(n));
            for (ResourceLocation next : higher.get(n)) if (lower.merge(next, -1, Integer::sum) == 0 && tiers.containsKey(next)) ready.push(next);
        }
        if (sorted.size() != order.size()) throw new IllegalStateException("Tier sorting cycle");
        sortedTiers = Collections.unmodifiableList(sorted);
    }
}
