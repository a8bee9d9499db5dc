/*
 * Runs a Bukkit plugin whose rc command executes one randomly chosen command from a named list in
 * the config. On enable it writes the default config if none exists and prints a console banner.
 * onCommand shows plugin info for a bare /rc, reloads the config for reload, and for /rc cmd
 * <list> looks the name up under Liste and dispatches one random entry as the sender.
 */
package pack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
@Override
public void onEnable() { 
	saveDefaultConfig();
	
	getServer().getConsoleSender().sendMessage(   ChatColor.BLACK + "["  + ChatColor.GOLD + ChatColor.BOLD.toString() +  "R" + ChatColor.GREEN + "C" + ChatColor.RESET + ChatColor.BLACK + "]" + ChatColor.RED+ " RandomCommand by " + ChatColor.AQUA +  " Nexor " + ChatColor.RED + " - www.server-site.example - Abilitato !");
}

@Override
public void onDisable() { 
	getServer().getConsoleSender().sendMessage(ChatColor.BLACK + "["  + ChatColor.GOLD + ChatColor.BOLD.toString() +  "R" + ChatColor.GREEN + "C" + ChatColor.RESET + ChatColor.BLACK + "]" + ChatColor.GOLD + " RandomCommand Disabilitato ! ");
}

@Override
public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
	
	
    if (cmd.getName().equalsIgnoreCase("rc") && args.length == 0 ){
        CommandSender player = sender;
        player.sendMessage( ChatColor.BLACK + "["  + ChatColor.GOLD + ChatColor.BOLD.toString() +  "R" + ChatColor.GREEN + "C" + ChatColor.RESET + ChatColor.BLACK + "]" + ChatColor.GOLD+ " RandomComman "+ ChatColor.RED + " v1.0 " + ChatColor.GOLD + " by " + ChatColor.AQUA + " Nexor " + ChatColor.GREEN + " www.server-site.example");
    }
    
    
	// Returning false here makes Bukkit print the command's usage after the info message, and it
	// keeps args[0] below from being read on an empty array.
	if(args.length == 0) {
		return false;
	}
	
    // The command name is not tested here, and after reloading control reaches return false.
    if (args[0].equalsIgnoreCase("reload")){
        this.reloadConfig();
        sender.sendMessage(ChatColor.BLACK + "["  + ChatColor.GOLD + ChatColor.BOLD.toString() +  "R" + ChatColor.GREEN + "C" + ChatColor.RESET + ChatColor.BLACK + "]" + ChatColor.GOLD +  " Config ricaricata correttamente !");
    }
    if (cmd.getName().equalsIgnoreCase("rc") && args[0].equalsIgnoreCase("cmd")  ) {
    	int verifica=0;
    	if(args.length <= 1) {
    		sender.sendMessage(ChatColor.GOLD + "Uso corretto /rc cmd <nome lista>");
    	}else if(args.length == 2){
    		String arg = args[1].toString();
	    	// getKeys(true) also lists nested paths, so a name like a.b can match a list inside a
	    	// sub-section.
	    	for ( String key : this.getConfig().getConfigurationSection("Liste").getKeys(true))
	    	{
		        if (arg.equals(key)) {
		    		verifica=1;
		    		 List<String> ls = new ArrayList<String>();
		    		 // getList falls back to the empty list when the path holds no list; the cast
		    		 // assumes string entries.
		    		 ls=(List<String>) this.getConfig().getList("Liste." + key, ls); 
		    		 if(ls.size()!=0) {
		    			int numero = ls.size();
		    			
		    		    // pick one command of the list at random and run it as the sender
		    		    Random r = new Random();
		    		    // The size check keeps the bound positive: with three commands, nextInt(3)
		    		    // yields 0, 1 or 2.
		    		    int id = r.nextInt(numero);
		    			String comando = ls.get(id);
		    			getServer().dispatchCommand(sender, comando);
		    		 }else if(ls.size() == 0) {
		    			 sender.sendMessage(ChatColor.RED + "Nessun Comando Presente nella Lista selezionata");
		    		 }
	    	    	 
		    	}
	    	}
	    	if(verifica==0) {
	    		sender.sendMessage(ChatColor.RED + "Non esiste nessuna lista con questo nome");
	    	}
    	}
    	// Every cmd call returns true, even with wrong argument counts, so Bukkit prints no usage
    	// text.
    	return true;

    }
	return false;
	
	
	
}

}
