// Stand-in for the Bukkit server: loads the plugin of plugin.yml and runs what one player types.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
	private final JavaPlugin plugin;
	private final Player player = new Player() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean performCommand(String command) {
			System.out.println("Steve issued server command: /" + command);
			dispatch(command);
			return true;
		}
	};

	public Server(File pluginsFolder) throws Exception {
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() {
		return message -> System.out.println(message);
	}

	public void dispatch(String line) {
		String[] words = line.split(" ");
		String usage = description.getString("commands." + words[0] + ".usage");
		if (usage != null && !plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(usage);
		}
	}

	public void run(Readable input) {
		Scanner in = new Scanner(input);
		while (in.hasNextLine()) {
			dispatch(in.nextLine());
		}
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).run(new InputStreamReader(System.in));
	}
}
