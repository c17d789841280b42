/*
 * Freezing greatsword skill: a single level costing 2 skill points.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.greatsword;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class FreezingSkill extends Skill {
    public FreezingSkill() {
        super(1, 2);
    }
}
