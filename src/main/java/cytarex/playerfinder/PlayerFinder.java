/*
 * Adds a chat command, findplayer, that takes one string argument, looks the player up by that
 * name on the server and replies with their block coordinates and dimension.
 * PlayerSuggestionProvider only feeds completion, so any typed text reaches the lookup. A missing
 * player gets an error message and result 0. A found player gets a reply made of the name, the
 * coordinates and a bracketed dimension name, coloured by getDimensionColor.
 */
package cytarex.playerfinder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5321;

public class PlayerFinder implements ModInitializer {
    @Override
    public void onInitialize() {
        // Registers the /findplayer command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // StringArgumentType.string() accepts one unquoted word or a quoted phrase.
            dispatcher.register(class_2170.method_9247("findplayer")
                .then(class_2170.method_9244("player", StringArgumentType.string())
                .suggests(new PlayerSuggestionProvider()) // Adds player name autocompletion (purely cosmetic)
                .executes(ctx -> {
                    // Gets the player's coordinates and dimension, and displays them in chat
                    var targetName = StringArgumentType.getString(ctx, "player");
                    class_1657 player = ctx.getSource().method_9211().method_3760().method_14566(targetName);
                    // The name is free text, so the player may not be online
                    if (player == null) {
                        ctx.getSource().method_9213(class_2561.method_43470("Player not found: " + targetName));
                        // Zero tells Brigadier the command did not succeed.
                        return 0;
                    }

                    class_2338 blockCoords = player.method_24515();
                    class_5321<class_1937> dimensionKey = player.method_37908().method_27983();
                    
                    // The reply is passed as a lambda, so its text is only built when the source
                    // asks for it.
                    ctx.getSource().method_9226(() -> 
                    class_2561.method_43470(targetName + " ").method_10852(class_2561
                    .method_43470(blockCoords.method_10263() + ", " + blockCoords.method_10264() + ", " + blockCoords.method_10260())
                    .method_27692(class_124.field_1060))
                    .method_10852(class_2561.method_43470(" [")
                    .method_10852(class_2561.method_43470(dimensionKey.method_29177().toString().split(":")[1])
                    .method_27692(getDimensionColor(dimensionKey)))
                    .method_10852(class_2561.method_43470("]"))), false);

                    return Command.SINGLE_SUCCESS;
                })));
        });
    }

    /**
     * Compares the key with three fixed dimension constants using equals and gives each its own
     * colour.
     */
    private class_124 getDimensionColor(class_5321<class_1937> dimension) {
        // We can't use a switch statement, since the returned object isn't an enum
        if (dimension.equals(class_1937.field_25179)) {
            // This is the same colour the coordinates use.
            return class_124.field_1060;
        } else if (dimension.equals(class_1937.field_25180)) {
            return class_124.field_1061;
        } else if (dimension.equals(class_1937.field_25181)) {
            return class_124.field_1076;
        } else {
            // Any key not equal to one of the three constants lands here.
            return class_124.field_1080;
        }
    }
}
