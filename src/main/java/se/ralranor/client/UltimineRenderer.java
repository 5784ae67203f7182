/*
 * Outlines in world space the blocks the current pattern would mine around the targeted block,
 * while preview and the mod are enabled and the activate key is held. On each level-render stage
 * event it asks PatternRegistry's current pattern for the set, capped at the per-operation
 * maximum. It draws only at the AFTER_TRANSLUCENT_BLOCKS stage, as unit-cube boxes in the
 * configured ARGB colour. A static flag records whether the key was held at the last check and is
 * exposed through isActive().
 */
package se.ralranor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import se.ralranor.SERalranorMod;
import se.ralranor.config.SERalranorConfig;
import se.ralranor.patterns.MiningPattern;
import se.ralranor.patterns.PatternRegistry;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID, value = Dist.CLIENT)
public class UltimineRenderer {
    /**
     * Set true whenever the key is held, even if no block is targeted, and false as soon as a
     * render event sees it released.
     */
    private static boolean isActive = false;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (!SERalranorConfig.showPreview) return;
        if (!SERalranorConfig.enabled) return;
        
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;
        
        // This local shadows the static field, so the field is written through the class name
        // below.
        boolean isActive = Keybinds.ACTIVATE_ULTIMINE != null && Keybinds.ACTIVATE_ULTIMINE.m_90857_();
        if (!isActive) {
            UltimineRenderer.isActive = false;
            return;
        }
        
        UltimineRenderer.isActive = true;
        
        HitResult hitResult = mc.f_91077_;
        // Only block hits give a target; a miss or an entity hit draws nothing.
        if (hitResult == null || hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }
        
        BlockHitResult blockHit = (BlockHitResult) hitResult;
        MiningPattern pattern = PatternRegistry.getCurrentPattern();
        if (pattern == null) return;
        
        Set<BlockPos> blocks = pattern.getBlocksToMine(mc.f_91073_, player, blockHit, SERalranorConfig.maxBlocksPerOperation);
        if (blocks.isEmpty()) return;
        
        // Render block outlines
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            renderBlockOutlines(event, blocks);
        }
    }
    
    private static void renderBlockOutlines(RenderLevelStageEvent event, Set<BlockPos> blocks) {
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110504_());
        
        poseStack.m_85836_();
        
        // Offset by the main camera position so outlines are drawn in world space
        Vec3 cameraPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        
        // Parse color
        int color = SERalranorConfig.previewColor;
        // Each channel is its byte masked and scaled to 0..1; for 0x80FF0000, a = 128/255 ≈ 0.50,
        // r = 1.0, g = b = 0.0. The mask drops the sign bits that the shift copies in from
        // negative colours.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = ((color >> 24) & 0xFF) / 255.0f;
        
        for (BlockPos pos : blocks) {
            // A box from the block's corner to that corner plus one on each axis covers exactly
            // that block cell.
            AABB aabb = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 
                    pos.m_123341_() + 1.0, pos.m_123342_() + 1.0, pos.m_123343_() + 1.0);
            LevelRenderer.m_109646_(poseStack, vertexConsumer, aabb, r, g, b, a);
        }
        
        poseStack.m_85849_();
        bufferSource.m_109912_(RenderType.m_110504_());
    }
    
    /**
     * Reflects the last render event, so it reads false before any frame has rendered with the key
     * held.
     */
    public static boolean isActive() {
        return isActive;
    }
}
