/*
 * Supplies completions for the player argument by offering every name in the command source's
 * collection, then returning the builder's result as a future.
 */
package cytarex.playerfinder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class PlayerSuggestionProvider implements SuggestionProvider<class_2168> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> ctx, SuggestionsBuilder builder) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        Collection<String> players = source.method_9262();

        for (String name : players) {
            // Names are added without checking them against the typed prefix.
            builder.suggest(name);
        }

        // buildFuture returns a future that is already completed, since nothing here is
        // asynchronous.
        return builder.buildFuture();
    }
}
