/*
 * Shared base for the soulbound weapon components. It adds the nourishment, precision and ender
 * pull skills and lists damage, speed and critical hit rate for the screen. attributeTotal is the
 * single source for every figure here: attackDamage, attackSpeed and hit all read it, so a change
 * there moves the tooltip numbers and the crit roll together.
 */
package com.sylevex.soulboundarmory.common.world.component;

import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public abstract class WeaponComponent<T extends WeaponComponent<T>> extends ItemComponent<T> {
    protected WeaponComponent(ItemComponentType<T> type, Player player) {
        super(type, player);
        this.addSkills(SBASkills.NOURISHMENT, SBASkills.PRECISION, SBASkills.ENDER_PULL);
    }

    @Override
    public List<StatisticType> screenAttributes() {
        return List.of(StatisticType.ATTACK_DAMAGE, StatisticType.ATTACK_SPEED, StatisticType.CRITICAL_HIT_RATE);
    }

    /**
     * Attack damage and speed add the attribute's default and the item's main-hand modifiers to
     * the points spent.
     */
    @Override
    public double attributeTotal(StatisticType type) {
        // Only damage and speed map to an attribute. Any other type gets null, so its base is 0
        // and the total is whatever the superclass returns. For example, the sword tooltip test
        // expects 4 damage and 1.6 speed with no points spent.
        Attribute attribute = type == StatisticType.ATTACK_DAMAGE ? Attributes.f_22281_ : type == StatisticType.ATTACK_SPEED ? Attributes.f_22283_ : null;
        double base = attribute == null ? 0 : attribute.m_22082_() + this.item().m_7167_(EquipmentSlot.MAINHAND).get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
        return base + super.attributeTotal(type);
    }

    /**
     * Whether this hit is critical, by the critical hit rate.
     */
    public boolean hit() {
        // nextDouble lies in [0, 1), so a rate of 0 never crits and a rate of 1 or more always
        // does.
        return ThreadLocalRandom.current().nextDouble() < this.attributeTotal(StatisticType.CRITICAL_HIT_RATE);
    }

    public double attackSpeed() {
        return this.attributeTotal(StatisticType.ATTACK_SPEED);
    }

    public double attackDamage() {
        return this.attributeTotal(StatisticType.ATTACK_DAMAGE);
    }
}
