package ixrobex;

import java.util.ArrayList;
import java.util.List;

import ixrobex.example.CaseOpeningExample;
import ixrobex.logic.CaseManager;
import ixrobex.logic.CaseTier;
import ixrobex.network.ModNetwork;
import ixrobex.network.OpenCasePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

/** The game for a test: the mod loaded once, as the example loads it; then a new world and player each time. */
public final class Game {

    static {
        // Runs once per test run, as a class initialiser; a failure surfaces as
        // ExceptionInInitializerError.
        try {
            ModLoadingContext.load(IxroBex.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        // CaseManager listens on the game bus, so the ServerStoppedEvent posted below reaches it.
        MinecraftForge.EVENT_BUS.register(CaseManager.class);
    }

    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();
    private int opened;

    public Game() {
        this(CaseOpeningExample.world(1));
    }

    /** The last game's server stops, and the player joins the new world. */
    public Game(ServerLevel level) {
        this.level = level;
        this.player = new ServerPlayer(level, 0.5, 64, 0.5);
        // Order matters: the old screen closes with no claim first, then the stop clears what the
        // last game left pending and cached.
        rejoin();
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        // Sounds of earlier games are forgotten, so a test counts only its own.
        client.m_91106_().played.clear();
    }

    /** The client leaves the game, its screen closing with no claim sent, and joins again. */
    public void rejoin() {
        // The connection is cleared for the close only, so the close sends no claim; the same
        // player then reconnects.
        client.connection = null;
        client.m_91152_(null);
        client.connection = player;
    }

    public BlockPos place(RegistryObject<Block> caseBlock, int x) {
        // Cases sit at y 64, z 2, two blocks from the player at 0.5, 64, 0.5; x keeps several
        // cases apart.
        BlockPos pos = new BlockPos(x, 64, 2);
        level.setBlockAndUpdate(pos, caseBlock.get().defaultBlockState());
        return pos;
    }

    public List<ItemStack> rightClick(BlockPos pos) {
        return CaseOpeningExample.rightClick(level, player, pos);
    }

    /** Every stack of the strips of this many cases of the tier, opened far from the player. */
    public List<ItemStack> draws(CaseTier tier, int cases) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < cases; i++) {
            // Each case gets its own position from x 1000 on, so no earlier pending roll is
            // resent; the strip is the last packet sent.
            CaseManager.open(player, level, new BlockPos(1000 + opened++, 0, 0), tier);
            stacks.addAll(((OpenCasePacket) ModNetwork.CHANNEL.last).strip());
        }
        return stacks;
    }
}
