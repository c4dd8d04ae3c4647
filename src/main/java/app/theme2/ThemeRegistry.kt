/*
 * Holds the fixed list of app themes and resolves any stored key to one of them. Lookup maps are
 * built once from the list when the object is initialised. normalizeKey maps legacy keys to
 * current ones and falls back to the first theme when a key is blank or unknown. ThemePreferences
 * relies on it for both reading and saving, and findTheme turns the result into a ThemeItem.
 */
package app.theme2

import android.graphics.Color
import com.zenlazo.learn.R

object ThemeRegistry {
    /**
     * legacyKeys lists older stored names that should resolve to this theme's key.
     */
    data class ThemeItem(
        val key: String,
        val displayName: String,
        val themeResId: Int,
        val previewColor: Int,
        val legacyKeys: Set<String>
    ) {
        /**
         * The parameter order here differs from the primary constructor (style, colour, key,
         * name), and the item gets no legacy keys.
         */
        constructor(themeResId: Int, previewColor: Int, key: String, displayName: String) :
            this(key, displayName, themeResId, previewColor, emptySet())
    }

    /**
     * The order matters because the first entry becomes defaultTheme. Each Color.parseColor runs
     * during object initialisation and throws IllegalArgumentException on a malformed colour
     * string.
     */
    val themes = listOf(
        ThemeItem("classic", "经典", R.style.Theme_App_Default, Color.parseColor("#03A9F4"), setOf("app_theme_blue")),
        ThemeItem(R.style.Theme_App_Sakura, Color.parseColor("#FF3C96"), "sakura", "樱花"),
        ThemeItem(R.style.Theme_App_Ocean, Color.parseColor("#007AFF"), "ocean", "海洋"),
        ThemeItem("forest", "森林", R.style.Theme_App_Forest, Color.parseColor("#14AA5A"), setOf("app_theme_green")),
        ThemeItem(R.style.Theme_App_Midnight, Color.parseColor("#785AFF"), "midnight", "午夜"),
        ThemeItem("sunset", "日落", R.style.Theme_App_Sunset, Color.parseColor("#FF5E3A"), setOf("app_theme_orange")),
        ThemeItem(R.style.Theme_App_Sunrise, Color.parseColor("#FFAD41"), "sunrise", "晨光"),
        ThemeItem(R.style.Theme_App_Lavender, Color.parseColor("#9678FF"), "lavender", "薰衣草"),
        ThemeItem(R.style.Theme_App_Graphite, Color.parseColor("#505564"), "graphite", "石墨"),
        ThemeItem(R.style.Theme_App_Sand, Color.parseColor("#D2AA6E"), "sand", "沙滩"),
        ThemeItem(R.style.Theme_App_Coral, Color.parseColor("#FF5F6D"), "coral", "珊瑚"),
        ThemeItem(R.style.Theme_App_Mint, Color.parseColor("#50C88C"), "mint", "薄荷"),
        ThemeItem(R.style.Theme_App_Berry, Color.parseColor("#BE3C96"), "berry", "莓果"),
        ThemeItem(R.style.Theme_App_Neon, Color.parseColor("#00F5B9"), "neon", "霓虹"),
        ThemeItem(R.style.Theme_App_Sepia, Color.parseColor("#A07850"), "sepia", "复古"),
        ThemeItem(R.style.Theme_App_Candy, Color.parseColor("#FF78B4"), "candy", "糖果"),
        ThemeItem(R.style.Theme_App_Azure, Color.parseColor("#1E90FF"), "azure", "晴空蓝"),
        ThemeItem("blush", "樱花粉", R.style.Theme_App_Blush, Color.parseColor("#FF78A5"), setOf("app_theme_pink")),
        ThemeItem(R.style.Theme_App_Jade, Color.parseColor("#00BE8C"), "jade", "翡翠绿"),
        ThemeItem(R.style.Theme_App_Amber, Color.parseColor("#FFAA3C"), "amber", "琥珀橙"),
        ThemeItem("orchid", "兰花紫", R.style.Theme_App_Orchid, Color.parseColor("#B478FF"), setOf("app_theme_purple")),
        ThemeItem(R.style.Theme_App_Turquoise, Color.parseColor("#00C8BE"), "turquoise", "碧海蓝"),
        ThemeItem(R.style.Theme_App_Cocoa, Color.parseColor("#8C5A3C"), "cocoa", "可可棕"),
        ThemeItem("flamingo", "火烈粉", R.style.Theme_App_Flamingo, Color.parseColor("#FF6996"), setOf("app_theme_pink2")),
        ThemeItem(R.style.Theme_App_Lagoon, Color.parseColor("#00AAD2"), "lagoon", "泻湖蓝"),
        ThemeItem(R.style.Theme_App_Lilac, Color.parseColor("#B98CFA"), "lilac", "丁香紫"),
        ThemeItem(R.style.Theme_App_Moss, Color.parseColor("#69A050"), "moss", "苔藓绿"),
        ThemeItem(R.style.Theme_App_Plum, Color.parseColor("#AA5AAA"), "plum", "梅子紫"),
        ThemeItem(R.style.Theme_App_Gold, Color.parseColor("#E6B950"), "gold", "金辉"),
        ThemeItem("cherry", "樱桃红", R.style.Theme_App_Cherry, Color.parseColor("#E64664"), setOf("app_theme_red")),
        ThemeItem(R.style.Theme_App_Ice, Color.parseColor("#82C8FA"), "ice", "冰川蓝"),
        ThemeItem(R.style.Theme_App_SkyBlue, Color.parseColor("#00B2FF"), "skyBlue", "天空蓝"),
        ThemeItem(R.style.Theme_App_Teal, Color.parseColor("#00AAA0"), "teal", "孔雀蓝"),
        ThemeItem(R.style.Theme_App_Grape, Color.parseColor("#9650D2"), "grape", "葡萄紫"),
        ThemeItem(R.style.Theme_App_Olive, Color.parseColor("#9BA55F"), "olive", "橄榄绿"),
        ThemeItem(R.style.Theme_App_CoralLight, Color.parseColor("#FF8C82"), "coralLight", "浅珊瑚"),
        ThemeItem(R.style.Theme_App_SandDeep, Color.parseColor("#B9915A"), "sandDeep", "焦糖沙"),
        ThemeItem(R.style.Theme_App_Navy, Color.parseColor("#3C5AB4"), "navy", "深海蓝"),
        ThemeItem(R.style.Theme_App_Wine, Color.parseColor("#A0325A"), "wine", "酒红"),
        ThemeItem(R.style.Theme_App_Lime, Color.parseColor("#96D23C"), "lime", "青柠绿"),
        ThemeItem("sunflower", "向日黄", R.style.Theme_App_Sunflower, Color.parseColor("#F0B928"), setOf("app_theme_yellow")),
        ThemeItem("latte", "拿铁", R.style.Theme_App_Latte, Color.parseColor("#B48C69"), setOf("app_theme_brown")),
        ThemeItem(R.style.Theme_App_Stone, Color.parseColor("#787D87"), "stone", "石板灰"),
        ThemeItem(R.style.Theme_App_Denim, Color.parseColor("#286EC8"), "denim", "牛仔蓝"),
        ThemeItem(R.style.Theme_App_Peach, Color.parseColor("#FF9682"), "peach", "蜜桃粉"),
        ThemeItem(R.style.Theme_App_Mango, Color.parseColor("#FAAF3C"), "mango", "芒果黄"),
        ThemeItem(R.style.Theme_App_MintDeep, Color.parseColor("#5AD296"), "mintDeep", "深薄荷"),
        ThemeItem(R.style.Theme_App_BerryDeep, Color.parseColor("#BE50A5"), "berryDeep", "深莓果"),
        ThemeItem(R.style.Theme_App_NeonBlue, Color.parseColor("#00BEFF"), "neonBlue", "霓虹蓝"),
        ThemeItem(R.style.Theme_App_RoseGold, Color.parseColor("#E19B91"), "roseGold", "玫瑰金"),
        ThemeItem(R.style.Theme_App_Copper, Color.parseColor("#BE7350"), "copper", "赤铜"),
        ThemeItem(R.style.Theme_App_Ink, Color.parseColor("#282D3C"), "ink", "墨黑")
    )

