// Stand-in for Forge's net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
    // Forge's spawn message: entity type, entity id, then the entity's additional spawn data.
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new Packet<>() {
            public void write(FriendlyByteBuf buf) {
                // Forge's spawn message also carries UUID, position, rotation and velocity, and
                // this one writes none of them.
                buf.m_130085_(ForgeRegistries.ENTITY_TYPES.getKey(entity.getType())).m_130130_(entity.m_19879_());
                if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf);
            }
        };
    }
}
