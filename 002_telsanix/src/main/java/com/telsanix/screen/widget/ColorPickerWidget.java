package com.telsanix.screen.widget;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * Selector de color compacto: campo hexadecimal + muestra.
 */
public final class ColorPickerWidget {

    /**
     * The field text is the only input. The colour is read back through getter rather than stored
     * here.
     */
    private final EditBox field;
    private final IntSupplier getter;

    /**
     * Crea un campo con el valor hexadecimal del color actual y sincroniza
     * el cambio al consumidor.
     *
     * @param x      coordenada x
     * @param y      coordenada y
     * @param w      ancho
     * @param h      alto
     * @param getter proveedor del color actual (0xRRGGBB)
     * @param setter consumidor del color derivado del campo
     */
    public ColorPickerWidget(Font font, int x, int y, int w, int h,
            IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.field = new EditBox(font, x, y, w, h, Component.literal("hex"));
        this.field.setMaxLength(8);
        this.field.setValue(toHex(getter.getAsInt()));
        // Invalid or partial text is ignored while typing, so the setter only ever receives a full
        // six-digit colour.
        this.field.setResponder(s -> {
            Integer rgb = parseHex(s);
            if (rgb != null) {
                setter.accept(rgb);
            }
        });
    }

    /** Campo hexadecimal asociado. */
    public EditBox field() {
        return field;
    }

    /**
     * Dibuja una muestra del color actual junto al campo.
     *
     * @param ctx contexto de extracción
     * @param x   origen x
     * @param y   origen y
     */
    public void renderSwatch(GuiGraphicsExtractor ctx, int x, int y) {
        // Alpha is forced opaque and any alpha in the stored value is dropped. For example,
        // 0x80FF0000 is drawn as 0xFFFF0000.
        int c = 0xFF000000 | (getter.getAsInt() & 0x00FFFFFF);
        ctx.fill(x, y, x + 14, y + 14, c);
        // The four one-pixel fills draw a black border around the 14×14 swatch.
        ctx.fill(x, y, x + 14, y + 1, 0xFF000000);
        ctx.fill(x, y + 13, x + 14, y + 14, 0xFF000000);
        ctx.fill(x, y, x + 1, y + 14, 0xFF000000);
        ctx.fill(x + 13, y, x + 14, y + 14, 0xFF000000);
    }

    public static String toHex(int rgb) {
        // Always six uppercase digits without a prefix. For example, 0x00FF0A becomes "00FF0A".
        return String.format("%06X", rgb & 0x00FFFFFF);
    }

    /**
     * Interpreta una cadena hexadecimal como un color RGB.
     *
     * @param s cadena con seis dígitos hexadecimales (con o sin prefijo)
     * @return color o {@code null} si la cadena no es válida
     */
    public static Integer parseHex(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        // Accepts "#", "0x" or "0X", then requires exactly six digits. "#FFF" and "FFFFFFF" both
        // return null.
        if (t.startsWith("#")) {
            t = t.substring(1);
        } else if (t.startsWith("0x") || t.startsWith("0X")) {
            t = t.substring(2);
        }
        if (t.length() != 6) {
            return null;
        }
        try {
            // Six hex digits are at most 0xFFFFFF, so the parse cannot overflow. The mask keeps
            // the result within RGB.
            return Integer.parseInt(t, 16) & 0x00FFFFFF;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

}
