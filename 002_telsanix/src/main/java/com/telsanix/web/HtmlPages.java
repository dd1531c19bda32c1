/*
 * Builds the complete HTML documents that a local web panel serves, as Java strings: a status
 * dashboard, one setup wizard per streaming platform plus one for Spotify, and the result pages
 * shown after an OAuth callback. Each public method fills the placeholders of a text-block
 * template with the shared stylesheet and, where needed, a version label, an accent color, a
 * platform id or an HTML body fragment. The browser scripts inside the pages call the server back
 * through JSON endpoints under /api to read status, post config fields as URL-encoded forms and
 * start connections. Every call rebuilds its string from constants, and the class keeps no mutable
 * state.
 */
package com.telsanix.web;

import com.telsanix.util.ModInfo;

/**
 * Holds only static builders and constant fragments. Callers take the returned String as a whole
 * page, except header, which is one piece of the dashboard.
 */
public final class HtmlPages {

    /**
     * Blocks instantiation, since every member is static.
     */
    private HtmlPages() {}

    /* ── CSS base compartido ──────────────────────────────────────────────── */
    // Tokens (dark-first) + controles base + reglas de accesibilidad. Las
    // páginas definen --accent en <body style="--accent:..."> para teñir
    // acentos sin repetir la paleta completa.
    private static final String CSS = """
<style>
  :root {
    --bg: #0e0e10; --panel: #18181b; --panel-2: #1c1c1f;
    --border: #2a2a2e; --border-soft: #3a3a3e;
    --text: #efeff1; --text-dim: #adadb8; --text-faint: #71717a;
    --ok: #55ff55; --ok-bg: rgba(85,255,85,.13);
    --warn: #ffaa00; --warn-bg: rgba(255,170,0,.13);
    --err: #ff5555; --err-bg: rgba(255,85,85,.13);
    --twitch: #9146ff; --youtube: #ff0000; --kick: #53fc18;
    --tiktok: #ee1d52; --spotify: #1db954;
    --radius: 12px;
  }
  * , *::before, *::after { box-sizing: border-box; margin: 0; padding: 0; }
  html { color-scheme: dark; }
  body {
    background: var(--bg); color: var(--text);
    font-family: -apple-system, "Segoe UI", system-ui, sans-serif;
    min-height: 100vh; padding: 28px 24px 40px;
  }
  @media (prefers-reduced-motion: reduce) {
    * { transition: none !important; animation: none !important; }
  }
  a { color: inherit; }
  :focus-visible { outline: 2px solid var(--text); outline-offset: 2px; border-radius: 4px; }
  .sr-only {
    position: absolute; width: 1px; height: 1px; overflow: hidden;
    clip: rect(0 0 0 0); white-space: nowrap; border: 0; padding: 0; margin: -1px;
  }

  /* Header compartido */
  .topbar { display: flex; align-items: center; gap: 12px; margin-bottom: 26px; flex-wrap: wrap; }
  .mark { width: 13px; height: 13px; border-radius: 3px; background: var(--text);
          flex-shrink: 0; }
  .topbar h1 { font-size: 1.3rem; font-weight: 700; letter-spacing: -.01em; }
  .topbar .ver { color: var(--text-faint); font-size: .78rem; font-weight: 500;
                  border: 1px solid var(--border); border-radius: 20px; padding: 2px 9px; }
  .topbar nav { margin-left: auto; display: flex; gap: 14px; align-items: center; }
  .topbar nav a { color: var(--text-dim); text-decoration: none; font-size: .88rem; }
  .topbar nav a:hover { color: var(--text); }

  /* Tarjetas / grid del dashboard */
  .grid { display: grid; grid-template-columns: repeat(auto-fill, minmax(240px, 1fr)); gap: 14px; }
  .card { background: var(--panel); border: 1px solid var(--border); border-radius: var(--radius);
          padding: 18px 20px; display: flex; flex-direction: column; }
  .card-head { display: flex; align-items: center; gap: 10px; margin-bottom: 10px; }
  .dot { width: 11px; height: 11px; border-radius: 50%; flex-shrink: 0; }
  .card-title { font-weight: 600; font-size: 1rem; }
  .card-sub { color: var(--text-faint); font-size: .74rem; margin-left: auto; }
  .channel { color: var(--text-dim); font-size: .85rem; margin-bottom: 10px; min-height: 1.15em;
             overflow: hidden; text-overflow: ellipsis; white-space: nowrap; }
  .channel em { color: var(--text-faint); font-style: normal; }
  .badge { display: inline-flex; align-items: center; gap: 5px; padding: 3px 10px; border-radius: 20px;
           font-size: .76rem; font-weight: 600; margin-bottom: 12px; width: fit-content; }
  .badge.ok   { background: var(--ok-bg);   color: var(--ok); }
  .badge.wait { background: var(--warn-bg); color: var(--warn); }
  .badge.err  { background: var(--err-bg);  color: var(--err); }
  .badge.off  { background: var(--panel-2); color: var(--text-dim); border: 1px solid var(--border); }
  .badge.dis  { background: transparent;    color: var(--text-faint); border: 1px solid var(--border); }
  .retry { color: var(--text-faint); font-size: .76rem; margin: -6px 0 10px; min-height: 1em; }
  .actions { display: flex; gap: 8px; flex-wrap: wrap; margin-top: auto; }

  /* Botones */
  .btn { padding: 7px 14px; border-radius: 8px; border: 1px solid var(--border);
         cursor: pointer; font-size: .82rem; font-weight: 500; background: var(--panel-2);
         color: var(--text); text-decoration: none; display: inline-flex; align-items: center;
         gap: 6px; transition: filter .12s, opacity .12s; white-space: nowrap; }
  .btn:hover { filter: brightness(1.25); }
  .btn:disabled { opacity: .45; cursor: default; filter: none; }
  .btn-danger { background: var(--err-bg); color: var(--err); border-color: transparent; }
  .btn-accent { background: color-mix(in srgb, var(--accent) 16%, transparent);
                color: var(--accent); border-color: color-mix(in srgb, var(--accent) 45%, transparent); }
  .btn-connect { padding: 11px 20px; font-size: .95rem; width: 100%; margin-top: 6px;
                 border-radius: 10px; justify-content: center;
                 background: color-mix(in srgb, var(--accent) 22%, transparent);
                 color: var(--accent); border-color: color-mix(in srgb, var(--accent) 55%, transparent); }

  .footer { margin-top: 30px; color: var(--text-faint); font-size: .78rem; text-align: center; }
  .footer a { color: var(--text-dim); text-decoration: none; }
  .footer a:hover { text-decoration: underline; }

  /* Wizard */
  .section { background: var(--panel); border: 1px solid var(--border); border-radius: 10px;
             padding: 20px; margin-bottom: 14px; }
  .stitle { font-weight: 600; margin-bottom: 12px; font-size: .93rem; }
  .frow { display: flex; gap: 8px; }
  .inp { flex: 1; background: var(--bg); border: 1px solid var(--border-soft); border-radius: 8px;
         padding: 9px 12px; color: var(--text); font-size: .9rem; outline: none; min-width: 0;
         font-family: inherit; }
  .inp:focus { border-color: var(--accent); }
  .hint { color: var(--text-dim); font-size: .8rem; }
  .msg { font-size: .83rem; min-height: 1.3em; margin-top: 6px; }
  .msg.ok  { color: var(--ok); }
  .msg.err { color: var(--err); }

  /* Callback OAuth */
  .cb-wrap { display: flex; flex-direction: column; align-items: center; justify-content: center;
             min-height: 80vh; text-align: center; gap: 14px; }
  .cb-wrap h2 { font-size: 1.1rem; font-weight: 700; }
  .cb-status { font-size: 1.15rem; font-weight: 600; }
  .cb-hint { color: var(--text-dim); font-size: .88rem; }
</style>
""";

