/*
 * Holds a payload of two text blocks, Dash and Main, plus a Config with an enabled flag and a
 * message. No constructor, setter or method here assigns any field, so values can only arrive
 * through reflection.
 */
package com.midadex.phcare.model;

public class YouTubeItem {

    /**
     * Under field-name-based reflection mapping, the capitalised names Dash and Main are the keys
     * that match, so renaming a field changes which input key fills it.
     */
    private Data Dash;
    private Data Main;
    private Config config;

    public Data getDash() {
        return Dash;
    }

    public Data getMain() {
        return Main;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * Reads false whenever the input leaves it unset, because that is the default for a
         * boolean field.
         */
        private boolean enabled;
        private String message;

        public boolean isEnabled() {
            return enabled;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Data {

        private String title;
        private String icon;
        private String main;
        private String first;
        private String second;
        private String first_button;
        private String second_button;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getMain() {
            return main;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        /**
         * Exposes the snake_case field first_button under a camelCase getter name, and
         * getSecondButton does the same for second_button.
         */
        public String getFirstButton() {
            return first_button;
        }

        public String getSecondButton() {
            return second_button;
        }
    }
}
