// Stand-in for launchwrapper's IClassTransformer (not launchwrapper).
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
