/*
 * Sneak return dagger skill: one level, costing 1 point, that can be upgraded only after return is
 * learned.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.dagger;

import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class SneakReturnSkill extends Skill {
    public SneakReturnSkill() {
        super(1, 1, SBASkills.RETURN);
    }
}
