/*
 * Leaping greatsword skill: one level, costing 1 skill point, with no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.greatsword;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class LeapingSkill extends Skill {
    public LeapingSkill() {
        super(1, 1);
    }
}