    /**
     * Dashboard-only footer; the wizard and callback pages never replace a {{FOOTER}} token. Its
     * link to / reloads the dashboard, which starts polling again from scratch.
     */
    private static final String FOOTER = """
<div class="footer">
  Panel local &middot; solo accesible desde esta PC &middot;
  <a href="/">Actualizar</a>
</div>
""";

    /**
     * Builds the dashboard's top bar, with the version label that dashboard passes in from
     * ModInfo.version(). The wizard and callback pages draw their own top bars instead, with a
     * colored dot and a back link in place of the mark and version.
     */
    private static String header(String activeVersion) {
        // The version goes in as a format argument, not as part of the format string, so a '%'
        // inside it is printed as is and cannot break formatted(). The template holds exactly one
        // %s, which matches the single argument.
        return ("<div class=\"topbar\">\n" +
                "  <div class=\"mark\" aria-hidden=\"true\"></div>\n" +
                "  <h1>TelsaNix</h1>\n" +
                "  <span class=\"ver\">%s</span>\n" +
                "  <nav>\n" +
                "    <a href=\"https://wiki.example/\" target=\"_blank\" rel=\"noopener\">Wiki</a>\n" +
                "    <a href=\"https://invite.example/\" target=\"_blank\" rel=\"noopener\">Discord</a>\n" +
                "  </nav>\n" +
                "</div>\n")
                .formatted(activeVersion);
    }

