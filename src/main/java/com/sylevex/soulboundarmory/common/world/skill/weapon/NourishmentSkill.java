/*
 * Nourishment weapon skill: up to five levels, each costing 1 point.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class NourishmentSkill extends Skill {
    public NourishmentSkill() {
        super(5, 1);
    }
}
