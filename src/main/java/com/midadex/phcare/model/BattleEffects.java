package com.midadex.phcare.model;

public class BattleEffects {

    private String name;
    private String icon;
    private String type;
    private String link;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public enum Types {
        ANNOUNCER("Announcer"), BG_MUSIC("Bg Music"), RECALL("Recall"), ELIMINATION("Elimination"), EMOTE("Emote");

        private final String name;

        Types(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