    /**
     * associateBy keeps the last item for a repeated key, so keys must stay unique to keep earlier
     * themes reachable.
     */
    private val themesByKey = themes.associateBy { it.key }
    /**
     * Maps each legacy key to its current key, for example "app_theme_orange" to "sunset"; if two
     * themes declared the same legacy key, the later one would win.
     */
    private val legacyKeyAliases = buildMap {
        themes.forEach { theme ->
            theme.legacyKeys.forEach { legacyKey -> put(legacyKey, theme.key) }
        }
    }
    val defaultTheme = themes.first()

    /**
     * Lookups are exact and case-sensitive. Some traces: "skyBlue" resolves to itself, "skyblue"
     * falls back to "classic", "app_theme_pink2" resolves to "flamingo", and "  " returns
     * "classic".
     */
    fun normalizeKey(key: String?): String {
        if (key.isNullOrBlank()) return defaultTheme.key
        // A key that is not a legacy alias passes through unchanged and is then checked against
        // the current keys.
        val normalizedKey = legacyKeyAliases[key] ?: key
        return themesByKey[normalizedKey]?.key ?: defaultTheme.key
    }

    /**
     * normalizeKey only returns keys present in themesByKey, so this lookup finds the matching
     * item.
     */
    fun findTheme(key: String?): ThemeItem {
        return themesByKey[normalizeKey(key)] ?: defaultTheme
    }
}
