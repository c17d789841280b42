/*
 * Ender pull skill: one level, costing 1 skill point, with no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.tool;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class EnderPullSkill extends Skill {
    public EnderPullSkill() {
        super(1, 1);
    }
}
