/*
 * Throwing dagger skill: one level, costing 1 skill point, with no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.dagger;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class ThrowingSkill extends Skill {
    public ThrowingSkill() {
        super(1, 1);
    }
}
