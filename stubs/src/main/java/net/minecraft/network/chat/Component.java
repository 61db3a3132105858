package net.minecraft.network.chat;

import standin.Data;

/** Stand-in (stubs/) for the game's text component; a translatable one reads the en_us language files. */
public final class Component {
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** The English text, or the key itself when no language file names it, as in the game. */
    public String getString() {
        return Data.language().getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
