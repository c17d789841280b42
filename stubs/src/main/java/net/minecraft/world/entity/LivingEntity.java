// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] slots = new ItemStack[6];
    protected ItemStack useItem = ItemStack.f_41583_;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float health, lastHurt;
    public int invulnerableTime, deathTime;
    public boolean dead;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Arrays.fill(slots, ItemStack.f_41583_);
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public float m_21233_() { return (float) m_21051_(Attributes.MAX_HEALTH).m_22135_(); }
    public float m_21223_() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public MobType m_6336_() { return MobType.UNDEFINED; }
    public ItemStack m_6844_(EquipmentSlot slot) { return slots[slot.ordinal()]; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots[slot.ordinal()] = stack; }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public Iterable<ItemStack> m_6167_() { return List.of(m_21205_(), m_6844_(EquipmentSlot.OFFHAND)); }
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(slots).subList(2, 6); }
    /**
     * Posts no use-start event, so the duration cannot be changed or the use cancelled as in the
     * real class.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration();
        usedHand = hand;
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public void releaseUsingItem() { stopUsingItem(); }
    public void stopUsingItem() { if (!useItem.m_41619_()) useItem.onStopUsing(this, useItemRemaining); useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || isDeadOrDying() || isRemoved()) return false;
        float full = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            amount -= lastHurt;
        } else invulnerableTime = 20;
        lastHurt = full;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        // Applies no armor, enchantment or absorption reduction between the hurt and damage
        // events, unlike the real class.
        if (hurt.getAmount() <= 0) return true;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        setHealth(health - damage.getAmount());
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (isDeadOrDying()) die(source);
        return true;
    }
    public void die(DamageSource source) {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        dropEquipment(drops);
        // Looting is always 0 and recently-hit comes from the last attacker being a player, not
        // the real hit timer.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, lastHurtByMob instanceof Player))) drops.forEach(level::m_7967_);
    }
    protected void dropEquipment(List<ItemEntity> drops) {}
    /**
     * Posts no knockback event and applies no knockback resistance, unlike the real method.
     */
    public void m_147240_(double strength, double dx, double dz) {
        if (strength <= 0) return;
        Vec3 v = m_20184_(), d = new Vec3(dx, 0, dz).m_82541_().m_82490_(strength);
        m_20256_(new Vec3(v.f_82479_ / 2 - d.f_82479_, onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_));
    }
    public void m_7938_(Entity taken, int count) {}
    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        m_6075_();
        if (m_6117_() && (!ItemStack.isSameItem(m_21120_(usedHand), useItem) || --useItemRemaining == 0 && !level.f_46443_)) stopUsingItem();
        if (invulnerableTime > 0) invulnerableTime--;
        aiStep();
    }
    public void m_6075_() { super.m_6075_(); if (isDeadOrDying() && ++deathTime >= 20 && !level.f_46443_) m_146870_(); }
    /**
     * Fixed friction and no gravity, unlike the real movement, which uses block friction and
     * gravity.
     */
    protected void aiStep() { move(); m_20256_(m_20184_().m_82490_(onGround ? 0.546 : 0.91)); }
    protected void m_7380_(CompoundTag tag) { tag.putFloat("Health", health); }
    protected void m_7378_(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
