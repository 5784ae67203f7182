/*
 * Bootstraps the mod when the loader constructs it: the constructor registers the common config
 * spec, adds the common and client setup listeners to the mod event bus, and registers a
 * MiningHandler instance on the game-wide Forge bus. Common setup logs and hands packet
 * registration to enqueueWork, so it runs on the main thread rather than during parallel setup.
 * Client setup only logs, because the client classes subscribe themselves through their
 * annotations.
 */
package se.ralranor;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import se.ralranor.config.SERalranorConfig;
import se.ralranor.handlers.MiningHandler;
import se.ralranor.network.NetworkHandler;

@Mod(SERalranorMod.MODID)
public class SERalranorMod {
    /**
     * Every annotated subscriber class refers to this constant, so changing it moves all of them
     * together.
     */
    public static final String MODID = "arcticveinminer";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SERalranorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SERalranorConfig.SPEC);

        // Register event listeners
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        
        // Register event handlers
        MinecraftForge.EVENT_BUS.register(new MiningHandler());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Arctic's Vein Miner mod initializing...");
        
        // Register network packets
        event.enqueueWork(() -> {
            NetworkHandler.register();
        });
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Arctic's Vein Miner: Registering client-side components");
        // Client event subscriptions are handled by @EventBusSubscriber annotations
    }
}
