/*
 * Dagger weapon that adds throwing, return, sneak return and shadow clone to the weapon skills.
 * Shadow clone costs 2 points, and sneak return needs return first.
 */
package com.sylevex.soulboundarmory.common.world.component.item.weapon;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.WeaponComponent;

import net.minecraft.world.entity.player.Player;

public class DaggerComponent extends WeaponComponent<DaggerComponent> {
    public DaggerComponent(Player player) {
        super(SBAComponentTypes.DAGGER.get(), player);
        this.addSkills(SBASkills.THROWING, SBASkills.RETURN, SBASkills.SNEAK_RETURN, SBASkills.SHADOW_CLONE);
    }
}
