/*
 * Fixes INBTSerializable's tag type to CompoundTag for implementers.
 */
package com.sylevex.soulboundarmory.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface Serializable extends INBTSerializable<CompoundTag> {
}
