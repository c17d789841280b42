/*
 * Shared helpers for the mod: unchecked casts, streaming iterables, reading nested compound tags,
 * building resource locations whose namespace defaults to the active mod, and rotating a pose
 * stack.
 */
package com.sylevex.soulboundarmory.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.sylevex.soulboundarmory.Constants;

import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.mclanguageprovider.MinecraftModContainer;

public class Util {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // Unchecked, so a wrong target type fails only later, where the result is used as that
        // type.
        return (T) object;
    }

    public static <T> Stream<T> stream(Iterable<T> iterable) {
        // false makes the stream sequential.
        return StreamSupport.stream(iterable.spliterator(), false);
    }

    public static void ifPresent(CompoundTag nbt, String key, Consumer<CompoundTag> action) {
        CompoundTag tag = (CompoundTag) nbt.m_128423_(key);
        // A missing key skips the action; a non-compound tag under the key makes the cast above
        // throw ClassCastException.
        if (tag != null) {
            action.accept(tag);
        }
    }

    public static String namespace() {
        ModContainer mod = ModLoadingContext.get().getActiveContainer();
        // Falls back to the mod id when the active container is Minecraft's own.
        return mod instanceof MinecraftModContainer ? Constants.MOD_ID : mod.getNamespace();
    }

    public static ResourceLocation id(String namespace, String path) {
        // A path containing a colon is parsed whole and the namespace ignored: id("a", "b:c")
        // gives b:c, while id("a", "c") gives a:c.
        return path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(namespace, path);
    }

    public static ResourceLocation id(String path) {
        return id(namespace(), path);
    }

    public static void rotate(PoseStack matrixes, Axis axis, float angle) {
        matrixes.m_252781_(axis.m_252977_(angle));
    }
}