    /**
     * The page script calls GET /api/status right away and then every 3000 ms, and render()
     * redraws the whole grid each time. It expects an object keyed twitch, youtube, kick, tiktok
     * and spotify. A missing key gives an empty object, which shows as Deshabilitado because
     * enabled is falsy. Badge checks run in order: disabled, connected, connecting, retryAttempt >
     * 0, otherwise off. For the retry line, with nextRetryAtMs 4400 ms ahead, round(4.4) gives 4
     * and the line reads "Intento 2 · reintenta en 4s". A past timestamp clamps to 0 and shows
     * "reintentando…". Reconnect does not refresh by itself; the next poll picks up the change.
     */
    public static String dashboard() { return """
<!DOCTYPE html>
<html lang="es">
<head>
  <meta charset="utf-8">
  <meta name="viewport" content="width=device-width, initial-scale=1">
  <title>TelsaNix — Panel</title>
  {{CSS}}
</head>
<body>
  {{HEADER}}
  <h2 class="sr-only">Estado de las conexiones</h2>
  <div class="grid" id="grid" aria-live="polite">
    <div style="color:var(--text-dim);grid-column:1/-1;text-align:center;padding:40px">Cargando&hellip;</div>
  </div>
  {{FOOTER}}
  <script>
    // Todo el texto dinámico (nombres de canal, displayName de Spotify, username de
    // Twitch) pasa por esc() antes de insertarse como HTML — viene de la propia
    // config local del usuario, pero se escapa igual por si acaso.
    const PLATS = [
      { id:'twitch',  label:'Twitch',  color:'var(--twitch)'  },
      { id:'youtube', label:'YouTube', color:'var(--youtube)' },
      { id:'kick',    label:'Kick',    color:'var(--kick)'    },
      { id:'tiktok',  label:'TikTok',  color:'var(--tiktok)'  }
    ];
    function esc(s) {
      return String(s == null ? '' : s).replace(/[&<>"]/g, c =>
        ({'&':'&amp;','<':'&lt;','>':'&gt;','"':'&quot;'}[c]));
    }
    function badgeHtml(p) {
      if (!p.enabled)   return '<span class="badge dis">Deshabilitado</span>';
      if (p.connected)  return '<span class="badge ok">&#10003; Conectado</span>';
      if (p.connecting) return '<span class="badge wait">&#9679; Conectando&hellip;</span>';
      if (p.retryAttempt > 0) return '<span class="badge err">&#9888; Reintentando</span>';
      return '<span class="badge off">Desconectado</span>';
    }
    function retryHtml(p) {
      if (p.connected || p.connecting || !p.retryAttempt) return '';
      const secs = Math.max(0, Math.round((p.nextRetryAtMs - Date.now()) / 1000));
      return 'Intento ' + p.retryAttempt + (secs > 0 ? (' &middot; reintenta en ' + secs + 's') : ' &middot; reintentando&hellip;');
    }
    function platformCard(pl, p) {
      p = p || {};
      const ch = p.channel ? esc(p.channel) : '<em>Sin canal configurado</em>';
      return `<div class="card" style="--accent:${pl.color}">
        <div class="card-head">
          <div class="dot" style="background:${pl.color}" aria-hidden="true"></div>
          <span class="card-title">${pl.label}</span>
        </div>
        <div class="channel">${ch}</div>
        ${badgeHtml(p)}
        <div class="retry">${retryHtml(p)}</div>
        <div class="actions">
          <a class="btn" href="/connect/${pl.id}">Configurar</a>
          ${p.enabled && !p.connected ? `<button class="btn" onclick="reconnect('${pl.id}')">Reconectar</button>` : ''}
          ${p.connected ? `<button class="btn btn-danger" onclick="disconnect('${pl.id}')">Desconectar</button>` : ''}
        </div>
      </div>`;
    }
    function spotifyCard(s) {
      s = s || {};
      const who = s.connected
        ? `Conectado${s.displayName ? ' como <strong>' + esc(s.displayName) + '</strong>' : ''}`
        : '<em>No conectado</em>';
      return `<div class="card" style="--accent:var(--spotify)">
        <div class="card-head">
          <div class="dot" style="background:var(--spotify)" aria-hidden="true"></div>
          <span class="card-title">Spotify</span>
          <span class="card-sub">widget de m&uacute;sica</span>
        </div>
        <div class="channel">${who}</div>
        ${s.connected ? '<span class="badge ok">&#10003; Conectado</span>' : '<span class="badge off">Desconectado</span>'}
        <div class="retry"></div>
        <div class="actions">
          <a class="btn" href="/connect/spotify">Configurar</a>
          ${s.connected ? `<button class="btn btn-danger" onclick="disconnect('spotify')">Desconectar</button>` : ''}
        </div>
      </div>`;
    }
    function render(status) {
      const cards = PLATS.map(pl => platformCard(pl, status[pl.id])).join('')
                  + spotifyCard(status.spotify);
      document.getElementById('grid').innerHTML = cards;
    }
    function reconnect(id) { fetch('/api/connect/' + id).catch(() => {}); }
    function disconnect(id) {
      if (!confirm('¿Desconectar ' + id + '?')) return;
      fetch('/api/disconnect/' + id).then(refresh).catch(() => {});
    }
    function refresh() {
      fetch('/api/status').then(r => r.json()).then(render).catch(() => {});
    }
    refresh();
    setInterval(refresh, 3000);
  </script>
</body>
</html>
""".replace("{{CSS}}", CSS)
   .replace("{{HEADER}}", header(ModInfo.version()))
   .replace("{{FOOTER}}", FOOTER); }

