// Stand-in for Minecraft 1.20.1 (stubs/): the renderer's transform stack; the renderer is not rebuilt.
package com.mojang.blaze3d.vertex;

public class PoseStack {

    /** pushPose */
    public void m_85836_() {
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
    }

    /** popPose */
    public void m_85849_() {
    }
}
