// Stand-in for the game itself: a console game, read line by line from standard input, whose actions
// call the very game methods that a real game calls. Its only argument is the game directory.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.advancements.critereon.FishingRodHookedTrigger;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private static final String HELP = "Commands: start <world> | join <name> [uuid] | break <player> <block>"
            + " | drop <player> <item> [count] | craft <player> <item> [count] | fish <player> [<item> <count>]..."
            + " | key <letter> | stop | quit";

    private final Minecraft client;
    private MinecraftServer server;

    private Main(Path gameDir) {
        client = new Minecraft(gameDir.toFile());
    }

    public static void main(String[] args) throws IOException {
        // The game directory is the first argument itself, defaulting to run; the vanilla entry
        // point reads it from a --gameDir option.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath();
        Files.createDirectories(gameDir);
        Main game = new Main(gameDir);
        System.out.println("Game directory " + gameDir + ". " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads commands until end of input or a quit line, where the vanilla entry point opens a
        // window and runs its render loop; a bad argument only prints its message.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (!words[0].isEmpty()) {
                    game.run(words);
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                System.out.println(e.getMessage());
            }
        }
        if (game.server != null) {
            game.server.stop();
        }
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "start" -> {
                if (server != null) {
                    server.stop();
                }
                server = new MinecraftServer(word(words, 1), client.gameDirectory.toPath());
                server.start();
                System.out.println("Started world " + words[1]);
            }
            case "join" -> {
                String name = word(words, 1);
                UUID uuid = words.length > 2 ? UUID.fromString(words[2])
                        : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
                GameProfile profile = new GameProfile(uuid, name);
                server().join(new ServerPlayer(server.overworld(), profile));
                if (client.player == null) {
                    client.player = new LocalPlayer(profile);
                }
                System.out.println(name + " joined with uuid " + uuid);
            }
            case "break" -> {
                ServerPlayer player = player(words);
                BlockPos pos = new BlockPos(0, 64, 0);
                player.level.setBlock(pos, BuiltInRegistries.BLOCK.get(word(words, 2)).defaultBlockState());
                System.out.println(player.gameMode.destroyBlock(pos) ? "Broke " + words[2] : "Nothing to break");
            }
            case "drop" -> {
                ServerPlayer player = player(words);
                System.out.println(player.drop(stack(words, 2), false) != null ? "Dropped" : "Nothing to drop");
            }
            case "craft" -> {
                ServerPlayer player = player(words);
                // The stub's onTake does nothing, while vanilla's awards crafting stats and uses
                // up the grid's ingredients.
                new ResultSlot().onTake(player, stack(words, 2));
                System.out.println("Crafted");
            }
            case "fish" -> {
                ServerPlayer player = player(words);
                List<ItemStack> loot = new ArrayList<>();
                for (int i = 2; i < words.length; i += 2) {
                    loot.add(stack(words, i));
                }
                ItemStack rod = new ItemStack(BuiltInRegistries.ITEM.get("minecraft:fishing_rod"), 1);
                new FishingRodHookedTrigger().trigger(player, rod, new FishingHook(), loot);
                System.out.println("Reeled in " + loot.size() + " stacks");
            }
            case "key" -> {
                KeyMapping.click(Character.toUpperCase(word(words, 1).charAt(0)));
                client.run();
            }
            case "stop" -> {
                server().stop();
                server = null;
                System.out.println("Stopped");
            }
            default -> System.out.println("Unknown command: " + words[0] + ". " + HELP);
        }
    }

    private static String word(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException("Missing argument. " + HELP);
        }
        return words[index];
    }

    private MinecraftServer server() {
        if (server == null) {
            throw new IllegalStateException("No server is running: start <world>");
        }
        return server;
    }

    private ServerPlayer player(String[] words) {
        String name = word(words, 1);
        return server().getPlayerList().getPlayers().stream()
                .filter(player -> player.getGameProfile().name().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown player: " + name));
    }

    /** An item and a count (1 when left out). */
    private static ItemStack stack(String[] words, int index) {
        int count = index + 1 < words.length ? Integer.parseInt(words[index + 1]) : 1;
        return new ItemStack(BuiltInRegistries.ITEM.get(word(words, index)), count);
    }
}