    /* ── Wizard helper ────────────────────────────────────────────────────── */
    private static String wizard(String name, String color, String platform, String body) {
        // Shared shell for the four platform wizards. The body fragment is placed before the
        // Conectar section, and any script inside it runs before this page script, so it should
        // only define functions. Calls such as setMsg resolve at click time, once both scripts are
        // loaded. connectPlatform awaits a save for each input.inp that holds non-blank text, so
        // blank fields keep their stored values. It then posts enabled=true and only after that
        // requests /api/connect. Each input id must match the server's field name and a msg-<id>
        // element, or save's message is silently dropped. String.replace swaps every occurrence,
        // which covers the three {{NAME}} and two {{COLOR}} slots. {{BODY}} goes last, so
        // placeholder text inside a body is left as is.
        return """
<!DOCTYPE html>
<html lang="es">
<head>
  <meta charset="utf-8">
  <meta name="viewport" content="width=device-width, initial-scale=1">
  <title>TelsaNix — {{NAME}}</title>
  {{CSS}}
</head>
<body style="--accent:{{COLOR}}">
  <div class="topbar">
    <div class="dot" style="background:{{COLOR}}" aria-hidden="true"></div>
    <h1>{{NAME}}</h1>
    <nav><a href="/">&larr; Volver</a></nav>
  </div>
{{BODY}}
  <div class="section">
    <div class="stitle">Conectar</div>
    <button class="btn btn-connect" onclick="connectPlatform()">Conectar {{NAME}}</button>
    <div id="msg-connect" class="msg" role="status" style="text-align:center"></div>
  </div>
  <script>
    const PLAT = '{{PLATFORM}}';
    function setMsg(id, html, isOk) {
      const el = document.getElementById('msg-' + id);
      if (!el) return;
      el.className = 'msg ' + (isOk ? 'ok' : 'err');
      el.innerHTML = html;
    }
    function escTxt(s) {
      return String(s == null ? '' : s).replace(/[&<>"]/g, c =>
        ({'&':'&amp;','<':'&lt;','>':'&gt;','"':'&quot;'}[c]));
    }
    async function save(field) {
      const el = document.getElementById(field);
      if (!el) return;
      try {
        const res = await fetch('/api/config', {
          method: 'POST',
          headers: { 'Content-Type': 'application/x-www-form-urlencoded' },
          body: 'platform=' + encodeURIComponent(PLAT)
               + '&field='   + encodeURIComponent(field)
               + '&value='   + encodeURIComponent(el.value.trim())
        });
        const j = await res.json();
        setMsg(field, j.ok ? '&#10003; Guardado' : 'Error al guardar', j.ok);
      } catch { setMsg(field, 'Error de conexi&oacute;n', false); }
    }
    async function connectPlatform() {
      setMsg('connect', 'Conectando&hellip;', true);
      try {
        // Como los Conectar del juego: guarda lo escrito y activa la plataforma antes de reconectar.
        for (const el of document.querySelectorAll('input.inp')) if (el.value.trim()) await save(el.id);
        await fetch('/api/config', { method: 'POST',
          headers: { 'Content-Type': 'application/x-www-form-urlencoded' },
          body: 'platform=' + encodeURIComponent(PLAT) + '&field=enabled&value=true' });
        const res = await fetch('/api/connect/' + PLAT);
        const j   = await res.json();
        setMsg('connect',
          j.ok ? '&#10003; Solicitud enviada &mdash; revisa el chat de Minecraft'
               : ('Error: ' + escTxt(j.error || 'desconocido')), j.ok);
      } catch { setMsg('connect', 'Error de conexi&oacute;n', false); }
    }
  </script>
</body>
</html>
""".replace("{{CSS}}", CSS)
   .replace("{{NAME}}", name)
   .replace("{{COLOR}}", color)
   .replace("{{PLATFORM}}", platform)
   .replace("{{BODY}}", body);
    }

