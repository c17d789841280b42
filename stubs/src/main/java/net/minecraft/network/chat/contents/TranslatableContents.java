// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents.
package net.minecraft.network.chat.contents;

import java.util.regex.*;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;

public class TranslatableContents implements ComponentContents {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) { this.key = key; this.args = args; }
    public String m_237508_() { return key; }

    // %s, %d: the next argument; %2$s: the second; %%: a percent sign.
    public String text() {
        int[] next = {0};
        return ARG.matcher(Language.m_128107_().getOrDefault(key)).replaceAll(m -> {
            if (m.group(2).equals("%")) return "%";
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next[0]++;
            return Matcher.quoteReplacement(i >= args.length ? "" : args[i] instanceof FormattedText t ? t.getString() : String.valueOf(args[i]));
        });
    }
}
