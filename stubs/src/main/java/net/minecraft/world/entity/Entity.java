// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static int nextId;
    private final EntityType<?> type;
    protected Level level;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.ZERO;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public int f_19797_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public boolean noPhysics, onGround;
    private boolean removed, shiftKeyDown;
    private int fireTicks = -1, flags;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        gatherCapabilities();
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void teleportTo(double x, double y, double z) { if (!MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(this, x, y, z))) m_6034_(x, y, z); }
    public AABB m_20191_() { float w = type.getWidth() / 2; return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w); }
    public float m_20206_() { return type.getHeight(); }
    public float getEyeHeight() { return 0.85F * type.getHeight(); }
    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_5997_(double dx, double dy, double dz) { motion = motion.add(dx, dy, dz); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void m_19915_(float yRot, float xRot) { this.yRot = yRot % 360; this.xRot = xRot % 360; }
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_20096_() { return onGround; }
    /**
     * Always false; the real entity reports whether it is in any fluid.
     */
    public boolean isInFluidType() { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() { removed = true; invalidateCaps(); }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public boolean m_6060_() { return fireTicks > 0; }
    /**
     * Applies no fire-protection reduction, unlike the real entity.
     */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void m_20115_(int flag, boolean set) { flags = set ? flags | 1 << flag : flags & ~(1 << flag); }
    public boolean m_142038_() { return (flags & 1 << 6) != 0; }
    /**
     * Plays nothing; the real entity plays the sound at its position unless silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    public DamageSources m_269291_() { return level.damageSources(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_8038_(ServerLevel level, LightningBolt bolt) { if (++fireTicks == 0) m_20254_(8); m_6469_(m_269291_().lightningBolt(), 5); }
    public void m_6123_(Player player) {}
    public Iterable<ItemStack> m_6167_() { return List.of(); }
    public Iterable<ItemStack> m_6168_() { return List.of(); }
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    /**
     * Also moves the entity; the real base tick does not move it.
     */
    public void m_8119_() { m_6075_(); move(); }
    public void m_6075_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (fireTicks > 0 && fireTicks-- % 20 == 0) m_6469_(m_269291_().onFire(), 1);
    }
    protected void move() {
        // Moves straight by the motion with no block collision, unlike the real movement.
        m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
        onGround = !level.m_8055_(BlockPos.containing(x, y - 1e-3, z)).isAir();
        if (onGround && motion.f_82480_ < 0) motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
    }
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(x, y, z));
        tag.put("Motion", doubles(motion.f_82479_, motion.f_82480_, motion.f_82481_));
        // Saved as doubles, where the real entity saves rotation as floats and fire as a short.
        tag.put("Rotation", doubles(yRot, xRot));
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("Fire", fireTicks);
        m_7380_(tag);
        tag.put("ForgeCaps", serializeCaps());
        return tag;
    }
    public void load(CompoundTag tag) {
        ListTag p = tag.getList("Pos", Tag.TAG_DOUBLE), m = tag.getList("Motion", Tag.TAG_DOUBLE), r = tag.getList("Rotation", Tag.TAG_DOUBLE);
        m_6034_(p.getDouble(0), p.getDouble(1), p.getDouble(2));
        motion = new Vec3(m.getDouble(0), m.getDouble(1), m.getDouble(2));
        m_19915_((float) r.getDouble(0), (float) r.getDouble(1));
        if (tag.hasUUID("UUID")) uuid = tag.m_128342_("UUID");
        fireTicks = tag.m_128451_("Fire");
        m_7378_(tag);
        deserializeCaps(tag.m_128469_("ForgeCaps"));
    }
    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(new NumericTag(Tag.TAG_DOUBLE, v));
        return list;
    }
    public String toString() { return getClass().getSimpleName() + "#" + id; }
}