    /* ── Wizards por plataforma ───────────────────────────────────────────── */

    public static String wizardTwitch() { return wizard("Twitch", "var(--twitch)", "twitch",
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Canal de chat</div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"channelName\" type=\"text\" placeholder=\"nombre del canal (sin #)\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('channelName')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-channelName\" class=\"msg\" role=\"status\"></div>\n" +
        "</div>\n" +
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Autenticaci&oacute;n con Twitch</div>\n" +
        "  <p class=\"hint\" style=\"margin-bottom:14px\">\n" +
        "    Haz clic en <strong>Iniciar</strong>, ve a\n" +
        "    <a href=\"https://www.twitch.tv/activate\" target=\"_blank\" rel=\"noopener\" style=\"color:var(--twitch)\">twitch.tv/activate</a>\n" +
        "    e introduce el c&oacute;digo que aparece aqu&iacute;.\n" +
        "  </p>\n" +
        "  <button class=\"btn btn-accent\" id=\"btn-device\" onclick=\"startDeviceFlow()\">&#9654; Iniciar autenticaci&oacute;n</button>\n" +
        "  <button class=\"btn btn-danger\" id=\"btn-cancel\" style=\"display:none\" onclick=\"cancelDeviceFlow()\">&#10005; Cancelar</button>\n" +
        "  <div id=\"device-box\" style=\"display:none;margin-top:18px;text-align:center\">\n" +
        "    <div id=\"device-user-code\"\n" +
        "         style=\"font-size:2.2rem;font-weight:800;color:var(--twitch);letter-spacing:.18em;\n" +
        "                background:var(--bg);border:2px solid var(--twitch);border-radius:10px;\n" +
        "                padding:14px 24px;display:inline-block;margin-bottom:14px;opacity:.85\">----</div>\n" +
        "    <br>\n" +
        "    <a href=\"https://www.twitch.tv/activate\" target=\"_blank\" rel=\"noopener\"\n" +
        "       class=\"btn btn-accent\" style=\"font-size:.95rem\">Abrir twitch.tv/activate &#8599;</a>\n" +
        "    <p class=\"hint\" style=\"margin-top:10px\">Introduce el c&oacute;digo de arriba y haz clic en Autorizar.</p>\n" +
        "  </div>\n" +
        "  <div id=\"msg-device\" class=\"msg\" role=\"status\" style=\"margin-top:10px;text-align:center\"></div>\n" +
        "</div>\n" +
        "<script>\n" +
        "  var _pollTimer = null;\n" +
        "  function escTxt(s) {\n" +
        "    return String(s == null ? '' : s).replace(/[&<>\"]/g, c =>\n" +
        "      ({'&':'&amp;','<':'&lt;','>':'&gt;','\"':'&quot;'}[c]));\n" +
        "  }\n" +
        "  async function startDeviceFlow() {\n" +
        "    setMsg('device','Conectando con Twitch&hellip;',true);\n" +
        "    document.getElementById('btn-device').style.display = 'none';\n" +
        "    document.getElementById('btn-cancel').style.display = '';\n" +
        "    document.getElementById('device-box').style.display = 'none';\n" +
        "    try {\n" +
        "      var res = await fetch('/api/device-start',{method:'POST',\n" +
        "        headers:{'Content-Type':'application/x-www-form-urlencoded'},\n" +
        "        body:'clientId='});\n" +
        "      var j = await res.json();\n" +
        "      if (!j.ok) { setMsg('device',escTxt(j.error)||'Error al iniciar',false); resetDeviceBtn(); return; }\n" +
        "      _pollTimer = setInterval(pollDeviceStatus, 3000);\n" +
        "      pollDeviceStatus();\n" +
        "    } catch(e) { setMsg('device','Error de conexi&oacute;n',false); resetDeviceBtn(); }\n" +
        "  }\n" +
        "  async function pollDeviceStatus() {\n" +
        "    try {\n" +
        "      var j = await fetch('/api/device-poll').then(function(r){return r.json();});\n" +
        "      if (j.status === 'pending' && j.userCode) {\n" +
        "        document.getElementById('device-user-code').textContent = j.userCode;\n" +
        "        document.getElementById('device-box').style.display = '';\n" +
        "        setMsg('device','&#9203; Esperando que autorices en Twitch&hellip;',true);\n" +
        "      } else if (j.status === 'authorized') {\n" +
        "        clearInterval(_pollTimer);\n" +
        "        var code = document.getElementById('device-user-code');\n" +
        "        code.textContent = '\\u2713'; code.style.color = 'var(--ok)'; code.style.opacity = '1';\n" +
        "        var who = j.username ? 'como <strong>'+escTxt(j.username)+'</strong>' : '';\n" +
        "        setMsg('device','<span style=\"color:var(--ok)\">&#10003; Conectado '+who+'</span>',true);\n" +
        "        document.getElementById('btn-cancel').style.display = 'none';\n" +
        "        setTimeout(function(){location.href='/';}, 2500);\n" +
        "      } else if (j.status === 'error') {\n" +
        "        clearInterval(_pollTimer);\n" +
        "        setMsg('device',escTxt(j.error)||'Error desconocido',false);\n" +
        "        resetDeviceBtn();\n" +
        "      }\n" +
        "    } catch(e) {}\n" +
        "  }\n" +
        "  async function cancelDeviceFlow() {\n" +
        "    clearInterval(_pollTimer);\n" +
        "    await fetch('/api/device-cancel').catch(function(){});\n" +
        "    setMsg('device','Cancelado',false);\n" +
        "    resetDeviceBtn();\n" +
        "    document.getElementById('device-box').style.display = 'none';\n" +
        "  }\n" +
        "  function resetDeviceBtn() {\n" +
        "    document.getElementById('btn-device').style.display = '';\n" +
        "    document.getElementById('btn-cancel').style.display = 'none';\n" +
        "  }\n" +
        "</script>\n"); }

