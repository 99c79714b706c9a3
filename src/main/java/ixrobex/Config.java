package ixrobex;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Config filtering which items can drop from loot cases.
 *
 * Two complementary lists:
 *  - {@code blacklist}: items that can NEVER drop, no matter the tier.
 *  - {@code junkItems}: items that can still drop but with a much lower chance,
 *    so the "filler" gear (sticks, dirt...) appears less often than real loot.
 *
 * Both accept a full id ("modid:item") or a whole mod ("modid:*").
 */
public class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> JUNK_ITEMS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        BLACKLIST = b
                .comment(
                        "Items that can NEVER drop from a loot case, no matter the tier.",
                        "Format: \"modid:item_name\" for one item or \"modid:*\" for every item of a mod.")
                .defineListAllowEmpty("blacklist", List.of(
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
                ), o -> o instanceof String);

        JUNK_ITEMS = b
                .comment(
                        "Items that CAN still drop, but have a much lower chance than everything else.",
                        "Used to make low-value filler items (sticks, dirt...) rarer without removing them.",
                        "Format: \"modid:item_name\" or \"modid:*\" for every item of a mod.")
                .defineListAllowEmpty("junkItems", List.of(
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
                ), o -> o instanceof String);

        SPEC = b.build();
    }

    /** Is this item blacklisted (hence should NEVER drop)? */
    public static boolean isBlacklisted(ResourceLocation id) {
        return matches(BLACKLIST.get(), id);
    }

    /** Is this item configured as junk (dropping, but rarely)? */
    public static boolean isJunk(ResourceLocation id) {
        return matches(JUNK_ITEMS.get(), id);
    }

    private static boolean matches(List<? extends String> list, ResourceLocation id) {
        String full = id.toString();
        String wildcard = id.m_135827_() + ":*";
        for (String entry : list) {
            if (entry.equals(full) || entry.equals(wildcard)) {
                return true;
            }
        }
        return false;
    }
}
