// Stand-in for Minecraft's client (written from the mod's calls; not the game's code).
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import stubs.game.ModLoader;

/**
 * The game client. Created on first use, so it also works headless in tests without a game loop:
 * then {@link #execute} runs a task at once. {@link stubs.game.GameMain} runs the loop.
 */
public class Minecraft {
    private static volatile Minecraft instance;

    public final Font font;
    public final File gameDirectory;
    public final Gui gui;
    public final KeyboardHandler keyboardHandler;
    /**
     * This stub's player is never null, even on the title screen; the game's player is null
     * outside a world.
     */
    public final LocalPlayer player;

    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private final FabricClientCommandSource commandSource = new FabricClientCommandSource();
    private volatile Thread gameThread;
    private volatile boolean running = true;
    private volatile boolean inWorld;
    private boolean started;
    private int mouseX = -1;
    private int mouseY = -1;

    protected Minecraft() {
        font = new Font();
        gameDirectory = ModLoader.get().getGameDir().toFile();
        gui = new Gui(this);
        keyboardHandler = new KeyboardHandler();
        player = new LocalPlayer(System.getProperty("standin.player", "Player"));
    }

    public static Minecraft getInstance() {
        Minecraft m = instance;
        if (m == null) {
            synchronized (Minecraft.class) {
                if (instance == null) instance = new Minecraft();
                m = instance;
            }
        }
        return m;
    }

    /** Runs {@code r} on the game thread (at once when called there, or when no game loop runs). */
    public void execute(Runnable r) {
        Thread t = gameThread;
        if (t == null || Thread.currentThread() == t) r.run();
        else tasks.add(r);
    }

    /**
     * With no game loop, any thread counts as the game thread here, unlike the game, which
     * compares with its own thread.
     */
    public boolean isSameThread() {
        Thread t = gameThread;
        return t == null || Thread.currentThread() == t;
    }

    public SoundManager getSoundManager() { return soundManager; }

    public TextureManager getTextureManager() { return textureManager; }

    public Window getWindow() { return window; }

    // ── the stand-in game's own flow ──────────────────────────────────────────

    /** Loads the mods (entrypoints), builds the client commands, CLIENT_STARTED, then the title screen. */
    public synchronized void start() {
        if (started) return;
        started = true;
        System.out.println("[game] starting (stand-in game), game dir " + gameDirectory);
        ModLoader.get().runEntrypoints();
        CommandBuildContext ctx = new CommandBuildContext();
        ClientCommandRegistrationCallback.EVENT.invoke(cb -> cb.register(commands, ctx));
        ClientLifecycleEvents.CLIENT_STARTED.invoke(l -> l.onClientStarted(this));
        gui.setScreen(new TitleScreen());
    }

    /** Makes the calling thread the game thread (the loop's). */
    public void setGameThread(Thread t) { gameThread = t; }

    public boolean isRunning() { return running; }

    public boolean isInWorld() { return inWorld; }

    /** Opens the (empty) world: the HUD shows and closing a screen no longer returns to the title screen. */
    public void enterWorld() {
        inWorld = true;
        System.out.println("[game] entered the world");
        gui.setScreen(null);
    }

    /** Asks the loop to stop; CLIENT_STOPPING runs in {@link #shutdown()}. */
    public void stop() { running = false; }

    /** Runs CLIENT_STOPPING. */
    public void shutdown() {
        running = false;
        System.out.println("[game] stopping");
        ClientLifecycleEvents.CLIENT_STOPPING.invoke(l -> l.onClientStopping(this));
    }

    /** One tick: queued tasks, the screen's tick, then END_CLIENT_TICK. */
    public void tick() {
        runTasks();
        Screen s = gui.screen();
        if (s != null) s.tick();
        ClientTickEvents.END_CLIENT_TICK.invoke(l -> l.onEndTick(this));
    }

    public void runTasks() {
        Runnable r;
        while ((r = tasks.poll()) != null) r.run();
    }


