// Stand-in for Minecraft's net.minecraft.client.main.Main: loads the mod as Forge does, then one player joins and the game ticks.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;

public class Main {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static ServerLevel serverLevel;
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load(System.out::println);
        ServerPlayer player = join();
        // A fixed 20 ticks run here, where the game keeps ticking until it closes.
        for (int i = 0; i < 20; i++) tick();
        System.out.println("Player " + player.m_20148_() + " joined both levels with capabilities " + player.saveWithoutId(new CompoundTag()).m_128469_("ForgeCaps").getAllKeys() + "; ticked 20 times");
    }

    // Loads the mod once: constructs the @Mod class and registers the @Mod.EventBusSubscriber classes found by their
    // annotations, then fires registration, common setup, the client events, the creative tabs and the commands.
    public static synchronized void load(Consumer<String> log) throws Exception {
        if (loaded) return;
        loaded = true;
        Bootstrap.bootStrap();
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModContainer container = new ModContainer(mod.value());
            ModLoadingContext.get().setActiveContainer(container);
            type.getConstructor().newInstance();
            log.accept("Constructed mod " + mod.value() + " (" + type.getName() + "), config " + container.configs.stream().map(c -> c.fileName() + " " + c.spec().values).toList());
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscriber.bus().bus().register(type);
        }
        IEventBus bus = ModLoadingContext.get().getActiveContainer().getEventBus();
        bus.post(new RegisterCapabilitiesEvent());
        RegisterEvent.fireRegistration(bus);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        bus.post(setup);
        setup.runEnqueued();
        ForgeRegistry.ALL.values().forEach(registry -> log.accept("Registry " + registry + ": " + modEntries(registry)));
        NetworkRegistry.CHANNELS.forEach((name, channel) -> log.accept("Channel " + name + ": " + channel.messages()));
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        Stream.of(keys, renderers, new RegisterGuiOverlaysEvent(), new RegisterClientTooltipComponentFactoriesEvent(), new FMLClientSetupEvent()).forEach(bus::post);
        log.accept("Client: key mappings " + keys.mappings.stream().map(k -> k.name).toList() + ", entity renderers " + renderers.renderers.size()
                + ", overlays " + RegisterGuiOverlaysEvent.OVERLAYS.keySet() + ", tooltip factories " + RegisterClientTooltipComponentFactoriesEvent.FACTORIES.size());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.KEYS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            bus.post(event);
            log.accept("Creative tab " + tab.location() + ": " + event.getEntries().size() + " items");
        }
        // Fired once here at load, while Forge fires it each time the server builds its command
        // set.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS, new CommandBuildContext()));
        log.accept("Commands: " + COMMANDS.root.children.keySet());
    }

    // The mod's entries of a vanilla registry by id; every entry of a registry the mod made.
    private static <V> List<?> modEntries(ForgeRegistry<V> registry) {
        if (!registry.getRegistryName().getNamespace().equals("minecraft")) return List.copyOf(registry.getValues());
        return registry.getValues().stream().map(registry::getKey).filter(key -> !key.getNamespace().equals("minecraft")).toList();
    }

    // Every class outside the stand-in's packages, where this launcher was loaded from (the mod is compiled beside it).
    private static List<Class<?>> modClasses() throws IOException, ReflectiveOperationException {
        Path root;
        try {
            root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Forge finds mod classes from the mod file's scanned annotations; here every class
            // file under the launcher's location, outside these packages, is loaded.
            for (String name : files.map(root::relativize).map(Path::toString).filter(n -> n.endsWith(".class") && !n.matches("(net/minecraft|net/minecraftforge|com/mojang)/.*")).sorted().toList())
                classes.add(Class.forName(name.replace('/', '.').replace(".class", ""), false, Main.class.getClassLoader()));
        }
        return classes;
    }

    // One player joins: the client copy in a client level, then the server copy at the server end of the one connection.
    public static ServerPlayer join() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(null);
        minecraft.f_91073_ = new ClientLevel();
        serverLevel = new ServerLevel();
        // One random id shared by both copies, where the game takes it from the player's profile.
        UUID id = UUID.randomUUID();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, id);
        minecraft.serverPlayer = new ServerPlayer(serverLevel, id);
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
        serverLevel.m_7967_(minecraft.serverPlayer);
        return minecraft.serverPlayer;
    }

    public static void tick() {
        // Both levels tick in turn on this thread, while in the game the integrated server ticks
        // on its own thread.
        serverLevel.tickEntities();
        Minecraft.m_91087_().f_91073_.tickEntities();
        // Only the START phase is posted; Forge posts START and END each client tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }
}
