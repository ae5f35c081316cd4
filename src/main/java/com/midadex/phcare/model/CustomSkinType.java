/*
 * Enumerates the custom skin categories. Each constant carries a fixed label, set once by the
 * constructor and returned by getDisplayName.
 */
package com.midadex.phcare.model;

public enum CustomSkinType {
    CUSTOMIZED("Customized"), MEME("Meme"), MEME_SFX("Meme SFX"), SWAP("Swap"), UPGRADE("Upgrade"), NERF("Nerf"), TITAN("Titan");

    private final String displayName;

    CustomSkinType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