    /** Draws a frame: the world backdrop, the HUD elements in order, then the current screen. */
    public BufferedImage frame() {
        BufferedImage img = new BufferedImage(window.getGuiScaledWidth(), window.getGuiScaledHeight(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(img, textureManager);
        // the "world": sky over grass
        g.fillGradient(0, 0, img.getWidth(), img.getHeight() * 2 / 3, 0xFF78A7FF, 0xFFC0D8FF);
        g.fill(0, img.getHeight() * 2 / 3, img.getWidth(), img.getHeight(), 0xFF5A8A3A);
        DeltaTracker dt = () -> 0f;
        for (HudElement e : HudElementRegistry.elements().values()) {
            e.extractRenderState(g, dt);
            g.pose().identity();
        }
        Screen s = gui.screen();
        if (s != null) s.extractFrame(g, mouseX, mouseY, 0f);
        g.pose().identity();
        g.drawDeferredTooltip();
        g.dispose();
        return img;
    }

    // ── the player's input ────────────────────────────────────────────────────

    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    /** Press and release of a mouse button at (x, y) on the current screen. */
    public void click(int x, int y, int button) {
        moveMouse(x, y);
        Screen s = gui.screen();
        if (s == null) return;
        s.mouseClicked(new MouseButtonEvent(x, y, button), false);
        Screen after = gui.screen();
        if (after == s) s.mouseReleased(new MouseButtonEvent(x, y, button));
    }

    /** Press at (x1, y1), drag to (x2, y2), release there. */
    public void drag(int x1, int y1, int x2, int y2, int button) {
        moveMouse(x1, y1);
        Screen s = gui.screen();
        if (s == null) return;
        s.mouseClicked(new MouseButtonEvent(x1, y1, button), false);
        s.mouseDragged(new MouseButtonEvent(x2, y2, button), x2 - x1, y2 - y1);
        moveMouse(x2, y2);
        s.mouseReleased(new MouseButtonEvent(x2, y2, button));
    }

    public void scroll(int x, int y, double amount) {
        moveMouse(x, y);
        Screen s = gui.screen();
        if (s != null) s.mouseScrolled(x, y, 0, amount);
    }

    /** A key (GLFW code) pressed: to the screen, or with no screen to chat and the key mappings bound to it. */
    public void pressKey(int key, int modifiers) {
        Screen s = gui.screen();
        if (s != null) {
            s.keyPressed(new KeyEvent(key, 0, modifiers));
            return;
        }
        // This stub opens chat only on T and slash; the game uses its chat and command key
        // mappings, which can be rebound.
        if (key == 84) { gui.setScreen(new ChatScreen("")); return; }   // T
        if (key == 47) { gui.setScreen(new ChatScreen("/")); return; }  // slash
        for (KeyMapping km : KeyMapping.ALL) if (km.getKeyCode() == key) km.click();
    }

    /** Text typed on the keyboard: each character to the current screen. */
    public void type(String text) {
        Screen s = gui.screen();
        if (s == null) return;
        for (char c : text.toCharArray()) s.charTyped(c);
    }

    /** Presses the key mapping named {@code name} (its full name or the part after the last dot). */
    public boolean pressKeyMapping(String name) {
        for (KeyMapping km : KeyMapping.ALL) {
            String n = km.getName();
            if (n.equals(name) || n.endsWith("." + name)) {
                km.click();
                return true;
            }
        }
        return false;
    }

    /** A line the player sends in chat: a /command or a chat message. */
    public void sendChatLine(String line) {
        if (line.startsWith("/")) runCommand(line.substring(1));
        else player.sendChat(line);
    }

    /** Runs a client command (without the slash); a bad one gives an error line in chat and runs nothing. */
    public int runCommand(String command) {
        try {
            return commands.execute(command, commandSource);
        } catch (CommandSyntaxException e) {
            gui.chat(Component.literal(e.getMessage() + ": /" + command).withStyle(ChatFormatting.RED));
            return 0;
        }
    }
}
