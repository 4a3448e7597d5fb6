// Stand-in for launchwrapper's LaunchClassLoader (not launchwrapper): loads the game's and the mod's classes
// itself and runs each one's bytes through the registered transformers before it defines the class.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
    private static final String[] PARENT_PACKAGES = {
        "java.", "jdk.", "sun.", "org.objectweb.asm.",
        "net.minecraft.launchwrapper.", "net.minecraftforge.fml.relauncher."
    };

    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (Exception e) {
            // Unlike launchwrapper, which logs a transformer that fails to load and carries on,
            // this stops the launch.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_PACKAGES) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) {
            throw new ClassNotFoundException(name);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            byte[] basicClass = bytes.toByteArray();
            for (IClassTransformer transformer : transformers) {
                // Both name arguments get the same name, whereas launchwrapper passes a remapped
                // name second when it has a rename transformer.
                basicClass = transformer.transform(name, name, basicClass);
            }
            return defineClass(name, basicClass, 0, basicClass.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
