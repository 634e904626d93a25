package example;

import com.jaldeno.infuseSMP.Infuse;
import com.jaldeno.infuseSMP.Managers.CooldownManager;
import com.jaldeno.infuseSMP.Managers.EffectManager;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Particle.DustOptions;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Does the host's part: starts PlaceholderAPI's stand-in and the plug-in in the stand-in server,
 * puts two players online with effects, lets three seconds of ticks pass and prints what the
 * plug-in gave each player.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        File serverFolder = Files.createTempDirectory("infuse-example").toFile();
        StandInServer server = new StandInServer(serverFolder);
        server.loadPlugin("PlaceholderAPI");
        Infuse plugin = (Infuse) server.loadPlugin("InfuseSMP");

        EffectManager effects = new EffectManager();
        StandInPlayer alice = server.join();
        StandInPlayer bob = server.join();
        // Alice's Emerald Effect is active for 90 s and her Augmented Strength Effect is ready; Bob's
        // Augmented Ender Effect cools down for 45 s.
        effects.setEffect(alice.getUniqueId(), "1", "§aEmerald Effect");
        CooldownManager.setEffectActive(alice.getUniqueId(), "emerald", 90_500);
        effects.setEffect(alice.getUniqueId(), "2", "§4Augmented Strength Effect");
        effects.setEffect(bob.getUniqueId(), "1", "§5Augmented Ender Effect");
        CooldownManager.setCooldown(bob.getUniqueId(), "end_first", 45_500);

        server.tick(60);
        plugin.getTrustManager().addTrust(alice, bob);

        print("Alice", alice, bob, plugin);
        print("Bob", bob, alice, plugin);
        System.out.println("Data folder: " + plugin.getDataFolder());
    }

    private static void print(String name, StandInPlayer player, StandInPlayer other, Infuse plugin) {
        System.out.println(name + ":");
        System.out.println("  action bar: " + visible(player.getActionBar()));
        Map<String, Long> particles = player.getWorld().getParticles().stream().collect(Collectors.groupingBy(spawned ->
                spawned.count() + " " + spawned.particle() + (spawned.data() instanceof DustOptions dust ? " " + dust.getColor() : ""),
                LinkedHashMap::new, Collectors.counting()));
        particles.forEach((kind, times) -> System.out.println("  particles: " + kind + ", spawned " + times + " times"));
        for (String placeholder : new String[] {"first_effect", "first_time", "second_effect", "second_time",
                "first_effect_raw", "second_effect_raw", "first_effect_name", "second_effect_name"}) {
            String text = "%infuse_" + placeholder + "%";
            System.out.println("  " + text + " = " + visible(PlaceholderAPI.setPlaceholders(player, text)));
        }
        System.out.println("  trusts the other: " + plugin.getTrustManager().isTrusted(other, player));
    }

    // Icon glyphs and colour codes shown as escapes, since a terminal has neither the resource pack nor legacy colours
    private static String visible(String text) {
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(c -> out.append(c >= 0xE000 && c <= 0xF8FF ? String.format("\\u%04X", c) : c == '§' ? "&" : Character.toString(c)));
        return out.toString();
    }
}
