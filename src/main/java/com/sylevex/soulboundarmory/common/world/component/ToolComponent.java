/*
 * Shared base for the soulbound tool components. Every tool gets the absorption, circumspection
 * and ender pull skills, and shows only efficiency on its screen. It earns 1 XP for each block
 * whose state passes the stack's m_41735_ check.
 */
package com.sylevex.soulboundarmory.common.world.component;

import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ToolComponent<T extends ToolComponent<T>> extends ItemComponent<T> {
    protected ToolComponent(ItemComponentType<T> type, Player player) {
        super(type, player);
        this.addSkills(SBASkills.ABSORPTION, SBASkills.CIRCUMSPECTION, SBASkills.ENDER_PULL);
    }

    @Override
    public List<StatisticType> screenAttributes() {
        // A one-element list, where weapons list three attributes instead.
        return List.of(StatisticType.EFFICIENCY);
    }

    /**
     * A block mined with the right tool gives 1 experience.
     */
    @Override
    public void mined(BlockState state, BlockPos pos) {
        if (this.stack().m_41735_(state)) {
            this.add(StatisticType.XP, 1);
        }
    }
}
