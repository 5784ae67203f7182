package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's buffers by render type.
 */
public interface MultiBufferSource {
    /**
     * The buffer of a render type.
     */
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> building = new HashMap<>();
        /** What the ended batches drew, for the host to read. */
        public final List<VertexConsumer.Box> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return building.computeIfAbsent(type, t -> new VertexConsumer());
        }

        /**
         * End the batch of a render type: what it holds is drawn.
         */
        public void m_109912_(RenderType type) {
            VertexConsumer batch = building.remove(type);
            // Nothing is drawn here; the boxes are only listed.
            if (batch != null) drawn.addAll(batch.boxes);
        }
    }
}
