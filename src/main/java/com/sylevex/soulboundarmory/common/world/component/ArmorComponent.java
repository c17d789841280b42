/*
 * Base for soulbound armor pieces. They show no attributes on the screen, count as equipped only
 * when worn in their own armor slot, and gain experience from damage taken instead of using
 * ItemComponent's hand-based rules.
 */
package com.sylevex.soulboundarmory.common.world.component;

import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;

public abstract class ArmorComponent<T extends ArmorComponent<T>> extends ItemComponent<T> {
    protected ArmorComponent(ItemComponentType<T> type, Player player) {
        super(type, player);
    }

    @Override
    public List<StatisticType> screenAttributes() {
        return List.of();
    }

    /**
     * Throws ClassCastException if the type's item is not an ArmorItem.
     */
    private EquipmentSlot equipmentSlot() {
        return ((ArmorItem) this.item()).m_40402_();
    }

    /**
     * The inventory slot the piece is worn in: 36 + the armor index, so the helmet is 39.
     */
    public int getSlot() {
        return 36 + this.equipmentSlot().m_20749_();
    }

    @Override
    public boolean isItemEquipped() {
        return this.accepts(this.player.m_150109_().m_8020_(this.getSlot()));
    }

    @Override
    public String modifierSlot() {
        return this.equipmentSlot().m_20751_();
    }

    @Override
    public void tookDamage(float damage) {
        // One XP per point of damage. For example, taking 4 damage adds 4 XP, and through set this
        // can level the item up.
        this.add(StatisticType.XP, damage);
    }
}
