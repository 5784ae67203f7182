package net.minecraft.core;

/**
 * Stand-in for the game's six directions, in the game's order.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i normal;

    Direction(int x, int y, int z) {
        normal = new Vec3i(x, y, z);
    }

    /**
     * The direction nearest to a vector; NORTH for the zero vector.
     */
    public static Direction m_122366_(double x, double y, double z) {
        Direction nearest = NORTH;
        double best = 0;
        for (Direction direction : values()) {
            double dot = direction.normal.m_123341_() * x + direction.normal.m_123342_() * y + direction.normal.m_123343_() * z;
            if (dot > best) {
                best = dot;
                nearest = direction;
            }
        }
        return nearest;
    }

    /**
     * The unit step of this direction.
     */
    public Vec3i m_122436_() {
        return normal;
    }
}
