/*
 * Owns the mod's single SimpleChannel. registerPackets numbers the ten packet types. The
 * client-side methods wrap their arguments in a C2S packet and send it to the server. The
 * server-side methods wrap theirs in an S2C packet and route it through send to one player.
 * registerPackets must run before any sender so that each packet class has its id.
 */
package com.sylevex.soulboundarmory.networking;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;
import com.sylevex.soulboundarmory.networking.client.S2CEnchant;
import com.sylevex.soulboundarmory.networking.client.S2CFreeze;
import com.sylevex.soulboundarmory.networking.client.S2CRefresh;
import com.sylevex.soulboundarmory.networking.client.S2CSync;
import com.sylevex.soulboundarmory.networking.client.S2CSyncItem;
import com.sylevex.soulboundarmory.networking.client.S2CUnlock;
import com.sylevex.soulboundarmory.networking.server.C2SAttribute;
import com.sylevex.soulboundarmory.networking.server.C2SEnchant;
import com.sylevex.soulboundarmory.networking.server.C2SSelectItem;
import com.sylevex.soulboundarmory.networking.server.C2SSkill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: client senders for the C2S packets and server senders for the S2C ones.
 */
public class NetworkManager {
    private static final String VERSION = "1";
    /**
     * The version supplier and both acceptance checks use the same string, so a peer is accepted
     * only when it reports exactly "1".
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(CommonClass.customLocation("main"), () -> VERSION, VERSION::equals, VERSION::equals);

    public static void registerPackets() {
        // Ids follow registration order, from 0 for S2CEnchant to 9 for C2SSkill. Both sides take
        // their ids from this order, so inserting a packet shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, S2CEnchant.class, S2CEnchant::encode, S2CEnchant::new, S2CEnchant::handle);
        CHANNEL.registerMessage(id++, S2CFreeze.class, S2CFreeze::encode, S2CFreeze::new, S2CFreeze::handle);
        CHANNEL.registerMessage(id++, S2CRefresh.class, S2CRefresh::encode, S2CRefresh::new, S2CRefresh::handle);
        CHANNEL.registerMessage(id++, S2CSync.class, S2CSync::encode, S2CSync::new, S2CSync::handle);
        CHANNEL.registerMessage(id++, S2CSyncItem.class, S2CSyncItem::encode, S2CSyncItem::new, S2CSyncItem::handle);
        CHANNEL.registerMessage(id++, S2CUnlock.class, S2CUnlock::encode, S2CUnlock::new, S2CUnlock::handle);
        CHANNEL.registerMessage(id++, C2SAttribute.class, C2SAttribute::encode, C2SAttribute::new, C2SAttribute::handle);
        CHANNEL.registerMessage(id++, C2SEnchant.class, C2SEnchant::encode, C2SEnchant::new, C2SEnchant::handle);
        CHANNEL.registerMessage(id++, C2SSelectItem.class, C2SSelectItem::encode, C2SSelectItem::new, C2SSelectItem::handle);
        // The last registration uses id without incrementing it, which gives ten messages in all,
        // as the launch test expects.
        CHANNEL.registerMessage(id, C2SSkill.class, C2SSkill::encode, C2SSkill::new, C2SSkill::handle);
    }

    public static void addAttribute(ResourceLocation component, StatisticType statistic, int points) {
        // Called on the client, like the other three C2S senders; the component is named by its
        // ResourceLocation.
        CHANNEL.sendToServer(new C2SAttribute(component, statistic, points));
    }

    public static void enchant(ResourceLocation component, ResourceLocation enchantment, boolean add) {
        CHANNEL.sendToServer(new C2SEnchant(component, enchantment, add));
    }

    public static void select(ResourceLocation component, int slot) {
        CHANNEL.sendToServer(new C2SSelectItem(component, slot));
    }

    public static void upgrade(ResourceLocation component, ResourceLocation skill) {
        CHANNEL.sendToServer(new C2SSkill(component, skill));
    }

    public static void syncEnchantment(ServerPlayer player, ResourceLocation component, ResourceLocation enchantment, int level, int points) {
        // Carries the level and points values to the client along with both ids.
        send(player, new S2CEnchant(component, enchantment, level, points));
    }

    public static void freeze(ServerPlayer player, boolean frozen) {
        send(player, new S2CFreeze(frozen));
    }

    public static void refresh(ServerPlayer player, int slot) {
        send(player, new S2CRefresh(slot));
    }

    public static void sync(ServerPlayer player, CompoundTag tag) {
        send(player, new S2CSync(tag));
    }

    public static void syncItem(ServerPlayer player, ResourceLocation component, CompoundTag tag) {
        send(player, new S2CSyncItem(component, tag));
    }

    public static void unlock(ServerPlayer player, ResourceLocation component, ItemStack stack) {
        send(player, new S2CUnlock(component, stack));
    }

    private static void send(ServerPlayer player, Object message) {
        // The PLAYER distributor sends to just this player's connection; the supplier returns the
        // captured player.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
