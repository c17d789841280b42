// Stand-in for Minecraft's net.minecraft.world.entity.MobType (an enum here).
package net.minecraft.world.entity;

public enum MobType { UNDEFINED, UNDEAD, ARTHROPOD, ILLAGER, WATER }
