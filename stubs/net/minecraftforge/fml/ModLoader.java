/*
 * Constructs one mod, subscribes its marked classes found by loading every class beside it, then
 * posts the config load and setup events on the mod bus.
 */
package net.minecraftforge.fml;

import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Stand-in for Forge's mod loader: loads one mod on one side, in the order Forge does.
 */
public class ModLoader {
    /**
     * Constructs the mod, subscribes its marked classes, then fires the config load and the setup
     * events; returns the mod.
     */
    public static Object load(Class<?> modClass, Dist side) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Object mod = modClass.getConstructor().newInstance();
        String modid = modClass.getAnnotation(Mod.class).value();
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posts one empty Loading event per registered config, unlike Forge, whose event carries
        // the ModConfig it concerns.
        ModLoadingContext.get().configs.forEach((type, spec) -> modBus.post(new ModConfigEvent.Loading()));
        modBus.post(new FMLCommonSetupEvent());
        if (side == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new FMLClientSetupEvent());
        }
        return mod;
    }

    /**
     * Every class in the folder or jar that the mod's class was loaded from.
     */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path where = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (FileSystem jar = Files.isDirectory(where) ? null : FileSystems.newFileSystem(where)) {
            Path root = jar == null ? where : jar.getPath("/");
            try (Stream<Path> files = Files.walk(root)) {
                List<Class<?>> classes = new ArrayList<>();
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString();
                    if (!name.endsWith(".class")) continue;
                    name = name.substring(0, name.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name, false, modClass.getClassLoader()));
                }
                return classes;
            }
        }
    }
}
