// Stand-in for Minecraft's EditBox (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** A one-line text field: typing at the cursor while focused, a hint while empty. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursor;
    private int displayPos;
    private Component hint;
    private int textColor = 0xFFE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() { return value; }

    public void setValue(String value) {
        String v = value == null ? "" : value;
        if (v.length() > maxLength) v = v.substring(0, maxLength);
        this.value = v;
        this.cursor = v.length();
        changed();
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }


    public void setCursorPosition(int pos) { cursor = Math.max(0, Math.min(value.length(), pos)); }

    public int getCursorPosition() { return cursor; }

    /** This field keeps no selection, so extending one moves the cursor alone. */
    public void moveCursorTo(int pos, boolean extendSelection) { setCursorPosition(pos); }

    public void setHint(Component hint) { this.hint = hint; }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
            cursor = Math.min(cursor, value.length());
            changed();
        }
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setTextColor(int color) { this.textColor = color; }

    private void insert(String s) {
        int room = maxLength - value.length();
        if (room <= 0) return;
        if (s.length() > room) s = s.substring(0, room);
        value = value.substring(0, cursor) + s + value.substring(cursor);
        cursor += s.length();
        changed();
    }

    @Override
    public boolean charTyped(char c) {
        if (!isFocused() || !active || !visible || c < ' ' || c == 127 || c == '\u00a7') return false;
        insert(String.valueOf(c));
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!isFocused() || !active || !visible) return false;
        boolean ctrl = (event.modifiers() & 0x2) != 0;
        // Ctrl+A and Ctrl+X do nothing here, and Backspace and Delete remove one character even
        // with Ctrl held, unlike Minecraft's EditBox, which selects all, cuts and deletes whole
        // words.
        switch (event.key()) {
            case 259 -> { // backspace
                if (cursor > 0) { value = value.substring(0, cursor - 1) + value.substring(cursor); cursor--; changed(); }
                return true;
            }
            case 261 -> { // delete
                if (cursor < value.length()) { value = value.substring(0, cursor) + value.substring(cursor + 1); changed(); }
                return true;
            }
            case 263 -> { setCursorPosition(cursor - 1); return true; }
            case 262 -> { setCursorPosition(cursor + 1); return true; }
            case 268 -> { cursor = 0; return true; }
            case 269 -> { cursor = value.length(); return true; }
            case 86 -> { // V
                if (!ctrl) return false;
                // Pasted text only has its line breaks turned into spaces here, while Minecraft's
                // EditBox drops every character not allowed in chat.
                insert(Minecraft.getInstance().keyboardHandler.getClipboard().replace("\n", " "));
                return true;
            }
            case 67 -> { // C
                if (!ctrl) return false;
                Minecraft.getInstance().keyboardHandler.setClipboard(value);
                return true;
            }
            default -> { return false; }
        }
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        int rel = (int) event.x() - getX() - 4;
        String shown = value.substring(displayPos);
        int pos = 0;
        while (pos < shown.length() && font.width(shown.substring(0, pos + 1)) <= rel) pos++;
        setCursorPosition(displayPos + pos);
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        int x = getX(), y = getY();
        graphics.fill(x, y, x + width, y + height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        int inner = width - 8;
        if (cursor < displayPos) displayPos = cursor;
        while (displayPos < cursor && font.width(value.substring(displayPos, cursor)) > inner) displayPos++;
        String shown = value.substring(displayPos);
        while (!shown.isEmpty() && font.width(shown) > inner) shown = shown.substring(0, shown.length() - 1);
        int ty = y + (height - 8) / 2;
        if (value.isEmpty() && hint != null && !isFocused()) {
            graphics.text(font, hint, x + 4, ty, 0xFF808080);
        } else {
            graphics.text(font, shown, x + 4, ty, textColor, true);
        }
        if (isFocused()) {
            int cx = x + 4 + font.width(value.substring(displayPos, Math.min(cursor, displayPos + shown.length())));
            graphics.fill(cx, ty - 1, cx + 1, ty + 10, 0xFFD0D0D0);
        }
    }
}
