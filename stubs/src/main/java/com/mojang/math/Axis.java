// Stand-in for Minecraft's com.mojang.math.Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252529_ = f -> new Quaternionf().rotationX(f);
    Axis f_252436_ = f -> new Quaternionf().rotationY(f);
    Axis f_252403_ = f -> new Quaternionf().rotationZ(f);

    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
