package com.telsanix.config;

/**
 * Identidad de plataformas asociada a un perfil de overlay.
 *
 * Los <b>tokens sensibles</b> (oauth_token, tiktok session_id, tt_target_idc, api_key)
 * NO se guardan aquí — viven en {@link com.telsanix.platform.auth.SecureTokenStore}
 * con una clave derivada del nombre del perfil.
 *
 * Esta clase se guarda con la configuración (sin cifrar) y permite que
 * {@link ProfileManager} restaure los canales y handles al cambiar de perfil.
 */
public class ProfilePlatformIdentity {

    /**
     * Default values apply when a field is missing from stored JSON; no secrets are kept in this
     * class.
     */
    public boolean twitchEnabled     = false;
    public String  twitchChannelName = "";
    public String  twitchUsername    = "";
    public String  twitchClientId    = "";

    public boolean youtubeEnabled       = false;
    public String  youtubeChannelHandle = "";

    public boolean kickEnabled     = false;
    public String  kickChannelName = "";

    public boolean tiktokEnabled     = false;
    public String  tiktokChannelName = "";
}
