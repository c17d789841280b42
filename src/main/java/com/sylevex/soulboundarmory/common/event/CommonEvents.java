/*
 * Static Forge event handlers that apply soulbound item effects during play. They keep bound
 * stacks on a player's death, add mining speed, scale shield blocks and weapon damage, and grant
 * nourishment. They also pass hits, kills, mined blocks and armor damage to the matching
 * ItemComponent. Most handlers first look up an ItemComponent from the main hand or the attacker,
 * or the SoulboundCapability of a living entity, and do nothing when none is found. The capability
 * is attached to every living entity in onAttachEntityCapability; its frozen and teleport flags
 * are what cancel living ticks and teleports. On a player's death the slots of bound items are
 * cached, and onPlayerClone copies the capability and that cache to the new player.
 */
package com.sylevex.soulboundarmory.common.event;

import com.sylevex.soulboundarmory.ConfigHandler;
import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.common.command.SoulboundArmoryCommand;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ToolComponent;
import com.sylevex.soulboundarmory.common.world.component.WeaponComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Constants.MOD_ID)
public class CommonEvents {
    /**
     * LOW priority lets this run after normal-priority handlers, so it works on the drop list as
     * they left it.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPlayerDrop(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Soulbound stacks are pulled from the drops only when the keepInventory rule is off.
            // Otherwise the list is left untouched.
            if (!player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                // Null components and those with a negative level are skipped. A drop leaves the
                // list only if the component accepts its stack and the inventory takes it. A stack
                // the inventory rejects stays in the drops.
                cap.components().stream().filter(component -> component != null && component.level() >= 0).forEach(component -> event.getDrops().removeIf(drop -> component.accepts(drop.m_32055_()) && player.m_150109_().m_36054_(drop.m_32055_())));
            }
        } else {
            // Moves the drops straight into the killer's inventory
            ItemComponent.fromAttacker(event.getEntity(), event.getSource()).ifPresent(component -> {
                // Applies only when the killer's component has ENDER_PULL; each drop is handed to
                // m_36054_ in list order, and the drop list itself is not changed here.
                if (component.hasSkill(SBASkills.ENDER_PULL.get())) {
                    event.getDrops().forEach(drop -> component.player().m_150109_().m_36054_(drop.m_32055_()));
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerBreakSpeed(PlayerEvent.BreakSpeed event) {
        // Nothing happens unless the main hand resolves to a component; vanilla speed then stands.
        ItemComponent.fromMainHand(event.getEntity()).ifPresent(item -> {
            float efficiency = item.floatValue(StatisticType.EFFICIENCY);
            // A tool adds nothing for states it is not the right tool for and leaves the speed as
            // it was. A non-tool item with zero efficiency sets the speed to 0, so it makes no
            // progress on any block.
            if (item instanceof ToolComponent<?>) {
                if (!item.stack().m_41735_(event.getState()))
                    return;
            } else if (efficiency == 0) {
                event.setNewSpeed(0);
                return;
            }

            // Efficiency is added to the speed earlier handlers left, e.g. 4.0 with efficiency 2.5
            // becomes 6.5.
            event.setNewSpeed(event.getNewSpeed() + efficiency);
        });
    }

    /**
     * LOW priority means the experience amount read below already includes changes from
     * normal-priority handlers.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        ItemComponent.fromMainHand(event.getPlayer()).ifPresent(component -> {
            if (component.hasSkill(SBASkills.ENDER_PULL.get())) {
                // The event's experience is given to the player before it is zeroed. Zeroing first
                // would give 0.
                component.player().m_6756_(event.getExpToDrop());
                event.setExpToDrop(0);
            }

            // mined is called for every block broken with a component, with or without ENDER_PULL.
            component.mined(event.getState(), event.getPos());
        });
    }

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        DamageSource damage = event.getDamageSource();
        LivingEntity blocker = event.getEntity();
        // Only while the blocker is using an item and the source is not of type f_268534_.
        if (blocker.m_6117_() && !damage.m_276093_(DamageTypes.f_268534_)) {
            // For a soulbound sword or greatsword in use, the sword component is consulted for
            // both, and without FLOCCINAUCINIHILIPILIFICATION the blocked amount drops to 35
            // percent, e.g. 10 becomes 3.5.
            if (blocker.m_21211_().m_150930_(SBAItems.SOULBOUND_SWORD.get()) ||
                    blocker.m_21211_().m_150930_(SBAItems.SOULBOUND_GREATSWORD.get()))
                if (!SBAComponentTypes.SWORD.get().of(blocker).hasSkill(SBASkills.FLOCCINAUCINIHILIPILIFICATION.get()))
                    event.setBlockedDamage(event.getBlockedDamage() * 0.35f);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        DamageSource damage = event.getSource();
        LivingEntity target = event.getEntity();
        // Only damage whose attacking entity is a server player gets these effects.
        if (damage.m_7639_() instanceof ServerPlayer player) {
            // Any hit that resolves to a component clears the target's frozen state before damage
            // is adjusted.
            ItemComponent.fromAttacker(target, damage).ifPresent(component -> {
                SoulboundCapabilityProvider.get(target).unfreeze();

                float amount = event.getAmount();
                // The cast requires that fromAttacker yields a WeaponComponent whenever a server
                // player is the attacker.
                WeaponComponent<?> weapon = (WeaponComponent<?>) component;
                // Doubling happens before nourishment reads amount, so nourishment is based on the
                // doubled damage.
                if (weapon.hit()) {
                    amount *= 2f;
                    event.setAmount(amount);
                }

                if (component.hasSkill(SBASkills.NOURISHMENT.get())) {
                    // Example: skill level 2 and amount 10 give value 3 * 10 / 20 = 1.5; the first
                    // argument is (int) 2.5 / 2 = 1 and the second 1.5 * 1.5 = 2.25.
                    float value = (1 + component.skill(SBASkills.NOURISHMENT.get()).level()) * amount;
                    value /= 20f;
                    player.m_36324_().m_38707_((int) (value + 1) / 2, value * 1.5f);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Stacks for which ItemComponent.of finds nothing add no element to the stream and are
        // skipped.
        if (event.getEntity() instanceof ServerPlayer target) {
            // Each armor stack that has a component receives the whole event amount, not a
            // share of it.
            target.m_150109_().f_35975_.stream().flatMap(armor -> ItemComponent.of(target, armor).stream()).forEach(armor -> armor.tookDamage(event.getAmount()));
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Kill credit goes to the attacker's component for any dying entity, player or not, before
        // the restore step.
        ItemComponent.fromAttacker(event.getEntity(), event.getSource()).ifPresent(component -> component.killed(event.getEntity()));
        if (event.getEntity() instanceof Player player) {
            // With RESTORE_ITEM on, each bound item's slot is cached: an equipped armor piece uses
            // its armor slot, anything else the inventory search result, and -1 (not found) caches
            // nothing.
            if (ConfigHandler.RESTORE_ITEM.get()) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                Inventory inventory = player.m_150109_();
                for (ItemComponent<?> item : cap.components()) {
                    int slot;
                    if (item instanceof ArmorComponent<?> armor && armor.isItemEquipped()) {
                        slot = armor.getSlot();
                    } else {
                        slot = inventory.m_36030_(item.stack());
                    }

                    if (slot != -1) {
                        cap.cacheItem(item.type(), slot);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityTeleport(EntityTeleportEvent event) {
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            SoulboundCapability cap = SoulboundCapabilityProvider.get(livingEntity);

            // The flag is read from the capability each time, so teleports are cancelled only
            // while it is set.
            if (cap.cannotTeleport()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Presence is checked first, so entities without the capability tick normally.
        if (SoulboundCapabilityProvider.isPresent(event.getEntity())) {
            SoulboundCapability cap = SoulboundCapabilityProvider.get(event.getEntity());
            if (cap.isFrozen()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onAttachEntityCapability(AttachCapabilitiesEvent<Entity> event) {
        // Every living entity, not only players, gets its own provider, which is why the teleport
        // and tick handlers can query any LivingEntity.
        if (event.getObject() instanceof LivingEntity livingEntity) {
            SoulboundCapabilityProvider provider = new SoulboundCapabilityProvider();
            if (provider.hasCap()) {
                SoulboundCapability cap = provider.getCapability(SoulboundCapabilityProvider.SOULBOUND_CAPABILITY).orElse(null);
                event.addCapability(SoulboundCapabilityProvider.CAPABILITY_LOCATION, provider);
                cap.init(livingEntity);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player player) {
            SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
            // spawn runs only while the capability is not yet initialized; later joins skip it.
            if (!cap.isInitialized()) {
                cap.spawn();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase is used, so tickStart runs once per player tick rather than twice.
        if (event.phase == TickEvent.Phase.START) {
            if (SoulboundCapabilityProvider.isPresent(event.player)) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(event.player);
                cap.tickStart();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Capabilities of the old player are revived first; Forge invalidates them on death, and
        // the lookup below needs them.
        event.getOriginal().reviveCaps();
        Player newPlayer = event.getEntity();
        SoulboundCapability oldCap = SoulboundCapabilityProvider.get(event.getOriginal());
        SoulboundCapability newCap = SoulboundCapabilityProvider.get(newPlayer);
        // State is copied from the old capability into the new one, then each cached type and slot
        // is cached again on the new capability.
        oldCap.copy(newCap);
        oldCap.getCachedItems().forEach(newCap::cacheItem);
    }

    @SubscribeEvent
    public static void onRegisterCommand(RegisterCommandsEvent event) {
        // The command object is given the dispatcher and build context and is not kept.
        new SoulboundArmoryCommand(event.getDispatcher(), event.getBuildContext());
    }
}
