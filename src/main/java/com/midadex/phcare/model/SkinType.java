/*
 * Lists every skin category in one enum, with a label per constant that getDisplayName returns.
 * Every constant name in DefaultSkinType and CustomSkinType also appears here, so
 * SkinType.valueOf(other.name()) succeeds for each of them.
 */
package com.midadex.phcare.model;

public enum SkinType {
    /**
     * Java names cannot start with a digit, so the labels "11.11" and "515" belong to
     * ELEVEN_ELEVEN and FIVE_ONE_ONE. For these constants name() and getDisplayName differ in
     * every character.
     */
    DEFAULT("Default"), NORMAL("Normal"), ELITE("Elite"), SPECIAL("Special"), EPIC("Epic"), LEGENDS("Legends"), MYTHIC("Mythic"), ABYSS("Abyss"), ANNIVERSARY("Anniversary"), ANNUAL_STARLIGHT("Annual Starlight"), BLAZING_BOUNTIES_SQUAD("Blazing Bounties Squad"), CHRISTMAS("Christmas"), COLLECTOR("Collector"), DRAGON_TAMER("Dragon Tamer"), ELEVEN_ELEVEN("11.11"), FIVE_ONE_ONE("515"),
    HALLOWEEN("Halloween"), HERO("Hero"), JUJUTSU_KAIZEN("Jujutsu Kaizen"), KOF("KOF"), KUNGFU_PANDA("Kung Fu Panda"), LIGHTBORN_SQUAD("Lightborn Squad"), MPL("MPL"), MSC("MSC"), M_WORLD("M World"), NEYMAR_JR("Neymar Jr."), PACQUIAO("Pacquiao"), PRIME("Prime"), PROJECT_NEXT("Project Next"), SAINT_SEIYA("Saint Seiya"), SABER_SQUAD("Saber Squad"),
    /**
     * values() returns constants in this declared order, with the CustomSkinType names last, not
     * in alphabetical order.
     */
    SEASONAL("Seasonal"), STARLIGHT("Starlight"), START_WARS("Star Wars"), STUN_SERIES("STUN Series"), SUMMER("Summer"), TIME_LIMITED("Time Limited"), TRANSFORMER("Transformer"), VALENTINES("Valentines"), VENOM_SQUAD("Venom Squad"), ZODIAC("Zodiac"), CUSTOMIZED("Customized"), MEME("Meme"), MEME_SFX("Meme SFX"), SWAP("Swap"), UPGRADE("Upgrade"), NERF("Nerf"), TITAN("Titan");

    private final String displayName;

    SkinType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
