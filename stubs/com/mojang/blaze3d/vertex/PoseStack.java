package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/**
 * Stand-in for the game's stack of pose matrices, handing the maths on to joml.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    /**
     * Push: a copy of the last pose goes on top.
     */
    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(m_85850_().m_252922_())));
    }

    /**
     * Translate the last pose.
     */
    public void m_85837_(double x, double y, double z) {
        m_85850_().m_252922_().translate((float) x, (float) y, (float) z);
    }

    /**
     * The last pose.
     */
    public Pose m_85850_() {
        return poses.peek();
    }

    /**
     * Pop the last pose.
     */
    public void m_85849_() {
        poses.pop();
    }

    public static final class Pose {
        /**
         * Unlike the game's Pose, no normal matrix is kept.
         */
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /**
         * The pose matrix.
         */
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
