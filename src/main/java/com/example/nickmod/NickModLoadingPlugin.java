/*
 * Coremod entry point for the launcher. Of its answers, only getASMTransformerClass gives
 * anything: a single transformer class, which the loader instantiates and registers. The other
 * getters return null and injectData does nothing.
 */
package com.example.nickmod;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

// Sorted after deobfuscation, so that the transformer sees SRG names
@IFMLLoadingPlugin.SortingIndex(1001)
public class NickModLoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return new String[] { "com.example.nickmod.EntityPlayerTransformer" };
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
