/*
 * Return dagger skill: one level, costing 1 point, and needed by sneak return.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.dagger;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class ReturnSkill extends Skill {
    public ReturnSkill() {
        super(1, 1);
    }
}
