/*
 * Base for the soulbound melee weapons. It stores the attack speed and reach it is given, and it
 * builds, once per item, a fixed set of three additive attribute modifiers for damage, attack
 * speed and entity reach. The main-hand slot gets this set, and other slots get whatever the
 * superclass returns. Every stack also offers the experience bar tooltip.
 */
package com.sylevex.soulboundarmory.common.item.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.client.tooltip.ExperienceBarTooltip;
import com.sylevex.soulboundarmory.common.item.SBAItem;

import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

public class SoulboundMeleeWeapon extends SwordItem implements SBAItem {
    /**
     * Kept as given, with reach below, for subclasses; this class reads neither field after
     * construction.
     */
    protected final float attackSpeed;
    protected final float reach;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SoulboundMeleeWeapon(Tier pTier, int attackDamage, float attackSpeed, float reach) {
        // Super still builds its own modifiers. The default modifiers below replace them for the
        // main hand only.
        super(pTier, attackDamage, attackSpeed, new Item.Properties());
        this.reach = reach;
        this.attackSpeed = attackSpeed;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Damage is the constructor argument as given, with nothing from pTier added in this
        // builder. Example: attackDamage 3 gives a modifier of +3.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
        // Reach uses the mod's own REACH_UUID, while damage and speed reuse the two inherited UUID
        // fields.
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(Constants.REACH_UUID, "Weapon modifier", reach, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }


    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // The immutable map is built once, so every main-hand call returns the same instance.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        return Optional.of(ExperienceBarTooltip.createTooltip(pStack));
    }


}
