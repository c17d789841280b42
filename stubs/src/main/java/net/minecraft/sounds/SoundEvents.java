// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11679_ = of("item.armor.equip_netherite"), ARMOR_EQUIP_LEATHER = of("item.armor.equip_leather"),
            f_12089_ = of("entity.lightning_bolt.impact"), f_12090_ = of("entity.lightning_bolt.thunder");
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(of("ui.button.click"));

    private static SoundEvent of(String id) { return SoundEvent.createVariableRangeEvent(new ResourceLocation(id)); }
}
