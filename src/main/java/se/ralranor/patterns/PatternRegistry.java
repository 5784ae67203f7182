package se.ralranor.patterns;

import java.util.ArrayList;
import java.util.List;

import se.ralranor.config.SERalranorConfig;

/**
 * Registry for managing available mining patterns
 */
public class PatternRegistry {
    
    private static final List<MiningPattern> PATTERNS = new ArrayList<>();
    /**
     * One index shared by every player on the server, stored as a position among the currently
     * allowed patterns.
     */
    private static int currentIndex = 0;
    
    static {
        // Register default patterns
        registerPattern(new VeinPattern());
        registerPattern(new TunnelPattern(1, 1)); // 1x1 Small Tunnel
        registerPattern(new TunnelPattern(3, 3, 10)); // 3x3 Large Tunnel
        registerPattern(new SquarePattern());
    }
    
    /**
     * Register a new mining pattern
     */
    public static void registerPattern(MiningPattern pattern) {
        PATTERNS.add(pattern);
    }
    
    /**
     * Get all registered patterns (respects config settings)
     */
    public static List<MiningPattern> getAvailablePatterns() {
        List<MiningPattern> available = new ArrayList<>();
        for (MiningPattern pattern : PATTERNS) {
            if (isPatternAllowed(pattern)) {
                available.add(pattern);
            }
        }
        return available;
    }
    
    /**
     * Check if a pattern is allowed by config
     */
    private static boolean isPatternAllowed(MiningPattern pattern) {
        if (pattern instanceof VeinPattern) {
            return SERalranorConfig.allowShapeless;
        }
        if (pattern instanceof TunnelPattern) {
            return SERalranorConfig.allowTunnel;
        }
        if (pattern instanceof SquarePattern) {
            return SERalranorConfig.allowSquare;
        }
        return true;
    }
    
    /**
     * Get the currently selected pattern
     */
    public static MiningPattern getCurrentPattern() {
        List<MiningPattern> available = getAvailablePatterns();
        if (available.isEmpty()) {
            return null;
        }
        // The index is taken modulo the size because the config may shrink the allowed list after
        // the index was set.
        return available.get(currentIndex % available.size());
    }
    
    /**
     * Cycle to the next pattern
     */
    public static void cyclePattern() {
        List<MiningPattern> available = getAvailablePatterns();
        if (!available.isEmpty()) {
            // Wraps around, so advancing past the last pattern returns to the first.
            currentIndex = (currentIndex + 1) % available.size();
        }
    }
    
    /**
     * Cycle to the previous pattern
     */
    public static void cyclePatternBackward() {
        List<MiningPattern> available = getAvailablePatterns();
        if (!available.isEmpty()) {
            // Adding the size keeps the value non-negative before the modulo. For example, index 0
            // of 4 becomes 3.
            currentIndex = (currentIndex - 1 + available.size()) % available.size();
        }
    }
    
    /**
     * Set the current pattern by index
     */
    public static void setPattern(int index) {
        List<MiningPattern> available = getAvailablePatterns();
        // Out-of-range indexes are ignored silently.
        if (!available.isEmpty() && index >= 0 && index < available.size()) {
            currentIndex = index;
        }
    }
}
