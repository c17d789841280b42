// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) { base = attribute.m_22082_(); }
    public double getBaseValue() { return base; }
    public void setBaseValue(double base) { this.base = base; }
    public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }
    /**
     * A repeated id replaces the old modifier; the real class throws.
     */
    public void addTransientModifier(AttributeModifier m) { modifiers.put(m.getId(), m); }
    public void removeModifier(UUID id) { modifiers.remove(id); }
    // Vanilla order: additions, then multiples of that sum, then multiples of the total.
    public double m_22135_() {
        double sum = base, total = base;
        for (AttributeModifier m : modifiers.values().stream().sorted(Comparator.comparing(AttributeModifier::getOperation)).toList()) {
            switch (m.getOperation()) {
                case ADDITION -> total = sum += m.getAmount();
                case MULTIPLY_BASE -> total += sum * m.getAmount();
                default -> total *= 1 + m.getAmount();
            }
        }
        // Not clamped, unlike the real class.
        return total;
    }
}
