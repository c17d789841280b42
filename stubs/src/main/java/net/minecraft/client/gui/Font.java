// Stand-in for Minecraft's net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int f_92710_ = 9;
    private final StringSplitter splitter = new StringSplitter();
    /**
     * Six pixels per character here, not Minecraft's glyph widths.
     */
    public int width(String text) { return (int) splitter.stringWidth(text); }
    public int m_92852_(FormattedText text) { return width(text.getString()); }
    public int m_92724_(FormattedCharSequence text) { return width(text.text()); }

    public FormattedText m_92854_(FormattedText text, int maxWidth) {
        return m_92852_(text) <= maxWidth ? text : FormattedText.of(text.getString().substring(0, maxWidth / 6));
    }

    public StringSplitter m_92865_() { return splitter; }
}
