// Host part (not a stand-in): the Java agent that applies the mod's mixins as classes load.
package net.minecraftforge.fml.loading.host;

import java.io.*;
import java.lang.instrument.*;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.*;
import org.objectweb.asm.ClassReader;

public final class MixinAgent implements ClassFileTransformer {
    public static final String DEFAULT_CONFIG = "functionalfeatures.mixins.json";
    private static volatile boolean installed;
    private static Instrumentation instrumentation;
    /** Classes Mixin generated (a mixin's anonymous inner classes, moved to the target), by internal name. */
    public static final Set<String> GENERATED = Collections.synchronizedSet(new LinkedHashSet<>());

    public static boolean isInstalled() { return installed; }
    public static void premain(String args, Instrumentation inst) { agentmain(args, inst); }
    public static void agentmain(String args, Instrumentation inst) {
        install(inst, args == null || args.isEmpty() ? new String[] {DEFAULT_CONFIG} : args.split(","));
    }
    public static synchronized void install(Instrumentation inst, String... configs) {
        if (installed) return;
        instrumentation = inst;
        MixinHost.boot(configs);
        inst.addTransformer(new MixinAgent());
        installed = true;
    }

    @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefining, ProtectionDomain pd, byte[] bytes) {
        if (loader == null || name == null || redefining != null || name.startsWith("org/spongepowered/")
                || name.startsWith("org/objectweb/asm/") || name.startsWith("com/google/")
                || name.startsWith("net/minecraftforge/fml/loading/host/") || GENERATED.contains(name)) return null;
        try {
            byte[] out = MixinHost.transform(name, bytes);
            if (out == bytes) return null;
            provideGenerated(loader, out);
            return out;
        } catch (Throwable t) { // the JVM swallows exceptions thrown here and defines the class unmodified
            MixinHost.ERRORS.add("transform failed: " + name + ": " + t);
            t.printStackTrace();
            return null;
        }
    }

    /** The class path holds no bytes for classes Mixin generates: put them in a jar on the system class path. */
    private static void provideGenerated(ClassLoader loader, byte[] transformed) throws IOException {
        Map<String, byte[]> made = new LinkedHashMap<>();
        Deque<byte[]> todo = new ArrayDeque<>(List.of(transformed));
        while (!todo.isEmpty()) {
            for (String ref : referencedClasses(todo.pop())) {
                if (made.containsKey(ref) || GENERATED.contains(ref) || loader.getResource(ref + ".class") != null) continue;
                byte[] gen = MixinHost.generate(ref);
                if (gen == null) continue;
                made.put(ref, gen);
                todo.add(gen);
            }
        }
        if (made.isEmpty()) return;
        if (loader != ClassLoader.getSystemClassLoader()) { MixinHost.ERRORS.add("generated classes outside the system class loader: " + made.keySet()); return; }
        Path jar = Files.createTempFile("mixin-generated", ".jar");
        jar.toFile().deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (Map.Entry<String, byte[]> e : made.entrySet()) { out.putNextEntry(new JarEntry(e.getKey() + ".class")); out.write(e.getValue()); out.closeEntry(); }
        }
        GENERATED.addAll(made.keySet());
        instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar.toFile()));
    }

    private static Set<String> referencedClasses(byte[] bytes) {
        ClassReader r = new ClassReader(bytes);
        char[] buf = new char[r.getMaxStringLength()];
        Set<String> names = new LinkedHashSet<>();
        for (int i = 1; i < r.getItemCount(); i++) {
            int offset = r.getItem(i);
            if (offset > 0 && bytes[offset - 1] == 7) names.add(r.readUTF8(offset, buf)); // CONSTANT_Class
        }
        names.removeIf(n -> n.startsWith("["));
        return names;
    }
}
