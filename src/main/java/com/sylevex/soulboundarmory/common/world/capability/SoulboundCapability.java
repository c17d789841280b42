/*
 * Holds the per-entity soulbound state. For a player this is one ItemComponent per item type in a
 * fixed order, a remembered slot per type, and a frozen flag. init must run first, because it sets
 * the entity that every other method reads and fills the component map; an entity that is not a
 * player gets an empty map. spawn marks the state initialized and sends it to the client.
 * serializeNBT and deserializeNBT write and read one tag per component keyed by its type id, and
 * syncing, respawn copying and saving through the provider all use them.
 */
package com.sylevex.soulboundarmory.common.world.capability;

import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.item.armor.BootsComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.ChestplateComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.HelmetComponent;
import com.sylevex.soulboundarmory.common.world.component.item.armor.LeggingsComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.AxeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.HoeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.PickaxeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.tool.ShovelComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.BigSwordComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.DaggerComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.GreatswordComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;
import com.sylevex.soulboundarmory.networking.NetworkManager;
import com.sylevex.soulboundarmory.util.ItemUtil;
import com.sylevex.soulboundarmory.util.ScreenUtil;
import com.sylevex.soulboundarmory.util.Serializable;
import com.sylevex.soulboundarmory.util.Util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The soulbound state of a living entity: a player's item components, and whether it is frozen.
 */
public class SoulboundCapability implements Serializable {
    /**
     * The linked map keeps init's order, so components(), tickStart and the serialized tag all run
     * from sword through to boots.
     */
    private final Map<ItemComponentType<?>, ItemComponent<?>> components = new LinkedHashMap<>();
    /**
     * Last known inventory slot per item type, which copy uses to put items back where they were.
     * It is not written by serializeNBT.
     */
    private final Map<ItemComponentType<?>, Integer> cachedItems = new LinkedHashMap<>();
    private LivingEntity entity;
    private boolean initialized;
    private boolean frozen;

    /**
     * A player gets one component of each type.
     */
    public void init(LivingEntity entity) {
        this.entity = entity;
        if (entity instanceof Player player) {
            Stream.of(new SwordComponent(player), new DaggerComponent(player), new GreatswordComponent(player), new BigSwordComponent(player),
                    new PickaxeComponent(player), new AxeComponent(player), new ShovelComponent(player), new HoeComponent(player),
                    new HelmetComponent(player), new ChestplateComponent(player), new LeggingsComponent(player), new BootsComponent(player))
                    .forEach(component -> this.components.put(component.type(), component));
        }
    }

    public List<ItemComponent<?>> components() {
        // Returns an unmodifiable snapshot, so callers cannot add or remove components through it.
        return List.copyOf(this.components.values());
    }

    public ItemComponent<?> item(ItemComponentType<?> type) {
        // Null when the entity is not a player or has no component of that type.
        return this.components.get(type);
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Runs once per entity when it joins a level; the server sends the whole capability to the
     * client.
     */
    public void spawn() {
        this.initialized = true;
        // Sends the full serialized tag, so the client copy starts from the server's state.
        this.sync();
    }

    public void sync() {
        // Only a server player's copy sends; on the client, or for other entities, sync does
        // nothing.
        if (this.entity instanceof ServerPlayer player) {
            NetworkManager.sync(player, this.serializeNBT());
        }
    }

    public void tickStart() {
        // Each component advances its unlock animation. Only client copies have an animator, so on
        // the server each tick call does nothing.
        this.components.values().forEach(ItemComponent::tick);
    }

    /**
     * Freezes the entity while level is above 0, and hurts it by damage on behalf of the freezer.
     * It stays frozen until unfrozen, so ticks is not kept.
     */
    public void freeze(@Nullable Entity freezer, float damage, int level, int ticks) {
        // A level of 0 or below unfreezes instead of freezing.
        this.setFrozen(level > 0);
        // Damage is dealt only when both the amount is positive and a freezer is known; the
        // freezer is passed twice to the damage source call.
        if (damage > 0 && freezer != null) {
            this.entity.m_6469_(this.entity.m_269291_().m_269036_(freezer, freezer), damage);
        }
    }

    public void unfreeze() {
        this.setFrozen(false);
    }

    private void setFrozen(boolean frozen) {
        // A packet goes out only when the flag really changes, so repeated freezes send nothing.
        // For entities that are not server players, the flag changes without any packet.
        if (this.frozen != frozen && this.entity instanceof ServerPlayer player) {
            NetworkManager.freeze(player, frozen);
        }
        this.frozen = frozen;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public boolean cannotTeleport() {
        // Tied directly to the frozen flag: a frozen entity cannot teleport.
        return this.frozen;
    }

    public void cacheItem(ItemComponentType<?> type, int slot) {
        this.cachedItems.put(type, slot);
    }

    public Map<ItemComponentType<?>, Integer> getCachedItems() {
        // The live map is returned, so changes made by callers affect what copy reads.
        return this.cachedItems;
    }

    /**
     * Gives the respawned player this player's progress and the soulbound items he does not have
     * yet, in their cached slots when those are free.
     */
    public void copy(SoulboundCapability copy) {
        // Progress travels through the serialize and deserialize round trip, so only what
        // serializeNBT writes reaches the new capability.
        copy.deserializeNBT(this.serializeNBT());
        if (this.entity instanceof Player original && copy.entity instanceof Player player) {
            Inventory inventory = player.m_150109_();
            for (ItemComponent<?> component : this.components.values()) {
                // For each component, the first matching stack on the old player is taken, but
                // only when the new player holds no matching stack. This keeps a player who kept
                // their inventory from getting a duplicate.
                ItemUtil.stacks(original).filter(component::accepts).findFirst().filter(stack -> ItemUtil.stacks(player).noneMatch(component::accepts)).ifPresent(stack -> {
                    Integer slot = this.cachedItems.get(component.type());
                    // The cached slot is used only when it is empty. Otherwise, or when no slot
                    // was cached, the other branch inserts the stack without naming a slot.
                    if (slot != null && inventory.m_8020_(slot).m_41619_()) {
                        inventory.m_6836_(slot, stack.m_41777_());
                    } else {
                        inventory.m_36054_(stack.m_41777_());
                    }
                });
            }
        }
    }

    /**
     * Points an open soulbound screen at the slot; the server tells the client to do so.
     */
    public void refresh(int slot) {
        // A server player is told by packet to refresh; any other copy refreshes the screen
        // directly.
        if (this.entity instanceof ServerPlayer player) {
            NetworkManager.refresh(player, slot);
        } else {
            ScreenUtil.refreshScreen(slot);
        }
    }

    /**
     * A soulbound item opens the full screen and a vanilla item that an item can consume opens the
     * selection; anything else opens nothing.
     */
    public void tryOpenGUI(ItemStack stack, int slot) {
        // Soulbound items are checked first, so a stack a component accepts always opens the full
        // screen.
        if (ItemComponent.of(this.entity, stack).isPresent()) {
            ScreenUtil.openSoulboundScreen(this, slot, true);
        } else if (this.components.values().stream().anyMatch(component -> component.canConsume(stack))) {
            ScreenUtil.openSoulboundScreen(this, slot, false);
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Each component is stored under its type id string, and deserializeNBT reads the same
        // keys back, so ids must stay stable for saved data to load.
        this.components.forEach((type, component) -> tag.m_128365_(type.id().toString(), component.serializeNBT()));
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The lookup runs over this capability's components, so tag entries with no matching
        // component are not read.
        this.components.forEach((type, component) -> Util.ifPresent(tag, type.id().toString(), component::deserializeNBT));
    }
}
