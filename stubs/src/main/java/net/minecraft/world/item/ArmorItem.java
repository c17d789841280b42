// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.durability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }
    public ArmorMaterial getMaterial() { return material; }
    public EquipmentSlot m_40402_() { return type.getSlot(); }
    public int getDefense() { return material.m_7366_(type); }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS;

        public EquipmentSlot getSlot() { return EquipmentSlot.values()[5 - ordinal()]; }
    }
}
