package com.example.ixrobex.block;

import com.example.ixrobex.logic.CaseManager;
import com.example.ixrobex.logic.CaseTier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A lootable case. Opening it rolls the drops but does NOT hand them over yet. */
public class IxroBexBlock extends Block {

    /**
     * Fixed per block instance and passed unchanged to CaseManager.open on each interaction, so
     * the constructor's argument alone decides which tier this block rolls.
     */
    private final CaseTier tier;

    public IxroBexBlock(BlockBehaviour.Properties properties, CaseTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CaseTier tier() {
        return tier;
    }

    /**
     * CaseManager.open runs only when level.f_46443_ is false and both player and level are their
     * server subtypes; the returned result depends only on level.f_46443_, whether or not open
     * ran.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                && level instanceof ServerLevel serverLevel) {
            CaseManager.open(serverPlayer, serverLevel, pos, tier);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * CaseManager.forget is called for this position only when state.m_60713_ returns false for
     * newState.m_60734_() and level.f_46443_ is false.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Drop any pending roll when the block itself goes away through any means (pistons, breaking…).
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_) {
            CaseManager.forget(level, pos);
        }
        // The superclass call runs on every path, after forget when forget is called.
        super.m_6810_(state, level, pos, newState, moving);
    }
}
