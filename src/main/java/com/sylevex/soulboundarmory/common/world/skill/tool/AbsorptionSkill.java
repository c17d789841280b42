/*
 * Absorption tool skill: one level, costing 1 skill point, with no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.tool;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class AbsorptionSkill extends Skill {
    public AbsorptionSkill() {
        super(1, 1);
    }
}
