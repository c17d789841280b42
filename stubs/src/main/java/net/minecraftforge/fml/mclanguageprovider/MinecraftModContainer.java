// Stand-in for Forge's net.minecraftforge.fml.mclanguageprovider.MinecraftModContainer.
package net.minecraftforge.fml.mclanguageprovider;

import net.minecraftforge.fml.ModContainer;

public class MinecraftModContainer extends ModContainer {
    public MinecraftModContainer() { super("minecraft"); }
}
