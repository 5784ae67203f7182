package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.world.phys.AABB;

/**
 * Stand-in for the game's level renderer.
 */
public class LevelRenderer {
    /**
     * Render a line box: its corners go through the last pose into the consumer, with the colour.
     */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        // Stores two corners; the game draws twelve edges.
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Vector3f min = pose.transformPosition((float) box.minX, (float) box.minY, (float) box.minZ, new Vector3f());
        Vector3f max = pose.transformPosition((float) box.maxX, (float) box.maxY, (float) box.maxZ, new Vector3f());
        consumer.boxes.add(new VertexConsumer.Box(min, max, r, g, b, a));
    }
}
