/*
 * Sword weapon whose only extra skill is FLOCCINAUCINIHILIPILIFICATION, with one level for one
 * point, on top of the shared weapon skills.
 */
package com.sylevex.soulboundarmory.common.world.component.item.weapon;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.WeaponComponent;

import net.minecraft.world.entity.player.Player;

public class SwordComponent extends WeaponComponent<SwordComponent> {
    public SwordComponent(Player player) {
        super(SBAComponentTypes.SWORD.get(), player);
        this.addSkills(SBASkills.FLOCCINAUCINIHILIPILIFICATION);
    }
}
