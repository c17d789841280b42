/*
 * Sword skill with a single level costing 1 skill point and no dependencies.
 */
package com.sylevex.soulboundarmory.common.world.skill.weapon.sword;

import com.sylevex.soulboundarmory.common.world.skill.Skill;

public class FloccinaucinihilipilificationSkill extends Skill {
    public FloccinaucinihilipilificationSkill() {
        super(1, 1);
    }
}
