// Host part (not a stand-in): does what Forge's loader does for this one mod, once per JVM.
package net.minecraftforge.fml.loading.host;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final String MOD_ID = "functionalfeatures";
    private static final String SCAN_ROOT = "brivavia/";
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** The game's bootstrap: vanilla content classes that register themselves when initialised. */
    private static final String[] BOOTSTRAP = {
        "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.material.Fluids",
        "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.alchemy.Potions",
        "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType",
        "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.core.particles.ParticleTypes",
        "net.minecraft.world.inventory.MenuType" };

    public record Subscriber(Class<?> type, String bus, List<String> dists) {}

    private static boolean loaded;
    /** The mod's @Mod instance. */
    public static Object modInstance;
    /** Vanilla content classes initialised at start. */
    public static final List<Class<?>> bootstrapped = new ArrayList<>();
    /** Every @Mod.EventBusSubscriber class found, with its bus. */
    public static final List<Subscriber> subscribers = new ArrayList<>();
    /** The events posted on the mod bus by the loader, in order. */
    public static final List<Event> fired = new ArrayList<>();

    private ModLoader() {}

    public static EventBus modBus() { return (EventBus) FMLJavaModLoadingContext.get().getModEventBus(); }
    public static synchronized boolean isLoaded() { return loaded; }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ModLoader.class.getClassLoader();
        try {
            for (String name : BOOTSTRAP) {
                try { bootstrapped.add(Class.forName(name, true, cl)); } catch (ClassNotFoundException absent) { /* not part of this stand-in */ }
            }
            List<ClassNode> nodes = scan(cl);
            String modClass = null;
            for (ClassNode n : nodes) {
                AnnotationNode mod = annotation(n, MOD_DESC);
                if (mod != null && MOD_ID.equals(value(mod, "value"))) modClass = n.name.replace('/', '.');
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + MOD_ID + "\") class under " + SCAN_ROOT);
            EventBus modBus = modBus();
            modInstance = Class.forName(modClass, true, cl).getDeclaredConstructor().newInstance();
            for (ClassNode n : nodes) {
                AnnotationNode sub = annotation(n, SUBSCRIBER_DESC);
                if (sub == null) continue;
                Object modid = value(sub, "modid");
                if (modid != null && !"".equals(modid) && !MOD_ID.equals(modid)) continue;
                String bus = value(sub, "bus") instanceof String[] e ? e[1] : "FORGE";
                List<String> dists = new ArrayList<>();
                if (value(sub, "value") instanceof List<?> l) for (Object o : l) dists.add(((String[]) o)[1]);
                else dists.addAll(List.of("CLIENT", "DEDICATED_SERVER"));
                // This loader always acts as a client, so subscribers limited to DEDICATED_SERVER
                // are skipped, which Forge registers on a dedicated server.
                if (!dists.contains("CLIENT")) continue; // a client runs here
                Class<?> type = Class.forName(n.name.replace('/', '.'), false, cl);
                subscribers.add(new Subscriber(type, bus, List.copyOf(dists)));
                ("MOD".equals(bus) ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            for (ForgeRegistry<?> registry : ForgeRegistries.all()) fire(new RegisterEvent(registry));
            fire(new FMLCommonSetupEvent());
            fire(new FMLClientSetupEvent());
            fire(new RegisterKeyMappingsEvent());
            fire(new RegisterColorHandlersEvent.Item());
            fire(new EntityRenderersEvent.RegisterRenderers());
            fire(new EntityRenderersEvent.AddLayers());
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Loading " + MOD_ID + " failed", e);
        }
    }

    private static void fire(Event event) { fired.add(event); modBus().post(event); }

    /** Reads every class under brivavia/ from the class path (directories and jars) with ASM, without loading it. */
    private static List<ClassNode> scan(ClassLoader cl) throws IOException {
        Map<String, ClassNode> found = new TreeMap<>();
        for (URL url : Collections.list(cl.getResources(SCAN_ROOT))) {
            if ("file".equals(url.getProtocol())) {
                Path dir;
                try { dir = Paths.get(url.toURI()); } catch (URISyntaxException e) { throw new IOException(e); }
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                        read(Files.readAllBytes(p), found);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries()))
                        if (e.getName().startsWith(SCAN_ROOT) && e.getName().endsWith(".class"))
                            try (InputStream in = jar.getInputStream(e)) { read(in.readAllBytes(), found); }
                }
            }
        }
        return new ArrayList<>(found.values());
    }
    private static void read(byte[] bytes, Map<String, ClassNode> found) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        found.putIfAbsent(node.name, node);
    }
    private static AnnotationNode annotation(ClassNode n, String desc) {
        if (n.visibleAnnotations != null) for (AnnotationNode a : n.visibleAnnotations) if (desc.equals(a.desc)) return a;
        return null;
    }
    private static Object value(AnnotationNode a, String key) {
        if (a.values != null) for (int i = 0; i + 1 < a.values.size(); i += 2) if (key.equals(a.values.get(i))) return a.values.get(i + 1);
        return null;
    }
}
