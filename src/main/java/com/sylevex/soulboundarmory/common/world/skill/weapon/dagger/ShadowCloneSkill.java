/*
 * Shadow clone dagger skill: one level costing 2 skill points.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.dagger;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class ShadowCloneSkill extends Skill {
    public ShadowCloneSkill() {
        super(1, 2);
    }
}
