// Stand-in for Minecraft's TranslatableContents: a translation key and its arguments.
package net.minecraft.network.chat.contents;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public record TranslatableContents(String key, Object[] args) implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    public String getKey() { return key; }

    /** The translation, or the key itself when there is none, with %s and %n$s filled; a missing argument stays as written. */
    @Override
    public String resolve() {
        String template = Language.getInstance().getOrDefault(key);
        Matcher matcher = FORMAT.matcher(template);
        StringBuilder out = new StringBuilder();
        int next = 0;
        int last = 0;
        while (matcher.find()) {
            out.append(template, last, matcher.start());
            last = matcher.end();
            if (matcher.group(2).equals("%")) {
                out.append('%');
                continue;
            }
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            if (index < args.length) {
                out.append(args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]));
            } else { out.append(matcher.group()); }
        }
        return out.append(template.substring(last)).toString();
    }
}
