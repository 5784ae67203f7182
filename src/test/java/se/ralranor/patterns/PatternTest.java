/*
 * Checks each pattern's shape by mining at the origin and comparing against a snapshot of placed
 * positions. It covers the Vein's face connectivity, its depth and block caps, both tunnels, the
 * square's plane, and patterns leaving the cycle when disallowed.
 */
package se.ralranor.patterns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.Vec3;

import se.ralranor.GameTest;
import se.ralranor.config.SERalranorConfig;

class PatternTest extends GameTest {
    private static final BlockPos START = at(0, 0, 0);

    @Test
    void veinTakesExactlyTheConnectedBlocksOfTheStartKind() {
        Main.fill(level, at(-2, -2, -2), at(3, 3, 3), STONE);
        // Each vein block shares a face with the one before it.
        Set<BlockPos> vein = Set.of(START, at(1, 0, 0), at(1, 1, 0), at(1, 1, 1), at(2, 1, 1));
        place(ORE, vein);
        // Meets START only along an edge, with x and y both differing, so it is not connected and
        // must stay.
        place(ORE, Set.of(at(-1, -1, 0)));
        // The snapshot includes stone, so a stone block removed would fail the check too.
        Set<BlockPos> placed = Set.copyOf(level.blocks.keySet());
        choose("Vein");
        mine(START, Direction.UP);
        assertEquals(vein, removed(placed));
    }

    @Test
    void veinGoesNoDeeperThanMaxVeinDepth() {
        config(SERalranorConfig.MAX_VEIN_DEPTH, 2);
        Set<BlockPos> ore = oreLine(6);
        choose("Vein");
        mine(START, Direction.UP);
        // Ring 0 is the start, ring 1 is x 1 and ring 2 is x 2. Depth stops at 2, so three of the
        // six go.
        assertEquals(Set.of(START, at(1, 0, 0), at(2, 0, 0)), removed(ore));
    }

    @Test
    void noMoreThanMaxBlocksPerOperationGo() {
        config(SERalranorConfig.MAX_BLOCKS_PER_OPERATION, 3);
        Set<BlockPos> ore = oreLine(6);
        choose("Vein");
        mine(START, Direction.UP);
        // The same three, this time by count: the search adds the nearest blocks first and stops
        // at three.
        assertEquals(Set.of(START, at(1, 0, 0), at(2, 0, 0)), removed(ore));
    }

    @Test
    void smallTunnelGoesTunnelLengthAlongTheLook() {
        config(SERalranorConfig.TUNNEL_LENGTH, 4);
        Main.fill(level, at(-1, -1, -1), at(6, 1, 1), STONE);
        Set<BlockPos> placed = Set.copyOf(level.blocks.keySet());
        player.look = new Vec3(1, 0.3, 0);
        choose("Small Tunnel");
        mine(START, Direction.WEST);
        // The look is mostly along +x with a slight rise. Four blocks at y 0 go, and the rise adds
        // none.
        assertEquals(Set.of(START, at(1, 0, 0), at(2, 0, 0), at(3, 0, 0)), removed(placed));
    }

    @Test
    void largeTunnelIsThreeByThreeAndTenLong() {
        Main.fill(level, at(-2, -2, -2), at(2, 2, 12), STONE);
        Set<BlockPos> placed = Set.copyOf(level.blocks.keySet());
        player.look = new Vec3(0, 0, 1);
        choose("Large Tunnel (10)");
        mine(START, Direction.NORTH);
        Set<BlockPos> removed = removed(placed);
        // 90 is 3 × 3 × 10. The stone reaches z 12, so the stop at 10 comes from the pattern.
        assertEquals(90, removed.size());
        assertTrue(removed.stream().allMatch(pos -> Math.abs(pos.m_123341_()) <= 1 && Math.abs(pos.m_123342_()) <= 1
                && pos.m_123343_() >= 0 && pos.m_123343_() < 10));
    }

    @Test
    void squareIsSquareSizeAcrossInThePlaneOfTheFaceHit() {
        config(SERalranorConfig.SQUARE_SIZE, 5);
        // The name follows the configured size.
        choose("5x5 Square");
        player.look = new Vec3(0, -1, 0);
        // No face: the player's look, down, stands for it.
        for (Direction face : new Direction[] {Direction.NORTH, Direction.EAST, null}) {
            // Each face starts from a full box again.
            level.blocks.clear();
            Main.fill(level, at(-3, -3, -3), at(3, 3, 3), STONE);
            Set<BlockPos> placed = Set.copyOf(level.blocks.keySet());
            mine(START, face);
            Vec3i normal = (face == null ? Direction.DOWN : face).m_122436_();
            Set<BlockPos> removed = removed(placed);
            assertEquals(25, removed.size());
            // A dot product of zero with the face normal puts every removed block in the plane
            // through the origin across that face; 25 is 5 × 5.
            assertTrue(removed.stream().allMatch(pos -> pos.m_123341_() * normal.m_123341_()
                    + pos.m_123342_() * normal.m_123342_() + pos.m_123343_() * normal.m_123343_() == 0));
        }
    }

    @Test
    void disallowedPatternsLeaveTheCycle() {
        // Vein falls under shapeless, since only the tunnels remain.
        config(SERalranorConfig.ALLOW_SHAPELESS, false);
        config(SERalranorConfig.ALLOW_SQUARE, false);
        assertEquals(Set.of("Small Tunnel", "Large Tunnel (10)"), patternsInTheCycle());
        config(SERalranorConfig.ALLOW_SHAPELESS, true);
        config(SERalranorConfig.ALLOW_SQUARE, true);
        config(SERalranorConfig.ALLOW_TUNNEL, false);
        // The square's name shows size 3, as this test leaves the size unchanged.
        assertEquals(Set.of("Vein", "3x3 Square"), patternsInTheCycle());
    }

    private static Set<String> patternsInTheCycle() {
        Main.pressKey(ACTIVATE, true);
        Main.pressKey(CYCLE, true);
        Set<String> names = new HashSet<>();
        // Four scrolls reach each of four patterns. With fewer allowed the names repeat, and the
        // set keeps each one once.
        for (int i = 0; i < 4; i++) {
            Main.scroll(1);
            names.add(PatternRegistry.getCurrentPattern().getName());
        }
        return names;
    }
}
