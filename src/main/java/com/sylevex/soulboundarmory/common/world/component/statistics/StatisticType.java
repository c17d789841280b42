/*
 * Item statistics, each with a lowercase name that the codec, byName and the tooltip keys all
 * share. The five progress types use the one-argument constructor, so they step by 1 with an
 * Integer.MAX_VALUE cap. The four attribute types set their own step and cap.
 */
package com.sylevex.soulboundarmory.common.world.component.statistics;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Nullable;

/**
 * Progress and attribute statistics of an item. An attribute point raises its statistic by step,
 * at most maxPoints times.
 */
public enum StatisticType implements StringRepresentable {
    XP("xp"),
    LEVEL("level"),
    ATTRIBUTE_POINTS("attribute_points"),
    ENCHANTMENT_POINTS("enchantment_points"),
    SKILL_POINTS("skill_points"),
    ATTACK_DAMAGE("attack_damage", 0.5, Integer.MAX_VALUE),
    ATTACK_SPEED("attack_speed", 0.1, Integer.MAX_VALUE),
    /**
     * 20 points at 0.05 each reach a rate of 1.0.
     */
    CRITICAL_HIT_RATE("critical_hit_rate", 0.05, 20),
    EFFICIENCY("efficiency", 0.5, Integer.MAX_VALUE);

    public static final EnumCodec<StatisticType> CODEC = StringRepresentable.m_216439_(StatisticType::values);

    public final double step;
    public final int maxPoints;
    private final String name;

    StatisticType(String name) {
        // Step 1 and an Integer.MAX_VALUE cap, for the types that points are not spent on.
        this(name, 1, Integer.MAX_VALUE);
    }

    StatisticType(String name, double step, int maxPoints) {
        this.name = name;
        this.step = step;
        this.maxPoints = maxPoints;
    }

    @Nullable
    public static StatisticType byName(String name) {
        // Returns null when no constant has this name.
        return CODEC.m_216455_(name);
    }

    public MutableComponent tooltipWithoutArgs() {
        // For example, CRITICAL_HIT_RATE yields the key tooltip.soulboundarmory.critical_hit_rate.
        return Component.m_237115_("tooltip.soulboundarmory." + this.name);
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
