// Stand-in for Minecraft's net.minecraft.locale.Language.
package net.minecraft.locale;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> map = new HashMap<>();

    // Vanilla lines of the item tooltip, then each assets/*/lang/en_us.json in a classpath directory.
    private Language() {
        // Only these few vanilla keys are built in; Minecraft's default Language reads the whole
        // vanilla en_us file.
        String[] slots = "mainhand=Main Hand|offhand=Off Hand|head=Head|chest=Body|legs=Legs|feet=Feet".split("[|=]");
        for (int i = 0; i < slots.length; i += 2) map.put("item.modifiers." + slots[i], (i < 4 ? "When in " : "When on ") + slots[i + 1] + ":");
        for (int i = 0; i < 6; i++) map.put("attribute.modifier." + (i < 3 ? "plus." : "take.") + i % 3, (i < 3 ? "+" : "-") + (i % 3 == 0 ? "%s %s" : "%s%% %s"));
        map.put("attribute.name.generic.attack_damage", "Attack Damage");
        map.put("attribute.name.generic.attack_speed", "Attack Speed");
        String[] roman = "I II III IV V VI VII VIII IX X".split(" ");
        for (int i = 0; i < 10; i++) map.put("enchantment.level." + (i + 1), roman[i]);
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets")))
                for (File ns : new File(url.toURI()).listFiles()) {
                    File f = new File(ns, "lang/en_us.json");
                    if (f.isFile()) parse(Files.readString(f.toPath()));
                }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Flat JSON object: its quoted strings are key/value pairs.
    private void parse(String json) {
        String key = null;
        for (int i = 0; i < json.length(); i++) {
            if (json.charAt(i) != '"') continue;
            StringBuilder b = new StringBuilder();
            for (char c; (c = json.charAt(++i)) != '"'; b.append(c)) {
                if (c != '\\') continue;
                c = json.charAt(++i);
                if (c == 'n') c = '\n';
                else if (c == 'u') { c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16); i += 4; }
            }
            if (key == null) key = b.toString();
            else { map.put(key, b.toString()); key = null; }
        }
    }

    public static Language m_128107_() { return INSTANCE; }
    public String getOrDefault(String key) { return map.getOrDefault(key, key); }
    public FormattedCharSequence m_5536_(FormattedText text) { return new FormattedCharSequence(text.getString()); }
    public List<FormattedCharSequence> m_128112_(List<FormattedText> texts) { return texts.stream().map(this::m_5536_).toList(); }
}
