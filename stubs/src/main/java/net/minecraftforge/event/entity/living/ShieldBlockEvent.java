// Stand-in for Forge's net.minecraftforge.event.entity.living.ShieldBlockEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

@net.minecraftforge.eventbus.api.Cancelable
public class ShieldBlockEvent extends LivingEvent {
    final DamageSource source;
    final float original;
    float blocked;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) { super(blocker); this.source = source; original = this.blocked = blocked; }

    public DamageSource getDamageSource() { return source; }
    public float getBlockedDamage() { return blocked; }
    public void setBlockedDamage(float blocked) { this.blocked = Math.max(0, Math.min(blocked, original)); }
}
