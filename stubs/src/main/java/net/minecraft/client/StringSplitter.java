// Stand-in for Minecraft's net.minecraft.client.StringSplitter.
package net.minecraft.client;

import java.util.*;
import net.minecraft.network.chat.*;

// Every character is 6 px wide.
public class StringSplitter {
    public float stringWidth(String text) { return text.length() * 6; }
    public float m_92384_(FormattedText text) { return stringWidth(text.getString()); }

    // Greedy word wrap; keeps line breaks, cuts a word wider than a line.
    public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style) {
        // The style argument is ignored here; Minecraft's splitter uses it when measuring width.
        List<FormattedText> lines = new ArrayList<>();
        int perLine = Math.max(1, maxWidth / 6);
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line != null && stringWidth(line + " " + word) <= maxWidth) {
                    line += " " + word;
                    continue;
                }
                if (line != null) lines.add(FormattedText.of(line));
                for (; word.length() > perLine; word = word.substring(perLine)) lines.add(FormattedText.of(word.substring(0, perLine)));
                line = word;
            }
            lines.add(FormattedText.of(line));
        }
        return lines;
    }
}
