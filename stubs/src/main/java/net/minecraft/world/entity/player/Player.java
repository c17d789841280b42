// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public final AbstractContainerMenu f_36096_ = new AbstractContainerMenu(this);
    public boolean instabuild;
    public int totalExperience;

    protected Player(Level level, UUID id) { super(EntityType.PLAYER, level); setUUID(id); }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_7500_() { return instabuild; }
    /**
     * Only adds to the total; the real method also updates level and progress.
     */
    public void m_6756_(int xp) { totalExperience += xp; }
    public void m_5704_(Entity target) {}
    public float getEyeHeight() { return 1.62F; }
    public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.m_8020_(slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.m_20749_()); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slot == EquipmentSlot.MAINHAND ? inventory.f_35977_ : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.m_20749_(), stack); }
    public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }
    // The attack damage attribute with the main-hand item's modifiers, plus enchantment bonus.
    public void m_5706_(Entity target) {
        AttributeInstance damage = new AttributeInstance(Attributes.f_22281_);
        damage.setBaseValue(m_21051_(Attributes.f_22281_).m_22135_());
        m_21205_().m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).forEach(damage::addTransientModifier);
        double bonus = target instanceof LivingEntity living ? EnchantmentHelper.m_44833_(m_21205_(), living.m_6336_()) : 0;
        target.m_6469_(m_269291_().playerAttack(this), (float) (damage.m_22135_() + bonus));
    }
    protected void dropEquipment(List<ItemEntity> drops) {
        for (int i = 0; i < 41 && !level.m_46469_().m_46207_(GameRules.f_46133_); i++) {
            if (inventory.m_8020_(i).m_41619_()) continue;
            drops.add(new ItemEntity(level, m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), inventory.m_8020_(i)));
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    protected void aiStep() {
        super.aiStep();
        // Picks up from a box grown by 1 on every axis; the real one grows the height by only 0.5.
        if (!isDeadOrDying()) for (Entity e : level.m_45933_(this, m_20191_().m_82400_(1))) e.m_6123_(this);
    }
}
