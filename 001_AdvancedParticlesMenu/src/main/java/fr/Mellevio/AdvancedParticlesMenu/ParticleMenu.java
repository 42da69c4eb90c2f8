/*
 * Builds a nine-slot chest menu for one player from the plugin config and opens it. Each icon's
 * item id and display name come from its config section, with & turned into the § color sign, so a
 * MenuName of "&6Particles" becomes the title "§6Particles". Slots 0 to 3 hold the water, lava,
 * depth and note icons, slot 4 holds the icon that turns off the current effect, and slots 5 to 8
 * stay empty. openMenu only forwards to the static ParticleMenu method.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ParticleMenu {
	
	public static void ParticleMenu(Player p) {
		Plugin pl = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu");
		
		// The title has to match what MenuEvents rebuilds from MenuName, because clicks are
		// recognised by the window title.
		Inventory ParticleMenuInv = Bukkit.createInventory(null, 9, pl.getConfig().getString("MenuName").replaceAll("&", "§"));
		
		// One placeholder stack, named from ReplaceDisableEffects, is put in every slot whose
		// effect is turned off. The int constructor takes the numeric item id from the Item key.
		ItemStack ISdisable = new ItemStack(pl.getConfig().getConfigurationSection("ReplaceDisableEffects").getInt("Item"));
		ItemMeta IMdisable = ISdisable.getItemMeta();
		IMdisable.setDisplayName(pl.getConfig().getConfigurationSection("ReplaceDisableEffects").getString("Name").replaceAll("&", "§"));
		ISdisable.setItemMeta(IMdisable);
		
		ItemStack ISwater = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Water").getInt("Item"));
		ItemMeta IMwater = ISwater.getItemMeta();
		IMwater.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§"));
		ISwater.setItemMeta(IMwater);
		
		ItemStack ISlava = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Lava").getInt("Item"));
		ItemMeta IMlava = ISlava.getItemMeta();
		IMlava.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§"));
		ISlava.setItemMeta(IMlava);
		
		ItemStack ISdepth = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Depth").getInt("Item"));
		ItemMeta IMdepth = ISdepth.getItemMeta();
		IMdepth.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§"));
		ISdepth.setItemMeta(IMdepth);
		
		ItemStack ISnote = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Note").getInt("Item"));
		ItemMeta IMnote = ISnote.getItemMeta();
		IMnote.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§"));
		ISnote.setItemMeta(IMnote);
		
		ItemStack ISunable = new ItemStack(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getInt("Item"));
		ItemMeta IMunable = ISunable.getItemMeta();
		IMunable.setDisplayName(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getString("Name").replaceAll("&", "§"));
		ISunable.setItemMeta(IMunable);
		
		// A disabled effect leaves its slot empty unless Replace-DisableEffects is true. For
		// example, with water off and that flag set, slot 0 shows the placeholder instead of the
		// water icon.
		if(pl.getConfig().getConfigurationSection("Effect-Water").getBoolean("Enable-Effect")) {
			ParticleMenuInv.setItem(0, ISwater);
		} else {
			if(pl.getConfig().getBoolean("Replace-DisableEffects")) {
				ParticleMenuInv.setItem(0, ISdisable);
			}
		}
		
		if(pl.getConfig().getConfigurationSection("Effect-Lava").getBoolean("Enable-Effect")) {
			ParticleMenuInv.setItem(1, ISlava);
		} else {
			if(pl.getConfig().getBoolean("Replace-DisableEffects")) {
				ParticleMenuInv.setItem(1, ISdisable);
			}
		}
		
		if(pl.getConfig().getConfigurationSection("Effect-Depth").getBoolean("Enable-Effect")) {
			ParticleMenuInv.setItem(2, ISdepth);
		} else {
			if(pl.getConfig().getBoolean("Replace-DisableEffects")) {
				ParticleMenuInv.setItem(2, ISdisable);
			}
		}
		
		if(pl.getConfig().getConfigurationSection("Effect-Note").getBoolean("Enable-Effect")) {
			ParticleMenuInv.setItem(3, ISnote);
		} else {
			if(pl.getConfig().getBoolean("Replace-DisableEffects")) {
				ParticleMenuInv.setItem(3, ISdisable);
			}
		}
		
		// The turn-off icon is placed whatever the effect flags say.
		ParticleMenuInv.setItem(4, ISunable);
		
		p.openInventory(ParticleMenuInv);
	}
	
	public static void openMenu(Player p) {
		ParticleMenu(p);
	}
}
