// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow (with Projectile folded in).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Entity {
    public boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private double baseDamage = 2;
    private int life;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        owner = shooter;
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }
    /**
     * Only excludes the owner and dead entities; the real check also needs the target to be
     * pickable and not a spectator.
     */
    protected boolean m_5603_(Entity target) { return target != owner && target.isAlive(); }
    public void m_36781_(double damage) { baseDamage = damage; }
    public void m_36790_(boolean noPhysics) { this.noPhysics = noPhysics; }
    public byte m_36796_() { return 0; }
    protected abstract ItemStack m_7941_();
    protected void m_6901_() { if (++life >= 1200) m_146870_(); }
    public void m_8119_() {
        m_6075_();
        if (f_36706_ > 0) f_36706_--;
        if (f_36703_ && !noPhysics) {
            if (!level.f_46443_) m_6901_();
            return;
        }
        Vec3 start = m_20182_(), v = m_20184_(), end = start.m_82549_(v);
        HitResult hit = null;
        // Finds blocks by sampling about four points per block of travel, not by the real ray
        // clip, so corners between samples can be missed.
        for (int i = 1, n = Mth.ceil(v.length() * 4); i <= n && hit == null; i++) {
            Vec3 p = start.m_82549_(v.m_82490_((double) i / n));
            BlockPos b = BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_);
            if (level.m_8055_(b).isAir()) continue;
            end = new AABB(b.x(), b.y(), b.z(), b.x() + 1, b.y() + 1, b.z() + 1).m_82371_(start, p).orElse(p);
            hit = new BlockHitResult(end, b);
        }
        EntityHitResult entityHit = m_6351_(start, end);
        if (entityHit != null) hit = entityHit;
        if (hit != null && !noPhysics) m_6532_(hit);
        v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        if (f_36703_) return;
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        setXRot((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.hypot(v.f_82479_, v.f_82481_))));
        m_20256_(v.m_82490_(0.99).add(0, noPhysics ? 0 : -0.05, 0));
    }
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        Entity best = null;
        double distance = Double.MAX_VALUE;
        for (Entity e : level.m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1), this::m_5603_)) {
            Optional<Vec3> p = e.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (p.isPresent() && start.distanceToSqr(p.get()) < distance) {
                best = e;
                distance = start.distanceToSqr(p.get());
            }
        }
        return best == null ? null : new EntityHitResult(best);
    }
    protected void m_6532_(HitResult result) { if (result instanceof EntityHitResult e) m_5790_(e); else m_8060_((BlockHitResult) result); }
    protected void m_5790_(EntityHitResult result) {
        // No critical bonus or impact event, unlike the real arrow; a refused hit only reverses
        // and slows it.
        if (!result.m_82443_().m_6469_(m_269291_().arrow(this, owner), Mth.ceil(m_20184_().length() * baseDamage))) m_20256_(m_20184_().m_82490_(-0.1));
        else if (m_36796_() <= 0) m_146870_();
    }
    protected void m_8060_(BlockHitResult result) {
        Vec3 p = result.getLocation();
        m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
        m_20256_(Vec3.ZERO);
        f_36703_ = true;
        f_36706_ = 7;
    }
    public void m_6123_(Player player) {
        if (level.f_46443_ || !f_36703_ && !noPhysics || f_36706_ > 0 || player != owner) return;
        if (f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(m_7941_()) || f_36705_ == Pickup.CREATIVE_ONLY && player.instabuild) {
            player.m_7938_(this, 1);
            m_146870_();
        }
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
