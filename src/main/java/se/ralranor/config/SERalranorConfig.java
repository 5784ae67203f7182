/*
 * Declares the mod's common config entries on one builder, each with a comment, a default and, for
 * numbers, an inclusive range, then builds SPEC from them. The main class registers SPEC. When a
 * config event reaches this class on the mod bus, onLoad copies every entry into a plain static
 * field, and the rest of the code reads those fields instead of the spec. Until the first event,
 * those fields hold Java defaults (false, 0, 0.0) rather than the defaults declared here, so
 * enabled reads false and the overlay and preview stay hidden.
 */
package se.ralranor.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import se.ralranor.SERalranorMod;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SERalranorConfig {
    /**
     * Static fields initialise in textual order, so the builder must come before every entry that
     * uses it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // General settings
    public static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Enable Arctic's Vein Miner multi-block mining functionality.")
            .define("enabled", true);

    // Performance settings
    public static final ForgeConfigSpec.IntValue MAX_BLOCKS_PER_OPERATION = BUILDER
            .comment("Maximum number of blocks that can be broken in a single operation. Higher values may cause lag.")
            .defineInRange("maxBlocksPerOperation", 256, 1, 10000);

    public static final ForgeConfigSpec.IntValue MAX_VEIN_DEPTH = BUILDER
            .comment("Maximum depth for vein mining (how many blocks deep to search for connected blocks).")
            .defineInRange("maxVeinDepth", 64, 1, 512);

    public static final ForgeConfigSpec.IntValue TUNNEL_LENGTH = BUILDER
            .comment("Maximum length for tunnel patterns.")
            .defineInRange("tunnelLength", 32, 1, 256);

    // Tool and durability
    public static final ForgeConfigSpec.BooleanValue REQUIRE_TOOL = BUILDER
            .comment("Require appropriate tool for mining blocks (respects tool requirements).")
            .define("requireTool", true);

    public static final ForgeConfigSpec.BooleanValue RESPECT_HARVEST_LEVEL = BUILDER
            .comment("Respect harvest level requirements (prevents mining blocks that require higher tier tools).")
            .define("respectHarvestLevel", true);

    /**
     * Accepts 0.1 to 10.0 inclusive, so consumption can be scaled down to a tenth but not to zero
     * through the config.
     */
    public static final ForgeConfigSpec.DoubleValue DURABILITY_MULTIPLIER = BUILDER
            .comment("Multiplier for tool durability consumption. 1.0 = normal, 0.5 = half durability, 2.0 = double durability.")
            .defineInRange("durabilityMultiplier", 1.0, 0.1, 10.0);

    // Visual feedback
    public static final ForgeConfigSpec.BooleanValue SHOW_PREVIEW = BUILDER
            .comment("Show preview outline of blocks that will be mined.")
            .define("showPreview", true);

    /**
     * The range is the whole int range, so any 32-bit value is accepted. The literal 0xFFFFFFFF is
     * the int -1. The renderer reads it as ARGB, so the top byte is alpha, and a colour such as
     * 0x00FF0000 draws fully transparent.
     */
    public static final ForgeConfigSpec.IntValue PREVIEW_COLOR = BUILDER
            .comment("Color for preview outline (ARGB format). Default is white (0xFFFFFFFF).")
            .defineInRange("previewColor", 0xFFFFFFFF, Integer.MIN_VALUE, Integer.MAX_VALUE);

    public static final ForgeConfigSpec.DoubleValue PREVIEW_LINE_WIDTH = BUILDER
            .comment("Width of preview outline lines.")
            .defineInRange("previewLineWidth", 2.0, 0.5, 10.0);

    // Gameplay mechanics
    public static final ForgeConfigSpec.IntValue BREAK_DELAY_TICKS = BUILDER
            .comment("Ticks between breaking blocks in a multi-block operation. Lower = faster but more lag.")
            .defineInRange("breakDelayTicks", 1, 0, 20);

    public static final ForgeConfigSpec.BooleanValue ENABLE_SOUND = BUILDER
            .comment("Play sound effects when breaking blocks.")
            .define("enableSound", true);

    // Pattern availability
    public static final ForgeConfigSpec.BooleanValue ALLOW_SHAPELESS = BUILDER
            .comment("Allow shapeless/vein mining pattern.")
            .define("allowShapeless", true);

    public static final ForgeConfigSpec.BooleanValue ALLOW_TUNNEL = BUILDER
            .comment("Allow tunnel patterns.")
            .define("allowTunnel", true);

    public static final ForgeConfigSpec.BooleanValue ALLOW_SQUARE = BUILDER
            .comment("Allow square/area patterns.")
            .define("allowSquare", true);

    public static final ForgeConfigSpec.IntValue SQUARE_SIZE = BUILDER
            .comment("Size of square patterns (3x3, 5x5, etc.). Must be odd number.")
            .defineInRange("squareSize", 3, 3, 15);

    /**
     * Built after every define; an entry declared below this line would not be part of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    // Runtime values (accessible after config is loaded)
    public static boolean enabled;
    /**
     * onLoad overwrites each of these from its spec entry on every config event; the matching
     * entry above holds the declared default and range.
     */
    public static int maxBlocksPerOperation;
    public static int maxVeinDepth;
    public static int tunnelLength;
    public static boolean requireTool;
    public static boolean respectHarvestLevel;
    public static double durabilityMultiplier;
    public static boolean showPreview;
    public static int previewColor;
    public static double previewLineWidth;
    public static int breakDelayTicks;
    public static boolean enableSound;
    public static boolean allowShapeless;
    public static boolean allowTunnel;
    public static boolean allowSquare;
    public static int squareSize;

    /**
     * ModConfigEvent is the parent of the loading and reloading events, so this runs on the first
     * load and again whenever the file is reloaded.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        enabled = ENABLED.get();
        maxBlocksPerOperation = MAX_BLOCKS_PER_OPERATION.get();
        maxVeinDepth = MAX_VEIN_DEPTH.get();
        tunnelLength = TUNNEL_LENGTH.get();
        requireTool = REQUIRE_TOOL.get();
        respectHarvestLevel = RESPECT_HARVEST_LEVEL.get();
        durabilityMultiplier = DURABILITY_MULTIPLIER.get();
        showPreview = SHOW_PREVIEW.get();
        previewColor = PREVIEW_COLOR.get();
        previewLineWidth = PREVIEW_LINE_WIDTH.get();
        breakDelayTicks = BREAK_DELAY_TICKS.get();
        enableSound = ENABLE_SOUND.get();
        allowShapeless = ALLOW_SHAPELESS.get();
        allowTunnel = ALLOW_TUNNEL.get();
        allowSquare = ALLOW_SQUARE.get();
        squareSize = SQUARE_SIZE.get();
    }
}
