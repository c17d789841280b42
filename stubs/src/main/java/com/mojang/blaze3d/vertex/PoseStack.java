// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
    /**
     * Only a depth count here, not Minecraft's matrix stack.
     */
    public int depth;

    public void m_85836_() { depth++; }

    public void m_85849_() {
        if (depth-- == 0) throw new IllegalStateException();
    }

    public void m_252880_(float x, float y, float z) {}
    public void m_85841_(float x, float y, float z) {}
    public void m_252781_(Quaternionf rotation) {}
    public void m_252931_(Matrix4f matrix) {}
}
