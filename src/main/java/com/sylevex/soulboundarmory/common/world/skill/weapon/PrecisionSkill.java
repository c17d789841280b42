/*
 * Precision weapon skill: one level, costing 1 skill point, with no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class PrecisionSkill extends Skill {
    public PrecisionSkill() {
        super(1, 1);
    }
}
