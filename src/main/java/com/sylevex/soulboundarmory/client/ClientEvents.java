/*
 * Client-only event handlers in two nested classes. The mod-bus class registers the experience-bar
 * tooltip factory, the unlock HUD overlay, the dagger entity renderer, the menu key and two item
 * model properties. The Forge-bus class handles client ticks and item tooltips. On each tick it
 * turns presses of the menu key into a request to the player's soulbound capability to open its
 * screen for a chosen stack and slot. The tooltip handler cuts the built tooltip after the
 * modifier header and appends the component's own lines.
 */
package com.sylevex.soulboundarmory.client;

import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.client.renderer.SoulboundDaggerRenderer;
import com.sylevex.soulboundarmory.client.tooltip.ClientExperienceBar;
import com.sylevex.soulboundarmory.client.tooltip.ExperienceBarTooltip;
import com.sylevex.soulboundarmory.common.init.SBAEntities;
import com.sylevex.soulboundarmory.common.item.SBAItem;
import com.sylevex.soulboundarmory.common.item.armor.SoulboundArmorItem;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.util.Util;

import it.unimi.dsi.fastutil.objects.ReferenceArrayList;
import it.unimi.dsi.fastutil.objects.ReferenceList;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("unused")
public class ClientEvents {

    @Mod.EventBusSubscriber(modid = Constants.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBusEvents {

        @SubscribeEvent
        public static void onRegisterClientTooltip(final RegisterClientTooltipComponentFactoriesEvent event) {
            event.register(ExperienceBarTooltip.class, ClientExperienceBar::new);
        }

        @SubscribeEvent
        public static void registerGUIOverlays(final RegisterGuiOverlaysEvent event){
            // Registered above all other overlays so the unlock animation draws on top of the rest
            // of the HUD.
            event.registerAboveAll("soulbound_unlock", UnlockAnimator.HUD_UNLOCK);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(final EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(SBAEntities.DAGGER.get(), SoulboundDaggerRenderer::new);
        }

        @SubscribeEvent
        public static void onKeyRegister(final RegisterKeyMappingsEvent event) {
            event.register(KeyBinds.OPEN_MENU);
        }

        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            // Only SBAItem instances get the two properties, which item models can read; both fall
            // back to 0 when no holder is given or no component exists for the stack.
            ForgeRegistries.ITEMS.getValues().stream()
                    .filter(SBAItem.class::isInstance)
                    .forEach(item -> {
                        ItemProperties.register(item, Util.id("animating"), (stack, world, holder, entityID) -> {
                            if (holder != null) {
                                ItemComponent<? extends ItemComponent<?>> component = ItemComponent.of(holder, stack).orElse(null);
                                // Gives 1 while the component is animating and 0 otherwise, so a
                                // model can switch between two states.
                                if (component != null && component.animating()) return 1.0f;
                            }
                            return 0.0f;
                        });
                        ItemProperties.register(item, Util.id("level"), (stack, world, holder, entityID) -> {
                            if (holder != null) {
                                // The component's level becomes the property value, so a level-3
                                // item reads 3.0.
                                return ItemComponent.of(holder, stack)
                                        .map(ItemComponent::level)
                                        .orElse(0);
                            }
                            return 0;
                        });
                    });
        }
    }

    @Mod.EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Repeats while the key mapping's check returns true, so the body can run more than
            // once in a single tick.
            while (KeyBinds.OPEN_MENU.m_90859_()) {
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null) {
                    SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                    // Starts from the ItemStack constant and slot 0, which are sent unchanged if
                    // no branch below picks another stack.
                    ItemStack stack = ItemStack.f_41583_;
                    int slot = 0;
                    // Three cases in priority order: the first stack when its check is false,
                    // using the inventory's index field as the slot. Otherwise the head-slot stack
                    // at slot 39 when the head check is false. Failing that, the first armor piece
                    // that matches the listed item or is soulbound armor with an ArmorComponent.
                    if (!player.m_21205_().m_41619_()) {
                        stack = player.m_21205_();
                        slot = player.m_150109_().f_35977_;
                    } else {
                        if (player.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                            for (ItemStack armor : player.m_6168_()) {
                                if (armor.m_150930_(Items.f_42407_)) {
                                    // 39 is the helmet's inventory slot
                                    stack = armor;
                                    slot = 39;
                                    break;
                                } else if (armor.m_41720_() instanceof SoulboundArmorItem) {
                                    ItemComponent<?> component = ItemComponent.of(player, armor).orElse(null);
                                    // Soulbound armor whose component is not an ArmorComponent is
                                    // skipped, and the scan moves on to the next piece.
                                    if (component instanceof ArmorComponent<?> armorComponent) {
                                        stack = armor;
                                        slot = armorComponent.getSlot();
                                        break;
                                    }
                                }
                            }
                        } else {
                            stack = player.m_6844_(EquipmentSlot.HEAD);
                            slot = 39;
                        }
                    }
                    // Called on every pass that has a player, whichever case picked the stack and
                    // slot.
                    cap.tryOpenGUI(stack, slot);
                }
            }
        }

        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            // Only tooltips whose entity has a soulbound component for this stack are rewritten;
            // all others stay as built.
            if (event.getEntity() != null) {
                ItemComponent.of(event.getEntity(), event.getItemStack()).ifPresent(component -> {
                    List<Component> tooltip = event.getToolTip();
                    // Keep the lines up to the modifier header, then append the component's own tooltip
                    int startIndex = 1 + IntStream.range(0, tooltip.size()).filter(index -> {
                        ComponentContents contents = tooltip.get(index).m_214077_();
                        return contents instanceof TranslatableContents translation && translation.m_237508_().equals("item.modifiers." + component.modifierSlot());
                    }).sum();
                    // The copy is taken before clear(), because a sublist of the live tooltip
                    // would be emptied along with it.
                    ReferenceList<Component> prior = new ReferenceArrayList<>(tooltip).subList(0, startIndex);
                    tooltip.clear();
                    tooltip.addAll(prior);
                    tooltip.addAll(component.tooltip());
                });
            }
        }
    }
}
