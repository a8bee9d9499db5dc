// Stand-in for the Bukkit server: loads the plugin of plugin.yml and runs what one player types.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
	private final JavaPlugin plugin;
	private final CommandSender player = message -> System.out.println(message);

	public Server(File pluginsFolder) throws Exception {
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() {
		// Each call gives a new sender, unlike Bukkit's single console sender.
		return message -> System.out.println(message);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		System.out.println((sender == player ? "Steve" : "CONSOLE") + " issued server command: /" + line);
		String[] words = line.split(" ");
		String usage = description.getString("commands." + words[0] + ".usage");
		// The usage text is sent unchanged, whereas Bukkit puts the label in place of <command>.
		if (usage != null && !plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(usage);
		}
	}

	public void run(Readable input) {
		Scanner in = new Scanner(input);
		while (in.hasNextLine()) {
			dispatchCommand(player, in.nextLine());
		}
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).run(new InputStreamReader(System.in));
	}
}
