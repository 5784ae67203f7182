package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

import se.ralranor.SERalranorMod;

/**
 * Stand-in for the game's start: it plays the game's part of a short single-player session with the
 * mod loaded, client side with the integrated server in the same process, and prints what came of
 * it. Its steps are public, so that the tests play the game the same way.
 */
public class Main {
    /**
     * What a rendered frame showed: the HUD's strings and the outlined boxes.
     */
    public record Frame(List<GuiGraphics.Drawn> hud, List<VertexConsumer.Box> outlines) {}

    /**
     * The args are ignored, unlike the game's Main, which reads launch options from them.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(SERalranorMod.class, Dist.CLIENT);
        ServerLevel level = startSinglePlayer();
        ServerPlayer player = Minecraft.m_91087_().serverPlayer;
        ItemStack pickaxe = new ItemStack("iron_pickaxe", 1, 250);
        player.mainHand = pickaxe;
        fill(level, new BlockPos(-2, -2, -2), new BlockPos(2, 2, 2), new Block("stone", 1.5f));
        Block ore = new Block("iron_ore", 3.0f);
        BlockPos start = new BlockPos(0, 0, 0);
        for (BlockPos pos : List.of(start, new BlockPos(1, 0, 0), new BlockPos(1, 1, 0), new BlockPos(1, 1, 1))) {
            level.blocks.put(pos, ore.state);
        }
        int blocksBefore = level.blocks.size();

        pressKey("key.arcticveinminer.activate", true);
        pressKey("key.arcticveinminer.cycle_pattern", true);
        for (double delta : new double[] {1, -1}) {
            boolean taken = scroll(delta);
            System.out.println("Scrolled " + (delta > 0 ? "up" : "down") + (taken ? " (taken by the mod)" : "") + ", HUD: " + renderFrame().hud());
        }
        pressKey("key.arcticveinminer.cycle_pattern", false);

        Minecraft.m_91087_().f_91077_ = new BlockHitResult(Vec3.m_82512_(start), Direction.UP, start, false);
        Minecraft.m_91087_().f_91063_.m_109153_().position = new Vec3(0.5, 3.1, 0.5);
        Frame frame = renderFrame();
        System.out.println("HUD: " + frame.hud());
        for (VertexConsumer.Box box : frame.outlines()) {
            System.out.printf("Outline, from the camera: (%.1f, %.1f, %.1f) to (%.1f, %.1f, %.1f), colour %.1f %.1f %.1f %.1f%n",
                    box.min().x, box.min().y, box.min().z, box.max().x, box.max().y, box.max().z, box.r(), box.g(), box.b(), box.a());
        }

        leftClick(level, start, Direction.UP);
        breakBlock(level, start);
        System.out.println("Blocks removed: " + (blocksBefore - level.blocks.size()));
        for (ItemStack stack : player.m_150109_().items) {
            System.out.println("Inventory: " + stack.count + " " + stack.item);
        }
        System.out.println("Pickaxe wear: " + pickaxe.damage + " of " + pickaxe.maxDamage);
    }

    /**
     * Joins a new, empty single-player world: a player on the client and its twin on the server,
     * who share one level. Returns the server's level.
     */
    public static ServerLevel startSinglePlayer() {
        Minecraft mc = Minecraft.m_91087_();
        UUID id = UUID.randomUUID();
        ServerLevel level = new ServerLevel(new HashMap<>());
        mc.f_91073_ = new Level(true, level.blocks);
        mc.f_91074_ = new LocalPlayer(id);
        mc.serverPlayer = new ServerPlayer(id);
        mc.f_91077_ = null;
        return level;
    }

    /**
     * Places one block at every position of the box between two corners.
     */
    public static void fill(Level level, BlockPos from, BlockPos to, Block block) {
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++) {
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++) {
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++) {
                    level.blocks.put(new BlockPos(x, y, z), block.state);
                }
            }
        }
    }

    /**
     * Presses or releases the key of that name, and posts the key event.
     */
    public static void pressKey(String name, boolean down) {
        Minecraft.m_91087_().keyMappings.stream().filter(key -> key.name.equals(name)).forEach(key -> key.setDown(down));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    /**
     * Scrolls the mouse wheel; tells whether a listener took the scroll.
     */
    public static boolean scroll(double delta) {
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta));
    }

    /**
     * Renders a frame: each level stage, then each overlay.
     */
    public static Frame renderFrame() {
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.drawn.clear();
        PoseStack poseStack = new PoseStack();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack));
        }
        GuiGraphics gui = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay, gui));
        }
        return new Frame(gui.drawn, List.copyOf(buffers.drawn));
    }

    /**
     * The player left-clicks a block: the click is posted on the client, then on the server.
     */
    public static void leftClick(ServerLevel level, BlockPos pos, Direction face) {
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(mc.f_91074_, mc.f_91073_, pos, face));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(mc.serverPlayer, level, pos, face));
    }

    /**
     * The server breaks a block for the player: unless a listener cancels the break, the block goes
     * and, outside creative, its drops and experience fall where it stood.
     */
    public static void breakBlock(ServerLevel level, BlockPos pos) {
        ServerPlayer player = Minecraft.m_91087_().serverPlayer;
        BlockState state = level.m_8055_(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        BlockEntity blockEntity = level.m_7702_(pos);
        level.m_7471_(pos, false);
        if (player.m_150110_().f_35937_) return;
        // Drops go out whatever the held tool, and the tool takes no wear. The game drops only
        // when the tool can harvest the block, and it wears the tool on each break outside
        // creative.
        for (ItemStack drop : Block.m_49874_(state, level, pos, blockEntity, player, player.m_21205_())) {
            Block.m_49840_(level, pos, drop);
        }
        state.m_60734_().m_49805_(level, pos, event.getExpToDrop());
    }
}
