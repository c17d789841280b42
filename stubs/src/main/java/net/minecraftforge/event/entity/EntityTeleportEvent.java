// Stand-in for Forge's net.minecraftforge.event.entity.EntityTeleportEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

@net.minecraftforge.eventbus.api.Cancelable
public class EntityTeleportEvent extends EntityEvent {
    /**
     * Fixed target; Forge's has setters.
     */
    public final double targetX, targetY, targetZ;

    public EntityTeleportEvent(Entity entity, double x, double y, double z) { super(entity); targetX = x; targetY = y; targetZ = z; }
}
