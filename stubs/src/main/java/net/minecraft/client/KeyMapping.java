// Stand-in for Minecraft's KeyMapping (written from the mod's calls; not the game's code).
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

/** A named control bound to a key; each press is counted until consumed. */
public class KeyMapping {
    /** Every registered mapping (the controls menu). */
    public static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();

    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private int clickCount;

    /**
     * The category is dropped in this stub; the game's KeyMapping keeps it for the controls menu.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
    }

    public String getName() { return name; }

    public int getKeyCode() { return keyCode; }

    /** The key was pressed once. */
    public synchronized void click() { clickCount++; }

    /** True (and one press fewer) while there are presses not yet handled. */
    public synchronized boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** A group of mappings in the controls menu. */
    public record Category(Identifier id) {
        private static final List<Category> CATEGORIES = new CopyOnWriteArrayList<>();

        public static Category register(Identifier id) {
            Category c = new Category(id);
            CATEGORIES.add(c);
            return c;
        }
    }
}
