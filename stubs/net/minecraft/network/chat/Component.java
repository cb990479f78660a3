// Stand-in for Minecraft's Component: text that is literal or a translation key, resolved through
// the mod's en_us.json, with its styles kept.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

/**
 * Chat text.
 */
public class Component {
    private static Map<String, String> language;

    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting... formats) {
        styles.addAll(Arrays.asList(formats));
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public List<ChatFormatting> getStyles() {
        return styles;
    }

    public String getString() {
        StringBuilder shown = new StringBuilder();
        if (args == null) {
            shown.append(text);
        } else {
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
            }
            shown.append(String.format(language().getOrDefault(text, text), values));
        }
        siblings.forEach(sibling -> shown.append(sibling.getString()));
        return shown.toString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            // Text is read only from the mod's own en_us.json here, and a missing file throws;
            // Minecraft merges the language files of every loaded resource pack.
            try (Reader reader = new InputStreamReader(Component.class.getResourceAsStream("/assets/fastfind/lang/en_us.json"), StandardCharsets.UTF_8)) {
                language = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read en_us.json", e);
            }
        }
        return language;
    }
}
