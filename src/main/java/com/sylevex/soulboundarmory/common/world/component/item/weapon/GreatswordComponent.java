/*
 * Greatsword weapon that adds the leaping skill (1 point) and the freezing skill (2 points) to the
 * skills every weapon gets.
 */
package com.sylevex.soulboundarmory.common.world.component.item.weapon;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.WeaponComponent;

import net.minecraft.world.entity.player.Player;

public class GreatswordComponent extends WeaponComponent<GreatswordComponent> {
    public GreatswordComponent(Player player) {
        super(SBAComponentTypes.GREATSWORD.get(), player);
        this.addSkills(SBASkills.LEAPING, SBASkills.FREEZING);
    }
}
