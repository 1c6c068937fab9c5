/*
 * Builds the plugin's sword and four armor pieces from config each time an instance is made,
 * marking each unbreakable with a hidden enchantment, hidden flags and a colorized name. The
 * getters hand out the stacks held in the fields, and other classes compare worn items against a
 * new instance's stacks with equals, so every setting here also decides what counts as the
 * plugin's gear.
 */
package me.fenlanor.Handlers;

import me.fenlanor.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemHandler {
    private ItemStack sword = null;
    private ItemStack helmet = null;
    private ItemStack chest = null;
    private ItemStack legs = null;
    private ItemStack boots = null;

    /**
     * Reads config at construction, so each new instance reflects the config as it is then; all
     * five pieces follow the same order: material, enchantment, unbreakable tag, then meta.
     */
    public ItemHandler() {
        // Sword
        this.sword = new ItemStack(Material.matchMaterial(Main.plugin.getConfig().getString("sword-settings.sword-material")), 1);
        // A level 1 enchantment gives the item its glint; the HIDE_ENCHANTS flag below keeps it
        // out of the tooltip.
        this.sword.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        // The stack returned by NBTEditor.set replaces the field, so the meta that follows is read
        // from and written to the tagged stack.
        this.sword = NBTEditor.set(this.sword, (byte) 1, "Unbreakable");
        ItemMeta swordMeta = this.sword.getItemMeta();
        swordMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        swordMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        // Only the sword gets lore; the armor pieces carry just a name.
        swordMeta.setLore(ChatColorHandler.colorize(Main.plugin.getConfig().getStringList("sword-settings.lore")));
        swordMeta.setDisplayName(ChatColorHandler.colorize(Main.plugin.getConfig().getString("sword-settings.sword-name")));
        // getItemMeta hands back a copy, so edits take effect only once set back here.
        this.sword.setItemMeta(swordMeta);

        // Helmet
        this.helmet = new ItemStack(Material.matchMaterial(Main.plugin.getConfig().getString("armor-settings.helmet-material")), 1);
        this.helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        this.helmet = NBTEditor.set(this.helmet, (byte)1, "Unbreakable");
        ItemMeta helmetMeta = this.helmet.getItemMeta();
        helmetMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        helmetMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        helmetMeta.setDisplayName(ChatColorHandler.colorize(Main.plugin.getConfig().getString("armor-settings.helmet-name")));
        this.helmet.setItemMeta(helmetMeta);

        // Chestplate
        this.chest = new ItemStack(Material.matchMaterial(Main.plugin.getConfig().getString("armor-settings.chestplate-material")), 1);
        this.chest.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        this.chest = NBTEditor.set(this.chest, (byte)1, "Unbreakable");
        ItemMeta chestMeta = this.chest.getItemMeta();
        chestMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        chestMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        chestMeta.setDisplayName(ChatColorHandler.colorize(Main.plugin.getConfig().getString("armor-settings.chestplate-name")));
        this.chest.setItemMeta(chestMeta);

        // Leggings
        this.legs = new ItemStack(Material.matchMaterial(Main.plugin.getConfig().getString("armor-settings.leggings-material")), 1);
        this.legs.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        this.legs = NBTEditor.set(this.legs, (byte)1, "Unbreakable");
        ItemMeta legsMeta = this.legs.getItemMeta();
        legsMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        legsMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        legsMeta.setDisplayName(ChatColorHandler.colorize(Main.plugin.getConfig().getString("armor-settings.leggings-name")));
        this.legs.setItemMeta(legsMeta);

        // Boots
        this.boots = new ItemStack(Material.matchMaterial(Main.plugin.getConfig().getString("armor-settings.boots-material")), 1);
        this.boots.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        this.boots = NBTEditor.set(this.boots, (byte)1, "Unbreakable");
        ItemMeta bootsMeta = this.boots.getItemMeta();
        bootsMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        bootsMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        bootsMeta.setDisplayName(ChatColorHandler.colorize(Main.plugin.getConfig().getString("armor-settings.boots-name")));
        this.boots.setItemMeta(bootsMeta);
    }

    /**
     * Returns the field itself, not a copy, so changes by a caller alter this instance's stack.
     */
    public ItemStack getSword() {
        return sword;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public ItemStack getChest() {
        return chest;
    }

    public ItemStack getLegs() {
        return legs;
    }

    public ItemStack getBoots() {
        return boots;
    }
}
