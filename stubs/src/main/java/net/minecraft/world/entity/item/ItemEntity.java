// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this(EntityType.ITEM, level); m_6034_(x, y, z); this.item = item; }
    public ItemStack m_32055_() { return item; }
    public void m_8119_() { if (item.m_41619_()) m_146870_(); else super.m_8119_(); }
    /**
     * Waits on age, not the real pickup delay, and posts no pickup event.
     */
    public void m_6123_(Player player) { if (!level.f_46443_ && f_19797_ > 10 && player.m_150109_().m_36054_(item)) m_146870_(); }
}