    /**
     * A single field: the handle is posted as channelHandle under platform youtube. The connect
     * step in wizard saves it first if the box is not blank.
     */
    public static String wizardYoutube() { return wizard("YouTube", "var(--youtube)", "youtube",
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Canal de YouTube</div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"channelHandle\" type=\"text\" placeholder=\"@handle o UCxxxx...\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('channelHandle')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-channelHandle\" class=\"msg\" role=\"status\"></div>\n" +
        "  <p class=\"hint\" style=\"margin-top:8px\">Ejemplo: @MiCanal &nbsp;&middot;&nbsp; TelsaNix usar&aacute; la API p&uacute;blica de YouTube.</p>\n" +
        "</div>\n"); }

    /**
     * A channel name and an optional chatroom id, saved as channelName and manualChatroomId. If
     * the id box is left blank, connectPlatform skips it, so an id saved earlier stays in place.
     * Only the Guardar button can store an empty value.
     */
    public static String wizardKick() { return wizard("Kick", "var(--kick)", "kick",
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Canal de Kick</div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"channelName\" type=\"text\" placeholder=\"nombre del canal\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('channelName')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-channelName\" class=\"msg\" role=\"status\"></div>\n" +
        "</div>\n" +
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Chatroom ID <span class=\"hint\">(manual &mdash; opcional)</span></div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"manualChatroomId\" type=\"text\" placeholder=\"ID num&eacute;rico (dejar vac&iacute;o para auto)\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('manualChatroomId')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-manualChatroomId\" class=\"msg\" role=\"status\"></div>\n" +
        "  <p class=\"hint\" style=\"margin-top:8px\">Solo necesario si la detecci&oacute;n autom&aacute;tica falla.</p>\n" +
        "</div>\n"); }

