// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.mclanguageprovider.MinecraftModContainer;

public class ModLoadingContext {
    /**
     * One instance serves every thread in this stub, while Forge keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active = new MinecraftModContainer();

    public static ModLoadingContext get() { return INSTANCE; }

    public ModContainer getActiveContainer() { return active; }
    public void setActiveContainer(ModContainer container) { active = container; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { active.configs.add(new ModConfig(type, spec, fileName)); }
}
