// Stand-in for launchwrapper's Launch and FML's coremod loading (not them): registers the transformers of each
// coremod named by an FMLCorePlugin manifest on the classpath, then starts the game through the LaunchClassLoader.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Launch {
    public static void main(String[] args) throws Exception {
        String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] sources = new URL[paths.length];
        for (int i = 0; i < paths.length; i++) {
            sources[i] = new File(paths[i]).toURI().toURL();
        }
        LaunchClassLoader classLoader = new LaunchClassLoader(sources);

        Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
        // Manifest order only; FML also sorts coremods by SortingIndex, which this ignores.
        while (manifests.hasMoreElements()) {
            InputStream in = manifests.nextElement().openStream();
            String coremod = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
            in.close();
            if (coremod != null) {
                IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) classLoader.loadClass(coremod).newInstance();
                for (String transformer : plugin.getASMTransformerClass()) {
                    classLoader.registerTransformer(transformer);
                }
            }
        }
        classLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
