/*
 * A soulbound dagger projectile that a player throws. Its damage, collection and return behaviour
 * come from the owner's DaggerComponent, which component() looks up again on every use. The
 * throwing constructor scales the owner's m_20154_ vector by the given velocity and sets base
 * damage from the component. When an original whose owner has SHADOW_CLONE hits an entity while
 * not seeking, it spawns a clone through the copy constructor. Each m_8119_ call may start pulling
 * the dagger back toward its owner; once ticksSeeking is positive it keeps steering home.
 */
package com.sylevex.soulboundarmory.common.entity;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAEntities;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.DaggerComponent;

import java.util.Optional;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class SoulboundDagger extends SoulboundProjectile implements IEntityAdditionalSpawnData, ItemSupplier {
    /**
     * Multiplier on the component's attackDamage. The copy constructor passes it on to clones.
     */
    public double damageRatio;
    /**
     * True only for daggers made by the copy constructor. Clones never spawn further clones, never
     * set hit and never bounce off entities.
     */
    protected final boolean clone;
    protected final boolean spawnClone;
    /**
     * Set by an original's entity hit. It lets the owner collect the dagger in m_6123_ before the
     * tick delay runs out.
     */
    protected boolean hit;
    /**
     * Any positive value means seeking, and nothing resets it.
     */
    protected int ticksSeeking;
    /**
     * Counts consecutive updates with f_36703_ set and drops to zero otherwise, so only an
     * unbroken stretch counts toward the RETURN threshold.
     */
    protected int ticksInGround;
    /**
     * Filled only by readSpawnData. m_7941_ falls back to it when no component is found.
     */
    protected ItemStack stack = ItemStack.f_41583_;

    public SoulboundDagger(Player pShooter, boolean clone, double velocity, double damageRatio) {
        super(SBAEntities.DAGGER.get(), pShooter, pShooter.m_9236_());
        this.clone = clone;
        // Requires the shooter to have a DaggerComponent, since get() is called on the Optional.
        this.spawnClone = !clone && this.component().get().hasSkill(SBASkills.SHADOW_CLONE.get());
        this.damageRatio = damageRatio;
        this.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        this.m_5602_(pShooter);
        this.m_20256_(pShooter.m_20154_().m_82490_(velocity));
        // Base damage is attackDamage times damageRatio; for example, attackDamage 6 with
        // damageRatio 0.5 gives 3.
        this.m_36781_(this.component().get().attackDamage() * this.damageRatio);
    }

    public SoulboundDagger(SoulboundDagger source) {
        // Delegating with clone true leaves spawnClone false. The copied position, motion and
        // rotation then replace the look-based velocity the first constructor set.
        this((Player) source.m_19749_(), true, source.velocityD(), source.damageRatio);
        this.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
        this.m_20256_(source.m_20184_());
        this.m_19915_(source.m_146908_(), source.m_146909_());
        this.f_19860_ = source.f_19860_;
        this.f_19859_ = source.f_19859_;
    }

    /**
     * Leaves clone and spawnClone false and stack empty until readSpawnData fills it.
     */
    public SoulboundDagger(EntityType<? extends SoulboundProjectile> pType, Level pLevel) {
        super(pType, pLevel);
        this.clone = false;
        this.spawnClone = false;
    }

    public Optional<DaggerComponent> component() {
        // Resolves the component from the current owner on each call instead of caching it.
        return SBAComponentTypes.DAGGER.get().nullable((LivingEntity) this.m_19749_());
    }

    @Override
    public byte m_36796_() {
        return -1;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36703_) {
            this.ticksInGround++;
        } else {
            this.ticksInGround = 0;
        }

        if (this.m_19749_() != null && this.component().isPresent()) {
            DaggerComponent component = this.component().get();
            Player player = component.player();
            double attackSpeed = component.attackSpeed();
            // There are three triggers: already seeking; SNEAK_RETURN with the owner's m_6047_
            // true and age at least 60 / attackSpeed; or RETURN with ticksInGround past that
            // threshold or the dagger below m_141937_. For example, attackSpeed 2 gives a
            // threshold of 30.
            if (seeking() || (component.hasSkill(SBASkills.SNEAK_RETURN.get()) && player.m_6047_() && this.f_19797_ >= 60.0 / attackSpeed) || (component.hasSkill(SBASkills.RETURN.get()) && (this.ticksInGround >= 60.0 / attackSpeed || this.m_20186_() < this.m_9236_().m_141937_()))) {
                this.f_36703_ = false;
                this.m_36790_(true);
                Vec3 toOwner = this.m_19749_().m_146892_().m_82546_(this.m_20182_()).m_82541_();
                // ticksSeeking is incremented only after this check, so the first pass sets
                // velocity to toOwner outright. Later passes blend 95% of the current velocity
                // with 5% of toOwner; for example, (1, 0, 0) and (0, 0, 1) give (0.95, 0, 0.05).
                if (!seeking()) {
                    this.m_20256_(toOwner);
                } else {
                    this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82490_(0.05)));
                }
                this.ticksSeeking++;
            }
        }
    }

    @Override
    protected ItemStack m_7941_() {
        // Prefers the owner component's stack and otherwise uses the one received in spawn data.
        return this.component().map(ItemComponent::stack).orElse(this.stack);
    }

    @Override
    public void m_6123_(Player pPlayer) {
        // Only the owner can collect, and only on the server. A clone is collectable once seeking
        // or when on the ground. An original is collectable after a hit or after max(1, 20 /
        // attackSpeed) ticks, e.g. attackSpeed 4 gives 5. The inventory must also hold a soulbound
        // dagger or have room for the stack.
        if (!this.m_9236_().f_46443_ && pPlayer == this.m_19749_() && (this.clone ? this.seeking() || this.m_20096_() : (this.hit || this.f_19797_ >= Math.max(1.0, 20.0 / this.component().get().attackSpeed())) && (pPlayer.m_150109_().m_18949_(Set.of(SBAItems.SOULBOUND_DAGGER.get())) || pPlayer.m_150109_().m_36054_(this.m_7941_())))) {
            pPlayer.m_7938_(this, 1);
            this.m_146870_();
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is what makes writeSpawnData and readSpawnData run.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Sends the component's stack so a client without the component still has one.
        // readSpawnData must read exactly this one stack.
        buffer.writeItemStack(this.m_7941_(), true);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        this.stack = additionalData.m_130267_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        this.hit = !this.clone;
        // Each qualifying entity hit spawns its own clone, so a move that hits several entities
        // can spawn several clones.
        if (!this.seeking() && this.spawnClone) {
            this.m_9236_().m_7967_(new SoulboundDagger(this));
        }

        if (this.m_19749_() instanceof ServerPlayer player) {
            // Only a ServerPlayer owner gets this follow-up, and hitting the owner itself is
            // skipped.
            if (pResult.m_82443_() != player) {
                player.m_5706_(pResult.m_82443_());
                // Originals bounce back: horizontal velocity reverses at 20%, vertical is kept,
                // e.g. (1, 0.3, -0.5) becomes (-0.2, 0.3, 0.1). The previous yaw shifts by the same
                // 180 as the yaw.
                if (!this.clone && !this.seeking()) {
                    this.m_20256_(this.m_20184_().m_82542_(-0.2, 1.0, -0.2));
                    this.m_146922_(this.m_146908_() + 180.0F);
                    this.f_19859_ += 180.0F;
                }
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // While seeking, the superclass block handling and the sound are both skipped.
        if (!this.seeking()) {
            super.m_8060_(pResult);
            if (!this.m_9236_().f_46443_) {
                BlockState blockState = this.m_9236_().m_8055_(pResult.m_82425_());
                // Pitch is 1.2 / (r * 0.2 + 0.9); r = 0.5 gives 1.2.
                this.m_5496_(blockState.m_60734_().getSoundType(blockState, this.m_9236_(), pResult.m_82425_(), this).m_56775_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            }
        }

        // A clone is removed on a block hit unless the owner's component has RETURN. An empty
        // component counts as lacking it.
        if (this.clone && this.component().filter(component -> component.hasSkill(SBASkills.RETURN.get())).isEmpty())
            this.m_146870_();
    }

    @Override
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        // Passes every nearby entity accepted by m_5603_ whose box, grown by 0.3, yields a result
        // against start and end to m_6532_, so one move can hit several entities. Returning null
        // gives the caller no single hit.
        this.m_9236_().m_6249_(this, this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0), this::m_5603_).stream().filter(e -> e.m_20191_().m_82400_(0.3).m_82371_(start, end).isPresent()).forEach(e -> this.m_6532_(new EntityHitResult(e)));
        return null;
    }

    @Override
    protected void m_6901_() {

    }

    private boolean seeking() {
        // Once an update has incremented ticksSeeking, this stays true for the entity's whole
        // life.
        return this.ticksSeeking > 0;
    }

    @Override
    public ItemStack m_7846_() {
        return this.m_7941_();
    }
}