    /**
     * Three fields: channelName, apiKey and sessionId. The session id uses a password input, which
     * only masks it on screen; save still sends el.value in the form body like any other field.
     */
    public static String wizardTiktok() { return wizard("TikTok", "var(--tiktok)", "tiktok",
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Canal de TikTok</div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"channelName\" type=\"text\" placeholder=\"@nombre (sin @)\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('channelName')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-channelName\" class=\"msg\" role=\"status\"></div>\n" +
        "</div>\n" +
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">API Key de EulerStream <span class=\"hint\">(requerida)</span></div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"apiKey\" type=\"text\" placeholder=\"Pega aqu&iacute; tu API Key de eulerstream.com\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('apiKey')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-apiKey\" class=\"msg\" role=\"status\"></div>\n" +
        "  <p class=\"hint\" style=\"margin-top:8px\">\n" +
        "    Gratis en <a href=\"https://www.eulerstream.com/register\" target=\"_blank\" rel=\"noopener\" style=\"color:var(--tiktok)\">eulerstream.com/register</a>.\n" +
        "  </p>\n" +
        "</div>\n" +
        "<div class=\"section\">\n" +
        "  <div class=\"stitle\">Session ID <span class=\"hint\">(streams privados &mdash; opcional)</span></div>\n" +
        "  <div class=\"frow\">\n" +
        "    <input id=\"sessionId\" type=\"password\" placeholder=\"sessionid cookie de tiktok.com\" class=\"inp\">\n" +
        "    <button class=\"btn\" onclick=\"save('sessionId')\">Guardar</button>\n" +
        "  </div>\n" +
        "  <div id=\"msg-sessionId\" class=\"msg\" role=\"status\"></div>\n" +
        "  <p class=\"hint\" style=\"margin-top:8px\">F12 &rarr; Application &rarr; Cookies &rarr; tiktok.com &rarr; sessionid</p>\n" +
        "</div>\n"); }

    public static String wizardSpotify() { return """
<!DOCTYPE html>
<html lang="es">
<head>
  <meta charset="utf-8">
  <meta name="viewport" content="width=device-width, initial-scale=1">
  <title>TelsaNix — Spotify</title>
  {{CSS}}
</head>
<body style="--accent:var(--spotify)">
  <div class="topbar">
    <div class="dot" style="background:var(--spotify)" aria-hidden="true"></div>
    <h1>Spotify</h1>
    <nav><a href="/">&larr; Volver</a></nav>
  </div>
  <div class="section">
    <div class="stitle">Client ID de tu app de Spotify</div>
    <p class="hint" style="margin-bottom:12px">
      Registr&aacute; una app gratis en
      <a href="https://developer.spotify.com/dashboard" target="_blank" rel="noopener" style="color:var(--spotify)">developer.spotify.com</a>
      y agreg&aacute; este Redirect URI exacto:
    </p>
    <code id="redirect-uri" style="display:block;background:var(--bg);border:1px solid var(--border-soft);
          border-radius:8px;padding:9px 12px;font-size:.85rem;margin-bottom:14px;word-break:break-all"></code>
    <div class="frow">
      <input id="clientId" type="text" placeholder="Client ID" class="inp">
      <button class="btn" onclick="save('clientId')">Guardar</button>
    </div>
    <div id="msg-clientId" class="msg" role="status"></div>
  </div>
  <div class="section">
    <div class="stitle">Conectar</div>
    <button class="btn btn-connect" onclick="connectSpotify()">&#9654; Conectar con Spotify</button>
    <div id="msg-connect" class="msg" role="status" style="text-align:center"></div>
  </div>
  <script>
    document.getElementById('redirect-uri').textContent = location.origin + '/callback/spotify';
    function setMsg(id, html, isOk) {
      const el = document.getElementById('msg-' + id);
      if (!el) return;
      el.className = 'msg ' + (isOk ? 'ok' : 'err');
      el.innerHTML = html;
    }
    function escTxt(s) {
      return String(s == null ? '' : s).replace(/[&<>"]/g, c =>
        ({'&':'&amp;','<':'&lt;','>':'&gt;','"':'&quot;'}[c]));
    }
    async function save(field) {
      const el = document.getElementById(field);
      if (!el) return;
      try {
        const res = await fetch('/api/config', {
          method: 'POST',
          headers: { 'Content-Type': 'application/x-www-form-urlencoded' },
          body: 'platform=spotify&field=' + encodeURIComponent(field)
               + '&value=' + encodeURIComponent(el.value.trim())
        });
        const j = await res.json();
        setMsg(field, j.ok ? '&#10003; Guardado' : 'Error al guardar', j.ok);
      } catch { setMsg(field, 'Error de conexi&oacute;n', false); }
    }
    async function connectSpotify() {
      setMsg('connect', 'Abriendo Spotify&hellip;', true);
      try {
        const res = await fetch('/api/spotify/connect');
        const j = await res.json();
        if (j.url) { location.href = j.url; }
        else { setMsg('connect', 'Error: ' + escTxt(j.error || 'configura el Client ID primero'), false); }
      } catch { setMsg('connect', 'Error de conexi&oacute;n', false); }
    }
  </script>
</body>
</html>
""".replace("{{CSS}}", CSS); }

