package com.telsanix.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

/**
 * Utilidad central para operaciones de threading.
 */
public final class ThreadUtil {

    /**
     * IO_POOL has a fixed size, a queue of 256 tasks, and runs overflow tasks on the calling
     * thread. SCHEDULER is a single daemon thread, so scheduled tasks run one at a time.
     */
    public static final ExecutorService IO_POOL;
    public static final ScheduledExecutorService SCHEDULER;

    static {
        // Al menos 4 hilos (o tantos como cores); los ociosos se liberan tras 60 s.
        final int cores = Runtime.getRuntime().availableProcessors();
        final int ioThreads = Math.max(4, cores);
        final ThreadPoolExecutor pool = new ThreadPoolExecutor(
                ioThreads, ioThreads,
                60L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(256),
                r -> {
                    Thread t = new Thread(r, "telsanix-io");
                    t.setDaemon(true);
                    return t;
                },
                // Con la cola llena, ejecutamos en el hilo llamador en vez de descartar la tarea;
                // eso frena un poco al emisor a modo de backpressure.
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        // Lets even the core threads end after 60 idle seconds, so an idle pool holds no threads.
        // Both pools use daemon threads, so neither keeps the JVM alive.
        pool.allowCoreThreadTimeOut(true);
        IO_POOL = pool;
        SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "telsanix-scheduler");
            t.setDaemon(true);
            return t;
        });
    }

    private ThreadUtil() {
    }

    /** Ejecuta la tarea en el hilo de render. */
    public static void onRenderThread(final Runnable task) {
        Minecraft.getInstance().execute(task);
    }

    /**
     * True only when called on the client's main thread, the same thread that onRenderThread hands
     * its tasks to.
     */
    public static boolean isRenderThread() {
        return Minecraft.getInstance().isSameThread();
    }
}
