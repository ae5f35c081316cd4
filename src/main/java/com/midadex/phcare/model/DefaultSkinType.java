/*
 * Enumerates the default skin categories. Each constant holds a label that getDisplayName returns
 * unchanged.
 */
package com.midadex.phcare.model;

public enum DefaultSkinType {
    /**
     * Labels can differ from constant names in spacing and case. For example, TIME_LIMITED shows
     * as "Time Limited" and STUN_SERIES as "STUN Series".
     */
    DEFAULT("Default"), NORMAL("Normal"), ELITE("Elite"), STARLIGHT("Starlight"), SPECIAL("Special"), VALENTINES("Valentines"), SUMMER("Summer"), HALLOWEEN("Halloween"), TIME_LIMITED("Time Limited"), EPIC("Epic"), LEGENDS("Legends"), SEASONAL("Seasonal"), SABER_SQUAD("Saber Squad"), VENOM_SQUAD("Venom Squad"), LIGHTBORN_SQUAD("Lightborn Squad"), BLAZING_BOUNTIES_SQUAD("Blazing Bounties Squad"), DRAGON_TAMER("Dragon Tamer"), STUN_SERIES("STUN Series"), ABYSS("Abyss"), TRANSFORMER("Transformer"), ZODIAC("Zodiac"), KOF("KOF"), COLLECTOR("Collector");

    private final String displayName;

    DefaultSkinType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
