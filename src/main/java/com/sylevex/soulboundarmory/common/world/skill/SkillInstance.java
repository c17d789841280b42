/*
 * Per-component skill state: the shared Skill plus a level, which level(int) sets with no bounds
 * check.
 */
package com.sylevex.soulboundarmory.common.world.skill;

import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

/**
 * A skill held by one item component, with its learned level (0 until learned).
 */
public class SkillInstance {
    public final Skill skill;
    private int level;

    public SkillInstance(Skill skill) {
        this.skill = skill;
    }

    public int level() {
        return this.level;
    }

    public void level(int level) {
        this.level = level;
    }

    public boolean canUpgrade(ItemComponent<?> component) {
        // This only checks and spends nothing. For example, sneak return at level 0 needs 1 skill
        // point and return learned.
        return this.level < this.skill.maxLevel && component.skillPoints() >= this.skill.cost && this.skill.dependencies().stream().allMatch(component::hasSkill);
    }
}
