package com.telsanix.config;

/** Configuración de visualización de un grupo especial (etiqueta + URL de icono opcional). */
public class SpecialGroup {

    /** Etiqueta del grupo. */
    public String label   = "";

    /** URL de la imagen del icono; vacío si no hay. */
    public String iconUrl = "";

    public SpecialGroup() {}
    /**
     * Stores the arguments as given; nulls are not replaced by "".
     */
    public SpecialGroup(String label, String iconUrl) {
        this.label   = label;
        this.iconUrl = iconUrl;
    }
}
