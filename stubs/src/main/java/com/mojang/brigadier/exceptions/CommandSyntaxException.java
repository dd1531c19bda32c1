// Stand-in for Brigadier's CommandSyntaxException (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.exceptions;

/** A command line that can't be parsed; the message is the error line shown to the player. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}
