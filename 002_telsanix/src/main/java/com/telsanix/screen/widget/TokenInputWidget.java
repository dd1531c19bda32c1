package com.telsanix.screen.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

/** EditBox con soporte de modo máscara (ocultar/mostrar) para tokens y claves API. */
public class TokenInputWidget extends EditBox {
    private boolean masked = true;
    /**
     * Once this is set, toggleMask cannot unmask the field.
     */
    private boolean forceHidden = false; // when true, never unmask (streamer mode)
    private Consumer<String> responder;

    public TokenInputWidget(int x, int y, int width, int height, Component placeholder) {
        super(Minecraft.getInstance().font, x, y, width, height, placeholder);
        // Default length limit. Callers can lower it, as the YouTube screen does with 200.
        setMaxLength(512);
    }
    public void setMasked(boolean masked) {
    	this.masked = masked;
    }
    public void setForceHidden(boolean f) {
        forceHidden = f;
        // Forcing hidden also masks the field immediately.
        if (f) masked = true;
    }
    public boolean isForceHidden() { return forceHidden; }
    @Override
    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
        super.setResponder(responder);
    }
    public void toggleMask() {
        if (!forceHidden) masked = !masked;
    }
    public boolean isMasked() {
    	return masked;
    }
    /**
     * Representación visible del texto: los primeros 8 caracteres y "****"
     * tras ellos. Cuando el modo anónimo impide revelarlo, queda oculto por completo.
     *
     * @param text texto completo del campo
     * @return representación segura para mostrar en pantalla
     */
    public String getMaskedDisplay(String text) {
        if (forceHidden) {
            return "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022";
        }
        // Text of eight characters or fewer is returned unchanged, so short values are shown in
        // full.
        if (text != null && text.length() > 8) {
            return text.substring(0, 8) + "****";
        }
        return text;
    }
	@Override
	public void extractWidgetRenderState(GuiGraphicsExtractor context,
			int mouseX, int mouseY, float deltaTicks) {
		if (masked) {
            String real = getValue();
            String display = getMaskedDisplay(real);
            int cursor = getCursorPosition();
            // The displayed string is swapped into the field only for drawing, then the real value
            // and the cursor are restored. The responder is held back meanwhile, so it never sees
            // the masked text.
            super.setResponder(null);
            setValue(display);
            super.extractWidgetRenderState(context, mouseX, mouseY, deltaTicks);
            setValue(real);
            moveCursorTo(cursor, false);
            super.setResponder(responder);
        } else {
            super.extractWidgetRenderState(context, mouseX, mouseY, deltaTicks);
        }
	}
}
