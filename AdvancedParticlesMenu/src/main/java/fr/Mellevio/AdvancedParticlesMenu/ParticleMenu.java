/*
 * Builds and opens the particle-choice menu for one player, reading every item type, display name
 * and on/off switch from the plugin's live config on each call. Each effect section (Effect-Water
 * to Effect-Slime) gives an item placed in fixed order. A disabled effect is either skipped or
 * replaced by a shared placeholder, depending on Replace-DisableEffects. A final item for
 * disabling the current effect always follows the effects. openMenu is the entry point, and it
 * delegates to the method named like the class.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ParticleMenu {
	
	public static List<ItemStack> items = new ArrayList<ItemStack>();
	
	/**
	 * Has a return type, so this is a static method and not a constructor. A fresh Inventory is
	 * created on every call, and nothing is kept between openings.
	 */
	public static void ParticleMenu(Player p){
    	// The config is fetched through the plugin manager on each call, so values changed by a
    	// reload show up the next time the menu is opened.
    	Plugin pl = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu");
		// 18 slots is 2 rows of 9, enough for nine effect slots plus the disable-current item.
		// MenuEvents and PluginReload also rely on this title to recognise the menu.
		Inventory ParticleMenuInv = Bukkit.createInventory(null, 18, pl.getConfig().getString("MenuName").replaceAll("&","§"));
		
        // Item is read as an integer and passed to the ItemStack(int) constructor as a numeric
        // item id. The section result is used without a check, so every Effect-* section named
        // here must exist with Item and Name keys.
        ItemStack ISwater = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Water").getInt("Item"));
        ItemMeta IMwater = ISwater.getItemMeta();
        // Names go through the same '&' to '§' colour conversion as the command messages.
        IMwater.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&","§"));
        ISwater.setItemMeta(IMwater);
		
        ItemStack ISlava = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Lava").getInt("Item"));
        ItemMeta IMlava = ISlava.getItemMeta();
        IMlava.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&","§"));
        ISlava.setItemMeta(IMlava);
		
        ItemStack ISdepth = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Depth").getInt("Item"));
        ItemMeta IMdepth = ISdepth.getItemMeta();
        IMdepth.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&","§"));
        ISdepth.setItemMeta(IMdepth);
		
        ItemStack ISnote = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Note").getInt("Item"));
        ItemMeta IMnote = ISnote.getItemMeta();
        IMnote.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&","§"));
        ISnote.setItemMeta(IMnote);
		
        ItemStack ISsnowball = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Snowball").getInt("Item"));
        ItemMeta IMsnowball = ISsnowball.getItemMeta();
        IMsnowball.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Snowball").getString("Name").replaceAll("&","§"));
        ISsnowball.setItemMeta(IMsnowball);
		
        ItemStack ISsplash = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Splash").getInt("Item"));
        ItemMeta IMsplash = ISsplash.getItemMeta();
        IMsplash.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Splash").getString("Name").replaceAll("&","§"));
        ISsplash.setItemMeta(IMsplash);
		
        ItemStack ISangry = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Angry").getInt("Item"));
        ItemMeta IMangry = ISangry.getItemMeta();
        IMangry.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Angry").getString("Name").replaceAll("&","§"));
        ISangry.setItemMeta(IMangry);
		
        ItemStack ISmagic = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Magic").getInt("Item"));
        ItemMeta IMmagic = ISmagic.getItemMeta();
        IMmagic.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Magic").getString("Name").replaceAll("&","§"));
        ISmagic.setItemMeta(IMmagic);
		
        ItemStack ISslime = new ItemStack(pl.getConfig().getConfigurationSection("Effect-Slime").getInt("Item"));
        ItemMeta IMslime = ISslime.getItemMeta();
        IMslime.setDisplayName(pl.getConfig().getConfigurationSection("Effect-Slime").getString("Name").replaceAll("&","§"));
        ISslime.setItemMeta(IMslime);
		
        // Built from the DisableCurrentEffect section, and shown whether or not any effect is
        // enabled.
        ItemStack ISunable = new ItemStack(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getInt("Item"));
        ItemMeta IMunable = ISunable.getItemMeta();
        IMunable.setDisplayName(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getString("Name").replaceAll("&","§"));
        ISunable.setItemMeta(IMunable);
		
        // One placeholder stack is reused for every disabled effect. It is set in the first empty
        // slot, since addItem would stack it onto the one already there.
        ItemStack ISdisable = new ItemStack(pl.getConfig().getConfigurationSection("ReplaceDisableEffects").getInt("Item"));
        ItemMeta IMdisable = ISdisable.getItemMeta();
        IMdisable.setDisplayName(pl.getConfig().getConfigurationSection("ReplaceDisableEffects").getString("Name").replaceAll("&","§"));
        ISdisable.setItemMeta(IMdisable);
        
        
	    // Effects are added in this fixed order, each one in the first free slot.
	    // A disabled effect with no placeholder therefore shifts every later item one slot left.
	    // For example, with Lava disabled and Replace-DisableEffects false, Depth lands in slot 1
	    // instead of 2.
	    if(pl.getConfig().getConfigurationSection("Effect-Water").getBoolean("Enable-Effect")){
	    	ParticleMenuInv.addItem(ISwater);
	    }else{
	    	// Replace-DisableEffects is a single top-level switch that applies to all nine
	    	// effects, not a key inside each effect section.
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		// firstEmpty cannot return -1 here, because at most eight of the 18 slots are
	    		// filled before any of these calls.
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Lava").getBoolean("Enable-Effect")){
	    	ParticleMenuInv.addItem(ISlava);
	    }else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Depth").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISdepth);
	    }else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Note").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISnote);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Snowball").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISsnowball);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Splash").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISsplash);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Angry").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISangry);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Magic").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISmagic);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
	    if(pl.getConfig().getConfigurationSection("Effect-Slime").getBoolean("Enable-Effect")){
		ParticleMenuInv.addItem(ISslime);
		}else{
	    	if(pl.getConfig().getBoolean("Replace-DisableEffects")){
	    		ParticleMenuInv.setItem(ParticleMenuInv.firstEmpty(), ISdisable);
	    	}
		}
		// Always added last, so its slot depends on how many effects were placed. With all nine
		// present it is slot 9, the first slot of row two. With three effects disabled and no
		// placeholders it lands in slot 6.
		ParticleMenuInv.addItem(ISunable);
		p.openInventory(ParticleMenuInv);
	}
    
	/**
	 * Public entry used by the /particles command. It opens the menu without checking permissions,
	 * since the caller already does that.
	 */
	public static void openMenu(Player p){
		ParticleMenu(p);
	}
}
