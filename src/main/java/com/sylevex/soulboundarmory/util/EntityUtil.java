/*
 * Static helpers over an entity: the length of the vector from m_20184_, and an attribute value
 * that falls back when the entity lacks it.
 */
package com.sylevex.soulboundarmory.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.phys.Vec3;

public class EntityUtil {

    public static double speed(Entity entity) {
        Vec3 velocity = entity.m_20184_();
        // Euclidean length of the three components, e.g. (3, 0, 4) gives 5.
        return Math.sqrt(velocity.f_82479_ * velocity.f_82479_ + velocity.f_82480_ * velocity.f_82480_ + velocity.f_82481_ * velocity.f_82481_);
    }

    public static double attribute(LivingEntity entity, Attribute attribute) {
        AttributeInstance instance = entity.m_21051_(attribute);
        // No instance for the attribute yields 0.
        return instance == null ? 0 : instance.m_22135_();
    }
}
