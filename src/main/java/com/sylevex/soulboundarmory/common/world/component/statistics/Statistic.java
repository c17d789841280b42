/*
 * Mutable pair of one statistic's value and its spent points, written to and read from a compound
 * tag under the keys value and points.
 */
package com.sylevex.soulboundarmory.common.world.component.statistics;

import com.sylevex.soulboundarmory.util.Serializable;

import net.minecraft.nbt.CompoundTag;

/**
 * A statistic's value and the attribute points spent on it.
 */
public class Statistic implements Serializable {
    public final StatisticType type;
    public double value;
    public int points;

    public Statistic(StatisticType type) {
        this.type = type;
    }

    public boolean belowMax() {
        // For example, with 20 points spent on critical hit rate this returns false, because that
        // type's cap is 20.
        return this.points < this.type.maxPoints;
    }

    public boolean aboveMin() {
        return this.points > 0;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("value", this.value);
        tag.m_128405_("points", this.points);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Both fields are overwritten, so a tag written by serializeNBT restores the exact pair it
        // held.
        this.value = tag.m_128459_("value");
        this.points = tag.m_128451_("points");
    }
}
