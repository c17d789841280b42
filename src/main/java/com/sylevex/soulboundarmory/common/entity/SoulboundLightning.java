/*
 * A lightning bolt that keeps its caster as a UUID and resolves it through the level whenever
 * needed. The constructor calls m_20874_(true), sets the position and runs a PortalShape lookup at
 * the bolt's block. Each m_8119_ call counts f_20860_ down, plays two sounds when it equals 2 and
 * restarts flashes while f_20861_ remains. While f_20860_ is non-negative, the server sets fire to
 * and damages living entities in a box around the bolt, excluding the caster, using the caster's
 * sword statistics when the caster is a Player. The caster is saved and loaded under "CasterUUID".
 */
package com.sylevex.soulboundarmory.common.entity;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalShape;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SoulboundLightning extends LightningBolt {
    /**
     * Only the UUID is stored, so the caster can resolve to nothing, for example when no such
     * entity is found.
     */
    protected UUID caster;

    public SoulboundLightning(Level pLevel, double pX, double pY, double pZ, UUID caster) {
        super(EntityType.f_20465_, pLevel);
        this.m_20874_(true);
        this.caster = caster;
        this.m_6034_(pX, pY, pZ);
        // Runs after m_6034_ so that m_20183_ reflects the given coordinates.
        PortalShape.m_77708_(pLevel, this.m_20183_(), null).ifPresent(PortalShape::m_77743_);
    }

    public SoulboundLightning(Level pLevel, Vec3 pos, UUID caster) {
        this(pLevel, pos.f_82479_, pos.f_82480_, pos.f_82481_, caster);
    }

    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            // Runs on the server only and before the countdown below.
            this.m_20115_(6, this.m_142038_());
        }

        this.m_6075_();
        // Checked before the decrement, so the sounds play on the update where the counter starts
        // at 2.
        if (this.f_20860_ == 2) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER, 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.2F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 0.5F + this.f_19796_.m_188501_() * 0.2F);
        }

        --this.f_20860_;
        if (this.f_20860_ < 0) {
            // Below zero, the bolt is removed when no flashes are left. Otherwise it waits until
            // its life falls under minus a fresh random 0–9, then spends one flash and restarts
            // at 1 with a new seed.
            if (this.f_20861_ == 0) {
                this.m_146870_();
            } else if (this.f_20860_ < -this.f_19796_.m_188503_(10)) {
                --this.f_20861_;
                this.f_20860_ = 1;
                this.f_20859_ = this.f_19796_.m_188505_();
            }
        }

        // The client calls m_6580_(2), while the server applies the entity effects.
        if (this.f_20860_ >= 0) {
            if (this.m_9236_().f_46443_) {
                this.m_9236_().m_6580_(2);
            } else {
                double radius = 3.0;
                // The box spans 3 each way in x and z and runs from y - 3 to y + 9; at y = 64 it
                // covers 61 to 73.
                List<Entity> entities = this.m_9236_().m_45933_(this, new AABB(this.m_20185_() - radius, this.m_20186_() - radius, this.m_20189_() - radius, this.m_20185_() + radius, this.m_20186_() + 6.0 + radius, this.m_20189_() + radius));

                for (Entity entity : entities) {
                    // The caster and the damage are recomputed for each entity in the list.
                    LivingEntity caster = caster();
                    // A Player caster deals the sword component's total attack damage; any other
                    // caster, or none online, deals a flat 5.
                    float damage = caster instanceof Player ? (float) SBAComponentTypes.SWORD.get().of(caster).attributeTotal(StatisticType.ATTACK_DAMAGE) : 5.0F;
                    if (entity != caster && entity instanceof LivingEntity) {
                        entity.m_8038_((ServerLevel) this.m_9236_(), this);
                        // Calls m_7311_(1), then m_7311_(160) unless m_6060_ is already true.
                        entity.m_7311_(1);
                        if (!entity.m_6060_()) {
                            entity.m_7311_(160);
                        }

                        if (caster instanceof Player player) {
                            LivingEntity target = (LivingEntity) entity;
                            // damageBonus goes only to m_5704_ and is never added to damage.
                            float damageBonus = EnchantmentHelper.m_44833_(player.m_21205_(), target.m_6336_());
                            int fireSeconds = 0;
                            // Nothing below runs when both damage and the bonus are zero.
                            if (damage > 0.0F || damageBonus > 0.0F) {

                                int knockback = EnchantmentHelper.m_44894_(player);
                                // Read before the damage so the amount actually dealt can be
                                // measured afterward.
                                float initialHealth = target.m_21223_();

                                // Example: level 2 gives 8, plus 5 when the player is not on fire,
                                // for 13. It is applied only if the damage lands.
                                fireSeconds += 4 * EnchantmentHelper.m_44914_(player);

                                if (!player.m_6060_()) {
                                    fireSeconds += 5;
                                }

                                // m_7311_(20) is applied before the damage, while fireSeconds is
                                // applied only after the damage lands.
                                if (fireSeconds > 0 && !entity.m_6060_()) {
                                    entity.m_7311_(20);
                                }
                                if (target.m_6469_(player.m_269291_().m_269036_(player, player), damage)) {
                                    if (knockback > 0) {
                                        // Strength is knockback times 0.5, so level 2 gives 1.0.
                                        // The direction comes from the player's m_146908_,
                                        // converted from degrees to radians.
                                        target.m_147240_(knockback * 0.5F, Mth.m_14031_(player.m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(player.m_146908_() * ((float) Math.PI / 180F)));
                                    }

                                    if (damageBonus > 0.0F) {
                                        player.m_5704_(target);
                                    }

                                    target.m_6703_(player);
                                    EnchantmentHelper.m_44823_(player, target);
                                    float damageDealt = initialHealth - target.m_21223_();
                                    if (fireSeconds > 0) {
                                        entity.m_20254_(fireSeconds);
                                    }

                                    // Particles appear only above 2 damage dealt, numbering half
                                    // of it; for example, 7 gives 3.
                                    if (player.m_9236_() instanceof ServerLevel serverLevel && damageDealt > 2.0F) {
                                        int particles = (int) (damageDealt * 0.5);
                                        serverLevel.m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), particles, 0.1, 0.0, 0.1, 0.2);
                                    }
                                }
                            }
                        } else {
                            // Also reached when caster() returns no entity, with the source built
                            // from that caster value.
                            entity.m_6469_(this.m_269291_().m_269036_(caster, caster), damage);
                        }
                    }
                }

            }
        }
    }

    public LivingEntity caster() {
        // Looked up afresh on each call, so the result follows whoever currently holds that UUID
        // in this level.
        return this.m_9236_().m_46003_(this.caster);
    }

    public void caster(LivingEntity caster) {
        // Stores only the UUID, not the entity.
        this.caster = caster.m_20148_();
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The key must match the one read in readAdditionalSaveData.
        pCompound.m_128362_("CasterUUID", this.caster);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Reads the same key that m_7380_ writes.
        this.caster = pCompound.m_128342_("CasterUUID");
    }
}
