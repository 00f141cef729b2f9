// Host part (not a stand-in): a minimal Mixin service for a plain JVM; bytecode and classes come from this class's loader.
package net.minecraftforge.fml.loading.host;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinHost extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private static final ClassLoader LOADER = MixinHost.class.getClassLoader();
    public static final List<String> ERRORS = new CopyOnWriteArrayList<>(); // Mixin's ERROR/FATAL log lines and transform failures
    private static IMixinTransformer transformer;

    public static synchronized IMixinTransformer boot(String... configs) {
        if (transformer != null) return transformer;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT); // a client runs: the config's "client" mixins apply too
        for (String config : configs) Mixins.addConfiguration(config);
        try { // configs belong to the DEFAULT phase; gotoPhase is package-private
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        MixinHost service = (MixinHost) MixinService.getService();
        return transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
    }
    public static byte[] transform(String name, byte[] bytes) {
        return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
    }

    /** Bytes of a class Mixin generates (e.g. a mixin's anonymous inner class moved to its target), or null. */
    public static byte[] generate(String internalName) {
        return transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), internalName.replace('/', '.'));
    }

    @Override public String getName() { return "FunctionalFeaturesHost"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    @Override protected ILogger createLogger(String name) { // the inherited default prints nothing
        return new LoggerAdapterConsole(name) {
            @Override public void log(Level level, String msg, Object... params) {
                if (level.compareTo(Level.ERROR) <= 0) ERRORS.add(new FormattedMessage(msg, params).getMessage());
                if (level.compareTo(Level.WARN) <= 0) super.log(level, msg, params); // WARN+ -> stderr; INFO would go to stdout
            }
            @Override public void log(Level level, String msg, Throwable t) { log(level, msg, new Object[] {t}); }
        };
    }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }
}
