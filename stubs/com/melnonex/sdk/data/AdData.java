/*
 * Plain stand-in for the ad SDK's AdData (com.melnonex.sdk; ad services not rebuilt): one ad's
 * texts, icon and video address, and the style it is shown in. With no ad server they are given
 * by whoever makes it.
 */
package com.melnonex.sdk.data;

public class AdData {

    /** How the ad is shown: see FeedVideoViewOne for what each mode means. */
    public static class StyleConfig {
        private final int coverMode;
        private final int clickMode;
        private final int htmlMode;

        public StyleConfig(int coverMode, int clickMode, int htmlMode) {
            this.coverMode = coverMode;
            this.clickMode = clickMode;
            this.htmlMode = htmlMode;
        }

        public int getCoverMode() {
            return coverMode;
        }

        public int getClickMode() {
            return clickMode;
        }

        public int getHtmlMode() {
            return htmlMode;
        }
    }

    private final String title;
    private final String desc;
    private final String buttonText;
    private final String iconUrl;
    private final String videoUrl;
    private final StyleConfig styleConfig;

    public AdData(String title, String desc, String buttonText, String iconUrl, String videoUrl, StyleConfig styleConfig) {
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.iconUrl = iconUrl;
        this.videoUrl = videoUrl;
        this.styleConfig = styleConfig;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public StyleConfig getStyleConfig() {
        return styleConfig;
    }
}