    /* ── Páginas de callback ──────────────────────────────────────────────── */

    public static String oauthCallbackSuccess() { return callback("var(--twitch)", "TelsaNix — Twitch", true,
        "&#10003; Conectado con Twitch", "Ya pod&eacute;s cerrar esta pesta&ntilde;a y volver al juego."); }

    /**
     * The heading is fixed markup, while the reason is turned into text with esc() before
     * callback() places it in the page.
     */
    public static String oauthCallbackError(String reason) { return callback("var(--twitch)", "TelsaNix — Twitch", false,
        "&#10007; No se pudo conectar", esc(reason)); }

    /**
     * Same layout as the Twitch success page, but tinted with the Spotify accent and title.
     */
    public static String spotifyCallbackSuccess() { return callback("var(--spotify)", "TelsaNix — Spotify", true,
        "&#10003; Conectado con Spotify", "Ya pod&eacute;s cerrar esta pesta&ntilde;a y volver al juego."); }

    /**
     * Escapes the reason the same way as oauthCallbackError. A null reason gives an empty hint
     * line.
     */
    public static String spotifyCallbackError(String reason) { return callback("var(--spotify)", "TelsaNix — Spotify", false,
        "&#10007; No se pudo conectar", esc(reason)); }

    // Escapa texto interpolado antes de ir al HTML.
    private static String esc(String s) {
        // Null maps to "", so a missing reason prints nothing instead of the word "null".
        if (s == null) return "";
        // The ampersand must be replaced first. Otherwise the ampersands produced for "&lt;",
        // "&gt;" and "&quot;" would be escaped again, e.g. "<" would end up as "&amp;lt;". Single
        // quotes pass through unchanged, so the result covers element text and double-quoted
        // attributes only.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ok: heading en --ok; error: heading en --err (heading es HTML de
    // confianza, detail llega ya escapado vía esc()).
    private static String callback(String accent, String title, boolean ok, String heading, String detail) {
        // formatted() has to run before the stylesheet is inserted. CSS holds literal percent
        // signs, such as "16%, transparent" inside color-mix, and those would be read as format
        // specifiers and throw if they were already in the format string. Arguments go in
        // verbatim, so a '%' in the heading or detail is safe. The color of the status line comes
        // from ok: var(--ok) or var(--err).
        return """
<!DOCTYPE html>
<html lang="es">
<head>
  <meta charset="utf-8">
  <meta name="viewport" content="width=device-width, initial-scale=1">
  <title>%s</title>
  {{CSS}}
</head>
<body style="--accent:%s">
  <div class="cb-wrap">
    <div class="dot" style="width:16px;height:16px;background:var(--accent)" aria-hidden="true"></div>
    <div class="cb-status" style="color:%s" role="status">%s</div>
    <div class="cb-hint">%s</div>
    <a class="btn" href="/" style="margin-top:10px">&larr; Volver al panel</a>
  </div>
</body>
</html>
""".formatted(title, accent, ok ? "var(--ok)" : "var(--err)", heading, detail)
   .replace("{{CSS}}", CSS);
    }
}
