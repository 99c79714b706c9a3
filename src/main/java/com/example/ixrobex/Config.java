package com.example.ixrobex;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuration for the IxroBex mod.
 *
 * <p>Two item lists control the loot pool:
 * <ul>
 *   <li><b>blacklist</b> — items removed from the loot table entirely.</li>
 *   <li><b>junkItems</b> — low-value items kept in the pool but drawn far less often.</li>
 * </ul>
 *
 * <p>Both accept exact ids ({@code "minecraft:barrier"}) or whole-mod wildcards
 * ({@code "minecraft:*"}). Everything not listed keeps the default drop rate.
 */
public class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> JUNK_ITEMS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        BLACKLIST = builder
                .comment("Items that can NEVER drop from a loot case, no matter the tier.",
                        "Format: \"modid:item_name\" for one item or \"modid:*\" for every item of a mod.")
                .defineListAllowEmpty("blacklist",
                        List.of(
                                // Unobtainable / world-protected blocks — useless as case drops.
                                "minecraft:barrier",
                                "minecraft:bedrock",
                                "minecraft:command_block",
                                "minecraft:chain_command_block",
                                "minecraft:repeating_command_block",
                                "minecraft:command_block_minecart",
                                "minecraft:structure_block",
                                "minecraft:structure_void",
                                "minecraft:jigsaw",
                                "minecraft:light",
                                "minecraft:debug_stick",
                                "minecraft:knowledge_book",
                                "minecraft:reinforced_deepslate",
                                "minecraft:end_portal_frame"
                        ),
                        o -> o instanceof String
                );

        JUNK_ITEMS = builder
                .comment("Items that CAN still drop, but have a much lower chance than everything else.",
                        "Used to make low-value filler items (sticks, dirt...) rarer without removing them.",
                        "Format: \"modid:item_name\" or \"modid:*\" for every item of a mod.")
                .defineListAllowEmpty("junkItems",
                        List.of(
                                "minecraft:stick",
                                "minecraft:dirt",
                                "minecraft:cobblestone",
                                "minecraft:gravel",
                                "minecraft:sand",
                                "minecraft:oak_sapling",
                                "minecraft:wheat_seeds",
                                "minecraft:rotten_flesh",
                                "minecraft:poisonous_potato",
                                "minecraft:string"
                        ),
                        o -> o instanceof String
                );

        SPEC = builder.build();
    }

    /** @return true if the item is removed from the loot pool entirely. */
    public static boolean isBlacklisted(ResourceLocation id) {
        return matches(BLACKLIST.get(), id);
    }

    /** @return true if the item should be drawn far less often. */
    public static boolean isJunk(ResourceLocation id) {
        return matches(JUNK_ITEMS.get(), id);
    }

    /**
     * Matches an item id against a config list, supporting two forms:
     * <ul>
     *   <li>an exact id — {@code "minecraft:barrier"}</li>
     *   <li>a whole-mod wildcard — {@code "minecraft:*"}</li>
     * </ul>
     */
    private static boolean matches(List<? extends String> list, ResourceLocation id) {
        String full = id.toString();
        String wildcard = id.m_135827_() + ":*";
        for (String entry : list) {
            if (entry.equals(full) || entry.equals(wildcard)) return true;
        }
        return false;
    }
}
