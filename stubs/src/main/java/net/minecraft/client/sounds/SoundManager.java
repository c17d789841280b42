// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    /**
     * Plays nothing in this stub, unlike Minecraft, which starts the sound.
     */
    public void m_120367_(SimpleSoundInstance sound) {}
}
